/*
 * Turns an owner-producing function into a function that yields that owner's ViewModelStore, the
 * form createViewModelLazy expects.
 */
package ai.dalnefen.android.ui.subscribe;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    final Function0 ownerSupplier;

    @Override
    public final ViewModelStore invoke() {

        // The owner is fetched on each call and cast, so the supplier must produce a
        // ViewModelStoreOwner or this throws ClassCastException; a null store throws from the
        // check below.
        ViewModelStore store = ((ViewModelStoreOwner)this.ownerSupplier.invoke()).getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreSupplier(Function0 ownerSupplier) {
        super(0);
        this.ownerSupplier = ownerSupplier;
    }
}
