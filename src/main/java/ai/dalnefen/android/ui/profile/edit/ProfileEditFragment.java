/*
 * Shows and edits a user profile as an MVI screen. The view model, kept in this fragment's own
 * store, receives intents from the buttons and view set-up, and render maps each state onto the
 * view, toasts or navigation. The binding set in onCreateView is read in onViewCreated and render.
 * Closing and up navigation pop one screen, or two when the arguments say the screen came from
 * settings. The delete button confirms through a dialog before dispatching, and a Loading state
 * moves the user to the authentication screen.
 */
package ai.dalnefen.android.ui.profile.edit;

import ai.dalnefen.android.R;
import ai.dalnefen.android.ui.MainActivity;
import ai.dalnefen.android.ui.authentication.AuthenticationActivity;
import ai.dalnefen.android.ui.dialogs.SimpleDialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsSender;
import app.databinding.ProfileEditBinding;
import app.ui.ActivityUtils;
import app.ui.FragmentUtils;
import app.ui.NavigationIcon;
import app.ui.ViewBindingAdapters;

import com.google.android.material.appbar.MaterialToolbar;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import profileedit.mvi.HiltBaseMviFragment;
import profileedit.mvi.ProfileEditAction;
import profileedit.mvi.ProfileEditFragmentArgs;
import profileedit.mvi.ProfileEditIntent;
import profileedit.mvi.ProfileEditState;

import profile.UserProfileModel;

@AndroidEntryPoint
public final class ProfileEditFragment extends HiltBaseMviFragment<ProfileEditIntent, ProfileEditAction, ProfileEditState, ProfileEditViewModel> {
    /**
     * The view model is looked up in this fragment's own store, so it lives with the fragment and
     * is not shared with the activity.
     */
    private final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileEditViewModel.class), new ProfileEditFragment$ViewModelStoreProvider(new ProfileEditFragment$OwnerFragmentProvider(this)), null);
    /**
     * Returned by getMenuResId as the toolbar menu; onCreateView enables the options menu so its
     * items reach onOptionsItemSelected.
     */
    private final int menuResId2 = R.menu.profile_menu;

    /**
     * Example: with fromSettings true, navigateUp runs twice and removes two entries; with false
     * it runs once.
     */
    private final void onCloseClicked() {
        // Opened from settings: one more screen is popped
        if (this.getArgs().getFromSettings()) {
            FragmentUtils.navigateUp(this);
        }

        FragmentUtils.navigateUp(this);
    }

    @Override
    public ProfileEditViewModel getViewModel() {
        Lazy lazy = viewModelLazy;
        return (ProfileEditViewModel) lazy.getValue();
    }

    private final NavArgsLazy argsLazy = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(ProfileEditFragmentArgs.class),
            new ProfileEditFragment$EditArgumentsProvider(this)
    );

    private final ProfileEditFragmentArgs getArgs() {
        NavArgsLazy lazy = argsLazy;
        return (ProfileEditFragmentArgs) lazy.getValue();
    }

    /**
     * Returns null when the fragment is detached or its activity is not MainActivity, so callers
     * must check before use.
     */
    private final MainActivity getMainActivity() {
        FragmentActivity activity = this.getActivity();
        boolean isMainActivity = activity instanceof MainActivity;

        if (!isMainActivity) {
            activity = null;
        }

        return (MainActivity) activity;
    }

    /**
     * Does nothing outside MainActivity; otherwise it hides the activity's container before asking
     * the activity to log out.
     */
    private final void exitToMainActivity() {
        MainActivity mainActivity = this.getMainActivity();
        if (mainActivity != null) {
            MainActivity activity = mainActivity;
            ActivityUtils.setContainerVisible(activity, false);
            mainActivity.logOut();
        }
    }

    /**
     * Handler for the log-out button; it only dispatches the save intent to the view model.
     */
    private static final void onFirstActionClicked(ProfileEditFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().dispatch(ProfileEditIntent.SaveIntent.INSTANCE);
    }

    /**
     * Navigates by action id to the change-password screen with the helper's default options and
     * no arguments.
     */
    private static final void onChangePasswordClicked(ProfileEditFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavController navController = NavHostFragment.findNavController(fragment);
        FragmentUtils.navigate(navController, R.id.action_profileEditFragment_to_changePasswordFragment2, null,
                null, null, 14, null);
    }

    /**
     * Builds the confirmation dialog with delete and cancel buttons and the delete-profile title;
     * only the positive button gets an action.
     */
    private static final void onDeleteAccountClicked(ProfileEditFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SimpleDialogFragment dialog = SimpleDialogFragment.Companion.newInstance$default(
                SimpleDialogFragment.Companion, R.string.delete_account_message,
                R.string.delete, R.string.cancel, null,
                fragment.getString(R.string.delete_profile), 8, null);
        // Local class that captures the fragment so the dialog's positive action can reach its
        // view model; it dispatches the load intent.
        final class DeleteConfirmAction extends Lambda implements Function0 {
            DeleteConfirmAction() {
                super(0);
            }

            public final void confirmDelete() {
                fragment.getViewModel().dispatch(ProfileEditIntent.LoadIntent.INSTANCE);
            }

            @Override
            public Object invoke() {
                this.confirmDelete();
                return Unit.INSTANCE;
            }
        }
        dialog.setPositiveAction(new DeleteConfirmAction());
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        dialog.showIfNotShowing(parentFragmentManager);
    }

    /**
     * Set in onCreateView; every reader throws an uninitialized-property error if it is still
     * null.
     */
    private ProfileEditBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        ProfileEditBinding inflated = ProfileEditBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "this");
        binding = inflated;
        // Without this the options menu is not created, and the close item never reaches
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
        LinearLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai\u2026Menu(true)\n        }.root");
        return root;


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the close item is handled here; every item, close included, is still passed on to
        // the superclass.
        if (item.getItemId() == R.id.close) {
            onCloseClicked();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Integer getMenuResId() {
        return menuResId2;
    }

    /**
     * Same pop rule as onCloseClicked: one navigateUp, plus one more when the screen was opened
     * from settings.
     */
    @Override
    public void onNavigateUp() {
        if (this.getArgs().getFromSettings()) {
            FragmentUtils.navigateUp(this);
        }

        FragmentUtils.navigateUp(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ProfileEditBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        MaterialToolbar toolbar = binding.appBar.toolbar;
        NavigationIcon navigationIcon = NavigationIcon.CLOSE;
        Intrinsics.checkNotNullExpressionValue(toolbar, "this");
        // The toolbar shows the close icon tinted with the opposite colour; the remaining options
        // take their defaults.
        FragmentUtils.setupToolbar(this, toolbar, null, null, navigationIcon, 0, R.color.defaultOppositeColor, null, 86, null);
        int senderActionName = 0;

        ProfileEditFragment$OpenSettingsAction onClick = new ProfileEditFragment$OpenSettingsAction(view);
        // A click on the toolbar opens settings through the action built from this view.
        ViewBindingAdapters.setOnClickAction(toolbar, senderActionName, onClick, 1, null);
        // The cancel intent is dispatched on every view creation, restores included, before the
        // button listeners are attached.
        this.getViewModel().dispatch(ProfileEditIntent.CancelIntent.INSTANCE);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Each listener captures this fragment and passes the clicked view to its static handler.
        binding.logOutButton.setOnClickListener(clicked -> onFirstActionClicked(this, clicked));
        binding.changePasswordButton.setOnClickListener(clicked -> onChangePasswordClicked(this, clicked));
        binding.deleteProfileButton.setOnClickListener(clicked -> onDeleteAccountClicked(this, clicked));
    }

    /**
     * Maps each state to one effect, checked in order. Empty hides the activity container and
     * Initial shows it; LogoutError shows its error and LogoutSuccess exits through MainActivity.
     * ProfileData fills the form, ProfileError and DeleteProfileError toast their error, and
     * Loading sends the delete-account event and moves to authentication. Any other state does
     * nothing.
     */
    @Override
    public void render(ProfileEditState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        FragmentActivity activity;
        // Singleton states are compared by equality, and data-carrying states by instanceof.
        if (Intrinsics.areEqual(state, ProfileEditState.Empty.INSTANCE)) {
            activity = this.getActivity();
            // The activity is null after detach, in which case the container change is skipped.
            if (activity != null) {
                ActivityUtils.setContainerVisible(activity, false);

            }
        } else if (Intrinsics.areEqual(state, ProfileEditState.Initial.INSTANCE)) {
            activity = this.getActivity();
            if (activity != null) {
                ActivityUtils.setContainerVisible(activity, true);

            }
        } else {
            boolean logOut = state instanceof ProfileEditState.LogoutError;
            if (logOut) {
                FragmentUtils.showError(this, ((ProfileEditState.LogoutError) state).getError(), null);
            } else {

                if (state instanceof ProfileEditState.LogoutSuccess) {
                    // Has no effect unless the host is MainActivity.
                    this.exitToMainActivity();
                } else if (state instanceof ProfileEditState.ProfileData) {

                    UserProfileModel userProfile = ((ProfileEditState.ProfileData) state).getUserProfileModel();
                    ProfileEditBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    binding.nickname.setText(userProfile.getNickName());


                    // Pro users get a star drawable at the end of the nickname.
                    if (userProfile.isPro()) {
                        binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                        int resId = R.drawable.ic_star_premium;
                        binding.nickname.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                                resId, 0);
                    }
                    binding.firstNameInputText.setText(userProfile.getFirstName());
                    binding.lastNameInputText.setText(userProfile.getLastName());
                    binding.emailInputText.setText(userProfile.getEmail());


                } else if (state instanceof ProfileEditState.ProfileError) {
                    activity = this.getActivity();
                    if (activity != null) {
                        // String.valueOf prints a null error as the text null rather than
                        // throwing.
                        ActivityUtils.showToastMessage(activity, String.valueOf(((ProfileEditState.ProfileError) state).getError()), 0);
                    }

                } else if (Intrinsics.areEqual(state, ProfileEditState.Loading.INSTANCE)) {
                    // The event is sent before the context check, so it is recorded even when no
                    // navigation follows.
                    AnalyticsSender.DefaultImpls.sendAnalyticsDataDefault(this,
                            "action", "Delete_Account",
                            null, null, null, 28, null);
                    Context context = getContext();
                    if (context != null) {
                        // Starts authentication with the helper's defaults, then finishes this
                        // activity so back does not return to the profile.
                        AuthenticationActivity.Companion.startWithDefaults(
                                AuthenticationActivity.Companion,
                                context, null, 2, null);
                        activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }

                } else if (state instanceof ProfileEditState.DeleteProfileError) {


                    ActivityUtils.showToastMessage(this.getActivity(),
                            String.valueOf(((ProfileEditState.DeleteProfileError) state).getError()), 0);


                }
            }
        }
    }

}
