/*
 * Authentication screen that Companion.start opens with a NavTarget extra and that acts on that
 * target once: it either launches Google sign-in or navigates its nav graph to the register or
 * login destination. Its SignInViewModel is obtained lazily from the activity's store through the
 * Hilt factory from Hilt_AuthenticationActivity and is reset on each creation. Each SignInState is
 * rendered as a toast, as container visibility, or on success by closing the screen. Google
 * sign-in results come back through a launcher registered in onCreate and reach the view model as
 * a SignInWithGoogle intent, with a null account when the task failed.
 */
package ai.dalnefen.android.ui.authentication;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.MainActivity;
import ai.dalnefen.android.ui.authentication.signin.SignInIntent;
import ai.dalnefen.android.ui.authentication.signin.SignInViewModel;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.appbar.MaterialToolbar;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import mvi.MviState;

import signin.SignInState;

import com.google.android.gms.common.api.ApiException;

import app.databinding.ContainerViewBinding;

import app.billing.model.NavTarget;

import com.google.android.gms.tasks.Task;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.ui.ActivityUtils;
import app.ui.FragmentUtils;
import app.ui.LogUtils;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import googleauth.GoogleClientFactory;
import ai.dalnefen.android.services.authentication.GoogleAuthInterface;

@AndroidEntryPoint
public final class AuthenticationActivity extends Hilt_AuthenticationActivity implements GoogleAuthInterface {

    public static final Companion Companion = new Companion(null);

    /** For Kotlin callers, which reach the Companion field only through this. */
    public static void start(Context context, NavTarget startNavDir) {
        Companion.start(context, startNavDir);
    }

    private ActivityResultLauncher<Intent> signInLauncher;

    /**
     * True once the launch NavTarget has been acted on for this activity instance.
     */
    private boolean navActionHandled;

    /**
     * Public so AuthenticationActivityFieldInjector can assign it.
     */
    public Intent pendingIntent;

    /**
     * The lookup is deferred to first use because the field initializer runs during construction,
     * before any content view or nav host exists.
     */
    private final Lazy navController = LazyKt.lazy(new NavControllerProvider());

    /**
     * Built through AuthenticationFactoryProvider, which reaches the Hilt factory overridden in
     * Hilt_AuthenticationActivity.
     */
    private final Lazy signInViewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(SignInViewModel.class),
            new AuthenticationStoreProvider(this),
            new AuthenticationFactoryProvider(this));

    private NavController getNavController() {
        return (NavController) navController.getValue();
    }


    private void setupToolbar() {
        MaterialToolbar toolbar = ((ContainerViewBinding) getBinding()).appBar.toolbar;
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        Drawable upArrow = toolbar.getNavigationIcon();
        // The toolbar may have no navigation icon, in which case no tint is applied.
        if (upArrow != null) {
            upArrow.setTint(ActivityUtils.getCompatColor(toolbar.getContext(), R.color.defaultOppositeColor));
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_nav_back);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.show();

        }

    }

    /**
     * Reads the value Companion.start stored under "navGraphId". Returns null when there are no
     * extras, the key is missing, or the value is not a NavTarget, for example when the activity
     * was started without that extra.
     */
    private NavTarget getNavGraphId() {
        Bundle extra = getIntent().getExtras();
        return extra != null && extra.get("navGraphId") instanceof NavTarget ? (NavTarget)extra.get("navGraphId") : null;
    }

    public AuthenticationActivity() {
        super();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance starts as already handled, so recreating the activity does not
        // launch sign-in or navigate a second time.
        navActionHandled = savedInstanceState != null;
        // The view model outlives recreation in the activity's store, so this reset runs on every
        // creation, not only the first.
        getViewModel().dispatch(SignInIntent.Reset.INSTANCE);
        setupToolbar();
        // Initialize the launcher.
        signInLauncher = registerForActivityResult(
                new StartActivityForResult(),
                result -> {
                    // Registration happens in onCreate because AndroidX accepts it only before the
                    // activity is STARTED, which lets onStart launch it right away for
                    // GOOGLE_LOGIN. Any result other than RESULT_OK, such as a cancel, is ignored.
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
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        getNavController().restoreState(savedInstanceState);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getNavController().saveState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        NavTarget action = getNavGraphId();
        // Runs only on the first start, so returning to this activity does not repeat the action.
        if (action != null && !navActionHandled) {
            navActionHandled = true;
            // Any other NavTarget value, such as NO_DIRECTION, matches no case and is only marked
            // as handled.
            switch (action) {
                case GOOGLE_LOGIN:
                    startGoogleSignIn();
                    break;
                case REGISTER:
                    // No arguments go with the register destination.
                    FragmentUtils.navigate(getNavController(), action.getNavId(),
                            null);
                    break;
                case LOGIN:
                    NavController controller = getNavController();
                    int navId = action.getNavId();
                    Bundle args = new Bundle();
                    // Sent to the login screen, which gets its own arguments.
                    args.putBoolean("nav_double", true);
                    Unit unit = Unit.INSTANCE;
                    FragmentUtils.navigate(controller, navId, args);
                    break;
            }
        }
    }

    @Override
    public SignInViewModel getViewModel() {
        // On the first call, ViewModelLazy fetches the view model from this activity's store or
        // creates it with the Hilt factory; later calls return the same instance.
        return (SignInViewModel) signInViewModel.getValue();
    }

    @Override
    public void render(MviState state) {
        // Casts the generic state, so a state that is not a SignInState would throw
        // ClassCastException.
        renderState((SignInState) state);
    }

    public void renderState(SignInState state) {
        // Branches are tried in order; a state matching none of them changes nothing on screen.
        if (state instanceof SignInState.OnError) {
            ActivityUtils.showToastMessage(this, ((SignInState.OnError) state).getErrMessage(), 0);
        } else if (Intrinsics.areEqual(state, SignInState.Initial.instance)) {
            ActivityUtils.setContainerVisible(this, false);
        } else if (Intrinsics.areEqual(state, SignInState.Idle.instance)) {
            ActivityUtils.setContainerVisible(this, true);
        } else if (state instanceof SignInState.SignOut) {
            // Nothing to do on sign-out in this screen.
        } else if (state instanceof SignInState.Success) {
            // isFinishing stops a second Success that arrives after finish from starting
            // MainActivity again.
            if (!isFinishing()) {
                finish();
                // Only a launch with no target or with NO_DIRECTION opens the home screen; with a
                // target such as LOGIN the activity just closes.
                if (getNavGraphId() == null || getNavGraphId() == NavTarget.NO_DIRECTION) {
                    MainActivity.LAUNCHER.start(this, R.id.homeFragment);
                }
            }
        } else if (state instanceof SignInState.UserNotLoggedIn) {
            // The resource id may be null, and in that case no toast is shown.
            Number msg = ((SignInState.UserNotLoggedIn) state).getMessageResId();
            if (msg != null) {
                ActivityUtils.showToast(this, msg.intValue(), 0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Goes through the dispatcher, so the shown screen's own back handling runs: up one
        // destination, or two for a sign-in opened directly, and the activity closes only when
        // there is nothing left to go up to.
        super.onBackPressed();
    }

    @Override
    public void startGoogleSignIn() {
        // A new sign-in client is built from this context on each call.
        Intent signInIntent = GoogleClientFactory.Companion.create(this).getSignInIntent();
        this.signInLauncher.launch(signInIntent);
    }

    public void handleSignInTask(Task<GoogleSignInAccount> completedTask) throws ApiException {
        try {
            // getResult rethrows the failure of an unsuccessful task as ApiException, which the
            // catch below handles.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            this.getViewModel().dispatch(new SignInIntent.SignInWithGoogle(account));
        } catch (ApiException e) {
            Log.w("exampleApp:", "signInResult:failed code=" + e.getStatusCode());
            ActivityUtils.showToastMessage(this, "Sign In Error: " + e.getMessage(), 0);
            LogUtils.logThrowable("Sign In Error: " + e.getMessage());
            // A null account is dispatched after a failure, so the view model hears of the attempt
            // either way.
            this.getViewModel().dispatch(new SignInIntent.SignInWithGoogle(null));
        }

    }


    public static final class Companion {
        private Companion() {
        }


        /**
         * Follows Kotlin's default-argument convention: bit value 2 of mask marks startNavDir as
         * omitted. For mask 2 the target becomes NO_DIRECTION, and for mask 0 the given target is
         * kept. The marker is ignored.
         */
        public static void startWithDefaults(AuthenticationActivity.Companion companion, Context context, NavTarget startNavDir, int mask, Object marker) {
            if ((mask & 2) != 0) {
                startNavDir = NavTarget.NO_DIRECTION;
            }

            companion.start(context, startNavDir);
        }

        public final void start(Context context, NavTarget startNavDir) {
            Intent intent = new Intent(context, AuthenticationActivity.class);
            // NavTarget is an enum, so it is stored as a Serializable extra that getNavGraphId
            // reads back; a null target comes back as null.
            intent.putExtra("navGraphId", startNavDir);
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    private final class NavControllerProvider extends Lambda<NavController> implements Function0<NavController> {
        @Override
        public final NavController invoke() {
            // This must not be first called before the content view holding auth_nav_host is set,
            // because the lookup throws when it finds no controller.
            return Navigation.findNavController(AuthenticationActivity.this, R.id.auth_nav_host);
        }

        NavControllerProvider() {
            super(0);
        }
    }
}
