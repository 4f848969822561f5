/*
 * Receives the single HmShow fetched by id. It always hides the loading indicator, then either
 * logs and finishes the activity on a failed fetch, or stores the record in activity.show and
 * calls populateViews.
 */
package com.telnovan.huangmei.mvvm.show

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.QueryListener
import android.util.Log

internal class ShowInfoListener
constructor(
    private val activity: ShowActivity
) : QueryListener<HmShow>() {

    override fun done(`object`: HmShow?, e: BmobException?) {
        activity.hideLoading()
        if (e != null && `object` == null) {
            Log.e("ShowInfoListener", e.toString())
            activity.finish()
            return
        }
        activity.show = `object`!!
        activity.populateViews()
    }

}
