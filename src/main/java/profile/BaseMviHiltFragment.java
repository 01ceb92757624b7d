/*
 * Hilt base for the profile home screen's MVI fragment. Every Context it hands out, through
 * getContext and the layout inflater, is a Hilt wrapper around the host context, and the fragment
 * is injected from its component when it attaches. Attachment sets the order: onAttach builds the
 * wrapper and reads the getContext flag in ensureContextWrapper, then injectFragment asks
 * componentManager for the generated component, which is created lazily under a lock. View models
 * come from a Hilt factory layered over the base factory.
 */
package profile;

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;
import ai.dalnefen.android.ui.profile.home.ProfileHomeFragment;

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
 * Hilt base of {@link ProfileHomeFragment}: wraps the fragment context and injects the
 * fragment once it is attached.
 */

public abstract class BaseMviHiltFragment<I extends MviIntent,A extends MviAction,S extends MviState, VM extends BaseMviViewModel<I,A,S>>
        extends BaseMviFragment<I,A,S, VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Guards the one-time creation of componentManager; reads outside the lock depend on that
     * field being volatile.
     */
    private final Object componentManagerLock = new Object();

    private volatile FragmentComponentManager componentManager;

    /**
     * Set before the injector call, so repeated onAttach calls from either overload inject only
     * once; it is never reset, so a reattached instance is not injected again.
     */
    private boolean injected = false;

    /**
     * Created on first need and then kept for the life of the instance; nothing here clears it on
     * detach.
     */
    private ContextWrapper contextWrapper;
    private boolean isGetContextFixDisabled;



    @Override
    public Context getContext() {
        // With no host context and the flag unset, null is returned as for an unattached fragment;
        // once an earlier call has set the flag, the kept wrapper is returned even after the host
        // context is gone.
        if (super.getContext() == null && !isGetContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested by this fragment go through Hilt's factory, with the base factory
        // passed in as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated by this inflater get the Hilt wrapper as their context, so they can reach
        // this fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), /* fragment= */ this));
    }

    private void ensureContextWrapper() {
        // Only the first call builds the wrapper and reads the flag, so both reflect the context
        // present at that moment.
        if (contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
       }
    }

    /** Returns the component manager, creating it on first use. */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked: the unlocked test skips locking once the manager exists, and the locked
        // test stops two threads that both saw null from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Creates the {@code FragmentComponentManager} instance.
     */
    protected FragmentComponentManager createComponentManager() {
        // Subclasses may override this; componentManager calls it at most once per instance.
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the fragment once through the generated component.
     */
    protected void injectFragment() {
        // The instance is passed on as a ProfileHomeFragment, so the concrete fragment must be
        // one, and the generated component must implement ProfileHomeFragmentInjector.
        if (!this.injected) {
            this.injected = true;
            ((ProfileHomeFragmentInjector) generatedComponent())
                    .injectProfileHomeFragment((ProfileHomeFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /** Returns the generated component. */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper from an earlier attach must belong to this same activity; attaching to a
        // different one fails the precondition instead of reusing a wrapper bound to the old
        // activity.
        ContextWrapper wrappedContext = contextWrapper;
        dagger.hilt.internal.Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Same steps as the Activity overload, without the activity check; ensureContextWrapper
        // and the injected flag make it harmless if both overloads run.
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

}
