/*
 * Shows the operas saved under the Paper key "operas_cache" in a list. A tap opens one in
 * OperaActivity, and a long press asks before deleting it. The saved list is read once in onCreate
 * and copied into cachedOperas, which the adapter displays. Any later removal has to change
 * cachedOperas and then notify the adapter returned by getAdapter.
 */
package com.telnovan.huangmei.mvvm.opera;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.ui.OperaActivity;

import java.util.ArrayList;

import io.paperdb.Paper;
import unnamed.DialogClickListener2;

/**
 * The operas downloaded for listening offline (Paper "operas_cache"); a tap opens one, a long press
 * offers to delete it with its file.
 */
public class CachedOperasActivity extends KBaseActivity {
    public final ArrayList<Opera> cachedOperas = new ArrayList<>();
    private SimpleBrvahAdapter adapter;

    public final SimpleBrvahAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cached_operas);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.cached_operas));
        // If nothing has been saved yet, Paper returns the empty default list, so the screen shows
        // no rows.
        ArrayList<Opera> stored = Paper.book().read("operas_cache", new ArrayList<Opera>());
        cachedOperas.addAll(stored);
        adapter = new SimpleBrvahAdapter(R.layout.item_opera_cached, cachedOperas);
        RecyclerView rv = findViewById(R.id.rv_cached);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Opera opera = cachedOperas.get(position);
            // Unlike the opera list screen, no row view is passed here, so the last argument is
            // null.
            OperaActivity.open(mContext, opera.getObjectId(), opera.avatar, null);
        });
        adapter.setOnItemLongClickListener((a, view, position) -> {
            Opera opera = cachedOperas.get(position);
            // The confirm handler receives this activity and the pressed opera. The cancel button
            // has no listener and only closes the dialog.
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.delete_cached_opera, opera.getKTitle()))
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, new DialogClickListener2(this, 4, opera))
                    .show();
            // Returning true marks the long press as handled, so it is not also treated as a tap.
            return true;
        });
    }
}
