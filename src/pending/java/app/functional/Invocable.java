/*
 * A unit identified by a key string, invoked with any number of untyped arguments, returning R.
 */
package app.functional;

public interface Invocable<R> {
    String getKey();

    R invoke(Object... objArr);
}
