/*
 * Set of display states for the contact screen. Idle and Empty are singletons, OnError carries an
 * int errResId, and Success carries a ContactUsResponse plus an int msg.
 */
package app.contact;

import app.network.model.ContactUsResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mvi.MviState;

public abstract class UiState implements MviState {
	private UiState() {}
	/**
	 * Only delegates to the private constructor; every nested state passes null as the marker.
	 */
	public UiState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

	public static final class Idle extends UiState {
		/**
		 * Idle and Empty do not override equals, so they compare by identity. Their private
		 * constructors make INSTANCE the only object of each, which keeps == comparisons correct.
		 */
		public static final UiState.Idle INSTANCE = new UiState.Idle();
		private Idle() {
			super(null);
		}
	}

	public static final class OnError extends UiState {
		private final int errResId;

		public OnError(int errResId) {
			super(null);
			this.errResId = errResId;
		}

		public final int getErrResId() {
			return this.errResId;
		}

		/**
		 * Two errors are equal exactly when their errResId values match, and hashCode is errResId
		 * itself.
		 */
		public boolean equals(Object obj) {
			if (this == obj) return true;
			if (!(obj instanceof OnError)) return false;
			OnError onError = (OnError) obj;
			return this.errResId == onError.errResId;
		}

		public int hashCode() {
			return this.errResId;
		}

		public String toString() {
			return "OnError(errResId=" + this.errResId + ")";
		}
	}

	public static final class Success extends UiState {
		private final ContactUsResponse data;
		private final int msg;

		public Success(ContactUsResponse data, int msg) {
			super(null);
			// A null data throws here, which lets hashCode call data.hashCode without a null
			// check.
			Intrinsics.checkNotNullParameter(data, "data");
			this.data = data;
			this.msg = msg;
		}

		public final int getMsg() {
			return this.msg;
		}

		public boolean equals(Object obj) {
			if (this == obj) return true;
			if (!(obj instanceof Success)) return false;
			Success success = (Success) obj;
			if (!Intrinsics.areEqual(this.data, success.data)) return false;
			return this.msg == success.msg;
		}

		public int hashCode() {
			// Standard 31-based combination; for example, a data hash of 10 and msg 3 give 10 * 31
			// + 3 = 313.
			return (this.data.hashCode() * 31) + this.msg;
		}

		public String toString() {
			return "Success(data=" + this.data + ", msg=" + this.msg + ")";
		}
	}

	public static final class Empty extends UiState {
		public static final UiState.Empty INSTANCE = new UiState.Empty();
		private Empty() {
			super(null);
		}
	}
}
