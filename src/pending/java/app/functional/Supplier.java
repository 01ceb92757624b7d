/*
 * A Holder of V that also declares a no-argument get returning V.
 */
package app.functional;

import cf.Function0;

public interface Supplier<V> extends Holder<V>, Function0<V> {
    V get();
}
