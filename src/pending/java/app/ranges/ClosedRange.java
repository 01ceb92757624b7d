/*
 * Range between an inclusive start and an inclusive end, which may be empty.
 */
package app.ranges;

public interface ClosedRange<T extends Comparable<? super T>> {
    T getEndInclusive();

    T getStart();

    boolean isEmpty();
}
