package ai.dalnefen.android.ui.menu;

import ai.dalnefen.android.R;
import ai.dalnefen.android.k.LeftMenuBinding;
import ai.dalnefen.android.managers.Analytics;
import ai.dalnefen.android.o.SnackbarUtils;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import i.f_2;
import i.g_2;
import i.z.d.k_2;
import i.z.d.l_2;

public final class LeftMenuActivity extends Hilt_LeftMenuActivity {

    private LeftMenuBinding binding;

    public Analytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewDataBinding binding =
                androidx.databinding.f_2.j(this, R.layout.activity_left_menu);
        this.binding = (LeftMenuBinding) binding;

        // Runs only until the flag is first set, so the option is forced off once per install, not
        // on every launch.
        if (!SnackbarUtils.isFlagEnabled(this)) {
            SnackbarUtils.setFlagEnabled(this, true);
            SnackbarUtils.setOptionEnabled(this, false);
        }

        this.setupToolbar();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        k_2.e(savedInstanceState, "savedInstanceState");

        super.onRestoreInstanceState(savedInstanceState);
        // Restores the navigation back stack after the activity state so the host fragment exists.
        this.getNavController().x(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        k_2.e(outState, "outState");

        super.onSaveInstanceState(outState);
        // The returned saved state is discarded, so nothing extra goes into outState.
        this.getNavController().y();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The value 28 is a bitmask telling the default helper which trailing arguments to fill
        // with defaults.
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
        this.getNavController().y();
    }

    @Override
    public void onBackPressed() {
        // Back and toolbar navigation share one rule, so both close the activity from the root
        // screen.
        this.U();
    }

    private void setupToolbar() {
        Toolbar toolbar = this.binding.toolbar;
        this.W(toolbar);

        toolbar.setNavigationOnClickListener(v -> this.onBackPressed());

        ActionBar actionBar = this.P();
        if (actionBar != null) {
            actionBar.u(R.drawable.ic_nav_back);
            actionBar.t(true);
            actionBar.r(true);
            actionBar.s(true);
            actionBar.w(this.getString(R.string.menu_title_settings));
            // Shows the bar after all options are set, so it appears configured.
            actionBar.y();
        }
    }

    @Override
    public boolean U() {
        androidx.navigation.k_2 destination = this.getNavController().g();
        boolean result;
        // Navigating up from the root menu screen closes the activity.
        if (destination != null) {
            if (destination.s() == R.id.fragmentLeftMenu) {
                this.finish();
                // Returns false after finishing, since no in-app navigation took place.
                result = false;
                return result;
            }
        }
        // On any other screen, or with no destination, pops the nav back stack instead.
        result = this.getNavController().s();

        return result;
    }

    @Override
    public void finish() {
        // Logs the close after finishing, then sets the exit animation, which takes effect only
        // when set right after finish.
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
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private final NavController getNavController() {
        return (NavController)this.navControllerDelegate.getValue();
    }

    /**
     * Resolved lazily because the nav host view exists only after setContentView in onCreate.
     */
    private final f_2 navControllerDelegate;

    public LeftMenuActivity() {
        final class NavControllerProvider extends l_2<NavController> implements i.z.c.a<NavController> {
            @Override
            public final NavController b() {
                return androidx.navigation.b.a(LeftMenuActivity.this, R.id.left_menu_nav_host);
            }

            NavControllerProvider() {
                super(0);
            }
        }
        this.navControllerDelegate = g_2.a(new NavControllerProvider());
    }
}
