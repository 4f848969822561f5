/*
 * Holds seven int arrays of attribute IDs, from one to eight entries long, each listed in
 * ascending order. The final modifier fixes only the array references, so the elements can still
 * be overwritten at runtime.
 */
package com.telnovan.huangmei;

public final class R$styleable {
	public static final int[] singleAttrIds = { 2130969210 };

	public static final int[] fiveAttrIds = { 2130969242, 2130969643, 2130969666, 2130969753, 2130970113 };

	public static final int[] firstTripleAttrIds = { 2130969049, 2130969057,
			2130969412 };

	public static final int[] quadAttrIds = { 2130969281, 2130969290,
			2130969689, 2130969690 };

	public static final int[] secondTripleAttrIds = { 2130969247, 2130969254,
			2130969909 };

	public static final int[] pairAttrIds = { 2130969522, 2130969910 };

	public static final int[] eightAttrIds = { 2130969283, 2130969289,
			2130969291, 2130969451,
			2130969452, 2130969453,
			2130969454, 2130969455 };
}
