/*
 * Immutable value pairing an id with a liked flag and a like count. Missing constructor arguments
 * fall back to 0 or false through the mask constructor, and the no-argument constructor uses all
 * three defaults.
 */
package feed.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LikeDislikeData {
    private final int id;
    private final boolean isLiked;
    private final int likesCount;

    public LikeDislikeData(int id, boolean isLiked, int likesCount) {
        this.id = id;
        this.isLiked = isLiked;
        this.likesCount = likesCount;
    }

    public final int getId() {
        return this.id;
    }

    public final int getLikesCount() {
        return this.likesCount;
    }

    public final boolean isLiked() {
        return this.isLiked;
    }

    // Applies the default value to every parameter whose bit is set in mask.
    public LikeDislikeData(int id, boolean isLiked, int likesCount, int mask, DefaultConstructorMarker marker) {
        // Bit 1 resets id to 0, bit 2 isLiked to false, bit 4 likesCount to 0.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? false : isLiked, (mask & 4) != 0 ? 0 : likesCount);
    }

    public LikeDislikeData() {
        // Mask 7 sets all three bits, so the placeholder arguments are ignored and the result is
        // (0, false, 0).
        this(0, false, 0, 7, (DefaultConstructorMarker) null);
    }

    // Copies the data, taking the current value for every parameter whose bit is set in mask.
    public static LikeDislikeData copy$default(LikeDislikeData data, int id, boolean isLiked, int likesCount, int mask, Object unused) {
        // Same bit layout as the mask constructor, but a set bit keeps the current field value
        // instead of a default; for example mask 6 takes only id from the call.
        if ((mask & 1) != 0) {
            id = data.id;
        }

        if ((mask & 2) != 0) {
            isLiked = data.isLiked;
        }

        if ((mask & 4) != 0) {
            likesCount = data.likesCount;
        }

        return data.copy(id, isLiked, likesCount);
    }

    public final LikeDislikeData copy(int id, boolean isLiked, int likesCount) {
        return new LikeDislikeData(id, isLiked, likesCount);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LikeDislikeData) {
                LikeDislikeData that = (LikeDislikeData) other;
                if (this.id != that.id) {
                    return false;
                }

                if (this.isLiked != that.isLiked) {
                    return false;
                }

                if (this.likesCount != that.likesCount) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // For (2, true, 10): 2*31 = 62, plus 1 is 63, times 31 is 1953, plus 10 gives 1963.
        int result = this.id * 31;
        return (result + (this.isLiked ? 1 : 0)) * 31 + this.likesCount;
    }

    public String toString() {
        return "LikeDislikeData(id=" + this.id + ", isLiked=" + this.isLiked + ", likesCount=" + this.likesCount + ")";
    }
}
