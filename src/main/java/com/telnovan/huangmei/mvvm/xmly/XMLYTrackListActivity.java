package com.telnovan.huangmei.mvvm.xmly;

import com.telnovan.huangmei.framework.KBaseActivity;

public class XMLYTrackListActivity extends KBaseActivity {
}
