/*
 * Binds each Board to a list row. A row shows the title and description, up to three link icons,
 * two cover images with a fixed aspect ratio, a horizontal list of related operas, and the board's
 * colour. The static open* helpers are the actions behind those icons and opera taps.
 * operaAdapters keeps one opera adapter per board objectId, so rebinding a row reuses it and
 * BoardOperasFindListener can fill it later. The owner must set operaAdapters and itemWidth before
 * the first bind, as BoardListActivity.onCreate does.
 */
package com.telnovan.huangmei.mvvm.board;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.Board;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.ui.ImageWallActivity;
import com.telnovan.huangmei.mvvm.search.SearchActivity;
import com.telnovan.huangmei.framework.WebActivity;
import com.telnovan.huangmei.ui.OperaActivity;

import java.util.HashMap;
import java.util.List;

import unnamed.BoardClickListener;
import unnamed.GlideImageLoader;

public class BoardListAdapter extends BaseQuickAdapter {
   /**
    * Maps a board objectId to its SimpleBrvahAdapter. If it is still null, convert fails on its
    * first containsKey.
    */
   public HashMap operaAdapters;
   /**
    * Row width in pixels, used only to derive the image heights.
    */
   public int itemWidth;

   public static void openArticle(BoardListAdapter service, Board board) {
      WebActivity.open(service.mContext, board.link, board.title, board.avatar, board.desc);
   }

   public static void openImageWall(BoardListAdapter service, Board board) {
      Context context = service.mContext;
      String artist = board.artist;
      Intent intent = new Intent(context, ImageWallActivity.class);
      intent.putExtra("artist", artist);
      context.startActivity(intent);
   }

   /**
    * Reads the opera at position from the inner opera adapter that was tapped, not from the board
    * list, and opens it with its objectId and avatar.
    */
   public static void openOpera(BoardListAdapter service, BaseQuickAdapter adapter, int position) {
      OperaActivity.open(service.mContext, ((Opera)adapter.getItem(position)).getObjectId(), ((Opera)adapter.getItem(position)).avatar, null);
   }

   public static void openNewsSearch(BoardListAdapter service, Board board) {
      SearchActivity.startSearchActivity(service.mContext, board.newsKeyword);
   }

   public BoardListAdapter(int layoutResId, List data) {
      super(layoutResId, data);
   }

   @Override
   public final void convert(BaseViewHolder helper, Object data) {

      BaseViewHolder holder =  helper;
      Board item = (Board)data;
      HashMap operaAdapters = this.operaAdapters;
      // Icon visibility follows the data. The image icon needs a non-empty artist other than "群星",
      // the news icon a newsKeyword and the article icon a link.
      holder.setText(R.id.tv_board_title, item.title).setText(R.id.tv_board_desc, item.desc).setGone(R.id.iv_board_related_image, !TextUtils.isEmpty(item.artist) && !item.artist.equals("群星")).setGone(R.id.iv_board_related_news, !TextUtils.isEmpty(item.newsKeyword)).setGone(R.id.iv_board_related_article, !TextUtils.isEmpty(item.link));
      holder.getView(R.id.iv_board_related_image).setOnClickListener(new BoardClickListener(this, item, 0));
      holder.getView(R.id.iv_board_related_news).setOnClickListener(new BoardClickListener(this, item, 1));
      holder.getView(R.id.iv_board_related_article).setOnClickListener(new BoardClickListener(this, item, 2));
      GlideImageLoader.loadImage((ImageView)holder.getView(R.id.iv_board_cover), item.coverImage);
      GlideImageLoader.loadImage((ImageView)holder.getView(R.id.iv_board_header), item.coverImage);
      View view = holder.getView(R.id.iv_board_cover);
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      // Height = itemWidth*460/1080 in integer arithmetic. Example: 960*460 = 441600, and
      // 441600/1080 = 408 px.
      layoutParams.height = this.itemWidth * 460 / 1080;
      view.setLayoutParams(layoutParams);
      view = holder.getView(R.id.iv_board_header);
      layoutParams = view.getLayoutParams();
      layoutParams.height = this.itemWidth * 460 / 1080;
      view.setLayoutParams(layoutParams);
      RecyclerView operaList = (RecyclerView)holder.getView(R.id.rv_board_opera);
      SimpleBrvahAdapter adapter;
      // A cached adapter keeps its data across rebinds. A new one starts from item.relatedOperas,
      // which may not be filled until BoardOperasFindListener stores it.
      if (operaAdapters.containsKey(item.getObjectId())) {
         adapter = (SimpleBrvahAdapter)operaAdapters.get(item.getObjectId());
      } else {
         adapter = new SimpleBrvahAdapter(R.layout.list_board_operas, item.relatedOperas);
         operaAdapters.put(item.getObjectId(), adapter);
      }

      // Orientation 0 is horizontal. A new layout manager is set on every bind.
      operaList.setLayoutManager(new LinearLayoutManager(this.mContext, 0, false));
      operaList.setAdapter(adapter);
      if (adapter != null) {
         adapter.setOnItemClickListener((operaAdapter, view1, position) -> openOpera(this, operaAdapter, position));
      }

      // Only values that start with "#" are parsed; otherwise the backgrounds are left unchanged.
      // Color.parseColor throws IllegalArgumentException for a malformed value such as "#12".
      if (!TextUtils.isEmpty(item.color) && item.color.startsWith("#")) {
         int color = Color.parseColor(item.color);
         holder.getView(R.id.bg_board_big).setBackgroundColor(color);
         holder.getView(R.id.bg_board_small).setBackgroundColor(color);
         if (adapter != null) {
            // Perceived brightness uses 0.299/0.587/0.114 weights. A result under 0.5 picks opaque
            // black (-16777216), otherwise white (-1). Example: for #336699 the brightness is
            // 92.565/255 ≈ 0.363, so 1 - 0.363 = 0.637 and the text is white.
            double red = Color.red(color) * 0.299;
            double greenAndRed = Color.green(color) * 0.587 + red;
            // Black text on light backgrounds, white text on dark ones
            adapter.extraData = 1.0 - (Color.blue(color) * 0.114 + greenAndRed) / 255.0 < 0.5 ? -16777216 : -1;
         }
      }
   }
}
