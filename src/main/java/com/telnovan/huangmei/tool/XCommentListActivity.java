package com.telnovan.huangmei.tool;

import com.telnovan.huangmei.framework.KBaseActivity;

public class XCommentListActivity extends KBaseActivity {
}
