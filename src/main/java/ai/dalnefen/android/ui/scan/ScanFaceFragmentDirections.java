package ai.dalnefen.android.ui.scan;

import ai.dalnefen.android.R;

import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Navigation actions out of the older face scan.
 */
public final class ScanFaceFragmentDirections {
    /**
     * Holds only static factories and is never instantiated.
     */
    private ScanFaceFragmentDirections() {
    }

    public static NavDirections actionScanToMenu() {
        return new ActionOnlyNavDirections(R.id.actionScanToMenu);
    }

    public static NavDirections actionScanToEditor() {
        return new ActionOnlyNavDirections(R.id.actionScanToEditor);
    }

    /** The recorded video's uri goes to the video editor as its argument "videoUri". */
    public static NavDirections actionScanToVideoEditor(Uri videoUri) {
        Bundle args = new Bundle();
        // The key must match the argument name the video editor reads.
        args.putParcelable("videoUri", videoUri);
        return new Directions(R.id.actionScanToVideoEditor, args);
    }

    /** Whether the coins screen opens to buy (no coins left) goes as its argument "buyCoins". */
    public static NavDirections actionScanToCoins(boolean buyCoins) {
        Bundle args = new Bundle();
        args.putBoolean("buyCoins", buyCoins);
        return new Directions(R.id.actionScanToCoins, args);
    }

    /** Whether the styles are the video ones goes as its argument "videoMode". */
    public static NavDirections actionScanToStyles(boolean videoMode) {
        Bundle args = new Bundle();
        args.putBoolean("videoMode", videoMode);
        return new Directions(R.id.actionScanToStyles, args);
    }

    /**
     * Pairs an action id with its arguments; getArguments returns the very bundle it was given,
     * not a copy.
     */
    private static final class Directions implements NavDirections {
        private final int actionId;
        private final Bundle arguments;

        Directions(int actionId, Bundle arguments) {
            this.actionId = actionId;
            this.arguments = arguments;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}
