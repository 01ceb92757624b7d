/*
 * Defines the feed's MVI intents as a sealed hierarchy whose one permitted case carries the feed
 * item to like or dislike.
 */
package foryou;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import feed.model.ForYouFeedDataItem;
import mvi.MviIntent;

/**
 * Feed action base class, an [mvi.MviIntent]:
 *
 * 1. [LikeDislikeAction] - like or dislike a specific feed item.
 */
public abstract sealed class FeedAction implements MviIntent permits FeedAction.LikeDislikeAction {
    private FeedAction() {
    }

    /**
     * This public marker constructor only delegates to the private one, and the marker value is
     * ignored.
     */
    public FeedAction(DefaultConstructorMarker marker) {
        this();
    }

    public static final class LikeDislikeAction extends FeedAction {
        private final ForYouFeedDataItem item;

        public LikeDislikeAction(ForYouFeedDataItem item) {
            super();
            // A null item is rejected at construction, so equals and hashCode can use it without
            // null checks.
            Intrinsics.checkNotNullParameter(item, "item");
            this.item = item;
        }

        public final ForYouFeedDataItem getItem() {
            return this.item;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof LikeDislikeAction)) {
                return false;
            }
            LikeDislikeAction likeDislikeAction = (LikeDislikeAction) object;
            if (!Intrinsics.areEqual(this.item, likeDislikeAction.item)) {
                return false;
            }
            return true;
        }

        /**
         * Equal actions hash alike, because equals and hashCode both use only the item.
         */
        public int hashCode() {
            return this.item.hashCode();
        }

        public String toString() {
            return "LikeDislike(item=" + this.item + ")";
        }
    }
}
