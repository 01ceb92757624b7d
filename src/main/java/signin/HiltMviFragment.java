/*
 * Adds Hilt injection to an MVI fragment and injects it as a SignInFragment through
 * SignInFragmentComponent. Attaching builds a context wrapper once, then injects through a
 * component manager created on first use. getContext, the layout inflater and the view model
 * factory all pass through Hilt. The wrapper and both flags belong to one fragment object, which
 * onAttach(Activity) ties to a single activity.
 */
package signin;

import base.BaseMviFragment;
import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;
import mvi.MviAction;
import mvi.MviIntent;
import mvi.MviState;
import ai.dalnefen.android.ui.authentication.signin.SignInFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltMviFragment<
        I extends MviIntent,
        A extends MviAction,
        S extends MviState,
        VM extends BaseMviViewModel<I, A, S>>
        extends BaseMviFragment<I, A, S, VM>
        implements GeneratedComponentManagerHolder {

    /**
     * Set on the first ensureContextWrapper call after attach and never cleared afterwards.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read from the context when the wrapper is created; it decides whether getContext keeps
     * returning the wrapper after detach.
     */
    private boolean contextWrapperDisabled;

    private final Object componentLock = new Object();

    private volatile FragmentComponentManager componentManager;

    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A null host context yields null here unless the fix is disabled, in which case the
        // cached wrapper is returned.
        if (super.getContext() == null && !contextWrapperDisabled) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check skips the lock once the manager exists; the inner one makes sure only
        // the first thread through calls createComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Override this for custom {@link FragmentComponentManager} behavior.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Injects the fragment's dependencies once. */
    protected void injectIfNeeded() {
        if (!injected) {
            // Marked before injecting, so a second call skips injection even if the first inject
            // threw.
            injected = true;
            // Requires the generated component to be a SignInFragmentComponent and this object a
            // SignInFragment; either cast otherwise fails with ClassCastException.
            SignInFragmentComponent fragmentComponent = (SignInFragmentComponent) generatedComponent();
            SignInFragment fragment = ( SignInFragment ) UnsafeCasts.unsafeCast(this);

            fragmentComponent.inject(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Once a wrapper exists, a second attach to a different activity is rejected and
        // checkState throws with this message.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }
}
