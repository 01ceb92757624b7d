/*
 * Base fragment that wires an MVI fragment into Hilt injection: it wraps the host context so
 * lookups go through the fragment's component, builds the component manager lazily, and injects
 * once on attach. Both onAttach overloads set up the context wrapper before calling inject, so
 * generatedComponent and the cast to ProfileEditComponent run only once a host context exists.
 */
package profileedit.mvi;

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;
import ai.dalnefen.android.ui.profile.edit.ProfileEditFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseMviFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import mvi.MviAction;
import mvi.MviIntent;
import mvi.MviState;

public abstract class HiltBaseMviFragment<I extends MviIntent, A extends MviAction, S extends MviState, VM extends BaseMviViewModel<I, A, S>> extends BaseMviFragment<I, A, S, VM> implements GeneratedComponentManagerHolder {
    /**
     * Built once from the first host context and then reused; getContext and onAttach both fill it
     * through initContextWrapper.
     */
    private ContextWrapper contextWrapper;
    private boolean contextWrapperFixDisabled;
    /**
     * Volatile so that the unlocked read in componentManager sees a fully built instance created
     * on another thread.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject, so that a reattach or calls through both onAttach overloads inject the fields
     * only once.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, together with the wrapper; getContext on a detached fragment
            // later depends on this stored value.
            this.contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment has no context unless the get-context fix is disabled.
        if (super.getContext() == null && !this.contextWrapperFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory, which is passed in as the fallback, so Hilt can supply the
        // view models it knows about.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that wraps the inflater, so they can reach the same
        // component as the fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked check skips the lock once a manager exists, and the
        // locked recheck stops two threads from each creating one.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    /**
     * Subclasses may override this to supply a different manager; componentManager calls it at
     * most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Only a ProfileEditFragment passes the cast below, and the component from
        // generatedComponent must implement ProfileEditComponent.
        if (!this.injected) {
            this.injected = true;
            ((ProfileEditComponent) generatedComponent()).inject((ProfileEditFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws when a reattach comes from a different activity than the one the existing wrapper
        // was built for; a first attach passes because the wrapper is still null.
        Preconditions.checkState(
                this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same set-up as the Activity overload, but without the same-activity check.
        initContextWrapper();
        inject();
    }
}
