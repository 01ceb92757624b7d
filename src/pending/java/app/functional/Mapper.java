/*
 * Combines Transformer and Holder into one interface with no members of its own.
 */
package app.functional;

public interface Mapper<T, V> extends Transformer<T, V>, Holder {
}
