/*
 * Base activity that watches network connectivity while the activity is started. When connectivity
 * drops it shows a long snackbar with a retry action, and when connectivity returns it dismisses
 * that snackbar. The connectivity LiveData is observed from onStart and released in onStop, and
 * onStop also logs an analytics event. currentSnackbar holds the last snackbar shown so that a
 * later connected value can dismiss it.
 */
package ai.dalnefen.android.base.activity;

import ai.dalnefen.android.R;
import ai.dalnefen.android.managers.NetworkStatusLiveData;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.AnalyticsTracker;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Runs for each connectivity value. A false value shows the no-internet snackbar. A true value
     * dismisses only the most recently shown snackbar, or does nothing if none has been shown.
     */
    private static void onNetworkStatusChanged(BaseActivity activity, boolean isConnected) {
        if (!isConnected) {
            activity.showSnackbar(activity.getString(R.string.no_internet), activity.getString(R.string.retry));
        } else if (activity.currentSnackbar != null) {
            activity.currentSnackbar.dismiss();
        }
    }

    /**
     * Lazy, so the LiveData is built on the first onStart rather than during field initialisation.
     */
    private final Lazy<NetworkStatusLiveData> networkStatusLazy = LazyKt.lazy(() -> new NetworkStatusLiveData(this));
    private Snackbar currentSnackbar;

    private NetworkStatusLiveData getNetworkStatus() {
        return networkStatusLazy.getValue();
    }

    private void showSnackbar(String message, String actionName) {
        View view = getWindow().getDecorView().findViewById(android.R.id.content);
        // A null message shows nothing and leaves currentSnackbar unchanged.
        if (message == null) return;
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        if (actionName != null) {
            // The action dismisses the snackbar while it is visible; otherwise it builds and shows
            // a new one with the same text and action.
            snackbar.setAction(actionName, v -> {
                if (snackbar.isShown())
                    snackbar.dismiss();
                else
                    showSnackbar(message, actionName);
            });
        }
        currentSnackbar = snackbar;
        snackbar.show();
    }

    @Override
    protected void onDestroy() {
        currentSnackbar = null;
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart adds one observer, and onStop removes it, so observers do not pile up
        // across start/stop cycles.
        getNetworkStatus().observe(this, isConnected -> onNetworkStatusChanged(this, isConnected));
    }

    @Override
    protected void onStop() {
        super.onStop();
        getNetworkStatus().removeObservers(this);

        // mask 30: all optional parameters after the event name use their defaults
        AnalyticsTracker.logEventDefault(AnalyticsTracker.INSTANCE, "minimize_app", null, null, null, null, 30, null);
    }
}
