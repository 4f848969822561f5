/*
 * Holds one constant array of thirteen integer identifiers, which callers read by position.
 */
package androidx.cardview;

public final class R$styleable {
  /**
   * Entries ascend in value, and inserting or reordering one shifts the index of every later
   * entry.
   */
  public static final int[] a = {
          16843071,
          16843072,
          2130968742,
          2130968743,
          2130968744,
          2130968746,
          2130968747,
          2130968748,
          2130968936,
          2130968937,
          2130968939,
          2130968940,
          2130968942,
  };
}
