/*
 * A bottom sheet dialog fragment that hooks into Hilt. It wraps the fragment's context and layout
 * inflater in a Hilt context wrapper, supplies Hilt's default view model factory, and injects the
 * fragment into a ReportComponent when it is attached. Attachment sets the order: onAttach first
 * builds the context wrapper, then calls inject, which asks componentManager for the generated
 * component. The component manager is created lazily, once, and generatedComponent and inject
 * share it.
 */
package report;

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

public abstract class HiltBottomSheetFragment
    extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;
  private boolean contextFixDisabled;

  /**
   * The wrapper is built only on the first call, from the platform context, and the get-context
   * flag is recorded at the same time. Later calls keep the first wrapper.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*baseFragment=*/ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context this returns null, unless the flag was recorded as disabled. Otherwise
    // the wrapper is built on demand and returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(baseLayoutInflater, /*baseFragment=*/ this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field. Once the manager is set, the unlocked read
    // skips the lock. The second check inside the lock stops two threads from each creating a
    // manager.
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
   * Creates the component manager. This method can be overridden by
   * subclasses to provide a component manager subclass instance. It is used
   * in {@link #componentManager()}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the Fragment once, when it is attached to a context.
   */
  protected void inject() {
    // The flag limits injection to one call, even when both onAttach overloads run for the same
    // attachment.
    if (!injected) {
      injected = true;
       ((ReportComponent) this.generatedComponent()).inject((ReportFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attachment to a different activity fails here, because the wrapper built earlier
    // still points at the first activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    ensureContextWrapper();

    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    ensureContextWrapper();

    inject();
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;
}
