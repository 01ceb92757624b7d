/*
 * Hooks a generic MVI fragment into Hilt. getContext and the layout inflater hand out context
 * wrappers bound to this fragment. The component manager is built lazily under a lock. Each
 * onAttach builds the wrapper and then injects through PhotoFeedComponent, with a flag keeping
 * injection to one pass per instance.
 */
package photofeed;

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;
import ai.dalnefen.android.ui.photo.feed.PhotoFeedFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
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

/**
 * Hilt base of the photo styles fragment: builds its own component and injects it on attach, so
 * subclasses get injected fields before they use them.
 */
public abstract class HiltPhotoFeedFragment<
        I extends MviIntent,
        A extends MviAction,
        S extends MviState,
        VM extends BaseMviViewModel<I, A, S>
        > extends BaseMviFragment<I, A, S, VM> implements GeneratedComponentManagerHolder {

    /**
     * Built on first need after attach, then kept for the rest of the fragment's life.
     */
    private ContextWrapper contextWrapper;

    /**
     * When true, getContext returns the wrapper even while the base context is null.
     */
    private boolean fragmentGetContextFixDisabled;

    /**
     * volatile so the unlocked read in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Both onAttach overloads can run for one attach, so this flag limits injection to a single
     * pass per instance.
     */
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the fix on, a fragment with no base context reports null, as a plain fragment
        // would, instead of the kept wrapper.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt create view models from this fragment's component, with the default factory as
        // the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new wrapper on each call, so views inflated here can reach this fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The second check under the lock stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Override point for a different manager; componentManager calls it at most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // Set first, so a repeat call returns at once, including one from the other onAttach
            // overload.
            injected = true;
            ((PhotoFeedComponent) generatedComponent())
                    .inject((PhotoFeedFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @Deprecated
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper survives detach, so reattaching to another activity throws
        // IllegalStateException instead of keeping the old activity's context.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // super runs first so the base context exists before the wrapper is built from it.
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }
}
