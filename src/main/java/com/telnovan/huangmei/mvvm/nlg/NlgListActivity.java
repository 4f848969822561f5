/*
 * Shows knowledge cards from Bmob in a SwipeFlingAdapterView, fed from deck through tinderAdapter.
 * With an objectId extra, that card is fetched first and placed at the front before the first page
 * loads; otherwise paging starts at once. loadMore fetches pages of 20 cards that are not marked
 * deleted, highest order first. It appends only cards whose objectId is not already in deck or
 * shownItems. KnowledgeFlingListener handles the swipes, and a tap opens TextDisplayActivity with
 * the card's content.
 */
package com.telnovan.huangmei.mvvm.nlg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;

import com.couplower.kun.R;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.assist.TextDisplayActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.KnowledgeFlingListener;

/**
 * Opera knowledge cards, swiped one by one; "objectId" names the card to start with. A tap on a card
 * shows its text in full.
 */
public final class NlgListActivity extends KBaseActivity {

    /**
     * deck holds the cards in the adapter's order. Cards in shownItems are left out when new pages
     * are appended.
     */
    public final ArrayList<Knowledge> deck = new ArrayList<>();
    public final ArrayList<Knowledge> shownItems = new ArrayList<>();
    public BaseAdapter tinderAdapter;
    public SwipeFlingAdapterView flingView;
    /**
     * page counts the pages already fetched and sets the skip. loading prevents overlapping
     * requests, and hasMore stops paging once a short page arrives.
     */
    public final int pageSize = 20;
    public int page;
    public boolean loading;
    public boolean hasMore = true;

    public static void openTextPageActivity(Context context, String objectId) {
        Intent intent = new Intent(context, NlgListActivity.class);
        intent.putExtra("objectId", objectId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nlg_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.knowledge));
        // The adapter reads deck directly, so every change to deck needs notifyDataSetChanged to
        // reach the view.
        tinderAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return deck.size();
            }

            @Override
            public Object getItem(int position) {
                return deck.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the binding of a recycled view; otherwise it inflates a new item_nlg
                // layout.
                ViewDataBinding binding = convertView == null
                        ? DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_nlg, parent, false)
                        : DataBindingUtil.getBinding(convertView);
                binding.setVariable(2, deck.get(position));
                binding.executePendingBindings();
                return binding.getRoot();
            }
        };
        flingView = findViewById(R.id.fling_view);
        flingView.setAdapter(tinderAdapter);
        flingView.setFlingListener(new KnowledgeFlingListener(this));
        flingView.setOnItemClickListener((position, item) -> {
            Intent intent = new Intent(this, TextDisplayActivity.class);
            intent.putExtra("text_content", ((Knowledge) item).content);
            startActivity(intent);
        });
        String objectId = getIntent().getStringExtra("objectId");
        if (objectId != null && !objectId.isEmpty()) {
            // If fetching the start card fails, it is simply skipped and paging still begins.
            new BmobQuery<Knowledge>().getObject(objectId, new QueryListener<Knowledge>() {
                @Override
                public void done(Knowledge knowledge, BmobException e) {
                    if (e == null && knowledge != null) {
                        // Inserted at index 0 so it is the first card shown.
                        deck.add(0, knowledge);
                        tinderAdapter.notifyDataSetChanged();
                    }
                    loadMore();
                }
            });
        } else {
            loadMore();
        }
    }

    /**
     * Appends the next page of cards, leaving out the ones already in the deck or seen.
     */
    public void loadMore() {
        // Returns early while a request is in flight or after the last page.
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        new BmobQuery<Knowledge>()
                .addWhereNotEqualTo("isDeleted", true)
                .order("-order")
                .setSkip(page * pageSize)
                .setLimit(pageSize)
                .findObjects(new FindListener<Knowledge>() {
                    @Override
                    public void done(List<Knowledge> list, BmobException e) {
                        // loading is cleared before the error check, so a failed request can be
                        // retried. page is not advanced on failure, so the retry asks for the same
                        // page.
                        loading = false;
                        // A closing screen gets no further view updates.
                        if (e != null || list == null || isFinishing()) {
                            return;
                        }
                        page++;
                        // A full page of 20 means there may be more. A page of 13 ends paging. A
                        // final page of exactly 20 costs one more request, which returns 0 and
                        // sets hasMore to false.
                        hasMore = list.size() == pageSize;
                        for (Knowledge knowledge : list) {
                            // This also drops the start card when it comes back inside a page,
                            // since it is already in deck.
                            if (!contains(deck, knowledge) && !contains(shownItems, knowledge)) {
                                deck.add(knowledge);
                            }
                        }
                        tinderAdapter.notifyDataSetChanged();
                        TextView empty = findViewById(R.id.tv_empty);
                        // The empty text shows only when, after a page, no cards are left to show.
                        empty.setVisibility(deck.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Matches by objectId; a list item with a null objectId never matches.
     */
    private static boolean contains(List<Knowledge> list, Knowledge knowledge) {
        for (Knowledge item : list) {
            if (item.getObjectId() != null && item.getObjectId().equals(knowledge.getObjectId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any menu item closes the screen, including the home-as-up arrow.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
