// Stand-in for the CityPicker library's list: the located city first (selectedCode 132 once it is
// located, "正在定位" before), then the cities; a tap on a located or listed city picks it.
package com.zaaach.citypicker.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.citypicker.model.City;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int LOCATING = 123;
    public static final int LOCATED = 132;
    /**
     * Twenty fixed cities with null codes; the library loads all cities with their codes from its
     * bundled database.
     */
    private static final String[] CITIES = {"北京", "上海", "广州", "深圳", "天津", "重庆", "南京", "苏州", "杭州",
            "昆山", "成都", "武汉", "西安", "长沙", "郑州", "济南", "合肥", "福州", "厦门", "温州"};

    public final List<City> items = new ArrayList<>();
    public int selectedCode = LOCATING;
    public boolean needsNotify;
    public final LinearLayoutManager host;
    private final Picked picked;

    public interface Picked {
        void pick(int position, City city);
    }

    public CityListAdapter(LinearLayoutManager host, Picked picked) {
        this.host = host;
        this.picked = picked;
        items.add(new City("正在定位", null));
        for (String name : CITIES) {
            items.add(new City(name, null));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int padding = (int) (14 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding * 2, padding, padding, padding);
        row.setTextSize(16);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        City city = items.get(position);
        // Any code but LOCATED, the library's failure code too, leaves row 0 with no click action,
        // where the library lets a tap on a failed row locate again.
        boolean locating = position == 0 && selectedCode != LOCATED;
        if (position == 0) {
            needsNotify = false;
        }
        ((TextView) holder.itemView).setText(position == 0 && !locating ? "定位城市：" + city.name : city.name);
        holder.itemView.setOnClickListener(locating ? null : v -> picked.pick(holder.getAdapterPosition(), city));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
