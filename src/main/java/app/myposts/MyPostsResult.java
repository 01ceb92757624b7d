package app.myposts;

import ai.dalnefen.android.ui.model.profile.MyPostModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import mvi.MviState;

/**
 * Models the states the posts screen can render: loading, empty, a list of posts, or an error with
 * optional text. Loading and Empty are shared singletons compared by identity. Success and Error
 * compare by their payload, so two results carrying equal data are equal.
 */
public abstract sealed class MyPostsResult implements MviState {
    private MyPostsResult() {
    }

    public MyPostsResult(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Success extends MyPostsResult {
        /**
         * May be null; hashCode then uses 0, and equals still matches another Success whose list
         * is null.
         */
        private final List<MyPostModel> posts;

        public Success(List<MyPostModel> posts) {
            super(null);
            this.posts = posts;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Success)) return false;
            Success success = (Success) other;
            if (!Intrinsics.areEqual(posts, success.posts)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return posts == null ? 0 : posts.hashCode();
        }

        @Override
        public String toString() {
            // Printed as OnData, not Success.
            return "OnData(data=" + posts + ")";
        }
    }

    public static final class Loading extends MyPostsResult {
        public static final Loading instance = new Loading();
        private Loading() {
            super(null);
        }
    }

    public static final class Empty extends MyPostsResult {
        public static final Empty instance = new Empty();
        private Empty() {
            super(null);
        }
    }

    public static final class Error extends MyPostsResult {
        private final String errText;

        public Error() {
            // Passes mask 1, so the text defaults to null.
            this(null, 1, null);
        }

        public Error(String errText) {
            super(null);
            this.errText = errText;
        }

        public String getErrText() {
            return errText;
        }

        /**
         * Bit 0 of the mask marks the text as omitted. For example, mask 1 gives a null text
         * whatever str holds, while mask 0 keeps str.
         */
        public Error(String str, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            this((i2 & 1) != 0 ? null : str);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Error)) return false;
            Error error = (Error) other;
            if (!Intrinsics.areEqual(this.errText, error.errText)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.errText == null ? 0 : this.errText.hashCode();
        }

        @Override
        public String toString() {
            // Printed as OnError, not Error.
            return "OnError(errText=" + this.errText + ")";
        }
    }
}
