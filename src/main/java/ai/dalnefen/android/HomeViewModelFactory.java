/*
 * Supplies the view-model factory for HomeViewModel when MainActivity's ViewModelLazy asks for it.
 * It queries the activity on each call, so for MainActivity it gets the Hilt factory from
 * Hilt_MainActivity when one exists, and the inherited default otherwise.
 */
package ai.dalnefen.android;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
  final ComponentActivity activity;

  public HomeViewModelFactory(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final ViewModelProvider.Factory invoke() {
    ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();

    Intrinsics.checkExpressionValueIsNotNull(factory, "defaultViewModelProviderFactory");
    return factory;
  }
}
