/*
 * Resolves a view model store on demand. Each invoke asks the wrapped function for its owner,
 * casts that owner to a store owner and returns its store. Paired with the fragment's owner
 * provider, the store is read only when the view model is first needed.
 */
package app.foryou.post;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Provides the [ViewModelStore] for [ForYouSinglePostViewModel].
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 ownerProvider;

    @Override
    public final ViewModelStore invoke() {
        // A null store fails the check below.
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
