/*
 * Lists the photo-send screen's states as a sealed hierarchy whose private constructor keeps every
 * subclass nested here. Initial and Idle are single shared instances compared by identity. Success
 * holds the converted photo list, and OnError holds an optional message and resource id. The two
 * data-carrying states compare by value.
 */
package photosend;

import mvi.MviState;
import ai.dalnefen.android.ui.model.photo.ConvertedPhotoViewData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract sealed class PhotoSendState implements MviState {

    private PhotoSendState(){}

    public final static class Initial extends PhotoSendState {

        /**
         * Shared instance; the private constructor stops any other being made.
         */
        public final static Initial instance = new Initial();
        private Initial(){}
    }

    public final static class Success extends PhotoSendState {
        private final List<ConvertedPhotoViewData> data;

        public Success(List<ConvertedPhotoViewData> data) {
            // Null data is rejected here with an exception naming the parameter, so getData and
            // hashCode never see null.
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        public final List<ConvertedPhotoViewData> getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (!(o instanceof Success)) {
                    return false;
                } else {
                    Success other = (Success)o;
                    // Delegates to List.equals, so equal means the same elements in the same
                    // order.
                    return Intrinsics.areEqual(this.data, other.data);
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            return this.data.hashCode();
        }

        @Override
        public String toString() {
            return "Success(data=" + this.data + ")";
        }
    }

    public final static class Idle extends PhotoSendState {

        public final static Idle instance = new Idle();
        private Idle(){}
    }

    public final static class OnError extends PhotoSendState {
        private final String error;
        private final Integer errResId;

        public OnError(String error,
                       Integer errResId) {
            this.error = error;
            this.errResId = errResId;
        }

        /**
         * Both fields are null; two OnError instances built this way are equal and share hash 0.
         */
        public OnError() {
            this(null, null);
        }

        public final String getError() {
            return this.error;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (!(o instanceof OnError)) {
                    return false;
                } else {
                    OnError other = (OnError)o;
                    if (Intrinsics.areEqual(this.error, other.error)) {
                        return Intrinsics.areEqual(this.errResId, other.errResId);
                    } else {
                        return false;
                    }
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String currentError = this.error;
            int errorHash = currentError != null ? currentError.hashCode() : 0;
            int resIdHash = this.errResId != null ? this.errResId.hashCode() : 0;
            // Example: a null error with resource id 5 gives 0 * 31 + 5 = 5, since
            // Integer.hashCode returns the value.
            return errorHash * 31 + resIdHash;
        }

        @Override
        public String toString() {
            return "OnError(error=" + this.error + ", errResId=" + this.errResId + ")";
        }
    }

}
