/*
 * Wires the video start fragment into Hilt. A context wrapper bound to this fragment serves both
 * getContext and inflation. A lazily built component manager supplies the component, and onAttach
 * injects through VideoStartFragmentInjector at most once.
 */
package videostart;

import ai.dalnefen.android.ui.video.start.VideoStartFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the video start screen: the wrapped context, Hilt's view model factory and a
 * one-time injection.
 */
public abstract class HiltVideoStartFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Created from the base context at the first attach and reused afterwards.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read alongside the wrapper; when true, getContext returns the wrapper even without a base
     * context.
     */
    private boolean fragmentGetContextFixDisabled;
    /**
     * volatile because componentManager reads it without the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the fix enabled and no base context (before attach or after detach), this returns
        // null instead of building a wrapper from a null context.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds view models from this fragment's component and falls back to the
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated for this fragment resolve its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check avoids locking once the manager is built; the inner one keeps two racing
        // threads from both creating it.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // Marked before the call; onAttach(Context) can reach onAttach(Activity) through
            // super, and the flag stops a second injection.
            injected = true;
            ((VideoStartFragmentInjector) generatedComponent()).inject(UnsafeCasts.<VideoStartFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the kept wrapper belongs to a different activity, as
        // with a retained fragment moved to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // super runs first because the wrapper is built from the base context it attaches.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
}
