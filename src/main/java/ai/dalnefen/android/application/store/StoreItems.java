package ai.dalnefen.android.application.store;

import java.util.List;

/**
 * The store screen's state: the products it lists.
 */
public final class StoreItems {
    private final List<Product> products;

    public StoreItems(List<Product> products) {
        // The list is held as passed in, so later changes to it show through getProducts.
        this.products = products;
    }

    public final List<Product> getProducts() {
        return products;
    }
}
