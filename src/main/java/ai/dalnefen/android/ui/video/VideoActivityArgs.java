package ai.dalnefen.android.ui.video;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments for the video activity, holding a single styleId where -1 means none was
 * given. toBundle writes the id under the "styleId" key. fromBundle reads it back and returns -1
 * when the key is absent. Equality and hash both depend on styleId alone.
 */
public final class VideoActivityArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final int styleId;

    public VideoActivityArgs(int i) {
        this.styleId = i;
    }

    public final int getStyleId() {
        return styleId;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("styleId", styleId);
        return bundle;
    }

    /**
     * Default-argument constructor: when bit 1 of the mask is set, the passed value is ignored.
     * For example, (0, 1, null) yields styleId -1, while (5, 0, null) yields 5.
     */
    public VideoActivityArgs(int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? -1 : i);
    }

    public VideoActivityArgs() {
        this(0, 1, null);
    }

    public static final VideoActivityArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoActivityArgs)) return false;
        VideoActivityArgs videoActivityArgs = (VideoActivityArgs) other;
        return styleId == videoActivityArgs.styleId;
    }

    /**
     * Returns styleId itself, which keeps the hash consistent with equals comparing only that
     * field.
     */
    public int hashCode() {
        return styleId;
    }

    public String toString() {
        return "VideoActivityArgs(styleId=" + styleId + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public final VideoActivityArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Sets the class loader on the bundle before reading from it.
            bundle.setClassLoader(VideoActivityArgs.class.getClassLoader());
            // A bundle without "styleId" gives -1, matching the default constructor.
            return new VideoActivityArgs(bundle.containsKey("styleId") ? bundle.getInt("styleId") : -1);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
