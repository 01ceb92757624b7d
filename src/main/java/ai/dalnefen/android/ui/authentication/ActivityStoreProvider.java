/*
 * Zero-argument Kotlin function that returns the activity's ViewModelStore. ViewModelLazy calls it
 * on first access, so the view model lives in that activity's store.
 */
package ai.dalnefen.android.ui.authentication;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda<ViewModelStore>
    implements Function0<ViewModelStore> {
  final ComponentActivity activity;

  @Override
  public final ViewModelStore invoke() {
    ViewModelStore store = activity.getViewModelStore();
    return store;
  }

  public ActivityStoreProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }
}
