// Stand-in for the CityPicker library's dialog: a list of cities under the located city; it asks
// the listener to locate when it opens, and a tap on a city picks it.
package com.zaaach.citypicker;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.citypicker.adapter.CityListAdapter;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;

public class CityPickerDialogFragment extends DialogFragment {
    public CityListAdapter adapter;
    OnPickListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        LinearLayoutManager layout = new LinearLayoutManager(requireContext());
        list.setLayoutManager(layout);
        adapter = new CityListAdapter(layout, (position, city) -> pick(position, city));
        list.setAdapter(adapter);
        if (listener != null) {
            listener.onLocate();
        }
        // A plain alert dialog holding one list; the library's picker also has a search box, hot
        // cities and a letter index bar, none of which appear here.
        return new AlertDialog.Builder(requireContext())
                .setTitle("选择城市")
                .setView(list)
                .setNegativeButton("取消", (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .create();
    }

    private void pick(int position, City city) {
        dismiss();
        if (listener != null) {
            listener.onPick(position, city);
        }
    }
}
