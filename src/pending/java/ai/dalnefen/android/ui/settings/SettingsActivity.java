package ai.dalnefen.android.ui.settings;

import ai.dalnefen.android.ui.dialogs.SignInDialogFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import auth.AuthHelper;

import com.google.android.material.appbar.MaterialToolbar;

import dagger.hilt.android.AndroidEntryPoint;

import app.databinding.SettingsActivityBinding;

import app.share.AppEvents;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.ActivityUtils;

@AndroidEntryPoint
public final class SettingsActivity extends Hilt_SettingsActivity {

  /**
   * Entry point for opening settings; callers use Companion.launch(context).
   */
  public static final SettingsLauncher Companion = new SettingsLauncher(null);

  public AppEvents globalEvent;

  private SettingsActivityBinding binding;

  /**
   * Resolved lazily because the nav host view only exists after setContentView in onCreate.
   */
  private final Lazy navControllerLazy = LazyKt.lazy(() -> Navigation.findNavController(SettingsActivity.this, ai.dalnefen.android.R.id.settingsNavHost));

  /**
   * On the start destination (settingsFragment) the whole activity closes instead of popping;
   * elsewhere the nav stack is popped one level.
   */
  @Override
  public boolean X() {
    NavDestination currentDest = getNavController().g();
    if (currentDest != null && currentDest.s() == ai.dalnefen.android.R.id.settingsFragment) {
      finish();
      return false;
    }

    return getNavController().q();
  }

  @Override
  public void finish() {
    super.finish();
    // The transition is applied after super.finish() so it affects this activity's exit, on every
    // close path.
    overridePendingTransition(ai.dalnefen.android.R.anim.slide_in_right, ai.dalnefen.android.R.anim.slide_out_left);
  }

  public final AppEvents getGlobalEvent() {
    AppEvents appEvents = globalEvent;
    if (appEvents != null) {
      return appEvents;
    } else {
      // Throws if injection never set the field, so callers never actually receive null.
      Intrinsics.s("globalEvent");
      return null;
    }
  }

  @Override
  public void onBackPressed() {
    // Back goes through X() so the settings start screen closes the activity rather than leaving
    // an empty host.
    X();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = (SettingsActivityBinding) ActivityUtils.setContentViewBinding(this, ai.dalnefen.android.R.layout.activity_settings);

    // Observer is tied to this activity's lifecycle; a true value means the user was logged out
    // and must sign in again.
    getGlobalEvent().getUserLoggedOutEvent().i(this, value -> onSignInRequested(this, (boolean) value));

    setupToolbar();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Explicitly removes observers owned by this activity from the shared event.
    getGlobalEvent().getUserLoggedOutEvent().o(this);
  }

  @Override
  protected void onPause() {
    super.onPause();

    getNavController().w();
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    Intrinsics.e(savedInstanceState, "savedInstanceState");
    super.onRestoreInstanceState(savedInstanceState);

    getNavController().v(savedInstanceState);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    Intrinsics.e(outState, "outState");
    super.onSaveInstanceState(outState);

    getNavController().w();
  }

  private final NavController getNavController() {
    return (NavController) navControllerLazy.getValue();
  }

  private static final void onSignInRequested(SettingsActivity this$0, boolean signIn) {
    Intrinsics.e(this$0, "this$0");
    // Only a true value triggers the sign-in flow; false is ignored.
    if (signIn) {
      AuthHelper.INSTANCE.handleSignInRequest(this$0);
      SignInDialogFragment.Launcher launcher = SignInDialogFragment.Companion;
      FragmentManager manager = this$0.F();
      Intrinsics.d(manager, "supportFragmentManager");
      SignInDialogFragment.Launcher.showWithDefaults(launcher, manager, null, 2, null);
    }
  }

  private final void setupToolbar() {
    SettingsActivityBinding settingsBinding = binding;
    // Guard against use before onCreate set the binding; the null assignment is never reached
    // because the call throws.
    if (settingsBinding == null) {
      Intrinsics.s("binding");
      settingsBinding = null;
    }

    MaterialToolbar toolbar = settingsBinding.toolbar;
    // The toolbar must be installed as the action bar before R() returns it below.
    Z(toolbar);

    toolbar.setNavigationOnClickListener(view -> onToolbarNavigationClick(SettingsActivity.this, view));

    ActionBar actionBar = R();
    if (actionBar != null) {
      actionBar.v(ai.dalnefen.android.R.drawable.ic_close);
      actionBar.u(true);
      actionBar.s(true);
      actionBar.t(true);
      actionBar.y(getString(ai.dalnefen.android.R.string.menu_title_settings));

      toolbar.setTitleTextColor(ActivityUtils.getCompatColor(this, ai.dalnefen.android.R.color.defaultOppositeColor));
      toolbar.setTitleCentered(true);
      actionBar.A();
    }
  }

  private static final void onToolbarNavigationClick(SettingsActivity this$0, View view) {
    Intrinsics.e(this$0, "this$0");
    this$0.onBackPressed();
  }

  public static final class SettingsLauncher {
    private SettingsLauncher() {
    }

    public final void launch(Context context) {
      Intrinsics.e(context, "context");
      Intent intent = new Intent(context, SettingsActivity.class);
      context.startActivity(intent);
    }

    public SettingsLauncher(DefaultConstructorMarker marker) {
      this();
    }
  }
}
