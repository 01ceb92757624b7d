/*
 * Adds Hilt injection to an MVI fragment and injects it as a SendPhotoFragment. Either onAttach
 * overload builds a context wrapper once and then injects through a component manager built on
 * first use. getContext, the layout inflater and the default view model factory all route through
 * Hilt. The wrapper and the flags live as long as the fragment object, and onAttach(Activity)
 * rejects a reattach to a different activity.
 */
package photosend;

import base.BaseMviFragment;
import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;
import mvi.MviAction;
import mvi.MviIntent;
import mvi.MviState;
import ai.dalnefen.android.ui.photo.send.SendPhotoFragment;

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

public abstract class HiltMviFragment<I extends MviIntent, A extends MviAction, S extends MviState, VM extends BaseMviViewModel<I, A, S>> extends BaseMviFragment<I, A, S, VM> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    private boolean contextWrapperDisabled;

    private final Object componentLock = new Object();

    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager.
     */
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
        // Before attach or after detach the host context is null and this returns null, unless the
        // get-context fix is disabled, in which case the cached wrapper is returned.
        if (super.getContext() == null && !contextWrapperDisabled) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rebuilds the inflater over a fragment-bound context, so views inflated here see this
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is null, and the inner
        // check keeps createComponentManager to a single call.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Override this for custom {@link FragmentComponentManager} behavior.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Injects the fragment's dependencies once. */
    protected void injectIfNeeded() {
        if (!this.injected) {
            // Set before inject runs, so a repeat call does nothing, such as the two onAttach
            // overloads both calling it, and an inject that throws is not retried.
            this.injected = true;
            // The generated component must implement SendPhotoFragmentComponent and this object
            // must be a SendPhotoFragment, or these casts throw ClassCastException.
            SendPhotoFragmentComponent fragmentComponent = (SendPhotoFragmentComponent)this.generatedComponent();
            SendPhotoFragment fragment = (SendPhotoFragment) UnsafeCasts.unsafeCast(this);
            fragmentComponent.inject(fragment);
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity, else checkState
        // throws with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }
}
