/*
 * Integer range with a step of 1, built on IntProgression and exposed as a ClosedRange whose start
 * is m() and whose inclusive end is o().
 */
package app.ranges;

public final class IntRange extends IntProgression implements ClosedRange<Integer> {
    public static final Companion Companion = new Companion();
    private static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int i, int i2) {
        super(i, i2, 1);
    }

    public static final IntRange getEMPTY() {
        return EMPTY;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Two ranges are equal when both are empty, whatever their bounds, or when both their
            // m() and their o() match.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntRange intRange = (IntRange) obj;
                if (m() != intRange.m() || o() != intRange.o()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // All empty ranges share hash -1, which keeps hashCode consistent with equals;
            // otherwise m()=2 and o()=5 give 2*31+5 = 67.
            return -1;
        }
        return (m() * 31) + o();
    }

    @Override
    public boolean isEmpty() {
        return m() > o();
    }

    @Override
    public String toString() {
        // Bounds are printed as they are, so an empty range with m()=3 and o()=1 shows "3..1".
        return m() + ".." + o();
    }

    public boolean contains(int i) {
        return m() <= i && i <= o();
    }

    public static final class Companion {
        private Companion() {
        }

        public final IntRange getEMPTY() {
            return IntRange.getEMPTY();
        }
    }

    @Override
    public Integer getEndInclusive() {
        return Integer.valueOf(o());
    }

    @Override
    public Integer getStart() {
        return Integer.valueOf(m());
    }
}
