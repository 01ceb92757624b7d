/*
 * Carries two optional navigation strings for a message dialog, the message and the button text.
 * They are converted to and from a Bundle under the keys messageText and buttonText. toBundle
 * always writes both keys, even when a value is null, so a round trip through create gives back an
 * equal instance.
 */
package app.dialog;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageFragmentDialogArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final String buttonText;
    private final String messageText;

    public MessageFragmentDialogArgs(String str, String str2) {
        this.messageText = str;
        this.buttonText = str2;
    }

    public static final MessageFragmentDialogArgs fromBundle(Bundle bundle) {
        return Companion.create(bundle);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageFragmentDialogArgs)) {
            return false;
        }
        MessageFragmentDialogArgs messageFragmentDialogArgs = (MessageFragmentDialogArgs) obj;
        // Both strings must match, with two nulls counting as equal, so an instance with only a
        // message differs from one with the same message and a button text.
        return Intrinsics.areEqual(this.messageText, messageFragmentDialogArgs.messageText) && Intrinsics.areEqual(this.buttonText, messageFragmentDialogArgs.buttonText);
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getMessageText() {
        return this.messageText;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("messageText", this.messageText);
        bundle.putString("buttonText", this.buttonText);
        return bundle;
    }

    /**
     * Combines the two string hashes as 31 × hash(message) + hash(button), with null counting as
     * 0; e.g. both null gives 0.
     */
    public int hashCode() {
        String str = this.messageText;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.buttonText;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "MessageFragmentDialogArgs(messageText=" + ((Object) this.messageText) + ", buttonText=" + ((Object) this.buttonText) + ')';
    }

    /**
     * Bit 1 of i defaults the message to null and bit 2 the button text; mask 3, used by the
     * no-argument constructor, nulls both.
     */
    public MessageFragmentDialogArgs(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2);
    }

    public MessageFragmentDialogArgs() {
        this(null, null, 3, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final MessageFragmentDialogArgs create(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(MessageFragmentDialogArgs.class.getClassLoader());
            String str = null;
            // Each key is read only if present and is otherwise null; the keys are independent, so
            // a bundle holding only buttonText gives a null message.
            return new MessageFragmentDialogArgs(bundle.containsKey("messageText") ? bundle.getString("messageText") : null, bundle.containsKey("buttonText") ? bundle.getString("buttonText") : str);
        }
    }
}
