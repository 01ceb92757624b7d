/*
 * Turns a T into a V through get, and exposes a Stage of the same types through getStage.
 */
package app.functional;

import cf.Function1;

public interface Transformer<T, V> extends Holder<V>, Function1<T, V> {
    Stage<T, V> getStage();

    V get(T t);

    public interface Stage<T, V> extends ResultAction, Function1<T, V> {
    }
}
