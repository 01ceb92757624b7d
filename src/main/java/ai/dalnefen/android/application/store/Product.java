/*
 * Holds one store item's immutable values: type, picture resource, name, price, and a description
 * that may be null.
 */
package ai.dalnefen.android.application.store;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One store item: its kind, picture, name, price and an optional description.
 */
public final class Product {
    private final ProductType type;
    private final int imageRes;
    private final String name;
    private final double price;
    private final String description;

    /**
     * Stores the values as given and checks none, so any reference may be null.
     */
    public Product(ProductType type, int imageRes, String name, double price, String description) {
        this.type = type;
        this.imageRes = imageRes;
        this.name = name;
        this.price = price;
        this.description = description;
    }

    /**
     * Bit 16 of the mask leaves the description at its default, null.
     */
    public Product(ProductType type, int imageRes, String name, double price, String description, int mask,
                   DefaultConstructorMarker marker) {
        // The mask has one bit per defaulted parameter, and 16 is the fifth. With mask 16 the
        // description becomes null even when one is passed; with mask 0 it is kept. The marker is
        // never read.
        this(type, imageRes, name, price, (mask & 16) != 0 ? null : description);
    }

    public final ProductType getType() {
        return type;
    }

    public final int getImageRes() {
        return imageRes;
    }

    public final String getName() {
        return name;
    }

    public final double getPrice() {
        return price;
    }

    public final String getDescription() {
        return description;
    }
}
