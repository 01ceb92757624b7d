/*
 * Holds the store screen's state: a StoreItems that wraps the default product list. Both values
 * are Kotlin lazies, so each is built at most once per view model. The state lazy reads the
 * products lazy the first time getState is called.
 */
package ai.dalnefen.android.application.store;

import ai.dalnefen.android.base.viewmodel.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class StoreViewModel extends BaseViewModel {
    private final Lazy products;
    private final Lazy state;

    public final StoreItems getState() {
        return (StoreItems) this.state.getValue();
    }

    private final List<Product> getProducts() {
        return (List) this.products.getValue();
    }

    public StoreViewModel() {
        // The shared DefaultProducts instance only builds the list, so each view model still gets
        // its own list.
        this.products = LazyKt.lazy(DefaultProducts.instance);
        this.state = LazyKt.lazy(new StoreViewModel.StoreStateProvider());
    }

    /**
     * An inner class rather than a static one, so invoke can reach the enclosing view model's
     * products.
     */
    private final class StoreStateProvider extends Lambda<StoreItems> implements Function0<StoreItems> {
        @Override
        public final StoreItems invoke() {
            return new StoreItems(StoreViewModel.this.getProducts());
        }

        StoreStateProvider() {
            super(0);
        }
    }
}
