package com.telnovan.huangmei.ui;

import com.telnovan.huangmei.framework.KBaseActivity;

public class ImageWallActivity extends KBaseActivity {
}
