/*
 * Hosts the settings menu screens: onCreate sets the content layout through data binding, makes
 * the status bar light if it is not already, and sets up the toolbar. The nav controller of
 * left_menu_nav_host comes from NavControllerSupplier and is read through getNavController. Back
 * presses and the toolbar icon both go through S, which finishes the activity from
 * fragmentLeftMenu and otherwise defers to the nav controller. onStart and finish log matching
 * open_screen and close_screen events.
 */
package ai.dalnefen.android.application.menu;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.view.BaseActivity;
import ai.dalnefen.android.databinding.LeftMenuBinding;
import ai.dalnefen.android.helpers.Analytics;
import ai.dalnefen.android.utils.ColorUtils;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;
import androidx.navigation.NavController;

import h.d0.d.k_2;
import h.d0.d.l;
import h.f_2;
import h.h_2;

public final class LeftMenuActivity extends BaseActivity {

    private LeftMenuBinding binding;
    private final f_2 navController = h_2.b(new NavControllerSupplier());

    /** Lazily looks up the controller of the menu's nav host. */
    private final class NavControllerSupplier extends l<NavController> implements h.d0.c.a<NavController> {
        NavControllerSupplier() {
            super(0);
        }

        @Override
        public final NavController b() {
            return androidx.navigation.b.a(LeftMenuActivity.this, R.id.left_menu_nav_host);
        }
    }

    private final NavController getNavController() {
        return (NavController) this.navController.getValue();
    }

    /**
     * Needs binding from onCreate; if binding is still null, it reaches k_2.i and the throw
     * instead of touching the toolbar.
     */
    private final void setupToolbar() {
        LeftMenuBinding leftMenuBinding = this.binding;
        if (leftMenuBinding != null) {
            Toolbar toolbar = leftMenuBinding.toolbar;
            U(toolbar);
            // The navigation icon goes through onBackPressed, so it follows the same S rules as
            // the system back key.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    LeftMenuActivity.this.onBackPressed();
                }
            });
            ActionBar actionBar = N();
            if (actionBar != null) {
                actionBar.v(R.drawable.ic_nav_back);
                actionBar.u(true);
                actionBar.s(true);
                actionBar.t(true);
                actionBar.x(getString(R.string.menu_title_settings));
                actionBar.z();
                return;
            }
            return;
        }
        k_2.i("binding");
        throw null;
    }

    @Override
    public boolean S() {
        androidx.navigation.k_2 destination = getNavController().f();
        // On any destination other than fragmentLeftMenu, or on none, the result of p() on the
        // controller is returned and the activity stays. On fragmentLeftMenu itself, the activity
        // finishes and false is returned.
        if (destination == null || destination.s() != R.id.fragmentLeftMenu) {
            return getNavController().p();
        }
        finish();
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Logged after super.finish, so each call to finish, including the one from S, records
        // close_screen.
        Analytics.logEvent$default(Analytics.INSTANCE, "close_screen", LeftMenuActivity.class.getSimpleName(), null, null, null, 28, null);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onBackPressed() {
        // The default back handling is skipped entirely; S decides, and its return value is
        // dropped.
        S();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentBinding = g_2.i(this, R.layout.activity_left_menu);
        k_2.b(contentBinding, "DataBindingUtil.setConte\u2026ayout.activity_left_menu)");
        this.binding = (LeftMenuBinding) contentBinding;
        // Bar styles change only when the status bar is not already light; the navigation bar is
        // set non-light in the same step.
        if (!ColorUtils.isLightStatusBar(this)) {
            ColorUtils.setLightStatusBar(this, true);
            ColorUtils.setLightNavBar(this, false);
        }
        // Must come after binding is assigned, or setupToolbar takes its null branch.
        setupToolbar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getNavController().v();
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        k_2.c(bundle, "savedInstanceState");
        super.onRestoreInstanceState(bundle);
        getNavController().u(bundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        k_2.c(bundle, "outState");
        super.onSaveInstanceState(bundle);
        getNavController().v();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Analytics.logEvent$default(Analytics.INSTANCE, "open_screen", LeftMenuActivity.class.getSimpleName(), null, null, null, 28, null);
    }
}
