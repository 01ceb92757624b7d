/*
 * Turns an int back into an ItemStatus by ordinal, so 2 gives ERROR, while -1 or 6 fall back to
 * NEW.
 */
package app.billing.model;

public final class ItemStatusKt {
    public static final ItemStatus fromOrdinal(int i) {
        ItemStatus[] itemStatusArrValues = ItemStatus.values();
        return (i >= 0 && i <= kotlin.collections.ArraysKt.getLastIndex(itemStatusArrValues)) ? itemStatusArrValues[i] : ItemStatus.NEW;
    }
}
