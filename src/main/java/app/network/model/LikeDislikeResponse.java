/*
 * Result of a like or unlike action, read by Gson from id, likes_count and user_liked keys. The
 * class declares no constructor, so Gson sets the non-final fields directly and callers only read
 * them through the getters.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public final class LikeDislikeResponse {
    private int id;
    @SerializedName("likes_count")
    private int likesCount;
    @SerializedName("user_liked")
    private boolean userLiked;

    public final int getId() {
        return this.id;
    }

    public final int getLikesCount() {
        return this.likesCount;
    }

    public final boolean isUserLiked() {
        return this.userLiked;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LikeDislikeResponse)) {
            return false;
        }
        LikeDislikeResponse likeDislikeResponse = (LikeDislikeResponse) other;
        if (this.id != likeDislikeResponse.id || this.likesCount != likeDislikeResponse.likesCount || this.userLiked != likeDislikeResponse.userLiked) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int withLikesCount = ((this.id * 31) + this.likesCount) * 31;
        int liked = this.userLiked ? 1 : 0;
        // Example: id 2, likesCount 5 and userLiked true give (2*31+5)*31+1 = 2078.
        return withLikesCount + liked;
    }

    public String toString() {
        return "LikeDislikeResponse(id=" + this.id + ", likesCount=" + this.likesCount + ", userLiked=" + this.userLiked + ")";
    }
}
