/*
 * States the send-video screen can render. Idle is a singleton. Loading has an optional text
 * resource, and OnError has an optional message string and an optional resource id. OnSuccess has
 * an optional list of converted videos, and OnSuccessWithMessage has a required message. Each
 * state other than Idle defines equals and hashCode over its fields, so two states with equal
 * contents compare equal. Optional fields get a masked constructor and a no-argument constructor
 * that fill in null, or an empty string for the message.
 */
package z1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ai.dalnefen.android.ui.model.video.ConvertedVideoViewData;

import mvi.MviState;

import java.util.List;

public abstract class SendVideoViewState implements MviState {

    private SendVideoViewState() {
    }

    public SendVideoViewState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Idle extends SendVideoViewState {

        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super();
        }
    }

    public static final class Loading extends SendVideoViewState {
        /**
         * Null means no text resource. The nullable Integer keeps that case apart from every real
         * resource id.
         */
        private final Integer textResId;

        public Loading(Integer num) {
            super();
            this.textResId = num;
        }

        public final Integer getTextResId() {
            return this.textResId;
        }

        public Loading(Integer num, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 of i selects null. new Loading() passes 1, so its textResId is null.
            this(((i & 1) != 0 ? null : num));
        }

        public Loading() {
            this(null, 1, null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof Loading))
                return false;
            if (!Intrinsics.areEqual(this.textResId, ((Loading) obj).textResId))
                return false;
            return true;
        }

        public int hashCode() {
            Integer num = this.textResId;
            return num == null ? 0 : num.hashCode();
        }

        public String toString() {
            return "Loading(textResId=" + this.textResId + ')';
        }
    }

    public static final class OnError extends SendVideoViewState {
        private final Integer errMessageResId;
        private String errorMessage;

        public OnError(String str, Integer num, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 nulls the message and bit 2 nulls the resource id. The no-argument constructor
            // passes 3, so both end up null.
            this(((i & 1) != 0 ? null : str), ((i & 2) != 0 ? null : num));
        }

        public final Integer getErrMessageResId() {
            return this.errMessageResId;
        }

        public final String getErrorMessage() {
            return this.errorMessage;
        }

        /**
         * The parameters come as (message, resId), which is also the order equals, hashCode and
         * toString use.
         */
        public OnError(String str, Integer num) {
            super();
            this.errorMessage = str;
            this.errMessageResId = num;
        }

        public OnError() {
            this(null, null, 3, null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof OnError))
                return false;
            OnError onError = (OnError) obj;
            if (!Intrinsics.areEqual(this.errorMessage, onError.errorMessage))
                return false;
            if (!Intrinsics.areEqual(this.errMessageResId, onError.errMessageResId))
                return false;
            return true;
        }

        public int hashCode() {
            String str = this.errorMessage;
            int i = 0;
            // Null fields count as 0. A null message with resource id 7 hashes to 0*31 + 7 = 7.
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            Integer num = this.errMessageResId;
            if (num != null)
                i = num.hashCode();
            return hashCode + i;
        }

        public String toString() {
            return "OnError(errorMessage=" + this.errorMessage + ", errMessageResId=" + this.errMessageResId + ')';
        }
    }

    public static final class OnSuccess extends SendVideoViewState {
        /**
         * A null list and an empty list are different states: equals treats them as unequal, and
         * null hashes to 0.
         */
        private final List<ConvertedVideoViewData> data;

        public OnSuccess(List<ConvertedVideoViewData> list, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 of i substitutes null for the list. new OnSuccess() passes 1.
            this(((i & 1) != 0 ? null : list));
        }

        public OnSuccess(List<ConvertedVideoViewData> list) {
            super();
            this.data = list;
        }

        public OnSuccess() {
            this(null, 1, null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof OnSuccess))
                return false;
            if (!Intrinsics.areEqual(this.data, ((OnSuccess) obj).data))
                return false;
            return true;
        }

        public int hashCode() {
            List<ConvertedVideoViewData> list = this.data;
            return list == null ? 0 : list.hashCode();
        }

        public String toString() {
            return "OnSuccess(data=" + this.data + ')';
        }
    }

    public static final class OnSuccessWithMessage extends SendVideoViewState {
        private final String message;

        public OnSuccessWithMessage(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 substitutes an empty string rather than null, because the main constructor
            // rejects a null message.
            this(((i & 1) != 0 ? "" : str));
        }

        public OnSuccessWithMessage(String str) {
            super();
            // A null message throws here, which is why hashCode can call message.hashCode()
            // without a null check.
            Intrinsics.checkNotNullParameter(str, "message");
            this.message = str;
        }

        public OnSuccessWithMessage() {
            this(null, 1, null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof OnSuccessWithMessage))
                return false;
            if (!Intrinsics.areEqual(this.message, ((OnSuccessWithMessage) obj).message))
                return false;
            return true;
        }

        public int hashCode() {
            return this.message.hashCode();
        }

        public String toString() {
            return "OnSuccessWithMessage(message=" + this.message + ')';
        }
    }
}
