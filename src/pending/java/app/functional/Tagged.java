/*
 * A Keyed subtype whose type parameter T appears in no member.
 */
package app.functional;

public interface Tagged<T> extends Keyed {
}
