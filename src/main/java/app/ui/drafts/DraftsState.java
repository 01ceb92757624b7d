/*
 * Declares the four states the drafts screen renders: Idle and Loading as shared singletons, Data
 * holding an optional list of drafts, and Error holding an optional message. Data and Error
 * compare, hash and print by their single field, so two instances with equal contents count as the
 * same state.
 */
package app.ui.drafts;

import ai.dalnefen.android.ui.model.profile.DraftsViewData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import mvi.MviState;

public abstract sealed class DraftsState implements MviState {

    private DraftsState() {
    }

    /**
     * The marker only tells this constructor apart from the private one; each subclass passes
     * null.
     */
    public DraftsState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Data extends DraftsState {

        /**
         * May be null; render treats null the same as an empty list.
         */
        private final List<DraftsViewData> data;

        public Data(List<DraftsViewData> list) {
            super(null);
            this.data = list;
        }

        public final List<DraftsViewData> getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            Data data2 = (Data) obj;
            // Null-safe comparison: two Data with null lists are equal, and two non-null lists are
            // compared element by element.
            return Intrinsics.areEqual(this.data, data2.data);
        }

        @Override
        public int hashCode() {
            List<DraftsViewData> list = this.data;
            // A null list hashes to 0, which keeps hashCode consistent with equals.
            return list == null ? 0 : list.hashCode();
        }

        @Override
        public String toString() {
            return "OnData(data=" + this.data + ")";
        }
    }

    public static final class Error extends DraftsState {

        private final String errText;

        public Error(String str) {
            super(null);
            this.errText = str;
        }

        public final String getErrText() {
            return this.errText;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            Error error = (Error) obj;
            return Intrinsics.areEqual(this.errText, error.errText);
        }

        @Override
        public int hashCode() {
            String str = this.errText;
            return str == null ? 0 : str.hashCode();
        }

        @Override
        public String toString() {
            return "OnError(errText=" + this.errText + ")";
        }

        /**
         * Bit 0 of i selects the default. When it is set, str is ignored and errText becomes null.
         * Example: Error("x", 1, null) gives a null errText, while Error("x", 0, null) keeps "x".
         */
        public Error(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : str);
        }

        /**
         * Sets the default bit, so errText is null.
         */
        public Error() {
            this(null, 1, null);
        }
    }

    public static final class Idle extends DraftsState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Loading extends DraftsState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }
    }
}
