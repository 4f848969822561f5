package com.telnovan.huangmei.mvvm.genre;

import com.telnovan.huangmei.framework.KBaseActivity;

/**
 * All genres.
 */
public final class GenreListActivity extends KBaseActivity {
}
