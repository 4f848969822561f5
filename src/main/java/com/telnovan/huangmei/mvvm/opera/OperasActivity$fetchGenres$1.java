package com.telnovan.huangmei.mvvm.opera;

import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.telnovan.huangmei.mvvm.genre.Genre;

import java.util.List;

public final class OperasActivity$fetchGenres$1 extends FindListener<Genre> {
    final OperasActivity activity;

    public OperasActivity$fetchGenres$1(OperasActivity activity) {
        this.activity = activity;
    }

    public static void onGenresFetched(OperasActivity activity) {
        RecyclerView.Adapter<?> typeAdapter = activity.typeAdapter;
        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void done(List<Genre> list, BmobException e) {
        if (e == null && list != null) {
            activity.runOnUiThread(() -> {
                activity.getViewModel().genres.clear();
                activity.getViewModel().genres.addAll(list);
                onGenresFetched(activity);
            });
        }
    }
}
