package com.telnovan.huangmei.ui;

import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.views.flowlayout.TagFlowLayout;

public class ImageWallActivity extends KBaseActivity {
    public TagFlowLayout tagLayout;
}
