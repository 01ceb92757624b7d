/*
 * Turns an owner producer, such as the fragment provider, into a producer of that owner's view
 * model store. Each invoke calls the producer again and asks the result for its store, so nothing
 * is cached here.
 */
package ai.dalnefen.android.ui.start;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Resolves the view model store from the produced owner.
public final class StartFragment$ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    /**
     * Called on every invoke, so the store always comes from the current owner.
     */
    final Function0 producer;

    public StartFragment$ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.producer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        // The cast fails if the producer returns something that is not a ViewModelStoreOwner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
        // Throws with this expression text if the owner hands back a null store, so a null never
        // reaches the caller.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
