/*
 * Navigation arguments for the profile screen: whether to open drafts, whether to open profile
 * editing, and a video post id. toBundle writes the three values under their field names.
 * fromBundle, reached through the static Companion, reads them back and substitutes the same
 * defaults as the mask constructor when a key is absent. An empty Bundle and the no-argument
 * constructor therefore both give (false, false, -1), and a toBundle/fromBundle round trip returns
 * an equal object.
 */
package app.profile;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileFragmentArgs implements NavArgs {
    public static final Companion companion = new Companion(null);
    private final boolean goToDraft;
    private final boolean goToProfileEdit;
    /**
     * -1 is the default when no id is supplied, whether through the mask constructor or through
     * fromBundle.
     */
    private final int videoPostId;

    public ProfileFragmentArgs(boolean goToDraft, boolean goToProfileEdit, int videoPostId) {
        this.goToDraft = goToDraft;
        this.goToProfileEdit = goToProfileEdit;
        this.videoPostId = videoPostId;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("goToDraft", this.goToDraft);
        bundle.putBoolean("goToProfileEdit", this.goToProfileEdit);
        bundle.putInt("videoPostId", this.videoPostId);
        return bundle;
    }

    // Bits of mask select the default for each argument
    public ProfileFragmentArgs(boolean goToDraft, boolean goToProfileEdit, int videoPostId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : goToDraft, (mask & 2) != 0 ? false : goToProfileEdit, (mask & 4) != 0 ? -1 : videoPostId);
    }

    public ProfileFragmentArgs() {
        // Mask 7 sets all three bits, yielding (false, false, -1) whatever the placeholder
        // arguments are.
        this(false, false, 0, 7, null);
    }

    public static final ProfileFragmentArgs fromBundle(Bundle bundle) {
        return companion.fromBundle(bundle);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileFragmentArgs)) {
            return false;
        }
        ProfileFragmentArgs profileFragmentArgs = (ProfileFragmentArgs) other;
        if (this.goToDraft != profileFragmentArgs.goToDraft || this.goToProfileEdit != profileFragmentArgs.goToProfileEdit || this.videoPostId != profileFragmentArgs.videoPostId) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int withDraft = (this.goToDraft ? 1 : 0) * 31;
        int profileEdit = this.goToProfileEdit ? 1 : 0;
        // Example: goToDraft true, goToProfileEdit false and videoPostId 5 give (31+0)*31+5 = 966.
        return ((withDraft + profileEdit) * 31) + this.videoPostId;
    }

    public String toString() {
        return "ProfileFragmentArgs(goToDraft=" + this.goToDraft + ", goToProfileEdit=" + this.goToProfileEdit + ", videoPostId=" + this.videoPostId + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ProfileFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Sets the Bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(ProfileFragmentArgs.class.getClassLoader());
            // Each key is checked with containsKey first; example: a Bundle holding only
            // goToDraft=true gives (true, false, -1).
            return new ProfileFragmentArgs(bundle.containsKey("goToDraft") ? bundle.getBoolean("goToDraft") : false, bundle.containsKey("goToProfileEdit") ? bundle.getBoolean("goToProfileEdit") : false, bundle.containsKey("videoPostId") ? bundle.getInt("videoPostId") : -1);
        }
    }
}
