/*
 * Holds the single optional messageText navigation argument for a bottom sheet, with value
 * equality so two instances with the same text compare and hash alike. Instances are built from a
 * Bundle through fromBundle, which hands off to the Companion's create.
 */
package app.dialog;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageBottomSheetDialogFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final String messageText;

    public MessageBottomSheetDialogFragmentArgs(String str) {
        this.messageText = str;
    }

    public static final MessageBottomSheetDialogFragmentArgs fromBundle(Bundle bundle) {
        return Companion.create(bundle);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageBottomSheetDialogFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.messageText, ((MessageBottomSheetDialogFragmentArgs) obj).messageText);
    }

    public final String getMessageText() {
        return this.messageText;
    }

    /**
     * A null text hashes to 0, which matches equals, where two null texts count as equal.
     */
    public int hashCode() {
        String str = this.messageText;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public String toString() {
        return "MessageBottomSheetDialogFragmentArgs(messageText=" + this.messageText + ')';
    }

    /**
     * Bit 1 of i means the text was omitted, so it becomes null; the no-argument constructor
     * passes mask 1 and so always yields a null text.
     */
    public MessageBottomSheetDialogFragmentArgs(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str);
    }

    public MessageBottomSheetDialogFragmentArgs() {
        this(null, 1, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final MessageBottomSheetDialogFragmentArgs create(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(MessageBottomSheetDialogFragmentArgs.class.getClassLoader());
            // A missing key gives null, and so does a key stored with a null value. Setting the
            // class loader first lets the Bundle unparcel its contents with this app's classes.
            return new MessageBottomSheetDialogFragmentArgs(bundle.containsKey("messageText") ? bundle.getString("messageText") : null);
        }
    }
}
