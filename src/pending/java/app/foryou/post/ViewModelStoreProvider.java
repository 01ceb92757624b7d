package app.foryou.post;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import cf.a_2;

import df.l_2;
import df.m_2;

/**
 * Provides the [ViewModelStore] for [ForYouSinglePostViewModel].
 */
public final class ViewModelStoreProvider extends m_2<ViewModelStore> implements a_2<ViewModelStore> {
    final a_2 ownerProvider;

    @Override
    public final ViewModelStore c() {
        // The owner must be a ViewModelStoreOwner, or the cast fails.
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider.c()).getViewModelStore();
        l_2.d(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(a_2 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
