/*
 * Lets the Hilt component inject dependencies into a MyPostsFragment.
 */
package app.myposts;

public interface FragmentInjector {
    void inject(MyPostsFragment fragment);
}
