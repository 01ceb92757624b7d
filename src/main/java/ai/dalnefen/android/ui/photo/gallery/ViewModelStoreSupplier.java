/*
 * Produces a ViewModelStore when invoked by calling an owner producer and taking that owner's
 * store; with the FragmentSupplier passed in by the gallery fragment, its view model lives in the
 * fragment's own store.
 */
package ai.dalnefen.android.ui.photo.gallery;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier
        extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {

    @Override
    public final ViewModelStore invoke() {
        // The producer's result is cast, so one that is not a ViewModelStoreOwner throws
        // ClassCastException here.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.owner.invoke());
        ViewModelStore vmStore = owner.getViewModelStore();
        return vmStore;
    }

    final Function0 owner;

    public ViewModelStoreSupplier(Function0 ownerProducer) {
        super(0);
        this.owner = ownerProducer;
    }
}
