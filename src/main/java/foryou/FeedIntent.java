/*
 * Defines the feed's MVI actions: a stateless Refresh, and a like/dislike case that holds the
 * chosen feed item.
 */
package foryou;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import feed.model.ForYouFeedDataItem;
import mvi.MviAction;

/**
 * Feed intent base class, an [mvi.MviAction]:
 *
 * 1. [Refresh]
 * 2. [LikeDislikeIntent] - like or dislike a specific feed item.
 */
public abstract class FeedIntent implements MviAction {
    private FeedIntent() {
    }

    public FeedIntent(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Refresh has no fields and does not override equals, so two instances compare by identity.
     */
    public static final class Refresh extends FeedIntent {
        protected Refresh() {
        }

    }

    public static final class LikeDislikeIntent extends FeedIntent {
        private final ForYouFeedDataItem item;

        public LikeDislikeIntent(ForYouFeedDataItem item) {
            super();
            // A null item is rejected here, which lets hashCode call item.hashCode() directly.
            Intrinsics.checkNotNullParameter(item, "item");
            this.item = item;
        }

        public final ForYouFeedDataItem getItem() {
            return this.item;
        }

        /**
         * Equality depends only on the item, so two intents for the same item are equal.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof LikeDislikeIntent)) {
                return false;
            }
            LikeDislikeIntent likeDislikeIntent = (LikeDislikeIntent) object;
            if (!Intrinsics.areEqual(this.item, likeDislikeIntent.item)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.item.hashCode();
        }

        public String toString() {
            // This text matches FeedAction.LikeDislikeAction's, so the two types cannot be told
            // apart by toString.
            return "LikeDislike(item=" + this.item + ")";
        }
    }
}
