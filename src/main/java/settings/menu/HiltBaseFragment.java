/*
 * Adds dependency injection on top of the MVI fragment base. On attach it wraps the host context
 * in a component-aware context and then injects the fragment once through the component held by a
 * lazily created component manager. getContext and the layout inflater both hand out wrapped
 * contexts. The default view-model factory goes through the injection library's fragment factory
 * so view models can get their dependencies. Attaching again to a different activity through
 * onAttach(Activity) fails a state check.
 */
package settings.menu;

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;
import ai.dalnefen.android.ui.settings.home.SettingsFragment;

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

public abstract class HiltBaseFragment<
    I extends MviIntent,
    A extends MviAction,
    S extends MviState,
    VM extends BaseMviViewModel<I, A, S>
    > extends BaseMviFragment<I, A, S, VM> implements GeneratedComponentManagerHolder {
    /**
     * Built once on first attach and reused; the state check in onAttach compares its activity
     * with later attaches.
     */
    private ContextWrapper componentContextWrapper;
    /**
     * Read when the wrapper is built and consulted by getContext when the fragment has no base
     * context.
     */
    private boolean fragmentGetContextFixDisabled;
    /**
     * volatile so the unlocked read in componentManager sees a fully built manager published by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectIfNeeded so repeated attaches inject only once.
     */
    private boolean injected = false;

    /**
     * Does nothing once the wrapper exists, so both onAttach overloads and getContext can call it
     * freely.
     */
    private void initContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override public Context getContext() {
        // With no base context yet and the flag not set, returns null instead of building a
        // wrapper around nothing.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory rather than replacing it, so the library's factory can fall
        // back to it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflated views get a component-aware context, so views created by this inflater can
        // reach the fragment's component.
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(
                super.onGetLayoutInflater(savedInstanceState),
                this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Injects the settings fragment once through the generated component.
    protected void injectIfNeeded() {
        // The flag is set before injecting, so a re-entrant attach during injection does not
        // inject twice.
        if (!injected) {
            injected = true;

            ((SettingsFragmentInjector) generatedComponent()).inject((SettingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach when there is no wrapper yet, and later only if the wrapper's
        // activity is the same one being attached.
        Preconditions.checkState(componentContextWrapper == null
                || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is set up before injection in both attach paths.
        initContextWrapper();
        injectIfNeeded();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

}
