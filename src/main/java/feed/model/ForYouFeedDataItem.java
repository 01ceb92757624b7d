/*
 * Holds one entry of a feed: who posted it, its media URLs and size, its style, its like state and
 * the premium flags that decide whether it may be shown. Most fields are fixed at construction;
 * only the like count and the current user's like flag change in place through their setters, so a
 * like can be reflected without building a new item. The mask constructor and copy$default fill
 * skipped parameters with defaults or current values before delegating to the main constructor or
 * to copy. Both of those reject a null type or styleStatus. equals, hashCode and toString cover
 * all nineteen fields.
 */
package feed.model;

import app.billing.model.MediaType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import style.StyleStatus;

public final class ForYouFeedDataItem {
    private final String userName;
    private final String videoThumbnailUrl;
    private final String photoThumbnailUrl;
    private final String videoUrl;

    private final String originalImageUrl;
    private final String styleName;

    /**
     * -1 when left to its default by the mask constructor, as are styleId and mediaId, so a caller
     * can tell an unset id from a real one only if real ids are never -1.
     */
    private final int id;
    private final int styleId;
    private final int mediaId;
    private final int width;
    private final int height;
    /**
     * Not final: setLikesCount changes it in place, and because equals and hashCode read it, an
     * item's hash changes after a like update.
     */
    private int likesCount;

    private final boolean isAd;
    private final boolean isPremiumUser;
    private final boolean styleIsPro;
    private final boolean currentUserIsPremium;

    /**
     * Mutable for the same reason as likesCount and with the same effect on equals and hashCode.
     */
    private boolean isUserLiked;


    private final MediaType type;
    private final StyleStatus styleStatus;

    public ForYouFeedDataItem(int id, int styleId, MediaType type, String userName,
                              String videoThumbnailUrl, String photoThumbnailUrl, String videoUrl,
                              String originalImageUrl, int likesCount, boolean isUserLiked,
                              String styleName, int mediaId, int width, int height, boolean isAd,
                              boolean isPremiumUser, boolean styleIsPro, boolean currentUserIsPremium,
                              StyleStatus styleStatus) {

        // Only type and styleStatus are required; every String field may be null, and equals,
        // hashCode and toString all handle null there.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(styleStatus, "styleStatus");
        this.id = id;
        this.styleId = styleId;
        this.type = type;
        this.userName = userName;
        this.videoThumbnailUrl = videoThumbnailUrl;
        this.photoThumbnailUrl = photoThumbnailUrl;
        this.videoUrl = videoUrl;
        this.originalImageUrl = originalImageUrl;
        this.likesCount = likesCount;
        this.isUserLiked = isUserLiked;

        this.styleName = styleName;
        this.mediaId = mediaId;
        this.width = width;
        this.height = height;

        this.isAd = isAd;
        this.isPremiumUser = isPremiumUser;
        this.styleIsPro = styleIsPro;
        this.currentUserIsPremium = currentUserIsPremium;
        this.styleStatus = styleStatus;
    }

    // Applies the default value to every parameter whose bit is set in mask.
    public ForYouFeedDataItem(int id, int styleId, MediaType type, String userName,
                              String videoThumbnailUrl, String photoThumbnailUrl, String videoUrl,
                              String originalImageUrl, int likesCount, boolean isUserLiked,
                              String styleName, int mediaId, int width, int height, boolean isAd,
                              boolean isPremiumUser, boolean styleIsPro, boolean currentUserIsPremium,
                              StyleStatus styleStatus, int mask, DefaultConstructorMarker marker) {

        // Each bit selects one parameter in declaration order: bit 1 is id, bit 2 styleId, bit 8
        // userName, and so on up to bit 262144 for styleStatus. type has no default, so bit 4 is
        // never tested. For example mask 3 gives id -1 and styleId -1 and keeps every other
        // argument.
        this(
                (mask & 1) != 0 ? -1 : id,
                (mask & 2) != 0 ? -1 : styleId,
                type,
                (mask & 8) != 0 ? null : userName,
                (mask & 16) != 0 ? null : videoThumbnailUrl,
                (mask & 32) != 0 ? null : photoThumbnailUrl,
                (mask & 64) != 0 ? null : videoUrl,
                (mask & 128) != 0 ? null : originalImageUrl,
                (mask & 256) != 0 ? 0 : likesCount,
                (mask & 512) != 0 ? false : isUserLiked,
                (mask & 1024) != 0 ? null : styleName,
                (mask & 2048) != 0 ? -1 : mediaId,
                (mask & 4096) != 0 ? 0 : width,
                (mask & 8192) != 0 ? 0 : height,
                (mask & 16384) != 0 ? false : isAd,
                (mask & '耀') != 0 ? false : isPremiumUser,
                (mask & 65536) != 0 ? false : styleIsPro,
                (mask & 131072) != 0 ? false : currentUserIsPremium,
                (mask & 262144) != 0 ? StyleStatus.PUBLISHED : styleStatus
        );
    }

    /**
     * Equivalent to !styleIsPro || currentUserIsPremium. A pro style with a non-premium viewer
     * gives false; a non-pro style gives true whatever the viewer's status.
     */
    public final boolean isVisible() {
        return (styleIsPro && currentUserIsPremium) || !styleIsPro;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getItemId() {
        return this.id;
    }

    public final int getLikesCount() {
        return this.likesCount;
    }

    /**
     * A negative count yields null rather than text, so callers can hide the counter. A count of 0
     * gives "0", and 12 gives "12".
     */
    public final String getLikesCountText() {
        return likesCount >= 0 ? String.valueOf(likesCount) : null;
    }

    public final String getPhotoThumbnailUrl() {
        return this.photoThumbnailUrl;
    }

    /**
     * Divides the longer side by the shorter, so the result is at least 1 whatever the
     * orientation.
     */
    public final float getAspectRatio() {
        int width = this.width;
        int height = this.height;
        // For 1080x1920 the numerator is 1920 and the denominator 1080, giving about 1.78;
        // 1920x1080 gives the same. Equal sides give 1.0. With the default size of 0x0 this is
        // 0f/0f, which is NaN, and one zero side gives Infinity.
        return (float) (width < height ? height : width) / (float) (width >= height ? height : width);
    }

    public final int getStyleId() {
        return this.styleId;
    }

    public final String getStyleName() {
        return this.styleName;
    }

    public final StyleStatus getStyleStatus() {
        return this.styleStatus;
    }

    public final MediaType getType() {
        return this.type;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getVideoThumbnailUrl() {
        return this.videoThumbnailUrl;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final int getWidth() {
        return this.width;
    }

    public final boolean isPremiumUser() {
        return this.isPremiumUser;
    }

    public final boolean isUserLiked() {
        return this.isUserLiked;
    }

    /**
     * Changes this instance only; other items that copied it keep their old count.
     */
    public final void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public final void setUserLiked(boolean isUserLiked) {
        this.isUserLiked = isUserLiked;
    }


    // Copies the item, taking the current value for every parameter whose bit is set in mask.
    public static ForYouFeedDataItem copy$default(ForYouFeedDataItem item, int id, int styleId, MediaType type, String userName, String videoThumbnailUrl, String photoThumbnailUrl, String videoUrl, String originalImageUrl, int likesCount, boolean isUserLiked, String styleName, int mediaId, int width, int height, boolean isAd, boolean isPremiumUser, boolean styleIsPro, boolean currentUserIsPremium, StyleStatus styleStatus, int mask, Object unused) {
        // A set bit means the caller did not pass that argument, so the item's current field value
        // is used instead. For example mask 256 | 512 keeps the current likesCount and isUserLiked
        // while taking every other argument from the call. The bit layout matches the mask
        // constructor, including bit 4 for type.
        if ((mask & 1) != 0) {
            id = item.id;
        }

        if ((mask & 2) != 0) {
            styleId = item.styleId;
        }

        if ((mask & 4) != 0) {
            type = item.type;
        }

        if ((mask & 8) != 0) {
            userName = item.userName;
        }

        if ((mask & 16) != 0) {
            videoThumbnailUrl = item.videoThumbnailUrl;
        }

        if ((mask & 32) != 0) {
            photoThumbnailUrl = item.photoThumbnailUrl;
        }

        if ((mask & 64) != 0) {
            videoUrl = item.videoUrl;
        }

        if ((mask & 128) != 0) {
            originalImageUrl = item.originalImageUrl;
        }

        if ((mask & 256) != 0) {
            likesCount = item.likesCount;
        }

        if ((mask & 512) != 0) {
            isUserLiked = item.isUserLiked;
        }

        if ((mask & 1024) != 0) {
            styleName = item.styleName;
        }

        if ((mask & 2048) != 0) {
            mediaId = item.mediaId;
        }

        if ((mask & 4096) != 0) {
            width = item.width;
        }

        if ((mask & 8192) != 0) {
            height = item.height;
        }

        if ((mask & 16384) != 0) {
            isAd = item.isAd;
        }

        if ((mask & '耀') != 0) {
            isPremiumUser = item.isPremiumUser;
        }

        if ((mask & 65536) != 0) {
            styleIsPro = item.styleIsPro;
        }

        if ((mask & 131072) != 0) {
            currentUserIsPremium = item.currentUserIsPremium;
        }

        if ((mask & 262144) != 0) {
            styleStatus = item.styleStatus;
        }

        // Always builds a new item through copy, so the source item's mutable like fields are not
        // shared afterwards.
        item = item.copy(id, styleId, type, userName, videoThumbnailUrl, photoThumbnailUrl, videoUrl, originalImageUrl, likesCount, isUserLiked, styleName, mediaId, width, height, isAd, isPremiumUser, styleIsPro, currentUserIsPremium, styleStatus);
        return item;
    }

    /**
     * Rejects a null type or styleStatus before construction, the same checks the constructor
     * makes.
     */
    public final ForYouFeedDataItem copy(int id, int styleId, MediaType type, String userName,
                                         String videoThumbnailUrl, String photoThumbnailUrl, String videoUrl,
                                         String originalImageUrl, int likesCount, boolean isUserLiked,
                                         String styleName, int mediaId, int width, int height, boolean isAd,
                                         boolean isPremiumUser, boolean styleIsPro, boolean currentUserIsPremium,
                                         StyleStatus styleStatus) {

        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(styleStatus, "styleStatus");
        return new ForYouFeedDataItem(id, styleId, type, userName, videoThumbnailUrl, photoThumbnailUrl, videoUrl, originalImageUrl, likesCount, isUserLiked, styleName, mediaId, width, height, isAd, isPremiumUser, styleIsPro, currentUserIsPremium, styleStatus);
    }

    /**
     * Returns true for the same reference; otherwise every one of the nineteen fields must match,
     * with nullable strings compared by Intrinsics.areEqual so two nulls count as equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ForYouFeedDataItem) {
                ForYouFeedDataItem that = (ForYouFeedDataItem) other;
                if (this.id != that.id) {
                    return false;
                }

                if (this.styleId != that.styleId) {
                    return false;
                }

                // type and styleStatus are compared by reference, not by equals.
                if (this.type != that.type) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.userName, that.userName)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.videoThumbnailUrl, that.videoThumbnailUrl)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.photoThumbnailUrl, that.photoThumbnailUrl)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.videoUrl, that.videoUrl)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.originalImageUrl, that.originalImageUrl)) {
                    return false;
                }

                if (this.likesCount != that.likesCount) {
                    return false;
                }

                if (this.isUserLiked != that.isUserLiked) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.styleName, that.styleName)) {
                    return false;
                }

                if (this.mediaId != that.mediaId) {
                    return false;
                }

                if (this.width != that.width) {
                    return false;
                }

                if (this.height != that.height) {
                    return false;
                }

                if (this.isAd != that.isAd) {
                    return false;
                }

                if (this.isPremiumUser != that.isPremiumUser) {
                    return false;
                }

                if (this.styleIsPro != that.styleIsPro) {
                    return false;
                }

                if (this.currentUserIsPremium != that.currentUserIsPremium) {
                    return false;
                }

                if (this.styleStatus != that.styleStatus) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Standard 31-based rolling hash in field order; int overflow simply wraps. A null string
        // adds 0 and a boolean adds 1 or 0, matching what equals treats as equal.
        int result = ((this.id * 31 + this.styleId) * 31 + this.type.hashCode()) * 31;
        result = (result + (this.userName == null ? 0 : this.userName.hashCode())) * 31;
        result = (result + (this.videoThumbnailUrl == null ? 0 : this.videoThumbnailUrl.hashCode())) * 31;
        result = (result + (this.photoThumbnailUrl == null ? 0 : this.photoThumbnailUrl.hashCode())) * 31;
        result = (result + (this.videoUrl == null ? 0 : this.videoUrl.hashCode())) * 31;
        result = ((result + (this.originalImageUrl == null ? 0 : this.originalImageUrl.hashCode())) * 31 + this.likesCount) * 31;
        result = (result + (this.isUserLiked ? 1 : 0)) * 31;
        result = ((((result + (this.styleName != null ? this.styleName.hashCode() : 0)) * 31 + this.mediaId) * 31 + this.width) * 31 + this.height) * 31;
        result = (result + (this.isAd ? 1 : 0)) * 31;
        result = (result + (this.isPremiumUser ? 1 : 0)) * 31;
        result = (result + (this.styleIsPro ? 1 : 0)) * 31;
        return (result + (this.currentUserIsPremium ? 1 : 0)) * 31 + this.styleStatus.hashCode();
    }

    /**
     * Prints every field, including the URLs and user name, in declaration-independent constructor
     * order.
     */
    public String toString() {
        return "ForYouFeedDataItem(id=" + this.id + ", styleId=" + this.styleId + ", type=" + this.type
                + ", userName=" + this.userName + ", videoThumbnailUrl=" + this.videoThumbnailUrl
                + ", photoThumbnailUrl=" + this.photoThumbnailUrl + ", videoUrl=" + this.videoUrl
                + ", originalImageUrl=" + this.originalImageUrl + ", likesCount=" + this.likesCount
                + ", isUserLiked=" + this.isUserLiked + ", styleName=" + this.styleName + ", mediaId=" + this.mediaId
                + ", width=" + this.width + ", height=" + this.height + ", isAd=" + this.isAd
                + ", isPremiumUser=" + this.isPremiumUser + ", styleIsPro=" + this.styleIsPro
                + ", currentUserIsPremium=" + this.currentUserIsPremium + ", styleStatus=" + this.styleStatus + ")";
    }
}
