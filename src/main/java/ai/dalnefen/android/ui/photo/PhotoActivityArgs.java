/*
 * Carries the style name and style id passed to PhotoActivity, converting them to and from a
 * Bundle under the keys styleName and styleId. Defaults are styleName null and styleId -1, both in
 * the mask constructor and in ArgsReader when a key is absent, so toBundle followed by fromBundle
 * returns an equal value. Equality and hashing cover both fields.
 */
package ai.dalnefen.android.ui.photo;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoActivityArgs implements NavArgs {
    private final int styleId;
    private final String styleName;

    public PhotoActivityArgs(String styleName, int styleId) {
        this.styleName = styleName;
        this.styleId = styleId;
    }

    // Every argument whose bit is set in mask falls back to its default value.
    public PhotoActivityArgs(String styleName, int styleId, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps the given name but sets styleId to -1; mask 3 defaults both.
        this((mask & 1) != 0 ? null : styleName, (mask & 2) != 0 ? -1 : styleId);
    }

    public PhotoActivityArgs() {
        // The 0 passed for styleId is overridden because mask 3 selects both defaults, giving
        // styleId -1.
        this((String) null, 0, 3, (DefaultConstructorMarker) null);
    }

    public final int getStyleId() {
        return this.styleId;
    }

    public static final PhotoActivityArgs fromBundle(Bundle bundle) {
        return READER.read(bundle);
    }

    public final Bundle toBundle() {
        Bundle result = new Bundle();
        result.putString("styleName", this.styleName);
        result.putInt("styleId", this.styleId);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoActivityArgs)) {
            return false;
        }
        PhotoActivityArgs photoActivityArgs = (PhotoActivityArgs) other;
        if (!Intrinsics.areEqual((Object) this.styleName, (Object) photoActivityArgs.styleName)) {
            return false;
        }
        return this.styleId == photoActivityArgs.styleId;
    }

    @Override
    public int hashCode() {
        String styleName = this.styleName;
        return ((styleName != null ? styleName.hashCode() : 0) * 31) + Integer.hashCode(this.styleId);
    }

    @Override
    public String toString() {
        String styleName = this.styleName;
        int styleId = this.styleId;
        return "PhotoActivityArgs(styleName=" + styleName + ", styleId=" + styleId + ")";
    }

    public static final class ArgsReader {
        private ArgsReader() {
        }

        public ArgsReader(DefaultConstructorMarker marker) {
            this();
        }

        public final PhotoActivityArgs read(Bundle bundle) {
            String styleName;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Sets this class's loader on the bundle before any value is read, so unparcelling
            // uses it.
            bundle.setClassLoader(PhotoActivityArgs.class.getClassLoader());
            if (bundle.containsKey("styleName")) {
                styleName = bundle.getString("styleName");
            } else {
                styleName = null;
            }
            // An absent styleId key yields -1, the same default the mask constructor uses.
            return new PhotoActivityArgs(styleName, bundle.containsKey("styleId") ? bundle.getInt("styleId") : -1);
        }
    }

    /**
     * Stateless shared reader that fromBundle delegates to.
     */
    public static final ArgsReader READER = new ArgsReader((DefaultConstructorMarker) null);
}
