/*
 * Gives the camera fragment Hilt injection. On attach it builds a context wrapper tied to the
 * fragment, then injects the PhotoCameraFragment once through the component from a lazily created
 * FragmentComponentManager. getContext, the layout inflater and the default view model factory all
 * route through Hilt. Views and view models created by the fragment therefore resolve their
 * dependencies from the same component.
 */
package photocamera;

import ai.dalnefen.android.ui.photo.camera.PhotoCameraFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.camera.ImageCaptureFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public  abstract class BaseCameraFragment extends ImageCaptureFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once, on the first attach or getContext call while a host context exists, and kept
     * for the fragment's life.
     */
    private  ContextWrapper contextWrapper;
    /**
     * Stays false until the wrapper is first made. When true, getContext keeps returning the
     * wrapper after detach.
     */
    private boolean fragmentGetContextFixDisabled;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so that a second attach does not inject again.
     */
    private boolean injected = false;

    public BaseCameraFragment() {
        super();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context this returns null, unless the fix is disabled; in that case the
        // wrapper from an earlier attach is returned.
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

    @Override
    public  final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the outer check skip the lock once set.
        // The inner check keeps two threads from each creating a manager.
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
     * Overridable hook that componentManager calls at most once per fragment.
     */
    protected  FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated attach never injects twice. The cast
            // requires this object to be a PhotoCameraFragment and the component to implement
            // PhotoCameraFragmentInjector.
            injected = true;
            ((PhotoCameraFragmentInjector) generatedComponent())
                    .inject((PhotoCameraFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    // Inflater bound to the Hilt-wrapped context.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new wrapper is made on each call around the inflater's own context, not the cached
        // contextWrapper.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(
                        super.onGetLayoutInflater(savedInstanceState), this));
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
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        // Both attach paths build the wrapper and then inject, so injected members are set once
        // onAttach returns.
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this path does not check for a different Activity.
        ensureContextWrapper();
        inject();
    }
}
