/*
 * Wraps a Spannable, passing every read straight through, and before the first setSpan or
 * removeSpan may swap the inner object for a new SpannableString copy. The copy is made only when
 * a check picked by device SDK level (SpanCheckLegacy below 28, SpanCheck otherwise) reports that
 * the wrapped spannable needs one. chars and codePoints build desugared j$ streams through
 * StreamUtils and convert them to java.util.stream via IntStream$Wrapper.
 */
package unnamed;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;

import j$.util.stream.IntStream$Wrapper;

import java.util.stream.IntStream;

public final class SpannableWrapper implements Spannable {
    /**
     * Set after the first mutation whether or not a copy was made, so the check runs only once.
     */
    public boolean copied = false;
    /**
     * Points to the caller's object until a copy replaces it; the no-argument constructor leaves
     * it null, and every delegated call would then throw NullPointerException.
     */
    public Spannable spannable;

    public SpannableWrapper(Spannable spannable) {
        this.spannable = spannable;
    }

    public SpannableWrapper() {}

    public final void ensureCopied() {
        int targetSdk = Build.VERSION.SDK_INT;
        boolean ja = false;
        if (!copied) {
            // Both checkers get 28; which one runs depends only on the device's SDK level.
            boolean needsCopy = (targetSdk < 28 ? new SpanCheckLegacy(28) : new SpanCheck(28))
                                    .needsCopy(spannable);
            ja = needsCopy;
        }
        if (ja) {
            // The copy holds the same text and spans, so later span edits change the copy instead
            // of the caller's object.
            spannable = new SpannableString(spannable);
        }
        copied = true;
    }

    @Override
    public final void removeSpan(Object what) {
        // The check runs before each mutation so that the first edit lands on the copy when one is
        // needed.
        ensureCopied();
        spannable.removeSpan(what);
    }

    @Override
    public final void setSpan(Object what, int start, int end, int flags) {
        ensureCopied();
        spannable.setSpan(what, start, end, flags);
    }

    @Override
    public final char charAt(int index) {
        return spannable.charAt(index);
    }

    @Override
    public final int length() {
        return spannable.length();
    }

    @Override
    public final CharSequence subSequence(int aStart, int aEnd) {
        return spannable.subSequence(aStart, aEnd);
    }

    public final j$.util.stream.IntStream chars_2(){
        j$.util.stream.IntStream ss = StreamUtils.chars(spannable);
        return ss;
    }

    @Override
    public IntStream chars() {
        // The j$ stream is wrapped so the platform IntStream return type is met.
        return IntStream$Wrapper.convert(this.chars_2());
    }

    public final j$.util.stream.IntStream codePoints_2(){
        j$.util.stream.IntStream ss = StreamUtils.codePoints(spannable);
        return ss;
    }


    @Override
    public IntStream codePoints() {
        return IntStream$Wrapper.convert(this.codePoints_2());
    }


    @Override
    public final String toString() {
        return spannable.toString();
    }

    @Override
    public final int getSpanEnd(Object tag) {
        return spannable.getSpanEnd(tag);
    }

    @Override
    public final int getSpanFlags(Object tag) {
        return spannable.getSpanFlags(tag);
    }

    @Override
    public final int getSpanStart(Object tag) {
        return spannable.getSpanStart(tag);
    }

    @Override
    public final Object[] getSpans(int queryStart, int queryEnd, Class kind) {
        return spannable.getSpans(queryStart, queryEnd, kind);
    }

    @Override
    public final int nextSpanTransition(int start, int limit, Class kind) {
        return spannable.nextSpanTransition(start, limit, kind);
    }
}
