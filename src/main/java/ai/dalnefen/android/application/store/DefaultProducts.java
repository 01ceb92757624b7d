/*
 * Supplies the store's fixed catalogue. The shared instance acts as a Kotlin function whose invoke
 * builds a list of four products, each with a type, a drawable, a display name and a price.
 * StoreViewModel passes this instance to a lazy, so the list is built once for each view model.
 */
package ai.dalnefen.android.application.store;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class DefaultProducts extends Lambda<List<? extends Product>> implements Function0<List<? extends Product>> {
    public static final DefaultProducts instance;

    @Override
    public final List<Product> invoke() {
        // A new list is built on every call, and prices are plain doubles, such as 29.9 for the
        // T-Shirt.
        return CollectionsKt.listOf(new Product[]{new Product(ProductType.T_SHIRT, ai.dalnefen.android.R.drawable.tshirt, "T-Shirt", 29.9D, null, 16, null),
                new Product(ProductType.BAG, ai.dalnefen.android.R.drawable.totebag, "Totebag", 12.9D, null, 16, null),
                new Product(ProductType.CASE, ai.dalnefen.android.R.drawable.phonecase, "Phone Case", 10.9D, null, 16, null),
                new Product(ProductType.MUG, ai.dalnefen.android.R.drawable.thermo_mug, "Thermo Mug", 20.9D, null, 16, null)});
    }

    DefaultProducts() {
        super(0);
    }

    static {
        DefaultProducts products = new DefaultProducts();
        instance = products;
    }
}
