/*
 * Handles the opera query for the board at position index in the activity's boards list. It
 * reorders the returned operas to match ops, adds thumbnail parameters to CDN avatars, stores the
 * list on the board and pushes it into that board's cached opera adapter. The loading indicator is
 * hidden on every call. An error, null or empty result changes nothing else.
 */
package com.telnovan.huangmei.mvvm.board;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.telnovan.huangmei.entity.Board;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import unnamed.AppUtils2;

public final class BoardOperasFindListener extends FindListener<Opera> {
   final BoardListActivity activity;
   final List<String> ops;
   final int index;

   public BoardOperasFindListener(BoardListActivity activity, List<String> ops, int index) {
      super();
      this.activity = activity;
      this.ops = ops;
      this.index = index;
   }

   @Override
   public void done(List<Opera> t, BmobException e) {
      activity.hideLoading();
      if (e == null && t != null && !t.isEmpty()) {
         // A result that is not an ArrayList is passed on as null.
         ArrayList operas = t instanceof ArrayList ? (ArrayList) t : null;
         ArrayList sortedDatas = AppUtils2.sortOperasByIds(operas, ops.toArray(new String[0]));

         Iterator iterator = sortedDatas.iterator();

         while(iterator.hasNext()) {
            Opera opera = (Opera)iterator.next();
            if (opera.avatar != null) {
               // Request a 160x160 thumbnail for images hosted on the image CDN
               if (StringsKt.contains(opera.avatar, "http://image.cdn.example/", false) && !StringsKt.contains(opera.avatar, "?imageView2", false)) {
                  // Example: ".../a.jpg" becomes ".../a.jpg?imageView2/0/w/160/h/160". Avatars
                  // that already contain "?imageView2" are left alone, so the suffix is never
                  // doubled.
                  opera.avatar = opera.avatar + "?imageView2/0/w/160/h/160";
               }
            }
         }

         ((Board)activity.boards.get(index)).relatedOperas = sortedDatas;
         // The adapter exists only once the board's row has been bound. If it is missing, the data
         // waits on relatedOperas until convert builds one from it. addData appends to whatever
         // the adapter already holds.
         SimpleBrvahAdapter operaAdapter = (SimpleBrvahAdapter)activity.getAdapter().operaAdapters.get(((Board)activity.boards.get(index)).getObjectId());
         if (operaAdapter != null) {
            operaAdapter.addData(sortedDatas);
         }

         // Looks up the same adapter again by objectId and redraws it in full.
         SimpleBrvahAdapter changedAdapter = (SimpleBrvahAdapter)activity.getAdapter().operaAdapters.get(((Board)activity.boards.get(index)).getObjectId());
         if (changedAdapter != null) {
            changedAdapter.notifyDataSetChanged();
         }


      }
   }
}
