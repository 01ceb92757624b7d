/*
 * Hosts the navigation graph and ties together sign-in, incoming share and view intents, analytics
 * events and interstitial ads. The navigation controller, both view models and the ad are created
 * lazily on first use. onCreate sets the theme, initializes sign-in, warns when there is no camera
 * and then binds the layout; onStart handles the launch intent. Sign-in goes out through
 * launchSignIn and comes back through onActivityResult with request code 123. Each overlay shown
 * through setOverlayVisible advances a counter, kept in HomeViewModel, that decides when an
 * interstitial appears.
 */
package ai.dalnefen.android;

import ai.dalnefen.android.databinding.ActivityMainBinding;
import ai.dalnefen.android.databinding.OverlayBinding;
import ai.dalnefen.android.managers.Analytics;
import ai.dalnefen.android.services.authentication.AuthenticationCallbacks;
import ai.dalnefen.android.ui.authentication.signin.SignInViewModel;
import ai.dalnefen.android.ui.dialogs.SimpleDialog;
import ai.dalnefen.android.ui.home.HomeViewModel;
import ai.dalnefen.android.ui.video.view.ViewVideoActivity;
import ai.dalnefen.android.utils.BitmapUtils;
import ai.dalnefen.android.utils.DeviceUtils;
import ai.dalnefen.android.utils.Logger;
import ai.dalnefen.android.utils.NavigationUtils;
import ai.dalnefen.android.utils.SnackbarUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class MainActivity extends Hilt_MainActivity implements AuthenticationCallbacks {
  /**
   * Set by Hilt_MainActivity.onCreate; onStart, onStop and onPause each read it and throw if
   * injection has not happened.
   */
  @Inject public Analytics analytics;

  /**
   * Started for a result by launchSignIn, and the result returns through onActivityResult.
   */
  @Inject public Intent signInIntent;

  private ActivityMainBinding binding;

  /**
   * Finds the controller through the main_nav_host view, so the first access must come after
   * setContentView in onCreate; later calls reuse the cached controller.
   */
  private final Lazy navController$delegate = LazyKt.lazy(new Function0<NavController>() {
    @Override
    public final NavController invoke() {
      return Navigation.findNavController(MainActivity.this, R.id.main_nav_host);
    }
  });

  /**
   * Both view models come from this activity's store and factory, so they share its lifetime and
   * are built on first access rather than at construction.
   */
  private final Lazy signInViewModel$delegate =
    new ViewModelLazy(Reflection.getOrCreateKotlinClass(SignInViewModel.class), new SignInViewModelStore(this),
      new SignInViewModelFactory(this));

  private final Lazy homeViewModel$delegate =
    new ViewModelLazy(Reflection.getOrCreateKotlinClass(HomeViewModel.class), new HomeViewModelStore(this),
      new HomeViewModelFactory(this));

  /**
   * Built once with the ad unit id from resources; loadInterstitialAd and countAndShowAd share
   * this single instance.
   */
  private final Lazy interstitialAd$delegate = LazyKt.lazy(new Function0<InterstitialAd>() {
    @Override
    public final InterstitialAd invoke() {
      InterstitialAd ad = new InterstitialAd(MainActivity.this);
      ad.setAdUnitId(MainActivity.this.getString(R.string.interstitial_ad_key));
      return ad;
    }
  });

  /**
   * True while the overlay is shown; only setOverlayVisible changes it, and onBackPressed reads it
   * to hide the overlay instead of leaving.
   */
  private boolean overlayVisible;

  private final NavController getNavController() {
    Lazy $this$value$iv = this.navController$delegate;
    return (NavController)$this$value$iv.getValue();
  }

  private final SignInViewModel getSignInViewModel() {
    Lazy $this$value$iv = this.signInViewModel$delegate;
    return (SignInViewModel)$this$value$iv.getValue();
  }

  private final HomeViewModel getHomeViewModel() {
    Lazy $this$value$iv = this.homeViewModel$delegate;
    return (HomeViewModel)$this$value$iv.getValue();
  }

  private final InterstitialAd getInterstitialAd() {
    Lazy $this$value$iv = this.interstitialAd$delegate;
    return (InterstitialAd)$this$value$iv.getValue();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The theme is set before super.onCreate and before the layout is inflated, so the views are
    // inflated with MainLayoutStyle.
    setTheme(R.style.MainLayoutStyle);
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, which performs injection, so the factory needed to build this
    // view model is in place.
    getSignInViewModel().initialize();
    // The warning does not stop setup: the layout is still bound below, and the activity finishes
    // only when OK is pressed, through ExitOnClickListener.
    if (!DeviceUtils.hasCamera(this)) {
      int simpleDialogMessage = R.string.your_device_need_to_have_camera_to_use_this_app;
      int title = R.string.title_warning;
      AlertDialog.Builder dialog = new AlertDialog.Builder(this);
      dialog.setIcon(17301543);
      dialog.setTitle(title);
      dialog.setMessage(simpleDialogMessage);
      dialog.setPositiveButton(R.string.label_ok, new ExitOnClickListener(title, simpleDialogMessage, this));
      dialog.show();
    }

    // setOverlayVisible later needs this binding to reach the overlay stub.
    ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    Intrinsics.checkNotNullExpressionValue(contentBinding, "DataBindingUtil.setConte…, R.layout.activity_main)");
    this.binding = (ActivityMainBinding)contentBinding;
    // Keep the screen on while this activity is shown.
    this.getWindow().addFlags(128);
    MobileAds.initialize(this, AdInitListener.instance);
  }

  @Override
  protected void onStart() {
    super.onStart();
    Analytics analytics = this.analytics;
    if (analytics == null) {
      Intrinsics.throwUninitializedPropertyAccessException("analytics");
      throw null;
    } else {
      Analytics.logEvent$default(analytics, "app_open", MainActivity.class.getSimpleName(), null, null, null, 28, null);
      // Re-reads the launch intent on each start; the video extra and a handled image action are
      // removed after use so they are not replayed.
      this.handleIncomingIntent(this.getIntent());
      this.enableMessagingAutoInit();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    Analytics analytics = this.analytics;
    if (analytics == null) {
      Intrinsics.throwUninitializedPropertyAccessException("analytics");
      throw null;
    } else {
      Analytics.logEvent$default(analytics, "close_app", null, null, null, null, 30, null);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    this.getNavController().y();
    Analytics analytics = this.analytics;
    if (analytics == null) {
      Intrinsics.throwUninitializedPropertyAccessException("analytics");
      throw null;
    } else {
      Analytics.logEvent$default(analytics, "minimize_app", MainActivity.class.getSimpleName(), null, null, null, 28, null);
    }
  }

  @Override
  public void onBackPressed() {
    // With the overlay shown, Back only hides it; a second Back then goes through
    // super.onBackPressed.
    if (this.overlayVisible) {
      this.setOverlayVisible(false);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public boolean onSupportNavigateUp() {
    return this.getNavController().navigateUp();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent is not called here, so onStart keeps re-reading the original launch intent while
    // this one is handled once.
    this.handleIncomingIntent(intent);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
    super.onRestoreInstanceState(savedInstanceState);
    // Restores the navigation back stack from the bundle after the activity's own state has been
    // restored.
    this.getNavController().restoreState(savedInstanceState);
  }

  private final void handleIncomingIntent(Intent intent) {
    if (intent != null) {
      String action = intent.getAction();
      String type = intent.getType();
      String videoExtra;
      if (action != null) {
        // Switching on hashCode narrows the candidates, and each case still compares the full
        // string with equals, since different strings can share a hash.
        switch(action.hashCode()) {
        case -1173264947:
          // startsWith is case-sensitive here, so a type of image/png matches but Image/png does
          // not.
          if (action.equals("android.intent.action.SEND") && type != null && StringsKt.startsWith(type, "image/", false)) {
            Parcelable sharedStream = intent.getParcelableExtra("android.intent.extra.STREAM");
            // A stream extra that is missing or not a Uri is passed on as null.
            Bitmap sharedBitmap = BitmapUtils.loadBitmap(sharedStream instanceof Uri ? (Uri)sharedStream : null, this);
            if (sharedBitmap != null) {
              this.getHomeViewModel().setSharedBitmap(sharedBitmap);
            }
            // The action is cleared even when no bitmap was loaded, so a failed share is not tried
            // again on the next onStart.
            intent.setAction(null);
          }
          break;
        case -1173171990:
          if (action.equals("android.intent.action.VIEW") && type != null && StringsKt.startsWith(type, "image/", false)) {
            // A viewed image arrives as the intent's data URI.
            Uri viewedUri = intent.getData();
            Bitmap viewedBitmap = BitmapUtils.loadBitmap(viewedUri, this);
            if (viewedBitmap != null) {
              this.getHomeViewModel().setSharedBitmap(viewedBitmap);
            }
            intent.setAction(null);
          }
        }

      }

      // The video extra is checked whatever the action was, including when an image was just
      // handled.
      videoExtra = intent.getStringExtra("video");
      if (videoExtra != null) {
        boolean hasVideo;
        check: {
          String it = videoExtra;
          boolean notEmpty = false;
          // An empty string counts as no video: nothing is started, and the empty extra stays on
          // the intent.
          if (it.length() > 0) {
            notEmpty = true;
          } else {
            notEmpty = false;
          }

          if (notEmpty) {
            hasVideo = true;
            break check;
          }

          hasVideo = false;
        }

        if (hasVideo) {
          // The copy carries over the original action, data and every extra, including video, and
          // changes only the target class to ViewVideoActivity.
          this.startActivity((new Intent(intent)).setClass(this, ViewVideoActivity.class));
          intent.removeExtra("video");
        }
      }
    }

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 123 is the request code that launchSignIn uses; all other results are left to the
    // superclass.
    if (requestCode == 123) {
      Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

      try {
        // Lets the ApiException handler below compile.
        if (false) {
          throw (ApiException) null;
        }
        Intrinsics.checkNotNullExpressionValue(task, "task");
        this.handleSignInResult(task);
      } catch (ApiException e) {
        Log.w("ExampleApp:", "Google sign in failed", e);
      }

    }
  }

  @SuppressLint({"MissingPermission"})
  private final void loadInterstitialAd() {
    InterstitialAd ad = this.getInterstitialAd();
    // Skips a new request while one is in flight or an ad is already waiting, so repeated calls do
    // not stack requests.
    if (!ad.isLoading() && !ad.isLoaded()) {
      ad.loadAd((new AdRequest.Builder()).build());
    }

    // Each call installs a new listener on the shared ad, replacing the earlier one; the listener
    // shows the ad when it runs and the ad is loaded.
    ad.setAdListener(new InterstitialAdCallback(ad));
  }

  @Override
  public void launchSignIn() {
    Intent intent = this.signInIntent;
    if (intent == null) {
      Intrinsics.throwUninitializedPropertyAccessException("signInIntent");
      throw null;
    } else {
      // The result comes back to onActivityResult under this same request code.
      this.startActivityForResult(intent, 123);
    }
  }

  private final void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
    try {
      // getResult rethrows a failed task's ApiException, which is reported in the handler below.
      GoogleSignInAccount account = completedTask.getResult(ApiException.class);
      this.getSignInViewModel().onGoogleSignInResult(account);
    } catch (ApiException e) {
      Log.w("ExampleApp:", "signInResult:failed code=" + e.getStatusCode());
      SnackbarUtils.showToast$default(this, "Sign In Error: " + e.a(), 0, 2, null);
      Logger.logError("Sign In Error: " + e.a());
      // Passing null tells the view model that sign-in failed, so it hears about an ApiException
      // failure as well as a success.
      this.getSignInViewModel().onGoogleSignInResult(null);
    }

  }

  private final void enableMessagingAutoInit() {
    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
    Intrinsics.checkNotNullExpressionValue(messaging, "FirebaseMessaging.getInstance()");
    messaging.k(true);
  }

  private final void setDisplayCount(int count) {
    this.getHomeViewModel().setDisplayCount(count);
    // When the stored count reaches ad_show_count it is reset to 1; with ad_show_count 3, for
    // example, a count of 3 becomes 1.
    if (this.getHomeViewModel().getDisplayCount() >= this.getResources().getInteger(R.integer.ad_show_count)) {
      this.getHomeViewModel().setDisplayCount(1);
    }

  }

  private final int getDisplayCount() {
    return this.getHomeViewModel().getDisplayCount();
  }

  public final void setOverlayVisible(boolean visible) {
    // A call that does not change the state, or any call while finishing, does nothing, so showing
    // an already visible overlay does not advance the ad count.
    if (!this.isFinishing() && this.overlayVisible != visible) {
      this.overlayVisible = visible;
      if (visible) {
        // The ad is counted, and possibly shown, before the overlay is inflated or made visible.
        this.countAndShowAd();
      }

      ActivityMainBinding currentBinding = this.binding;
      if (currentBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      } else {
        ViewStubProxy overlayStub = currentBinding.overlayStub;
        if (visible) {
          // The first show inflates the stub, which puts the overlay on screen; later shows only
          // set the inflated root back to visible.
          if (!overlayStub.isInflated()) {
            ViewStub stub = overlayStub.getViewStub();
            View inflated = stub != null ? stub.inflate() : null;
            if (inflated != null) {
              View it = inflated;
              OverlayBinding overlayBinding = (OverlayBinding)DataBindingUtil.f(it);
            }
          } else {
            View root = overlayStub.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "root");
            root.setVisibility(0);
          }
        } else if (overlayStub.isInflated()) {
          View root = overlayStub.getRoot();
          Intrinsics.checkNotNullExpressionValue(root, "root");
          // 8 is View.GONE, so the hidden overlay takes no layout space; the 0 used above is
          // View.VISIBLE.
          root.setVisibility(8);
        }

      }
    }
  }

  private final void countAndShowAd() {
    // The count wraps back to 1 after ad_show_count overlays, so an ad is due at 1.
    this.setDisplayCount(this.getDisplayCount() + 1);
    // Trace with ad_show_count 3 and a starting count of 0: successive overlays give 1, 2, then 3
    // reset to 1, so an ad is due on the first, third, fifth overlay and so on.
    if (this.getDisplayCount() == 1) {
      // If no ad is ready, this overlay gets none now; a load starts instead, and its listener may
      // show the ad later.
      if (this.getInterstitialAd().isLoaded()) {
        this.getInterstitialAd().show();
      } else {
        this.loadInterstitialAd();
      }
    }

  }

  public final void showSimpleDialog(int simpleDialogPositiveLabel, String simpleDialogTitle, boolean simpleDialogCanCancel, String simpleDialogMessage, int simpleDialogNegativeLabel, int simpleDialogIcon) {
    // The parameters reach SimpleDialog in a different order than this method takes them, so match
    // them by name when changing either signature; the resulting bundle becomes the destination's
    // arguments.
    NavigationUtils.navigate$default(this.getNavController(), R.id.simpleDialogFragment, (new SimpleDialog(simpleDialogNegativeLabel, simpleDialogIcon, simpleDialogPositiveLabel, simpleDialogTitle, simpleDialogMessage, simpleDialogCanCancel)).toBundle(), null, null, 12, null);
    SnackbarUtils.setBackgroundDim(this, false);
  }

  public final void showPermissionRequiredDialog() {
    // Unlike showSimpleDialog, this passes no argument bundle and leaves background dimming as it
    // is.
    NavigationUtils.navigate$default(this.getNavController(), R.id.permissionRequiredDialog, null, null, null, 14, null);
  }
}
