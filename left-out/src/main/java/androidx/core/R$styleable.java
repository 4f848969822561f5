/*
 * Holds five ascending integer tables, of five, seven, ten, twelve and two entries, which callers
 * read by index.
 */
package androidx.core;

public final class R$styleable {

    /**
     * Its first value is also the first value of e, so the same identifier can sit in more than
     * one table.
     */
    public static final int[] a = new int[]{
            16843173,
            16843551,
            16844359,
            2130968625,
            2130969328
    };

    public static final int[] b = new int[]{
            2130969198,
            2130969199,
            2130969200,
            2130969201,
            2130969202,
            2130969203,
            2130969204
    };

    public static final int[] c = new int[]{
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969196,
            2130969205,
            2130969206,
            2130969207,
            2130970092
    };

    /**
     * This table has twelve entries, and removing one would shift the index of every later entry,
     * so indexes used elsewhere must change with it.
     */
    public static final int[] d = new int[]{
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };

    public static final int[] e = new int[]{
            16843173,
            16844052
    };
}
