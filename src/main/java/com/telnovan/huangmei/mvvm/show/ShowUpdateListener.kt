package com.telnovan.huangmei.mvvm.show

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.UpdateListener
import android.util.Log

internal class ShowUpdateListener
constructor(
    private val activity: ShowActivity
) : UpdateListener() {

    override fun done(e: BmobException?) {
        Log.d("ShowUpdateListener", "done")
        if (e != null) {
            Log.e("ShowUpdateListener", "update failed", e)
            return
        }
        // Edit mode flips and the show is fetched again once the update succeeds, so the
        // views are rebuilt.
        activity.editMode = !activity.editMode
        BmobQuery<HmShow>().getObject(activity.showId, ShowInfoListener(activity))
    }
}
