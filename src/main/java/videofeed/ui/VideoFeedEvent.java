/*
 * Closed set of MVI states for the feed: an error with optional text, a loaded list of items, and
 * idle and refreshing singletons. The two data-carrying variants define value equality and hashing
 * over their single field, so two states with equal payloads compare equal. The singletons are
 * compared by identity through their `INSTANCE` fields.
 */
package videofeed.ui;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import library.LibraryItem;

import mvi.MviState;

public abstract class VideoFeedEvent implements MviState {

    public static final class OnError extends VideoFeedEvent {
        private final String errText;

        public OnError(String errText) {
            super(null);
            this.errText = errText;
        }

        /**
         * Goes through the mask constructor with bit 0 set, so the error text is null.
         */
        public OnError() {
            this(null, 1, null);
        }

        public OnError(String errText, int mask, DefaultConstructorMarker marker) {
            // When bit 0 of the mask is set, the passed text is dropped for null. For example,
            // mask 1 with "x" yields null, and mask 0 keeps "x".
            this((mask & 1) != 0 ? null : errText);
        }

        public String getErrText() {
            return errText;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The class check means instances of different classes never compare equal.
            if (o == null || getClass() != o.getClass()) return false;
            OnError onError = (OnError) o;
            return Intrinsics.areEqual(errText, onError.errText);
        }

        @Override
        public int hashCode() {
            // Null text hashes to 0, which matches `areEqual` treating two nulls as equal.
            return errText == null ? 0 : errText.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "OnError(errText=" + errText + ")";
        }
    }

    public static final class DataLoaded extends VideoFeedEvent {

        private final List<LibraryItem> data;

        public DataLoaded(List<LibraryItem> items) {
            super(null);
            this.data = items;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            DataLoaded view = (DataLoaded) obj;
            // Lists compare element by element in order, so two loads with equal items in the same
            // order are equal.
            return Intrinsics.areEqual(data, view.data);
        }

        @Override
        public int hashCode() {
            return data == null ? 0 : data.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            // Prints under the label "OnData", not the class name.
            return "OnData(data=" + data + ")";
        }
    }

    public static final class Idle extends VideoFeedEvent {
        public static final Idle INSTANCE = new Idle();
        private Idle() {
            super(null);
        }
    }

    public static final class Refreshing extends VideoFeedEvent {
        public static final Refreshing INSTANCE = new Refreshing();
        private Refreshing() {
            super(null);
        }
    }

    private VideoFeedEvent() {
        // no instance
    }

    /**
     * The ignored marker parameter lets the nested variants reach the private constructor.
     */
    public VideoFeedEvent(DefaultConstructorMarker marker) {
        this();
    }

}
