package com.telnovan.huangmei.bmob

import cn.bmob.v3.BmobObject
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Runs the query and suspends until Bmob answers; an error is thrown, a null list comes back empty.
 * T is reified so that each call site's listener names its table by its type argument.
 */
suspend inline fun <reified T : BmobObject> BmobQuery<T>.awaitFindObjects(): List<T> =
    suspendCancellableCoroutine { continuation ->
        findObjects(object : FindListener<T>() {
            override fun done(list: List<T>?, e: BmobException?) {
                if (!continuation.isActive) return
                if (e != null) {
                    continuation.resumeWithException(e)
                } else {
                    continuation.resume(list ?: emptyList())
                }
            }
        })
    }
