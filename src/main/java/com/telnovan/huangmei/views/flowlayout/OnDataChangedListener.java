package com.telnovan.huangmei.views.flowlayout;

public interface OnDataChangedListener {
    void onChanged();
}
