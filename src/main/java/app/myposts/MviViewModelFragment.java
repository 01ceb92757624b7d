/*
 * Connects MVI fragments to Hilt by wrapping the host context, supplying Hilt's view model factory
 * and injecting the fragment when it attaches. On the first onAttach the cached context wrapper is
 * built, and then injectIfNeeded lazily creates the component manager, gets the generated
 * component from it and injects through FragmentInjector. The wrapper, manager and injected flag
 * last for the fragment's lifetime, and any later attach must come from the same activity.
 */
package app.myposts;

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;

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

public abstract class MviViewModelFragment<I extends MviIntent, A extends MviAction, S extends MviState,
        VM extends BaseMviViewModel<I, A, S>> extends BaseMviFragment<I, A, S, VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder { private ContextWrapper contextWrapper;
    private boolean fragmentGetContextFixDisabled;

    /**
     * The wrapper is created only once. The fix flag is read at the same moment, so it stays false
     * until the first call.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While the fragment is detached it reports no context rather than handing out the cached
        // wrapper, unless the fix has been disabled.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt create this fragment's view models, with the default factory passed in as the
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
                super.onGetLayoutInflater(savedInstanceState), this));
    }

    // ===Hilt code===
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check stops two threads from each building a manager.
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
     * Creates the component manager. This method can be overridden to
     * change the behavior of {@link #o()} to return a custom
     * {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        // Both onAttach overloads call this method, and the flag keeps injection to a single run.
        // Because of the cast, only a MyPostsFragment can be injected through this base.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((MyPostsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Returns the generated component associated with this fragment by the ComponentManager returned
        // from o().
        return componentManager().generatedComponent();
    }

    private boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails if a wrapper already exists for a different activity, which would mean this
        // fragment instance outlived its first host.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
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
}
