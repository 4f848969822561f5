/*
 * Holds two ascending integer tables, of two and seven entries, which callers index by position.
 */
package androidx.coordinatorlayout;

public final class R$styleable {

    public static final int[] a = new int[]{
            2130969327,
            2130969853
    };

    /**
     * Final fixes only the array reference; its elements can still be written.
     */
    public static final int[] b = new int[]{
            16842931,
            2130969342,
            2130969343,
            2130969344,
            2130969393,
            2130969403,
            2130969404
    };
}
