// Stand-in for the CityPicker library (com.zaaach.citypicker, not served): shows the city picker
// dialog, tagged "CityPicker", and hands the picked city to the listener.
package com.zaaach.citypicker;

import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;

public final class CityPicker {
    private final FragmentActivity activity;
    private OnPickListener listener;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        dialog.listener = listener;
        dialog.show(activity.getSupportFragmentManager(), "CityPicker");
    }
}
