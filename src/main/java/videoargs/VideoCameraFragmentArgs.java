/*
 * Carries the chosen style id to the video camera screen and back out of a Bundle under "styleId".
 */
package videoargs;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments for the video camera screen: the style to record for (-1 when missing).
 */
public final class VideoCameraFragmentArgs implements NavArgs {
    private final int styleId;

    public VideoCameraFragmentArgs(int styleId) {
        this.styleId = styleId;
    }

    public final int getStyleId() {
        return styleId;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("styleId", styleId);
        return bundle;
    }

    public static VideoCameraFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(VideoCameraFragmentArgs.class.getClassLoader());
        // Unlike a required argument, a missing "styleId" does not throw; an empty Bundle gives
        // getStyleId() == -1.
        return new VideoCameraFragmentArgs(bundle.getInt("styleId", -1));
    }
}
