/*
 * Hosts the settings menu: an activity with a toolbar whose screens live in a navigation host. The
 * NavController is looked up lazily on first use, after setContentView has created the host. Back
 * presses, the toolbar's up arrow and system up all go through onSupportNavigateUp. On the root
 * menu screen that call finishes the activity; elsewhere it pops one destination. Screen open and
 * close events are logged to Analytics in onStart and finish.
 */
package ai.dalnefen.android.ui.menu;

import ai.dalnefen.android.R;
import app.databinding.LeftMenuBinding;
import ai.dalnefen.android.managers.Analytics;
import ai.dalnefen.android.utils.SnackbarUtils;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LeftMenuActivity extends Hilt_LeftMenuActivity {

    private LeftMenuBinding binding;

    /**
     * Expected to be filled by injection in the base onCreate, before onStart first uses it.
     */
    public Analytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs injection, so it comes before any use of injected fields.
        super.onCreate(savedInstanceState);

        // Creating the layout also creates the navigation host that getNavController finds by id.
        ViewDataBinding binding =
                androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_left_menu);
        this.binding = (LeftMenuBinding) binding;

        // Unless the status bar is light already, it is made light and the navigation bar is left
        // dark.
        if (!SnackbarUtils.isFlagEnabled(this)) {
            SnackbarUtils.setFlagEnabled(this, true);
            SnackbarUtils.setOptionEnabled(this, false);
        }

        // Must follow setContentView, because it reads the toolbar from the binding.
        this.setupToolbar();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");

        super.onRestoreInstanceState(savedInstanceState);
        this.getNavController().restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");

        super.onSaveInstanceState(outState);
        this.getNavController().saveState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Analytics.logEvent$default(
            this.analytics,
            "open_screen",
            LeftMenuActivity.class.getSimpleName(),
            null,
            null,
            null,
            28,
            null
        );
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.getNavController().saveState();
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is never used: back counts as navigating up, so on the root
        // menu screen it closes the activity.
        this.onSupportNavigateUp();
    }

    private void setupToolbar() {
        Toolbar toolbar = this.binding.toolbar;
        this.setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(v -> this.onBackPressed());

        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_nav_back);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(this.getString(R.string.menu_title_settings));
            actionBar.show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        androidx.navigation.NavDestination destination = this.getNavController().getCurrentDestination();
        boolean result;
        // Navigating up from the root menu screen closes the activity.
        if (destination != null) {
            if (destination.getId() == R.id.fragmentLeftMenu) {
                this.finish();
                result = false;
                return result;
            }
        }
        // navigateUp returns false when there is no destination left to pop.
        result = this.getNavController().navigateUp();

        return result;
    }

    @Override
    public void finish() {
        super.finish();
        Analytics.logEvent$default(
            this.analytics,
            "close_screen",
            LeftMenuActivity.class.getSimpleName(),
            null,
            null,
            null,
            28,
            null
        );
        // Applied right after finish so the slide animations play for this exit.
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private final NavController getNavController() {
        return (NavController)this.navControllerDelegate.getValue();
    }

    /**
     * Resolved on first use rather than at construction, because the nav host view exists only
     * after setContentView.
     */
    private final Lazy navControllerDelegate;

    public LeftMenuActivity() {
        final class NavControllerProvider extends Lambda<NavController> implements kotlin.jvm.functions.Function0<NavController> {
            @Override
            public final NavController invoke() {
                // Finds the controller of the navigation host inside this activity's layout. It
                // throws if that view is not present yet.
                return androidx.navigation.Navigation.findNavController(LeftMenuActivity.this, R.id.left_menu_nav_host);
            }

            NavControllerProvider() {
                super(0);
            }
        }
        this.navControllerDelegate = LazyKt.lazy(new NavControllerProvider());
    }
}
