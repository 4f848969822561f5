/*
 * Shows every board from Bmob in a pull-to-refresh list of folding cells. onCreate binds the
 * views, sizes and attaches a BoardListAdapter over the shared boards list, sets the refresh
 * listener and starts the first fetch with the spinner visible. fetchBoards replaces the list
 * contents on success. BoardOperasFindListener later writes each board's related operas back into
 * boards by index. A back press first folds any unfolded cell, and the menu offers a suggestion
 * dialog whose confirm path leads to onDialogConfirm.
 */
package com.telnovan.huangmei.mvvm.board;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.couplower.kun.R;
import com.ramotion.foldingcell.FoldingCell;
import com.telnovan.huangmei.entity.Board;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.views.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppUtils2;
import unnamed.BoardListListener;
import unnamed.DialogActionListener;
import unnamed.DialogClickListener;

public final class BoardListActivity extends KBaseActivity {

   public static final int initialState = 0;

   public BoardListAdapter adapter;
   /**
    * The adapter holds this same list object, so it is changed in place with clear and addAll,
    * never reassigned.
    */
   public final ArrayList boards = new ArrayList();
   public RecyclerView recyclerView;
   public XSwipeRefreshLayout refreshLayout;
   /**
    * The default row click handler. setListener replaces the field, but only a call made before
    * onCreate attaches it at the adapter step takes effect.
    */
   public BaseQuickAdapter.OnItemClickListener onItemClickListener = new BoardListListener(this);

   /**
    * Opens feedback tagged "boardList" with an empty parameter map.
    */
   public static void onDialogConfirm(BoardListActivity activity) {
      AppUtils2.openFeedback(activity.mContext, "boardList", new HashMap<String, String>());
   }

   /**
    * Logs the "boardList" event with no parameters.
    */
   public static void trackBoardList(BoardListActivity service) {
      AppUtils2.logEvent(service.mContext, "boardList", new HashMap());
   }

   /**
    * Fetches boards sorted by "sort" in descending order, skipping any whose isDeleted equals
    * true, and fetches only the listed fields. The callback always stops the spinner and the
    * loading indicator. On error or a null list the old contents remain.
    */
   public final void fetchBoards() {

      BmobQuery<Board> query = new BmobQuery<>();
      query.order("-sort");

      query.addWhereNotEqualTo("isDeleted", true);
      query.addQueryKeys("objectId,title,desc,artist,avatar,coverImage,newsKeyword,color,link,operaString");
      query.findObjects(new FindListener<Board>() {
         @Override
         public void done(List<Board> t, BmobException e) {
            refreshLayout.setRefreshing(false);
            hideLoading();
            if (e == null && t != null) {
               boards.clear();
               boards.addAll(t);
               // getAdapter throws if the adapter has not been assigned yet.
               getAdapter().notifyDataSetChanged();
            }

         }
      });
   }

   public final BoardListAdapter getAdapter() {
      BoardListAdapter currentAdapter = this.adapter;
      if (currentAdapter != null) {
         return currentAdapter;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
   }

   @Override
   public final void onBackPressed() {
      // Uses two passes over the attached rows only. The first looks for any unfolded FoldingCell.
      // If it finds one, the second folds every unfolded cell and returns, so the screen stays
      // open.
      RecyclerView boardList = this.recyclerView;
      if (boardList != null) {
         if (boardList.getChildCount() != 0) {
            for(int i = 0; i < boardList.getChildCount(); ++i) {
               View child = boardList.getChildAt(i);
               if (child instanceof FoldingCell && ((FoldingCell)child).isUnfolded()) {
                  boardList = this.recyclerView;
                  if (boardList != null) {
                     // Fold every unfolded cell instead of leaving the screen
                     if (boardList.getChildCount() != 0) {
                        for(int j = 0; j < boardList.getChildCount(); ++j) {
                           View cell = boardList.getChildAt(j);
                           if (cell instanceof FoldingCell && ((FoldingCell)cell).isUnfolded()) {
                              ((FoldingCell)cell).fold(false);
                           }
                        }
                     }
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("rv_board");
                     throw null;
                  }

                  return;
               }
            }
         }

         // No unfolded row was found, so the default back behaviour runs.
         super.onBackPressed();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("rv_board");
         throw null;
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.transparentNavigationbar();
      this.getWindow().setStatusBarColor(ContextCompat.getColor(this.mContext, R.color.transparent));
      this.setContentView(R.layout.activity_board_list);
      View rv_temp = this.findViewById(R.id.rv_board);
      this.recyclerView = (RecyclerView)rv_temp;
      rv_temp = this.findViewById(R.id.refresh);
      this.refreshLayout = (XSwipeRefreshLayout)rv_temp;
      this.setSupportActionBar((Toolbar)this.findViewById(R.id.toolbar));
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setHomeButtonEnabled(true);
      }

      this.setTitle((CharSequence)this.getString(R.string.all_board));
      KBaseActivity context = this.mContext;
      BoardListAdapter boardAdapter = new BoardListAdapter(R.layout.item_board, this.boards);
      boardAdapter.itemWidth = 0;
      boardAdapter.operaAdapters = new HashMap();
      // Screen width minus 40dp of margins
      boardAdapter.itemWidth = (int) ((int) context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDisplayMetrics().density * 40.0F);
      this.adapter = boardAdapter;
      RecyclerView boardList = this.recyclerView;
      if (boardList != null) {
         boardList.setAdapter(this.getAdapter());
         // Orientation 1 is vertical, and false means the list is not reversed.
         this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
         this.getAdapter().setOnItemClickListener(this.onItemClickListener);
         this.getAdapter().openLoadAnimation(new SlideInBottomAnimation());
         XSwipeRefreshLayout refresh = this.refreshLayout;
         if (refresh != null) {
            refresh.setProgressOffset(100, 200);
            refresh = this.refreshLayout;
            if (refresh != null) {
               refresh.setOnRefreshListener(new BoardListListener(this));
               refresh = this.refreshLayout;
               if (refresh != null) {
                  // The spinner is switched on by hand and the first load is started directly.
                  // fetchBoards' callback switches the spinner off.
                  refresh.setRefreshing(true);
                  this.fetchBoards();
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("refresh");
                  throw null;
               }
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("refresh");
               throw null;
            }
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("refresh");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("rv_board");
         throw null;
      }
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      getMenuInflater().inflate(R.menu.menu_board_list, menu);
      return true;
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // The suggestion item opens a tip dialog. Any other item, including home, finishes the
      // activity. super is called in both cases.
      if (item.getItemId() == R.id.action_board_suggest) {
         AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext);
         builder.setMessage("我们会定期增加新的唱段专题，也欢迎您告诉我们您感兴趣的专题!");
         builder.setCancelable(true);
         builder.setPositiveButton("反馈", new DialogClickListener(this, 3));
         builder.setNegativeButton("取消", new DialogActionListener(2));
         builder.setTitle(this.getString(R.string.tip));
         builder.create().show();
      } else {
         this.finish();
      }

      return super.onOptionsItemSelected(item);
   }

   /**
    * Takes effect only if called before onCreate registers the listener with the adapter.
    */
   public final void setListener(BaseQuickAdapter.OnItemClickListener l) {
      this.onItemClickListener = l;
   }
}
