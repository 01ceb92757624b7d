package ai.dalnefen.android.application.store;

/**
 * The kinds of item the store sells.
 */
public enum ProductType {
    T_SHIRT,
    BAG,
    CASE,
    MUG
}
