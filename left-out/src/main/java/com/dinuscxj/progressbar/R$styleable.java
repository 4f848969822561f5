/*
 * Holds one ascending table of fifteen integer identifiers, which callers read by index.
 */
package com.dinuscxj.progressbar;

public final class R$styleable {

    /**
     * The last twelve entries are consecutive, running from 2130969703 to 2130969714.
     */
    public static final int[] a = new int[]{
            2130969045,
            2130969423,
            2130969424,
            2130969703,
            2130969704,
            2130969705,
            2130969706,
            2130969707,
            2130969708,
            2130969709,
            2130969710,
            2130969711,
            2130969712,
            2130969713,
            2130969714
    };
}
