/*
 * Comparator that orders Opera items by how closely each one matches a single target Opera, so
 * closer matches sort first. Both arguments are given a rank, and the ranks are compared as
 * Integers.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.telnovan.huangmei.entity.Opera;

import java.util.Comparator;

public final class OperaComparator implements Comparator {

    public final Opera target;

    public OperaComparator(Opera target) {
        this.target = target;
    }

    @Override
    public final int compare(Object fst, Object aux) {
        Opera opera = (Opera)fst;
        Opera target = this.target;
        Integer compared;
        // Ranks, where the first test that matches wins: -1 same title; 0 same playName and
        // artist; 1 same artist; 2 artist contains the target's artist with the same playName; 3
        // contains it only; 100 otherwise. Equality is null-safe, so two null titles rank -1.
        // Containment is case-sensitive, and a null target artist is searched for as the text
        // "null".
        if (Intrinsics.areEqual(target.title, opera.title)) {
            compared = -1;
        } else if (Intrinsics.areEqual(target.playName, opera.playName) && Intrinsics.areEqual(target.artist, opera.artist)) {
            compared = 0;
        } else if (Intrinsics.areEqual(target.artist, opera.artist)) {
            compared = 1;
        } else if (opera.artist != null && StringsKt.contains(opera.artist, String.valueOf(target.artist), false) && Intrinsics.areEqual(
                target.playName, opera.playName
        )) {
            compared = 2;
        } else if (opera.artist != null && StringsKt.contains(opera.artist, String.valueOf(target.artist), false) ) {
            compared = 3;
        } else {
            compared = 100;
        }

        // The second item is ranked the same way, with aux reused to hold its rank. For example,
        // artist "A & B" against target "A" with a different playName ranks 3 and sorts after an
        // exact-artist match (1).
        opera = (Opera)aux;
        if (Intrinsics.areEqual(target.title, opera.title)) {
            aux = -1;
        } else if (Intrinsics.areEqual(target.playName, opera.playName) && Intrinsics.areEqual(
                target.artist, opera.artist
        )) {
            aux = 0;
        } else if (Intrinsics.areEqual(target.artist, opera.artist)) {
            aux = 1;
        } else if (opera.artist != null && StringsKt.contains(opera.artist, String.valueOf(target.artist), false) && Intrinsics.areEqual(
                target.playName, opera.playName
        )
        ) {
            aux = 2;
        } else if (opera.artist != null && StringsKt.contains(opera.artist, String.valueOf(target.artist), false)) {
           aux = 3;
        } else {
            aux = 100;
        }

        // The lower rank comes first, and equal ranks return 0.
        return ComparisonsKt.compareValues(compared, (Integer) aux);
    }
}
