/*
 * Integer range from a to b inclusive, with a step passed to the superclass; it counts as empty
 * when a exceeds b.
 */
package unnamed;

public final class lb0 extends ib0 {

    /**
     * 1..0 is empty, so d equals every other empty lb0.
     */
    public static final lb0 d = new lb0(1, 0, 1);

    @Override
    public final boolean equals(Object other) {
        // Any two empty ranges are equal and share hash -1. Otherwise only a and b are compared,
        // so two ranges differing only in step count as equal.
        if (other instanceof lb0)
            if (isEmpty() && ((lb0)other).isEmpty())
                return true;
            else {
                ib0 range = (lb0)other;
                return a == range.a && b == range.b;
            }
        else
            return false;
    }

    @Override
    public final int hashCode() {
        return isEmpty() ? -1 : 31 * a + b;
    }

    @Override
    public final boolean isEmpty() {
        return a > b;
    }

    @Override
    public final String toString() {
        return a + ".." + b;
    }

    public lb0(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
