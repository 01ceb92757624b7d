/*
 * Two tabs whose ordinals, 0 and 1, ProfilePagerAdapter compares against page positions.
 */
package app.pager;

public enum PagerTab
{
    MY_POSTS, 
    DRAFT;
}
