/*
 * Models each state of the feed as an MVI state. There are two stateless singletons for loading
 * and idle, a list of feed items, a general error text, a like/dislike error with an int id, and a
 * successful like/dislike payload. Each case that holds data compares and hashes by its fields, so
 * two results with equal contents are equal whatever their identity. Each singleton has a private
 * constructor, so its shared instance is the only value of that case.
 */
package foryou;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import feed.model.ForYouFeedDataItem;
import feed.model.LikeDislikeData;
import mvi.MviState;

public abstract class FeedResult implements MviState {
    private FeedResult() {
    }

    public FeedResult(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Loading extends FeedResult {
        /**
         * This is the shared single instance, and comparisons rely on identity, which holds
         * because the constructor is private.
         */
        public static final Loading instance = new Loading();

        private Loading() {
        }
    }

    /**
     * As with Loading, this single shared instance is reached through the static field.
     */
    public static final class Idle extends FeedResult {
        public static final Idle instance = new Idle();

        private Idle() {
        }
    }

    public static final class OnData extends FeedResult {
        private final List<ForYouFeedDataItem> data;

        public OnData(List<ForYouFeedDataItem> list) {
            super();
            // The list is stored as given and may be null; equals and hashCode both handle null.
            this.data = list;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof OnData)) {
                return false;
            }
            OnData onData = (OnData) object;
            if (!Intrinsics.areEqual(this.data, onData.data)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            List<ForYouFeedDataItem> list = this.data;
            // A null list hashes to 0, matching equals, where two null lists are equal.
            if (list == null) {
                return 0;
            }
            return list.hashCode();
        }

        public String toString() {
            return "OnData(data=" + this.data + ")";
        }
    }

    public static final class OnError extends FeedResult {
        private final String errText;

        public OnError(String errText) {
            super();
            this.errText = errText;
        }

        // Defaults-mask constructor: bit 0 defaults errText to null.
        public OnError(String errText, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : errText);
        }

        /**
         * Mask 1 sets bit 0, so the errText argument is replaced by null, and new OnError() equals
         * new OnError(null).
         */
        public OnError() {
            this(null, 1, null);
        }

        public final String getErrText() {
            return this.errText;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof OnError)) {
                return false;
            }
            OnError onError = (OnError) object;
            if (!Intrinsics.areEqual(this.errText, onError.errText)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String string = this.errText;
            if (string == null) {
                return 0;
            }
            return string.hashCode();
        }

        public String toString() {
            return "OnError(errText=" + this.errText + ")";
        }
    }

    public static final class OnLikeDislikeError extends FeedResult {
        private final String errText;
        private final int id;

        /**
         * The text and the id both take part in equals and hashCode, so the same text with two
         * different ids gives two unequal results.
         */
        public OnLikeDislikeError(String errText, int id) {
            super();
            this.errText = errText;
            this.id = id;
        }

        public final String getErrText() {
            return this.errText;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof OnLikeDislikeError)) {
                return false;
            }
            OnLikeDislikeError onLikeDislikeError = (OnLikeDislikeError) object;
            if (!Intrinsics.areEqual(this.errText, onLikeDislikeError.errText)) {
                return false;
            }
            if (this.id != onLikeDislikeError.id) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String string = this.errText;
            // The fields are combined as 31 * textHash + id. For a null text and id 7 the result
            // is 0 * 31 + 7 = 7, and int overflow wraps silently.
            return (string == null ? 0 : string.hashCode()) * 31 + this.id;
        }

        public String toString() {
            return "OnLikeDislikeError(errText=" + this.errText + ", id=" + this.id + ")";
        }
    }

    public static final class LikeDislikeResult extends FeedResult {
        private final LikeDislikeData data;

        public LikeDislikeResult(LikeDislikeData likeDislikeData) {
            super();
            // A null payload is rejected at construction, so hashCode can call data.hashCode()
            // without a check.
            Intrinsics.checkNotNullParameter(likeDislikeData, "data");
            this.data = likeDislikeData;
        }

        public final LikeDislikeData getData() {
            return this.data;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof LikeDislikeResult)) {
                return false;
            }
            LikeDislikeResult likeDislikeResult = (LikeDislikeResult) object;
            if (!Intrinsics.areEqual(this.data, likeDislikeResult.data)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.data.hashCode();
        }

        public String toString() {
            // The text starts with LikeDislike, not with the class name.
            return "LikeDislike(data=" + this.data + ")";
        }
    }
}
