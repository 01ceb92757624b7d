/*
 * Base fragment that connects ContactUsFragment to Hilt. It builds a FragmentComponentManager
 * lazily, wraps the fragment's context and layout inflater with this fragment, and sends ViewModel
 * creation through Hilt's default fragment factory. Both onAttach overloads first create the
 * context wrapper and then call injectIfNeeded. injectIfNeeded casts the generated component to
 * ContactUsFragmentInjector and this fragment to ContactUsFragment, then injects.
 */
package app.contact;

import ai.dalnefen.android.ui.settings.sections.contact.ContactUsFragment;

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
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectableFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    /**
     * Created on the first attach or getContext call and reused afterwards; onAttach(Activity)
     * checks that it still belongs to the attaching activity.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read from Hilt's FragmentGetContextFix flag at the moment the wrapper is created. While it
     * is false, getContext returns null once the base context is gone.
     */
    private boolean contextWrapperDisabled;

    /**
     * volatile so that the double-checked locking in componentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object lock = new Object();

    private boolean injected = false;

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // The flag is false until the first wrapper exists, so a fragment with no base context
        // yields null. When the fix is disabled, the existing wrapper is returned even after the
        // base context is gone.
        if (super.getContext() == null && !this.contextWrapperDisabled) {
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
        // Views inflated by this fragment get a context wrapped with the fragment, so they can
        // reach its Hilt component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable factory hook; componentManager calls it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before injecting, so the second onAttach overload or a later
            // re-attach does not inject again. The cast fails if this object is not a
            // ContactUsFragment.
            this.injected = true;
            ((ContactUsFragmentInjector) generatedComponent()).injectContactUsFragment((ContactUsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment re-attached to another activity would still hold a wrapper for the
        // old one; checkState throws in that case instead of reusing it.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
