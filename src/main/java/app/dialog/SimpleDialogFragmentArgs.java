/*
 * Navigation arguments for a configurable dialog. They hold three ints named after the button and
 * message texts, a message string, an action string, a transparency flag and a title string.
 * Values move between instances and a Bundle through toBundle and the Companion's create, which
 * use the same seven key names. equals, hashCode and toString cover all seven fields.
 */
package app.dialog;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleDialogFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final String action;
    /**
     * Defaults to -1 when built through the masked constructor or read from a bundle without this
     * key, unlike the two button fields, which default to 0.
     */
    private final int messageText;
    /**
     * Stored separately from the int messageText; both can be set at once, and this class does not
     * choose between them.
     */
    private final String messageTextString;
    private final int negativeButtonText;
    private final int positiveButtonText;
    private final String titleText;
    private final boolean transparent;

    public SimpleDialogFragmentArgs(int i, int i2, int i3, String str, String str2, boolean z, String str3) {
        this.positiveButtonText = i;
        this.negativeButtonText = i2;
        this.messageText = i3;
        this.messageTextString = str;
        this.action = str2;
        this.transparent = z;
        this.titleText = str3;
    }

    public static final SimpleDialogFragmentArgs fromBundle(Bundle bundle) {
        return Companion.create(bundle);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleDialogFragmentArgs)) {
            return false;
        }
        SimpleDialogFragmentArgs simpleDialogFragmentArgs = (SimpleDialogFragmentArgs) obj;
        // Every one of the seven fields takes part; ints and the flag compare directly, while
        // strings compare by value with two nulls counting as equal.
        if (this.positiveButtonText == simpleDialogFragmentArgs.positiveButtonText && this.negativeButtonText == simpleDialogFragmentArgs.negativeButtonText && this.messageText == simpleDialogFragmentArgs.messageText && Intrinsics.areEqual(this.messageTextString, simpleDialogFragmentArgs.messageTextString) && Intrinsics.areEqual(this.action, simpleDialogFragmentArgs.action) && this.transparent == simpleDialogFragmentArgs.transparent && Intrinsics.areEqual(this.titleText, simpleDialogFragmentArgs.titleText)) {
            return true;
        }
        return false;
    }

    public final String getAction() {
        return this.action;
    }

    public final int getMessageText() {
        return this.messageText;
    }

    public final String getMessageTextString() {
        return this.messageTextString;
    }

    public final int getNegativeButtonText() {
        return this.negativeButtonText;
    }

    public final int getPositiveButtonText() {
        return this.positiveButtonText;
    }

    public final String getTitleText() {
        return this.titleText;
    }

    public final boolean getTransparent() {
        return this.transparent;
    }

    public int hashCode() {
        // Folds the fields in declaration order with the usual 31 multiplier; null strings
        // contribute 0, and the flag contributes 1 when true and 0 when false.
        int hashCode = ((((this.positiveButtonText * 31) + this.negativeButtonText) * 31) + this.messageText) * 31;
        String str = this.messageTextString;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.action;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        boolean z = this.transparent;
        int i2 = 1;
        // When the flag is false this sets i2 to 0; when it is true, i2 keeps its initial 1.
        if (!z) {
            i2 = z ? 1 : 0;
        }
        int i3 = (hashCode3 + i2) * 31;
        String str3 = this.titleText;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return i3 + i;
    }

    /**
     * Every key is written, null strings included, so create finds each key present and rebuilds
     * an equal instance.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("positiveButtonText", this.positiveButtonText);
        bundle.putInt("negativeButtonText", this.negativeButtonText);
        bundle.putInt("messageText", this.messageText);
        bundle.putString("messageTextString", this.messageTextString);
        bundle.putString("action", this.action);
        bundle.putBoolean("transparent", this.transparent);
        bundle.putString("titleText", this.titleText);
        return bundle;
    }

    public String toString() {
        return "SimpleDialogFragmentArgs(positiveButtonText=" + this.positiveButtonText + ", negativeButtonText=" + this.negativeButtonText + ", messageText=" + this.messageText + ", messageTextString=" + ((Object) this.messageTextString) + ", action=" + ((Object) this.action) + ", transparent=" + this.transparent + ", titleText=" + ((Object) this.titleText) + ')';
    }

    /**
     * Each bit of i4 replaces one argument, in order, with its default: bit 1 gives positive 0, 2
     * negative 0, 4 message -1, 8 message string null, 16 action null, 32 transparent false and 64
     * title null.
     */
    public SimpleDialogFragmentArgs(int i, int i2, int i3, String str, String str2, boolean z, String str3, int i4, DefaultConstructorMarker defaultConstructorMarker) {
        this((i4 & 1) != 0 ? 0 : i, (i4 & 2) != 0 ? 0 : i2, (i4 & 4) != 0 ? -1 : i3, (i4 & 8) != 0 ? null : str, (i4 & 16) != 0 ? null : str2, (i4 & 32) != 0 ? false : z, (i4 & 64) != 0 ? null : str3);
    }

    public SimpleDialogFragmentArgs() {
        // Mask 127 sets all seven bits, so every passed value is ignored; in particular
        // messageText becomes -1 although 0 is passed.
        this(0, 0, 0, null, null, false, null, 127, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SimpleDialogFragmentArgs create(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(SimpleDialogFragmentArgs.class.getClassLoader());
            // i doubles as the transparent flag: it stays 0 when the key is missing and becomes a
            // boolean through the i != 0 test below.
            int i = 0;
            int i2 = bundle.containsKey("positiveButtonText") ? bundle.getInt("positiveButtonText") : 0;
            int i3 = bundle.containsKey("negativeButtonText") ? bundle.getInt("negativeButtonText") : 0;
            // An absent messageText gives -1, the same default as the masked constructor, whereas
            // a stored 0 is kept as 0.
            int i4 = bundle.containsKey("messageText") ? bundle.getInt("messageText") : -1;
            String string = bundle.containsKey("messageTextString") ? bundle.getString("messageTextString") : null;
            String string2 = bundle.containsKey("action") ? bundle.getString("action") : null;
            if (bundle.containsKey("transparent")) {
                i = bundle.getBoolean("transparent") ? 1 : 0;
            }
            return new SimpleDialogFragmentArgs(i2, i3, i4, string, string2, i != 0, bundle.containsKey("titleText") ? bundle.getString("titleText") : null);
        }
    }
}
