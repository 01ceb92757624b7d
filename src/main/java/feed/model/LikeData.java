/*
 * Carries a like count together with whether the current user has liked, as an immutable value
 * compared by both fields.
 */
package feed.model;

public final class LikeData {
    private final int likesCount;
    private final boolean isUserLiked;

    public LikeData(int likesCount, boolean isUserLiked) {
        this.likesCount = likesCount;
        this.isUserLiked = isUserLiked;
    }

    public final int getLikesCount() {
        return this.likesCount;
    }

    public final boolean isUserLiked() {
        return this.isUserLiked;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LikeData) {
                LikeData that = (LikeData) other;
                if (this.likesCount != that.likesCount) {
                    return false;
                }

                if (this.isUserLiked != that.isUserLiked) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // Count times 31 plus 1 for liked or 0 for not; for example (5, true) hashes to 156.
        int result = this.likesCount * 31;
        return result + (this.isUserLiked ? 1 : 0);
    }

    public String toString() {
        return "LikeData(likesCount=" + this.likesCount + ", isUserLiked=" + this.isUserLiked + ")";
    }
}
