/*
 * Yields ints from a start toward an inclusive end, adding a signed step each time, and stops once
 * the end value itself has been returned.
 */
package app.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    private final int end;
    private boolean hasMore;
    private int next;
    private final int step;

    public IntProgressionIterator(int i, int i2, int i3) {
        this.step = i3;
        this.end = i2;
        // With a positive step, nothing is yielded when the start exceeds the end, as in (5, 3,
        // 1); with a negative step, nothing is yielded when the start is below the end.
        this.hasMore = i3 > 0 ? i <= i2 : i >= i2;
        this.next = !this.hasMore ? i2 : i;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public int nextInt() {
        int i = this.next;
        // (0, 4, 2) yields 0, 2, 4, and a further nextInt() then throws NoSuchElementException.
        if (i == this.end) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            this.next = this.step + i;
        }
        return i;
    }
}
