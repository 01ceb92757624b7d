/*
 * A zero-argument function that asks the wrapped producer for an owner on each call and returns
 * that owner's view model store. The producer's result must be a ViewModelStoreOwner, or the cast
 * fails.
 */
package report;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore>  {
  final Function0 provider;

  public ViewModelStoreProvider(Function0 provider) {
    super(0);
    this.provider = provider;
  }

  @Override
  public final ViewModelStore invoke() {
    ViewModelStore store = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
    return store;
  }
}
