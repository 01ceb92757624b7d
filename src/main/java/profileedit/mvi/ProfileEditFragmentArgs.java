/*
 * Navigation arguments for the profile edit screen, holding one flag that tells whether the screen
 * was opened from settings. Instances come from a constructor or from a Bundle through the static
 * fromBundle, which forwards to the shared Companion factory.
 */
package profileedit.mvi;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileEditFragmentArgs implements NavArgs {
    public static final Factory Companion = new Factory(null);
    private final boolean fromSettings;

    public ProfileEditFragmentArgs(boolean fromSettings) {
        this.fromSettings = fromSettings;
    }

    public final boolean getFromSettings() {
        return this.fromSettings;
    }

    /**
     * Bit 0 of the mask marks the flag as omitted, so (true, 1, null) yields false while (true, 0,
     * null) keeps true.
     */
    public ProfileEditFragmentArgs(boolean z, int i, DefaultConstructorMarker constructorMarker) {
        this((i & 1) != 0 ? false : z);
    }

    /**
     * Equivalent to passing false, through the mask constructor with bit 0 set.
     */
    public ProfileEditFragmentArgs() {
        this(false, 1, null);
    }

    public static final class Factory {
        private Factory() {
        }

        public final ProfileEditFragmentArgs fromBundle(Bundle bundle) {
            boolean z;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before reading, so the bundle unparcels with this class's
            // loader.
            bundle.setClassLoader(ProfileEditFragmentArgs.class.getClassLoader());
            // A bundle without the key gives false, the same as the no-argument constructor.
            if (bundle.containsKey("fromSettings")) {
                z = bundle.getBoolean("fromSettings");
            } else {
                z = false;
            }
            return new ProfileEditFragmentArgs(z);
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final ProfileEditFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileEditFragmentArgs)) {
            return false;
        }
        if (this.fromSettings != ((ProfileEditFragmentArgs) other).fromSettings) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0.
        boolean z = this.fromSettings;
        boolean z2 = z;
        if (z) {
            z2 = true;
        }
        return z2 ? 1 : 0;
    }

    @Override // java.lang.Object
    public String toString() {
        return "ProfileEditFragmentArgs(fromSettings=" + this.fromSettings + ")";
    }
}
