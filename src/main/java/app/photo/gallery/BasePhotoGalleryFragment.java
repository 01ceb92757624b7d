/*
 * Adds Hilt dependency injection to an MVI fragment base for the photo gallery screen. On attach
 * it wraps the host context in a Hilt context wrapper, then injects exactly once through the
 * fragment component. That component comes from a component manager that is built lazily.
 * getContext and onGetLayoutInflater hand out the wrapped context, and the default view-model
 * factory is routed through Hilt. A subclass must be a PhotoGalleryFragment, or the cast made
 * during injection fails.
 */
package app.photo.gallery;

import ai.dalnefen.android.base.viewmodel.BaseMviViewModel;
import ai.dalnefen.android.ui.photo.gallery.PhotoGalleryFragment;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import mvi.MviAction;
import mvi.MviIntent;
import mvi.MviState;

public abstract class BasePhotoGalleryFragment<I extends MviIntent, A extends MviAction, S extends MviState, VM extends BaseMviViewModel<I, A, S>> extends BaseMviFragment<I, A, S, VM> implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first attach and is then kept for the fragment's life; onAttach(Activity)
   * uses it to detect a later attach to a different activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read once, together with the wrapper; while it is false, getContext returns null whenever the
   * framework context is null.
   */
  private boolean fragmentGetContextFixDisabled;

  /**
   * Volatile so that the double-checked creation in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Never reset, so a fragment that is attached again is not injected a second time.
   */
  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = 
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach this flag is still false, so the method returns null instead of
    // building a wrapper around a null context.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory so Hilt can create the view models registered under
    // its key set.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context lets views inflated here resolve the same Hilt-wrapped
    // context that getContext returns.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Checked outside the lock as a fast path and again inside it, so that concurrent callers
    // create only one manager.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject runs, so if injection throws it is not retried on a later
      // attach.
      injected = true;
      ((PhotoGalleryFragmentInjector) generatedComponent()).inject((PhotoGalleryFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity; otherwise
    // checkState throws with this message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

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
