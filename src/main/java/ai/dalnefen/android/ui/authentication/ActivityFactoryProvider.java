/*
 * Zero-argument Kotlin function that returns the activity's default view-model factory.
 * GoogleAuthenticationActivity gives it to ViewModelLazy, so the factory is looked up only when
 * the view model is first needed.
 */
package ai.dalnefen.android.ui.authentication;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda<ViewModelProvider.Factory>
    implements Function0<ViewModelProvider.Factory> {
  final ComponentActivity activity;

  @Override
  public final ViewModelProvider.Factory invoke() {
    ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
    return factory;
  }

  public ActivityFactoryProvider(ComponentActivity activity) {
    // An arity of 0 matches Function0, since invoke takes no arguments.
    super(0);
    this.activity = activity;
  }
}
