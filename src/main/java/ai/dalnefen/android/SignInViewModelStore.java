/*
 * Supplies the activity's ViewModelStore to MainActivity's ViewModelLazy for SignInViewModel. The
 * sign-in view model then lives in, and is reused from, that store rather than being rebuilt on
 * every lookup.
 */
package ai.dalnefen.android;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignInViewModelStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  final ComponentActivity activity;

  public SignInViewModelStore(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final ViewModelStore invoke() {
    ViewModelStore viewModelStore = this.activity.getViewModelStore();

    Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "viewModelStore");
    return viewModelStore;
  }
}
