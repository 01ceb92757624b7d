package app.save.video;

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;
import ai.dalnefen.android.ui.save.video.SaveVideoFragment;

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

import mvi.MviAction;
import mvi.MviIntent;
import mvi.MviState;

/**
 * Hilt base class for SaveVideoFragment.
 * It wraps the fragment context, supplies the ViewModel factory and injects the fragment on attach.
 * Uses BaseMviFragment for common MVI functionalities.
 */
public abstract class HiltSaveVideoFragment<I extends MviIntent, A extends MviAction, S extends MviState, VM extends BaseMviViewModel<I, A, S>>

        extends BaseMviFragment<I, A, S, VM>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * ContextWrapper instance associated with this Fragment instance.
     */
    private ContextWrapper contextWrapper;

    /**
     * Volatile so the unsynchronized first check in o() sees a manager built on another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Read in getContext; set together with the wrapper in ensureContextWrapper.
     */
    private boolean fragmentContextFixDisabled;
    /**
     * A flag indicating if the Fragment was injected.
     */
    private boolean injected = false;

    /**
     * Ensures the ContextWrapper is initialized.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Created only once; later calls keep the first wrapper even if the base context
            // changes.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the context fix is disabled, in which case the
        // wrapper is built or reused.
        if (super.getContext() == null && !this.fragmentContextFixDisabled) {
            return null;
        } else {
            ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply injected view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater so views inflated here see the Hilt context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    /**
     * Returns the FragmentComponentManager for this Fragment.
     * This is used by Hilt to inject dependencies.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists.
        if (this.componentManager == null) {
            // Synchronize the access to ensure thread-safety
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /** Creates the component manager; subclasses may override it. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Injects this fragment through the generated component, once. */
    protected void injectIfNeeded() {
        // The flag is set before injecting, so a second attach never injects again.
        if (!this.injected) {
            this.injected = true;
            ((SaveVideoFragmentInjector) generatedComponent()).inject(
                    (SaveVideoFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity)  {
        super.onAttach(activity);
        // A retained fragment reattached to another activity would keep a wrapper bound to the old
        // one; this check rejects that.
        dagger.hilt.internal.Preconditions.checkState(this.contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // The wrapper must exist before injecting, since injection goes through the component
        // manager.
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }
}
