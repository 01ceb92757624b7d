/*
 * Gives the result fragment Hilt injection, mirroring the camera base fragment. The first attach
 * builds a fragment-bound context wrapper and injects the ResultFragment once, through a component
 * obtained from a lazily created FragmentComponentManager. The context, layout inflater and
 * default view model factory all go through Hilt, so views and view models share the fragment's
 * dependency graph.
 */
package videoresult;

import ai.dalnefen.android.ui.video.result.ResultFragment;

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

public  abstract class BaseResultFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once, on the first attach or getContext call while a host context exists, then kept.
     */
    private  ContextWrapper contextWrapper;
    /**
     * False until the wrapper exists. When true, getContext still returns the wrapper after the
     * fragment detaches.
     */
    private boolean fragmentGetContextFixDisabled;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Ensures injection runs only on the first attach.
     */
    private boolean injected = false;

    public BaseResultFragment() {
        super();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless the fix is disabled; then the earlier wrapper is
        // returned.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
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

    // Inflater bound to the Hilt-wrapped context.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call wraps the inflater's context afresh, independent of the cached contextWrapper.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(
                        super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public  final FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field: the outer check avoids locking once the
        // manager exists. The inner check stops concurrent callers from creating two.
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
     * Overridable hook, called at most once per fragment by componentManager.
     */
    protected  FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Marked before injecting so a repeated attach does nothing. The cast assumes this object
        // is a ResultFragment and the component implements ResultFragmentInjector.
        if (!injected) {
            injected = true;
            ((ResultFragmentInjector) generatedComponent())
                    .inject((ResultFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public  final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // check if the Activity context has changed and prevent any confusion as Hilt
        // Fragments should not be retained - the same Fragment should never be associated
        // with different Activities or instances of the same Activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        // The wrapper is built before injection on both attach paths, so injected members are
        // ready when onAttach returns.
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the same-Activity check done in onAttach(Activity).
        ensureContextWrapper();
        inject();
    }
}
