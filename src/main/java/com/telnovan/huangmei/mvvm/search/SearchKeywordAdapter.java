/*
 * Shows the hot keywords that SearchActivity puts in items, one TextView row each, and forwards
 * row taps to callback with the row's position. onKeywordClick first moves the keyword to the
 * front of the activity's recent list, then counts and opens it.
 */
package com.telnovan.huangmei.mvvm.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.image.SearchKeyword;

import java.util.ArrayList;

import unnamed.AppUtils2;
import unnamed.BmobHelper;
import unnamed.ItemClickCallback;

/**
 * The search screen's hot keywords; a tapped keyword is kept among the recent ones, counted, and
 * opened as the home page opens it.
 */
public final class SearchKeywordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<SearchKeyword> items = new ArrayList<>();
    public final SearchActivity activity;
    public ItemClickCallback callback;

    public SearchKeywordAdapter(SearchActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout's root must be a TextView, because onBindViewHolder casts it. The empty
        // subclass is needed because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_keyword, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).text);
        // The position is read at tap time, so a moved row reports where it is now. callback must
        // be set before any row is tapped.
        holder.itemView.setOnClickListener(v -> callback.onItemClick(v, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void onKeywordClick(Context context, SearchKeyword keyword) {
        activity.keepRecent(keyword);
        BmobHelper.incrementCount(keyword);
        AppUtils2.openKeyword(context, keyword);
    }
}
