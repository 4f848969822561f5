/*
 * Runs the search screen: the keyword box, the saved recent keywords shown as tags, and the twenty
 * most-searched keywords in a three-column grid. viewModel.recentKeywords is both the tag layout's
 * data and what keepRecent saves, so any change to it needs tflRecent.onChanged() before it shows.
 * Both a typed search and a tapped recent tag go through keepRecent, which moves the word to the
 * front, saves the list and redraws the tags.
 */
package com.telnovan.huangmei.mvvm.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.couplower.kun.R;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.image.SearchKeyword;
import com.telnovan.huangmei.views.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import io.paperdb.Paper;
import unnamed.ActivitySearchBinding;
import unnamed.DialogClickListener;
import unnamed.OperaSearch;
import unnamed.SearchItemClickListener;
import unnamed.TagFlowAdapter;

/**
 * The search screen: a typed keyword opens the result tabs; recent keywords (Paper "recent_keyword")
 * and the hot ones open again with a tap. Extra: "keyword", put in the box.
 */
public class SearchActivity extends KBaseActivity {
    private final SearchViewModel viewModel = new SearchViewModel();
    public ActivitySearchBinding binding;
    public TagFlowLayout tflRecent;
    public final SearchKeywordAdapter adapter = new SearchKeywordAdapter(this);

    public final SearchViewModel getViewModel() {
        return viewModel;
    }

    public static void startSearchActivity(Context context, String keyword) {
        Intent intent = new Intent(context, (Class<?>) SearchActivity.class);
        intent.putExtra("keyword", keyword);
        // No FLAG_ACTIVITY_NEW_TASK is added, so context is expected to be an Activity.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        String keyword = getIntent().getStringExtra("keyword");
        if (keyword != null) {
            binding.searchEdit.setText(keyword);
            // The cursor is placed after the given keyword so typing continues from its end.
            binding.searchEdit.setSelection(keyword.length());
        }
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action triggers a search; returning false leaves other
            // actions to their default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            // Surrounding spaces are trimmed, so a keyword made only of spaces counts as blank.
            search(v.getText().toString().trim());
            return true;
        });

        viewModel.recentKeywords.addAll(Paper.book().read("recent_keyword", new ArrayList<SearchKeyword>()));
        tflRecent = binding.tflRecent;
        tflRecent.setAdapter(new TagFlowAdapter(this, viewModel.recentKeywords, 2));
        // A tapped recent tag goes through the adapter's onKeywordClick, which moves it to the
        // front as well as opening it.
        tflRecent.setOnTagClickListener((view, position) -> adapter.onKeywordClick(getCtx(), viewModel.recentKeywords.get(position)));
        viewModel.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The recent tags are redrawn each time loading turns false.
                if (!viewModel.loading.get()) tflRecent.onChanged();
            }
        });
        binding.tvClear.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.search_clear_confirm)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogClickListener(this, 9))
                .show());

        adapter.callback = new SearchItemClickListener(this);
        binding.rvHotKeyword.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvHotKeyword.setAdapter(adapter);
        BmobQuery<SearchKeyword> query = new BmobQuery<>();
        query.order("-searchCount");
        // Fetches the twenty most-searched keywords, skipping those whose isDelete is true.
        query.addWhereNotEqualTo("isDelete", Boolean.TRUE);
        query.setLimit(20);
        query.findObjects(new FindListener<SearchKeyword>() {
            @Override
            public void done(List<SearchKeyword> list, BmobException e) {
                // A failed query or a closed screen leaves the grid as it is; a successful query
                // replaces its items.
                if (list == null || isDestroyed()) return;
                adapter.items.clear();
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A blank keyword does nothing; any other is kept first among the recent ones and searched.
     */
    public void search(String text) {
        if (text.isEmpty()) return;
        SearchKeyword keyword = new SearchKeyword();
        keyword.text = text;
        keepRecent(keyword);
        OperaSearch.searchOpera(this, text);
    }

    public void keepRecent(SearchKeyword keyword) {
        ArrayList<SearchKeyword> recent = viewModel.recentKeywords;
        // Entries with exactly the same text are removed before the new one goes first: recent [b,
        // a, c] with a kept becomes [a, b, c]. keyword.text must not be null, since equals is
        // called on it. No count limit is applied, so each new word makes the saved list longer.
        recent.removeIf(k -> keyword.text.equals(k.text));
        recent.add(0, keyword);
        // The whole list is saved back before the tags are redrawn.
        Paper.book().write("recent_keyword", recent);
        tflRecent.onChanged();
    }
}
