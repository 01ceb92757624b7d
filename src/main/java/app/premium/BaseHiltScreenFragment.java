/*
 * Gives a subscription screen the same Hilt wiring as BaseHiltFragment, but the one-time injection
 * calls TermsScreenListener.onScreenReady with the fragment cast to SubscriptionTermsFragment. The
 * context wrapper is created on first attach and returned by getContext. Inflaters and the default
 * view-model factory are wrapped the same way. componentManager builds its manager once under a
 * lock. onAttach(Activity) refuses an instance whose wrapper belongs to another activity, and the
 * injected flag keeps the two onAttach overloads from injecting twice.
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

public abstract class BaseHiltScreenFragment extends BaseSubscriptionFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper; decides whether getContext may still return the wrapper
     * when the base context is gone.
     */
    private boolean contextFixDisabled;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    private boolean injected;

    private void ensureContextWrapper() {
        if (!(this.contextWrapper == null)) return;
        this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the fix is disabled; in that case the wrapper built
        // on attach is reused.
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
        // The inflater's context is wrapped so views created from it resolve through this
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile read avoids locking after the first call; the re-check inside the lock
        // keeps creation to one manager.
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
            // Flag first, so a repeat onAttach in the same attach cannot call onScreenReady again.
            this.injected = true;
            // Injects the fragment through the Hilt-generated component.
            ((TermsScreenListener) this.generatedComponent())
                    .onScreenReady((SubscriptionTermsFragment) UnsafeCasts.unsafeCast(this));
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
        // True when nothing is wrapped yet or the wrapper's activity is this activity; otherwise
        // checkState throws with the message below.
        boolean verifySingleContext = contextWrapped == null || FragmentComponentManager.findActivity(contextWrapped) == activity;
        Preconditions.checkState(verifySingleContext,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wrapper first, then the one-time injection, the same order as the Activity overload.
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    public BaseHiltScreenFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

}
