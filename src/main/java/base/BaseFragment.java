/*
 * Base fragment that ties an optional options menu, Up and system-back navigation, and screen
 * analytics into the fragment lifecycle. onCreateOptionsMenu inflates the menu resource a subclass
 * supplies through getMenuResId and keeps the Menu for getMenu. Both the toolbar Up button and
 * back presses go to onNavigateUp. On each resume a back callback is registered and a screen view
 * is logged, and on pause a close_screen event is logged. Both events are keyed by getScreenName,
 * so a subclass that overrides it changes both.
 */
package base;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsSender;
import app.analytics.AnalyticsTracker;
import app.ui.FragmentUtils;

public abstract class BaseFragment extends Fragment implements AnalyticsSender {

    /**
     * Never assigned in this class, so the base getMenuResId returns null and no menu is inflated
     * unless a subclass overrides it.
     */
    private Integer menuResId;

    /**
     * The menu last passed to onCreateOptionsMenu; it stays null until the framework has created
     * the options menu.
     */
    private Menu menu;

    protected Integer getMenuResId() {
        return menuResId;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Integer menuResId = getMenuResId();
        // A null or non-positive id skips inflation, but the menu is still stored below so getMenu
        // works either way.
        if (menuResId != null && menuResId > 0) {
            inflater.inflate(menuResId, menu);
        }
        this.menu = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar Up button; returning true consumes it so the default
        // handling does not also run.
        if (item.getItemId() == android.R.id.home) {
            onNavigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public String getScreenName() {
        return AnalyticsSender.DefaultImpls.defaultKey(this);
    }

    public void onNavigateUp() {
        FragmentUtils.navigateUp(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                // The callback is tied to this fragment's lifecycle, so the dispatcher drops it
                // when the fragment is destroyed; because onResume runs on every return to the
                // screen, a new callback is added each time.
                onBackPressedDispatcher.addCallback(this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        onNavigateUp();
                    }
                });
            }
        }

        String screenName = getScreenName();
        // A null or empty screen name skips tracking, so a subclass can opt out by returning one;
        // onPause applies the same check.
        if (screenName != null && !screenName.isEmpty()) {
            trackScreen(getScreenName());
        }
    }

    public void trackScreen(String screenName) {
        AnalyticsTracker.INSTANCE.logScreenView(screenName, getClass());
    }

    @Override
    public void onPause() {
        super.onPause();

        String screenName = getScreenName();
        if (screenName != null && !screenName.isEmpty()) {
            // Mask 28 leaves the last three event values at their defaults.
            AnalyticsTracker.logEventDefault(AnalyticsTracker.INSTANCE, "close_screen", getScreenName(), null, null, null, 28, null);
        }
    }

    protected final Menu getMenu() {
        return menu;
    }

    @Override
    public void sendAnalyticsData(String eventKey, String itemName, String secondValue, String thirdValue, String fourthValue) {

        AnalyticsTracker.INSTANCE.logEvent(eventKey, itemName, secondValue, thirdValue, fourthValue);
    }
}
