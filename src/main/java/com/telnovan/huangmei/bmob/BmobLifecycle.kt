package com.telnovan.huangmei.bmob

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cn.bmob.v3.BmobObject
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch
import unnamed.BmobCallback
import unnamed.BmobRequest
import unnamed.RequestCallbackBridge

/**
 * Runs the query in the owner's lifecycle scope: done gets the rows and error on the main thread,
 * and not at all once the owner is destroyed (the request is then disposed).
 */
inline fun <reified T : BmobObject> BmobQuery<T>.findObjectsWithLifecycle(
    owner: LifecycleOwner,
    crossinline done: (List<T>?, BmobException?) -> Unit
) {
    val query = this
    owner.lifecycleScope.launch {
        RequestCallbackBridge(BmobRequest { callback ->
            val disposable = Disposable.empty()
            query.findObjects(object : FindListener<T>() {
                override fun done(list: List<T>?, e: BmobException?) {
                    if (!disposable.isDisposed) callback.invoke(list, e)
                }
            })
            disposable
        }, BmobCallback { results, e ->
            @Suppress("UNCHECKED_CAST")
            done(results as List<T>?, e)
        }).run()
    }
}
