/*
 * Shows the signed-in account on a profile screen and turns sign-in state changes into UI updates
 * or navigation. The SignInViewModel is obtained lazily from the activity's ViewModelStore and
 * default factory, so this fragment shares one instance with anything else scoped to that
 * activity. onCreateView inflates and stores the binding that the other methods read.
 * onViewCreated sets up the toolbar and observes the sign-in state, and J0 either shows the
 * current account or asks the view model to start sign-in. The account panel's listener logs out
 * directly and deletes the account only after a confirmation dialog.
 */
package ai.dalnefen.android.ui.authentication.profile;

import ai.dalnefen.android.R;
import ai.dalnefen.android.base.viewmodel.MutableLiveEvent;
import ai.dalnefen.android.k.LoggedInLayoutBinding;
import ai.dalnefen.android.k.ProfileBinding;
import ai.dalnefen.android.managers.Analytics;
import ai.dalnefen.android.o.NavigationUtils;
import ai.dalnefen.android.o.ViewUtils;
import ai.dalnefen.android.services.authentication.account.AccountCredentials;
import ai.dalnefen.android.ui.authentication.signin.SignInState;
import ai.dalnefen.android.ui.authentication.signin.SignInViewModel;
import ai.dalnefen.android.ui.dialogs.SimpleDialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import i.Lazy;
import i.Unit;
import i.z.c.Function0;
import i.z.d.Lambda;
import i.z.d.Reflection;

public final class ProfileFragment extends ProfileBaseFragment {
    private ProfileBinding binding;
    /**
     * The store and factory are fetched only on first getValue, so requireActivity runs once the
     * fragment is in use; if the fragment is not attached to an activity, it throws
     * IllegalStateException.
     */
    private final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.b(SignInViewModel.class), new Function0<ViewModelStore>() {
        @Override
        public final ViewModelStore invoke() {
            ComponentActivity activity = ProfileFragment.this.requireActivity();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            return viewModelStore;
        }
    }, new Function0<ViewModelProvider.Factory>() {
        @Override
        public final ViewModelProvider.Factory invoke() {
            ComponentActivity activity = ProfileFragment.this.requireActivity();
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            return factory;
        }
    });

    /**
     * These static forwarders let the anonymous listener and observer below reach private members
     * of the enclosing fragment.
     */
    public static final SignInViewModel getViewModel(ProfileFragment fragment) {
        return fragment.getSignInViewModel();
    }

    public static final void showAccountFor(ProfileFragment fragment, AccountCredentials account) {
        fragment.showAccount(account);
    }

    public static final void navigateToSignIn(ProfileFragment fragment) {
        fragment.navigateToSignInScreen();
    }

    private final void showAccount(AccountCredentials accountCredentials) {
        // A null account leaves the panel unchanged and attaches no listener.
        if (accountCredentials != null) {
            ProfileBinding binding = this.binding;
            LoggedInLayoutBinding loggedInLayout = binding.loggedInLayout;
            View root = loggedInLayout.getRoot();
            root.setVisibility(View.VISIBLE);
            loggedInLayout.setAccount(accountCredentials);
            loggedInLayout.setClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // One listener serves the whole panel. The delete view opens a confirmation
                    // dialog, the log-out view logs out at once, and any other view id is ignored.
                    int id = v.getId();
                    if (id != R.id.textDeleteProfile) {
                        if (id == R.id.textLogOut) {
                            ProfileFragment.getViewModel(ProfileFragment.this).logOut();
                        }

                    } else {
                        SimpleDialogFragment fragment = SimpleDialogFragment.Companion.newInstance(SimpleDialogFragment.Companion, R.string.are_you_sure_delete_account, R.string.delete, R.string.cancel, null, 8, null);
                        // Runs when the deletion is confirmed in the dialog
                        final class DeleteAccountAction extends Lambda implements Function0 {
                            public final void deleteAccount() {
                                ProfileFragment.getViewModel(ProfileFragment.this).deleteAccount();
                            }

                            @Override
                            public Object invoke() {
                                this.deleteAccount();
                                return Unit.INSTANCE;
                            }

                            DeleteAccountAction() {
                                super(0);
                            }
                        }

                        fragment.setOnConfirm(new DeleteAccountAction());
                        FragmentManager fragmentManager = ProfileFragment.this.getParentFragmentManager();
                        fragment.show(fragmentManager);
                    }
                }
            });
        }
    }

    private final void navigateToSignInScreen() {
        ProfileBinding binding = this.binding;
        View root = binding.loggedInLayout.getRoot();
        root.setVisibility(View.VISIBLE);
        NavigationUtils.navigate(FragmentKt.findNavController(this), ProfileDirections.Companion.toSignIn(false), null, 2, null);
    }

    @Override
    public void J0() {
        super.J0();
        // When signed in, if the current destination's id equals the authentication action id, the
        // nav controller's s() is called before the account is shown. When not signed in,
        // requestSignIn is called, and the observer in onViewCreated handles the states that
        // follow.
        if (this.getSignInViewModel().isSignedIn()) {
            NavDestination currentDestination = FragmentKt.findNavController(this).getCurrentDestination();
            boolean isAuthenticationDestination = currentDestination != null && currentDestination.getId() == R.id.actionToAuthenticationFragment;
            if (isAuthenticationDestination) {
                FragmentKt.findNavController(this).s();
            }

            this.showAccount(this.getSignInViewModel().getAccount());
        } else {
            this.getSignInViewModel().requestSignIn();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProfileBinding binding = this.binding;

        NavigationUtils.setupToolbar(this, binding.toolbar, null, 0, null, false, 0, R.color.app_navigation_color, 44, null);
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // each new view registers its own observer.
        MutableLiveEvent signInState = this.getSignInViewModel().getSignInState();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        signInState.observe(viewLifecycleOwner, new Observer<SignInState>() {
            @Override
            public final void onChanged(SignInState signState) {
                // Loading and Idle switch loading on and off for the root view, and success shows
                // the returned account. Message and coins states both navigate to sign-in, a
                // navigate error is only logged as a server_error event, and any other state is
                // ignored.
                if (signState instanceof SignInState.SignInLoading) {
                    ViewUtils.setLoading(binding.root, true);
                } else if (signState instanceof SignInState.SignInNavigateError) {
                    Analytics.logEvent(getAnalytics(), "server_error", O(((SignInState.SignInNavigateError) signState).getError()), null, null, null, 28, null);
                } else if (signState instanceof SignInState.SignInSuccess) {
                    ProfileFragment.showAccountFor(ProfileFragment.this, ((SignInState.SignInSuccess) signState).getAccount());
                } else if (signState instanceof SignInState.SignInIdle) {
                    ViewUtils.setLoading(binding.root, false);
                } else if (signState instanceof SignInState.SignInMessage) {
                    ProfileFragment.navigateToSignIn(ProfileFragment.this);
                } else if (signState instanceof SignInState.SignInCoins) {
                    ProfileFragment.navigateToSignIn(ProfileFragment.this);
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ProfileBinding binding = ProfileBinding.inflate(inflater, container, false);
        this.binding = binding;
        // The binding's lifecycle owner is the fragment itself, unlike the view lifecycle owner
        // used for the sign-in state observer.
        binding.setLifecycleOwner(this);
        binding = this.binding;

        FrameLayout root = binding.root;
        return root;
    }

    /**
     * Every call reads the same lazy value, so all callers in this fragment get one view model
     * instance.
     */
    private final SignInViewModel getSignInViewModel() {
        return (SignInViewModel) this.viewModelDelegate.getValue();
    }


}
