package com.telnovan.huangmei.mvvm.opera;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.framework.KBaseActivity;

import java.util.ArrayList;

public class CachedOperasActivity extends KBaseActivity {
    public final ArrayList<Opera> cachedOperas = new ArrayList<>();
    private BaseQuickAdapter<Opera, BaseViewHolder> adapter;

    public final BaseQuickAdapter<Opera, BaseViewHolder> getAdapter() {
        return adapter;
    }
}
