/*
 * Enumerates five social networks: Facebook, Twitter, Instagram, TikTok and Snapchat.
 */
package ai.dalnefen.android.ui.settings.home;

public enum SocialNetwork {
  FACEBOOK, TWITTER, INSTAGRAM, TIKTOK, SNAPCHAT
}
