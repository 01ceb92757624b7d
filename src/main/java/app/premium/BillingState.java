/*
 * Models billing screen state for an MVI flow as a closed set of immutable values: loaded
 * subscription items, a purchase success message, an error with an optional message, and the
 * field-less Ready and Idle singletons. The private constructor keeps subclasses inside this
 * class. Each data-carrying subclass has value equality on its single field. Ready and Idle do not
 * override equals and compare by identity, which works because each has one shared instance.
 */
package app.premium;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mvi.MviState;

public abstract class BillingState implements MviState {
	private BillingState() {
	}

	/**
	 * Kotlin-style synthetic constructor; the marker is ignored and every nested subclass passes
	 * null.
	 */
	public BillingState(DefaultConstructorMarker marker) {
		this();
	}

	public static final class OnSubsItems extends BillingState {

		private final List<SkuDetails> items;

		public OnSubsItems(List<? extends SkuDetails> items) {
			super((DefaultConstructorMarker) null);
			Intrinsics.checkNotNullParameter(items, "items");
			// Keeps the passed list reference, so getItems, equals and hashCode follow that list's
			// current contents.
			this.items = (List) items;
		}

		public final List<SkuDetails> getItems() {
			return this.items;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof OnSubsItems)) {
				return false;
			} else {
				OnSubsItems otherState = (OnSubsItems) other;
				// areEqual treats two nulls as equal and otherwise uses equals, so two states
				// holding equal lists are equal.
				return Intrinsics.areEqual(this.items, otherState.items);
			}
		}

		@Override
		public int hashCode() {
			return this.items.hashCode();
		}

		@Override
		public String toString() {
			return "OnSubsItems(items=" + this.items + ")";
		}
	}

	public static final class BillingSuccess extends BillingState {
		private final String successMessage;

		public BillingSuccess(String successMessage) {
			super((DefaultConstructorMarker) null);
			Intrinsics.checkNotNullParameter(successMessage, "successMessage");
			this.successMessage = successMessage;
		}

		public final String getSuccessMessage() {
			return this.successMessage;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof BillingSuccess)) {
				return false;
			} else {
				BillingSuccess otherState = (BillingSuccess) other;
				return Intrinsics.areEqual(this.successMessage, otherState.successMessage);
			}
		}

		@Override
		public int hashCode() {
			return this.successMessage.hashCode();
		}

		@Override
		public String toString() {
			return "BillingSuccess(successMessage=" + this.successMessage + ")";
		}
	}

	public static final class Error extends BillingState {
		private final String message;

		/**
		 * Unlike the other states, the message is not null-checked and may be null.
		 */
		public Error(String message) {
			super((DefaultConstructorMarker) null);
			this.message = message;
		}

		// Default-argument constructor: bit 0 of the mask leaves the message null
		public Error(String message, int mask, DefaultConstructorMarker marker) {
			// Example: Error(x, 1, null) equals new Error(null) because bit 0 is set; with mask 0
			// the message x is kept.
			this((mask & 1) != 0 ? null : message);
		}

		public Error() {
			this(null, 1, null);
		}

		public final String getMessage() {
			return this.message;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof Error)) {
				return false;
			} else {
				Error otherState = (Error) other;
				return Intrinsics.areEqual(this.message, otherState.message);
			}
		}

		@Override
		public int hashCode() {
			String message = this.message;
			// A null message hashes to 0, consistent with equals treating two null messages as
			// equal.
			return message == null ? 0 : message.hashCode();
		}

		@Override
		public String toString() {
			return "Error(message=" + this.message + ")";
		}
	}

	public static final class Ready extends BillingState {
		/**
		 * The only instance, so == is the comparison to use.
		 */
		public static final Ready INSTANCE = new Ready();

		private Ready() {
			super((DefaultConstructorMarker) null);
		}
	}

	public static final class Idle extends BillingState {
		public static final Idle INSTANCE = new Idle();

		private Idle() {
			super((DefaultConstructorMarker) null);
		}
	}
}
