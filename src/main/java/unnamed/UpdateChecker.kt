/*
 * Queries Bmob for the AppVersion with the highest versionCode among those with status above 0. If
 * that record has a download URL, it shows an update dialog on the main thread and then increments
 * the record's showCount through BmobHelper. suspendCoroutine bridges the query listener into the
 * coroutine, so the check waits for the listener. A query error gives a null list and ends the
 * check.
 */
package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.couplower.kun.R
import com.telnovan.huangmei.mvvm.config.AppVersion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class UpdateChecker(private val activity: Activity) {
    suspend fun check() {
        val version = suspendCoroutine<AppVersion?> { continuation ->
            BmobQuery<AppVersion>()
                .addWhereGreaterThan("status", 0)
                .order("-versionCode")
                .setLimit(1)
                .findObjects(object : FindListener<AppVersion>() {
                    override fun done(list: MutableList<AppVersion>?, e: BmobException?) {
                        continuation.resume(list?.firstOrNull())
                    }
                })
        }

        // No record, or one with an empty apkDownloadUrl, ends the check with no dialog and no
        // count update.
        if (version == null || version.apkDownloadUrl.length == 0) return

        withContext(Dispatchers.Main) {
            val message = activity.getString(R.string.new_update_available) + ":" + version.versionName
            val builder = AlertDialog.Builder(activity).apply {
                setTitle(message)
                if (!version.versionDesc.isBlank()) {
                    setMessage(version.versionDesc)
                }
                setPositiveButton(
                    context.getString(R.string.update),
                    DialogClickListener(activity, version)
                )
                val forceBelow = version.forceBelowCode
                // A forceBelowCode of 0 or at most 235 gives a dismissible dialog with a decline
                // button. Any higher value, e.g. 300, drops that button and makes the dialog
                // non-cancelable, leaving only the update button.
                if (forceBelow == 0 || forceBelow <= 235) {
                    setNegativeButton(
                        activity.getString(R.string.not_update_now),
                        null
                    )
                    setCancelable(true)
                } else {
                    setCancelable(false)
                }
            }
            builder.create().show()
        }

        // This runs after show() returns, so the count rises when the dialog appears, not when the
        // user answers.
        with(BmobHelper) { version.incrementCount("showCount") }
    }

}
