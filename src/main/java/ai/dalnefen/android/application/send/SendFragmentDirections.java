/*
 * Builds the navigation actions that leave the send screen; each is a direction with no arguments
 * for NavController.navigate.
 */
package ai.dalnefen.android.application.send;

import ai.dalnefen.android.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The send graph's actions from the send screen (send_navigation).
 */
public final class SendFragmentDirections {

    /**
     * Holds only static factories, so it is never instantiated.
     */
    private SendFragmentDirections() {
    }

    public static NavDirections actionDrawProgressDialogFragment() {
        return new ActionOnlyNavDirections(R.id.actionDrawProgressDialogFragment);
    }

    public static NavDirections startResultsFragment() {
        return new ActionOnlyNavDirections(R.id.startResultsFragment);
    }
}
