/*
 * Produces a ViewModelStore on demand: each invoke calls the wrapped provider, casts its result to
 * ViewModelStoreOwner and returns that owner's store, failing on a null store. HomeFragment passes
 * a provider of itself, so its ViewModel lives in the fragment's own store.
 */
package ai.dalnefen.android.ui.home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeFragment$ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 provider;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) provider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public HomeFragment$ViewModelStoreProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }
}
