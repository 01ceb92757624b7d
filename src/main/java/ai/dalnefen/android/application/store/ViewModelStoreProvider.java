/*
 * Turns a supplier of a store owner into a supplier of that owner's ViewModelStore, which is the
 * form createViewModelLazy takes. The owner is fetched anew on each invoke. A supplier that
 * returns something other than a ViewModelStoreOwner fails with a ClassCastException.
 */
package ai.dalnefen.android.application.store;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 provider;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
        // A null store fails here with an exception that names the expression.
        Intrinsics.checkExpressionValueIsNotNull(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }
}
