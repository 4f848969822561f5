/*
 * Parcelable holder for a list of strings and a list of back-stack states. The constructor reads
 * the two lists in the same order that writeToParcel writes them: strings first, then states.
 * Changing either order breaks restoring from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableLists implements Parcelable {
	public final ArrayList<String> strings;
	public final ArrayList<BackStackState> states;

	public ParcelableLists(Parcel parcel) {
		this.strings = parcel.createStringArrayList();
		this.states = parcel.createTypedArrayList(BackStackState.CREATOR);
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeStringList(this.strings);
		out.writeTypedList(this.states);
	}

	/**
	 * Parcel restoring goes through this creator.
	 */
	public static final Parcelable.Creator<ParcelableLists> CREATOR = new ParcelableCreators(4);
}
