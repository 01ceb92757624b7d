/*
 * Wires a subscription fragment into Hilt dependency injection. On attach it wraps the host
 * context, lazily builds a per-fragment component manager, and injects the fragment once through
 * the generated component cast to SubscriptionFragmentInjector. getContext and onGetLayoutInflater
 * hand out the same kind of wrapped context, and the default view-model factory is routed through
 * Hilt. The wrapper, the manager and the injected flag are per-instance state set up during
 * onAttach, and onAttach(Activity) rejects an instance already wrapped for a different activity.
 */
package app.premium;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltFragment extends BaseSubscriptionFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    /**
     * Set when the wrapper is first built; while false, getContext returns null once the fragment
     * has no base context.
     */
    private boolean contextFixDisabled;
    private volatile FragmentComponentManager componentManager;
    /**
     * Lock for the one-time creation in componentManager(); final and set in the constructor, so
     * it exists before any call.
     */
    private final Object componentLock;
    private boolean injected;

    private void ensureContextWrapper() {
        if (!(this.contextWrapper == null)) return;
        this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

    @Override
    public Context getContext() {
        // Before attach or after detach the base context is null, so no wrapper is handed out
        // unless the context fix is disabled, in which case the wrapper made on attach is
        // returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Wraps the superclass inflater so inflated views see the fragment's component-aware
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting, so when both onAttach overloads run for one attach the second
            // call does nothing.
            this.injected = true;
            // Injects the fragment through the Hilt-generated component.
            ((SubscriptionFragmentInjector) this.generatedComponent())
                    .inject((SubscriptionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapped = this.contextWrapper;
        // Passes when no wrapper exists yet, or when the existing wrapper resolves to this same
        // activity; an instance kept across activities fails here.
        boolean verifySingleContext = contextWrapped == null || FragmentComponentManager.findActivity(contextWrapped) == activity;
        Preconditions.checkState(verifySingleContext,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    /**
     * The flag starts false, so the first onAttach performs the injection.
     */
    public BaseHiltFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

}
