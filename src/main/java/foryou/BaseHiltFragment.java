/*
 * Adds Hilt injection to an MVI fragment base. On attach, it wraps the host context in a
 * component-aware wrapper and injects the fragment once, through a lazily created component
 * manager. getContext and onGetLayoutInflater hand out that wrapped context, and view model
 * creation is routed through Hilt's factory. The wrapper, the fix flag and the injected flag are
 * set on the first attach and never cleared, so one instance is meant to attach to a single
 * activity.
 */
package foryou;

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;
import ai.dalnefen.android.ui.foryou.feed.ForYouFragment;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import mvi.MviAction;
import mvi.MviIntent;
import mvi.MviState;

public abstract class BaseHiltFragment<I extends MviIntent, A extends MviAction
        , S extends MviState, VM extends BaseMviViewModel<I, A, S>>
        extends BaseMviFragment<I, A, S, VM> implements GeneratedComponentManagerHolder {

    @Override
    public Context getContext() {
        // Before attach there is no base context, and returning null avoids building a wrapper
        // around null. The flag is read only in ensureContextWrapper, so before the first attach
        // it is false and this branch applies.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    private void ensureContextWrapper() {
        // The wrapper is built once and reused on later attaches, which is why onAttach(Activity)
        // checks that the activity has not changed.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated by this fragment get a context that can reach its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;

    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // This is double-checked locking on a volatile field, so createComponentManager runs at
        // most once even with concurrent callers.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A later attach to a different activity fails here, because the cached wrapper still
        // points at the first activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        injectIfNeeded();
    }

    /** Inject the Fragment if needed. */
    protected void injectIfNeeded() {

        // The flag is set before injecting, so when both onAttach overloads run for one attach the
        // fragment is injected only once. The checked cast means only ForYouFragment instances can
        // be injected.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((ForYouFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    // Whether injection of the Fragment has been triggered. Injection is triggered in
    // Fragment#onAttach.
    private boolean injected = false;
}
