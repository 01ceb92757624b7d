/*
 * ClosedRange that also requires a boolean method f taking two values of T.
 */
package jf;

import app.ranges.ClosedRange;

public interface a_2<T extends Comparable<? super T>> extends ClosedRange<T> {
    @Override
    boolean isEmpty();

    boolean f(T t, T t2);
}
