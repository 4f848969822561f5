/*
 * Decides whether a range of a character sequence is accepted, given a SpanHolder, and exposes a
 * result object.
 */
package unnamed;

public interface TextFilter {
    boolean accept(CharSequence charSequence, int i, int i2, SpanHolder spanHolder);

    Object getResult();
}
