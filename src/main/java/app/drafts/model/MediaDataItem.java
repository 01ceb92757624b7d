/*
 * Holds one media entry read from JSON: a like count and liked flag, a Photo, an option id, a
 * Style, an id, a video response and the posting user. currentUserIsPremium carries no serialized
 * name and is the only mutable field, changed through its setter after construction. equals,
 * hashCode and toString cover all nine fields, and nested objects are compared through their own
 * equals.
 */
package app.drafts.model;

import com.google.gson.annotations.SerializedName;

import app.dto.UserDetailsDto;
import app.video.GetVideoResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MediaDataItem {

   @SerializedName("likes_count")
   private final int likesCount;

   @SerializedName("user_liked")
   private final boolean userLiked;

   @SerializedName("photo")
   private final Photo photo;

   @SerializedName("option_id")
   private final String optionId;

   @SerializedName("style")
   private final Style style;

   @SerializedName("id")
   private final int id;

   @SerializedName("video")
   private final GetVideoResponse video;

   @SerializedName("user")
   private final UserDetailsDto user;

   /**
    * Because this flag takes part in equals and hashCode, changing it after the item is used as a
    * key in a hash-based set or map changes its hash there.
    */
   private boolean currentUserIsPremium;

   public final int getId() {
      return id;
   }

   public final boolean getCurrentUserIsPremium() {
      return currentUserIsPremium;
   }

   public final int getLikesCount() {
      return likesCount;
   }

   public final String getOptionId() {
      return optionId;
   }

   public final Photo getPhoto() {
      return photo;
   }

   public final Style getStyle() {
      return style;
   }

   public final UserDetailsDto getUser() {
      return user;
   }

   public final boolean isUserLiked() {
      return userLiked;
   }

   public final GetVideoResponse getVideo() {
      return video;
   }

   public final void setCurrentUserIsPremium(boolean currentUserIsPremium) {
      this.currentUserIsPremium = currentUserIsPremium;
   }

   public MediaDataItem(int likesCount, boolean userLiked, Photo photo, String optionId, Style style, int id, GetVideoResponse video, UserDetailsDto user, boolean currentUserIsPremium) {
      this.likesCount = likesCount;
      this.userLiked = userLiked;
      this.photo = photo;
      this.optionId = optionId;
      this.style = style;
      this.id = id;
      this.video = video;
      this.user = user;
      this.currentUserIsPremium = currentUserIsPremium;
   }

   /**
    * Bits of mask pick defaults in parameter order, from 1 for likesCount up to 256 for
    * currentUserIsPremium: ints become 0, booleans false and objects null.
    */
   public MediaDataItem(int likesCount, boolean userLiked, Photo photo, String optionId, Style style, int id, GetVideoResponse video, UserDetailsDto user, boolean currentUserIsPremium, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? 0 : likesCount, (mask & 2) != 0 ? false : userLiked, (mask & 4) != 0 ? null : photo, (mask & 8) != 0 ? null : optionId, (mask & 16) != 0 ? null : style, (mask & 32) != 0 ? 0 : id, (mask & 64) != 0 ? null : video, (mask & 128) != 0 ? null : user, (mask & 256) != 0 ? false : currentUserIsPremium);
   }

   public MediaDataItem() {
      // Mask 511 is the nine low bits all set, so every field gets its default.
      this(0, false, null, null, null, 0, null, null, false, 511, null);
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof MediaDataItem)) {
         return false;
      }
      MediaDataItem mediaDataItem = (MediaDataItem) obj;
      if (likesCount != mediaDataItem.likesCount || userLiked != mediaDataItem.userLiked || !Intrinsics.areEqual(photo, mediaDataItem.photo) || !Intrinsics.areEqual(optionId, mediaDataItem.optionId) || !Intrinsics.areEqual(style, mediaDataItem.style) || id != mediaDataItem.id || !Intrinsics.areEqual(video, mediaDataItem.video) || !Intrinsics.areEqual(user, mediaDataItem.user) || currentUserIsPremium != mediaDataItem.currentUserIsPremium) {
         return false;
      }
      return true;
   }

   /**
    * Hash starts from likesCount and folds each field in declaration order with multiplier 31,
    * booleans as 1 or 0 and nulls as 0.
    */
   @Override
   public int hashCode() {
      boolean userLiked = this.userLiked;
      boolean premiumFlag = true;
      int userLikedHash = userLiked ? 1 : 0;
      // For likesCount 5 and userLiked true this step gives (5 * 31 + 1) * 31 = 4836.
      int likedHash = ((likesCount * 31) + userLikedHash) * 31;
      Photo photo = this.photo;
      int userHash = 0;
      int photoHash = (likedHash + (photo == null ? 0 : photo.hashCode())) * 31;
      String optionId = this.optionId;
      int optionIdHash = (photoHash + (optionId == null ? 0 : optionId.hashCode())) * 31;
      Style style = this.style;
      int styleHash = (((optionIdHash + (style == null ? 0 : style.hashCode())) * 31) + id) * 31;
      GetVideoResponse video = this.video;
      int videoHash = (styleHash + (video == null ? 0 : video.hashCode())) * 31;
      UserDetailsDto user = this.user;
      if (user != null) {
         userHash = user.hashCode();
      }
      int withUserHash = (videoHash + userHash) * 31;
      boolean currentUserIsPremium = this.currentUserIsPremium;
      // premiumFlag starts true and is overwritten only when the field is false, so it ends equal
      // to currentUserIsPremium and adds 1 or 0 as the last term.
      if (!currentUserIsPremium) {
         premiumFlag = currentUserIsPremium;
      }
      return withUserHash + (premiumFlag ? 1 : 0);
   }

   public String toString() {
      return "MediaDataItem(likesCount=" + likesCount + ", userLiked=" + userLiked + ", photo=" + photo + ", optionId=" + ((Object) optionId) + ", style=" + style + ", id=" + id + ", video=" + video + ", user=" + user + ", currentUserIsPremium=" + currentUserIsPremium + ')';
   }
}
