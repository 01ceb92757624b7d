/*
 * Base fragment that connects an MVI fragment to Hilt. On attach it builds a context wrapper from
 * the fragment's own context, then injects the fragment once through a lazily created component
 * manager. getContext, the layout inflater and the default view-model factory all go through Hilt.
 * getContext can return a wrapper only after an attach callback has run.
 */
package z1;

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;
import ai.dalnefen.android.ui.video.send.SendVideoFragment;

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

public abstract class BaseHiltMviFragment<I extends MviIntent, A extends MviAction, S extends MviState, VM extends BaseMviViewModel<I, A, S>> extends BaseMviFragment<I, A, S, VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  // Hilt context wrapper around the fragment's own context, created on first need.
  private ContextWrapper contextWrapper;

  // Read from the application's meta-data together with the context wrapper.
  private boolean fragmentGetContextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The wrapper is built only once, and the flag is read at the same moment. Until the first
   * attach the flag stays false, so getContext returns null for a fragment that has no context
   * yet.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns null while the fragment has no context of its own, unless the get-context fix is
   * disabled; otherwise returns the Hilt context wrapper.
   */
  @Override
  public Context getContext() {
    // When the fix is disabled and the wrapper already exists, that wrapper is returned even after
    // the fragment's own context is gone.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is given the platform default as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated for this fragment get the Hilt wrapper as their context.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager for this fragment, creating it once under the lock.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Because the field is volatile, the unlocked first check sees a fully built manager. The
    // second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectOnce() {
    // The flag is set before injecting, so both onAttach overloads can call this and injection
    // still runs once per instance.
    if (!injected) {
        injected = true;
        ((SendVideoFragmentInjector) generatedComponent()).injectInto((SendVideoFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // On a repeat attach, the activity behind the existing wrapper must be the one attaching now.
    // A different activity fails the check.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    // This runs after super.onAttach because the wrapper is built from super.getContext(), which
    // is set once the fragment is attached.
    ensureContextWrapper();

    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }
}
