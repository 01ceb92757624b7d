/*
 * A function that asks the producer for a ViewModelStoreOwner on each call and returns that
 * owner's store. DraftsFragment's view model lazy uses it to scope the view model to the fragment,
 * and the result fails if the owner gives a null store.
 */
package app.ui.drafts;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 ownerProducer;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(Function0 producer) {
        super(0);
        this.ownerProducer = producer;
    }
}
