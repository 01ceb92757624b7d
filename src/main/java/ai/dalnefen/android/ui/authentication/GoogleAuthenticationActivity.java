/*
 * Base activity that adds Google sign-in and reacts to SignInState changes, and that
 * Hilt_MainActivity extends. In onCreate it registers the sign-in launcher, records the view
 * model's current state, and starts observing the state LiveData. Initial and Idle toggle
 * container visibility and errors show a toast. SignOut and Success recreate the activity unless
 * the delivery is a replay of the state recorded at creation. A launcher result flows through
 * handleSignInTask into a SignInWithGoogle intent.
 */
package ai.dalnefen.android.ui.authentication;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.activity.BaseActivity;
import ai.dalnefen.android.ui.authentication.signin.SignInIntent;
import ai.dalnefen.android.ui.authentication.signin.SignInViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import signin.SignInState;

import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.tasks.Task;

import kotlin.Lazy;

import app.ui.ActivityUtils;
import app.ui.LogUtils;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import googleauth.GoogleClientFactory;
import ai.dalnefen.android.services.authentication.GoogleAuthInterface;

public abstract class GoogleAuthenticationActivity extends BaseActivity
    implements GoogleAuthInterface {

  /**
   * The store and factory come from this activity; for MainActivity the factory is Hilt's, because
   * Hilt_MainActivity overrides it.
   */
  private final Lazy signInViewModel = new ViewModelLazy<>(
      Reflection.getOrCreateKotlinClass(SignInViewModel.class),
      new ActivityStoreProvider(this),
      new ActivityFactoryProvider(this)
  );

  /**
   * Registered in onCreate, since AndroidX rejects registration after the activity is STARTED;
   * startGoogleSignIn needs it to be set.
   */
  private ActivityResultLauncher<Intent> signInLauncher;

  /**
   * State already held by the view model when this instance began observing; its redelivery is
   * not a new transition.
   */
  private Object replayedState;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Initialize the launcher.
    signInLauncher = registerForActivityResult(
        new StartActivityForResult(),
        result -> {
          // A cancelled or failed result is ignored.
          if (result.getResultCode() == RESULT_OK) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(
                result.getData());
            try {
              handleSignInTask(task);
            } catch (ApiException e) {
              Log.w("exampleApp:", "Google sign in failed", e);
            }
          }
        }
    );
    // Must run before observe: LiveData redelivers its current value to a new observer, and this
    // records that value so it can be recognised.
    replayedState = getSignInViewModel().getState().getValue();
    getSignInViewModel().getState().observe(this, state -> {
          // The comparison is by identity. After recreate, the retained view model still holds the
          // same Success object, so the new instance's first delivery matches it and does not
          // trigger another recreate, which would otherwise repeat endlessly.
          boolean replay = replayedState != null && state == replayedState;
          // Cleared on the first delivery, so only that one delivery can count as a replay, and a
          // later state equal to it is treated as a new transition.
          replayedState = null;
          if (Intrinsics.areEqual(state, SignInState.Initial.instance)) {
            ActivityUtils.setContainerVisible(this, false);
          } else if (Intrinsics.areEqual(state, SignInState.Idle.instance)) {
            ActivityUtils.setContainerVisible(this, true);
          } else if (state instanceof SignInState.OnError) {
            ActivityUtils.showToastMessage(this,
                ((SignInState.OnError) state).getErrMessage(), 0);
          } else if (state instanceof SignInState.SignOut) {
            if (!replay) {
              recreate();
            }
          } else if (state instanceof SignInState.Success) {
            if (!replay) {
              recreate();
              // The toast is shown only for a real transition, not when the state is redelivered
              // after recreation.
              ActivityUtils.showToast(this, R.string.login_success_message, 0);
            }
          } else if (state instanceof SignInState.UserNotLoggedIn) {
          }
        }
    );
  }

  @Override
  public void startGoogleSignIn() {
    Intent signInIntent = GoogleClientFactory.Companion.create(this).getSignInIntent();
    signInLauncher.launch(signInIntent);
  }

  /**
   * Final so subclasses share this one lazily created view model instead of fetching their own.
   */
  protected final SignInViewModel getSignInViewModel() {
    return (SignInViewModel) signInViewModel.getValue();
  }

  private void submitSignInAccount(GoogleSignInAccount account) {
    getSignInViewModel().dispatch(new SignInIntent.SignInWithGoogle(account));
  }

  public void handleSignInTask(Task<GoogleSignInAccount> completedTask) throws ApiException {
    try {
      // A failed task makes getResult throw ApiException; the catch reports it and still notifies
      // the view model, with a null account.
      GoogleSignInAccount account = completedTask.getResult(ApiException.class);
      submitSignInAccount(account);
    } catch (ApiException e) {
      Log.w("exampleApp:", "signInResult:failed code=" + e.getStatusCode());
      ActivityUtils.showToastMessage(this,
          "Sign In Error: " + e.getMessage(), 0);
      LogUtils.logThrowable("Sign In Error: " + e.getMessage());
      submitSignInAccount(null);
    }
  }
}
