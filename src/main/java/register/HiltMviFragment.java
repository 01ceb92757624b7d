package register;

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;
import ai.dalnefen.android.ui.authentication.register.RegisterFragment;

import base.BaseMviFragment;

import mvi.MviAction;
import mvi.MviIntent;
import mvi.MviState;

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

/**
 * A fragment that inherits from this one will have Dagger members injected into it.
 */
public abstract class HiltMviFragment<I extends MviIntent, A extends MviAction, S extends MviState, VM extends BaseMviViewModel<I, A, S>>
    extends BaseMviFragment<I, A, S, VM> implements GeneratedComponentManagerHolder {
  /** The ContextWrapper for this component, created on first need. */
  private ContextWrapper contextWrapper;

  /** Whether Hilt's ContextWrapper patch for Fragments is disabled. */
  private boolean contextFixDisabled;

  /** A lazily-initialized ComponentManager for Fragment-level generated component. */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /** A guard to prevent the injection of the same Fragment multiple times. */
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper is built once per instance, and the context-fix flag is read at that moment
      // from the base context.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the injector-wrapped context, or null while the fragment has no context unless the
   * context fix is disabled.
   */
  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment reports no context instead of handing out a stale
    // wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns a LayoutInflater whose context is wrapped for this fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // A fresh wrapper around the inflater's context lets views inflated here reach the fragment's
    // injected bindings.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * Returns the component manager of this Fragment, creating it on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check stops two threads from both creating a manager.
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
   * Creates the generated component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the {@link RegisterFragment} once.
   */
  protected void injectIfNeeded() {
    // The flag is set before injecting, so a repeated onAttach never injects twice, even if
    // injection throws.
    if (!injected) {
      injected = true;
      ((RegisterFragmentComponent) this.generatedComponent())
              .inject((RegisterFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Returns the generated component of this Fragment.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // getContext may already have created a wrapper; it must belong to the same activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    // Both onAttach overloads end with the same wrapper setup and one-time injection, whichever
    // the framework calls.
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }
}
