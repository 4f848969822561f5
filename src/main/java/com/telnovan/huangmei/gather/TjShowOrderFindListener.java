/*
 * Callback for a query whose first hit gives the current show order, used to number a pending list
 * of new shows before inserting them all in one batch. The list sits in a shared Kotlin reference
 * and is read only when the callback runs.
 */
package com.telnovan.huangmei.gather;

import cn.bmob.v3.BmobBatch;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.telnovan.huangmei.mvvm.show.HmShow;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Ref;

public final class TjShowOrderFindListener extends FindListener<HmShow> {
    final Ref.ObjectRef shows;

    public TjShowOrderFindListener(Ref.ObjectRef shows) {
        super();
        this.shows = shows;
    }

    @Override
    public void done(List<HmShow> res, BmobException e) {
        // Only the first found show counts. If its order is 7, every new show gets 8. On an error
        // or an empty or null result, every show gets 1.
        if (e == null && res != null && res.isEmpty() != true) {
            Iterator showIterator = ((Iterable)shows.element).iterator();

            while(showIterator.hasNext()) {
                HmShow show = (HmShow)showIterator.next();
                    show.setOrder(1 + ((HmShow)res.get(0)).getOrder());
            }
        } else {
            Iterator showIterator = ((Iterable)shows.element).iterator();

            while(showIterator.hasNext()) {
                HmShow show = (HmShow)showIterator.next();
                    show.setOrder(1);
            }
        }

        // The insert runs on both paths, always after the orders are set.
        BmobBatch batch = new BmobBatch();
        batch.insertBatch((List)shows.element);
        batch.doBatch(new TjShowInsertDoneListener());
    }
}
