/*
 * Captures a back-stack entry as flat, parcelable data so it can be saved and restored across a
 * Parcel. The BackStackEntry constructor flattens each operation into six ints in ops, one
 * fragment who string and two state ordinals. The other fields are copied as they are. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, because a Parcel is
 * positional.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class BackStackState implements Parcelable {

    /**
     * One enum ordinal per operation; index i belongs to the operation at index i of the entry's
     * op list.
     */
    public final int[] oldStates;

    public final String name;

    public final int breadCrumbTitleRes,

    transitionStyle;

    public final boolean reorderingAllowed;

    public final CharSequence breadCrumbTitleText;

    public final CharSequence breadCrumbShortTitleText;

    /**
     * One entry per operation, holding that fragment's mWho, or null when the operation has no
     * fragment.
     */
    public final ArrayList fragmentWhos;

    public final ArrayList sharedElementSourceNames;

    public final ArrayList sharedElementTargetNames;

    public final int[] newStates;
    /**
     * Six ints per operation, in the order cmd, fromExpandedOp as 1 or 0, enterAnim, exitAnim,
     * popEnterAnim, popExitAnim; for example, operation 2 occupies indices 12 to 17.
     */
    public final int[] ops;
    public final int breadCrumbShortTitleRes, transition;

    public BackStackState(BackStackEntry bse) {
        int num = bse.ops.size();
        ops = new int[num * 6];
        // An entry not flagged for the back stack is rejected through LogUtil.throwIllegalState;
        // the throw null after it ends construction even if that call returns.
        if (!bse.addToBackStack) {
            LogUtil.throwIllegalState("Not on back stack");
            throw null;
        }
        fragmentWhos = new ArrayList<>(num);
        oldStates = new int[num];
        newStates = new int[num];

        int pos = 0;
        for (int i = 0; i < num; i++) {
            final BackStackOp op = (BackStackOp) bse.ops.get(i);
            ops[pos++] = op.cmd;
            final ActivityCallback f = op.fragment;
            fragmentWhos.add(f != null ? f.mWho : null);
            ops[pos++] = op.fromExpandedOp ? 1 : 0;
            ops[pos++] = op.enterAnim;
            ops[pos++] = op.exitAnim;
            ops[pos++] = op.popEnterAnim;
            ops[pos++] = op.popExitAnim;
            // Only ordinals are stored, so restoring depends on the state enum keeping its
            // constant order.
            oldStates[i] = op.oldState.ordinal();
            newStates[i] = op.newState.ordinal();
        }
        transition = bse.transition;
        name = bse.name;
        breadCrumbTitleRes = bse.breadCrumbTitleRes;
        breadCrumbShortTitleRes = bse.breadCrumbShortTitleRes;
        breadCrumbTitleText = bse.breadCrumbTitleText;
        transitionStyle = bse.transitionStyle;
        breadCrumbShortTitleText = bse.breadCrumbShortTitleText;
        // The lists are assigned by reference, so this object shares them with the entry.
        sharedElementSourceNames = bse.sharedElementSourceNames;
        sharedElementTargetNames = bse.sharedElementTargetNames;
        reorderingAllowed = bse.reorderingAllowed;
    }

    /**
     * Each read here mirrors a write in writeToParcel, in the same order; moving one line shifts
     * every field read after it.
     */
    public BackStackState(Parcel in) {
        ops = in.createIntArray();
        fragmentWhos =
                in.createStringArrayList();
        oldStates = in.createIntArray();
        newStates = in.createIntArray();
        transition = in.readInt();
        name = in.readString();
        breadCrumbTitleRes = in.readInt();
        breadCrumbShortTitleRes = in.readInt();
        // Reading through TextUtils' creator restores the spans that TextUtils.writeToParcel
        // wrote, not just the plain characters.
        breadCrumbTitleText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        transitionStyle = in.readInt();
        breadCrumbShortTitleText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        sharedElementSourceNames = in.createStringArrayList();
        sharedElementTargetNames = in.createStringArrayList();
        // The boolean travels as an int, 1 for true and 0 for false.
        reorderingAllowed = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(ops);
        dest.writeStringList(fragmentWhos);
        dest.writeIntArray(oldStates);
        dest.writeIntArray(newStates);
        dest.writeInt(transition);
        dest.writeString(name);
        dest.writeInt(breadCrumbTitleRes);
        dest.writeInt(breadCrumbShortTitleRes);
        TextUtils.writeToParcel(breadCrumbTitleText, dest, 0);
        dest.writeInt(transitionStyle);
        TextUtils.writeToParcel(breadCrumbShortTitleText, dest, 0);
        dest.writeStringList(sharedElementSourceNames);
        dest.writeStringList(sharedElementTargetNames);
        dest.writeInt(reorderingAllowed ? 1 : 0);
    }

    /**
     * Parcelable creator that the framework looks up by name, supplied here by ParcelCreator with
     * argument 3.
     */
    public static final Parcelable.Creator<BackStackState> CREATOR = new ParcelCreator(3);

}
