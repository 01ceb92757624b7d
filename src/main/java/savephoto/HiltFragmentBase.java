/*
 * Base for MVI fragments injected by Hilt. On attach it wraps the host context and then injects
 * once; getContext and onGetLayoutInflater hand out the wrapped context so lookups and inflated
 * views reach the fragment's component. The component manager is created lazily and shared through
 * componentManager(), which generatedComponent() uses to reach the component that injection casts
 * to SavePhotoComponent. The default view-model factory is also routed through Hilt's fragment
 * factory.
 */
package savephoto;

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;
import ai.dalnefen.android.ui.save.photo.SavePhotoFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import mvi.MviAction;
import mvi.MviIntent;
import mvi.MviState;

import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase<I extends MviIntent,A extends MviAction, S extends MviState, VM extends BaseMviViewModel<I, A, S>> extends base.BaseMviFragment<I, A, S, VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built once on the first attach and reused afterwards; onAttach(Activity) checks that a later
     * attach comes from the same activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read together with the wrapper. When true, getContext keeps returning the cached wrapper
     * even after the host context is gone.
     */
    private boolean fragmentGetContextFixDisabled;
    /**
     * Volatile so that the double-checked locking in componentManager() sees a fully built manager
     * without taking the lock.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentManagerLock;
    /**
     * Guards injectIfNecessary so that the two onAttach overloads inject only once per instance.
     */
    private boolean injected;

    public HiltFragmentBase() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment reports null, as a plain fragment would,
        // instead of returning the stale wrapper.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated through it reach the fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check skips the lock once the manager exists; the second, under the lock,
        // stops two threads from each creating one.
        if (this.componentManagerCache == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting. The casts below require the fragment to be a
        // SavePhotoFragment and the generated component to implement SavePhotoComponent.
        this.injected = true;
        ((SavePhotoComponent) generatedComponent()).injectSavePhotoFragment((SavePhotoFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails fast when the fragment is attached again to a different activity, because the
        // cached wrapper would still belong to the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built first and injection runs after it; on later attaches both steps do
        // nothing.
        ensureContextWrapper();
        injectIfNecessary();
    }
}
