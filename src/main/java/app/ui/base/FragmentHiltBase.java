/*
 * Wires an MVI fragment into Hilt by hand. It wraps the fragment's context and layout inflater
 * with FragmentComponentManager wrappers, routes default view-model creation through Hilt's
 * fragment factory, and injects itself once on attach. componentManager() creates the component
 * lazily under double-checked locking. injectIfNeeded casts that component to
 * ChangePasswordInjector and this instance to ChangePasswordFragment, so injection only succeeds
 * for that fragment type. Until the first attach, getContext returns null.
 */
package app.ui.base;

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;
import ai.dalnefen.android.ui.authentication.password.change.ChangePasswordFragment;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Адаптирует {@link BaseMviFragment} для {@link ChangePasswordFragment}, внедряемого Hilt
 */
public abstract class FragmentHiltBase<I extends MviIntent, A extends MviAction, S extends MviState, VM extends BaseMviViewModel<I, A, S>>
        extends BaseMviFragment<I, A, S, VM>
        implements GeneratedComponentManagerHolder {

    /**
     * Built once and never reset on detach; onAttach relies on this to spot an attach to a
     * different activity.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is built. When true, getContext keeps returning
     * the wrapper even after the host context is gone.
     */
    private boolean contextFixDisabled;
    /**
     * volatile so the unlocked first read in componentManager sees a fully published manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();
    /**
     * Makes injection run once even though both onAttach overloads, and any reattach, call
     * injectIfNeeded.
     */
    private boolean injected = false;

    private void initializeContext() {
        // Only the first call builds the wrapper, and the fix flag is read at that same moment.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context this returns null, as a plain fragment would, unless the fix is
        // disabled. In that case a wrapper built earlier keeps being returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's own default factory so Hilt view models come from the component.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each inflater sits on a new wrapper around the super inflater, so views it inflates can
        // reach this fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    /**
     * Вернуть {@link FragmentComponentManager} для компонента фрагмента.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile check skips the lock once the manager exists, and the second check inside
        // the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Создает экземпляр {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        // Overridable factory for the manager, which is bound to this fragment.
        return new FragmentComponentManager(this);
    }

    /**
     * Внедрить члены класса в этот фрагмент, если они еще не были внедрены.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // Set before inject runs, so an inject that throws is not retried on a later attach.
            injected = true;
            ((ChangePasswordInjector) generatedComponent()).inject(
                    (ChangePasswordFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Возвращает компонент, сгенерированный Hilt, из {@link FragmentComponentManager}.
     */
    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), so the first call here also creates the manager.
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A repeat attach is allowed only to the activity the wrapper was built for; any other
        // activity fails this precondition.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Wrap first, then inject; both calls do nothing after the first attach.
        initializeContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        // Fragment's Context overload may already have run the Activity overload when the host is
        // an activity; the guards make the repeated calls no-ops.
        super.onAttach(context);
        initializeContext();
        injectIfNeeded();
    }
}
