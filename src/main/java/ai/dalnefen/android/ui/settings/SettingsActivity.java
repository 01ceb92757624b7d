/*
 * Hosts the settings screens in a navigation host, with a toolbar whose close icon and the system
 * back button both go through onSupportNavigateUp. On the top settingsFragment destination that
 * closes the activity, and deeper destinations navigate up. While the activity exists, it observes
 * the injected AppEvents logged-out signal and, on true, starts sign-in navigation and shows the
 * sign-in dialog. The NavController is looked up lazily, so it is only resolved after onCreate has
 * inflated the layout that contains the host.
 */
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

import app.signin.SignInNavigator;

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
   * Static launcher; callers use Companion.launch(context) to start this activity.
   */
  public static final SettingsLauncher Companion = new SettingsLauncher(null);

  /**
   * Injected dependency; it stays null until set, and getGlobalEvent() throws while it is null.
   */
  public AppEvents globalEvent;

  private SettingsActivityBinding binding;

  /**
   * Deferred so that settingsNavHost is looked up on first use, after setContentView. A lookup in
   * the field initializer would run in the constructor, before any view exists.
   */
  private final Lazy navControllerLazy = LazyKt.lazy(() -> Navigation.findNavController(SettingsActivity.this, ai.dalnefen.android.R.id.settingsNavHost));

  @Override
  public boolean onSupportNavigateUp() {
    NavDestination currentDest = getNavController().getCurrentDestination();
    // Only the root settings destination closes the activity; a null destination also falls
    // through to navigateUp.
    if (currentDest != null && currentDest.getId() == ai.dalnefen.android.R.id.settingsFragment) {
      finish();
      return false;
    }

    return getNavController().navigateUp();
  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(ai.dalnefen.android.R.anim.slide_in_right, ai.dalnefen.android.R.anim.slide_out_left);
  }

  public final AppEvents getGlobalEvent() {
    AppEvents appEvents = globalEvent;
    if (appEvents != null) {
      return appEvents;
    } else {
      // Throws UninitializedPropertyAccessException, so the return after it is never reached.
      Intrinsics.throwUninitializedPropertyAccessException("globalEvent");
      return null;
    }
  }

  @Override
  public void onBackPressed() {
    // Back presses take the same path as the toolbar up button instead of calling the superclass
    // back handling.
    onSupportNavigateUp();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = (SettingsActivityBinding) ActivityUtils.setContentViewBinding(this, ai.dalnefen.android.R.layout.activity_settings);

    // Observation is tied to this activity's lifecycle; each true emission starts the sign-in
    // flow, and false is ignored.
    getGlobalEvent().getUserLoggedOutLiveData().observe(this, value -> onSignInRequested(this, (boolean) value));

    // Must follow setContentViewBinding, since setupToolbar reads the binding field.
    setupToolbar();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    getGlobalEvent().getUserLoggedOutLiveData().removeObservers(this);
  }

  @Override
  protected void onPause() {
    super.onPause();

    getNavController().saveState();
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
    super.onRestoreInstanceState(savedInstanceState);

    getNavController().restoreState(savedInstanceState);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    Intrinsics.checkNotNullParameter(outState, "outState");
    super.onSaveInstanceState(outState);

    getNavController().saveState();
  }

  private final NavController getNavController() {
    return (NavController) navControllerLazy.getValue();
  }

  private static final void onSignInRequested(SettingsActivity this$0, boolean signIn) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (signIn) {
      SignInNavigator.INSTANCE.navigate(this$0);
      FragmentManager manager = this$0.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
      SignInDialogFragment.Companion.show(manager, null);
    }
  }

  private final void setupToolbar() {
    SettingsActivityBinding settingsBinding = binding;
    if (settingsBinding == null) {
      // Throws when onCreate has not yet assigned binding.
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      settingsBinding = null;
    }

    MaterialToolbar toolbar = settingsBinding.toolbar;
    setSupportActionBar(toolbar);

    // The navigation icon click goes through onBackPressed, so it shares the up/close logic.
    toolbar.setNavigationOnClickListener(view -> onToolbarNavigationClick(SettingsActivity.this, view));

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setHomeAsUpIndicator(ai.dalnefen.android.R.drawable.ic_close);
      actionBar.setDisplayShowTitleEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setTitle(getString(ai.dalnefen.android.R.string.menu_title_settings));

      toolbar.setTitleTextColor(ActivityUtils.getCompatColor(this, ai.dalnefen.android.R.color.defaultOppositeColor));
      toolbar.setTitleCentered(true);
      actionBar.show();
    }
  }

  private static final void onToolbarNavigationClick(SettingsActivity this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.onBackPressed();
  }

  public static final class SettingsLauncher {
    private SettingsLauncher() {
    }

    /**
     * Starts the activity with an explicit intent and no extras.
     */
    public final void launch(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, SettingsActivity.class);
      context.startActivity(intent);
    }

    public SettingsLauncher(DefaultConstructorMarker marker) {
      this();
    }
  }
}
