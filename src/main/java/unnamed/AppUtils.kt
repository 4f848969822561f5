/*
 * Application-level helpers kept as static companion functions: text conversion through
 * ChineseConverter with a dictionary fallback, media store writes for images and ringtones,
 * DownloadManager downloads followed on a separate thread, and clipboard, intent and view
 * utilities. Several helpers share pieces: md5Hex names both saved images and built track file
 * names, canHandleIntent guards openMarketDetail, and checkForUpdate reaches openMarketDetail from
 * its dialog. Shared settings come from AppContextHolder, notably the DebugMode flag that turns on
 * diagnostic toasts in deleteUri and isQqInstalled, the content_language value and the stored
 * latest version code. Many failures are caught and reported with a toast or a stack trace instead
 * of being thrown.
 */
package unnamed

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.couplower.kun.R
import com.umeng.analytics.MobclickAgent
import com.telnovan.huangmei.`R$drawable` as drawable
import com.telnovan.huangmei.entity.Opera
import com.telnovan.huangmei.framework.BaseApplication
import com.telnovan.huangmei.framework.KBaseActivity
import java.io.File
import java.lang.ref.WeakReference
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class AppUtils {
    companion object {
        /**
         * Null becomes an empty string. Conversion only runs when the stored content_language is
         * above 1; otherwise the text comes back unchanged. It uses reverseConvert and dictionary
         * instance 0, where translateOrKeep uses convert and instance 1.
         */
        @JvmStatic
        fun localize(text: String?): String {
            if (text == null) {
                return ""
            }
            if (AppContextHolder.getInt("content_language") > 1) {
                try {
                    // If the first converter throws, the dictionary converter is tried, and
                    // if that also fails the input is returned as is.
                    return ChineseConverter.loadConversionTable().reverseConvert(text)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return try {
                        ChineseDictionaryConverter.getInstance(0).translateText(text)
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                        text
                    }
                }
            }
            return text
        }

        /**
         * Names the image with the last 16 hex digits of the name's MD5, so saving under the same
         * name twice gives the same display name. On API 29 and above it inserts a media store row
         * and writes a full-quality JPEG through it, returning false if either the insert or the
         * output stream comes back null.
         */
        @JvmStatic
        fun saveImageToGallery(activity: KBaseActivity, bitmap: Bitmap, name: String): Boolean {
            val fileName = md5Hex(16, name) + ".jpg"
            if (Build.VERSION.SDK_INT >= 29) {
                val values = ContentValues()
                values.put("_display_name", fileName)
                val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: return false
                val stream = activity.contentResolver.openOutputStream(uri) ?: return false
                // use closes the output stream even if compress throws.
                stream.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                return true
            }
            // Below API 29 the result is true only when insertImage returned a uri.
            return MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, fileName, "") != null
        }

        /**
         * Registers the file at path as an audio entry flagged only as a ringtone, then makes it
         * the default ringtone. A null path, or a path with no matching audio content URI, does
         * nothing.
         */
        @JvmStatic
        fun setAsRingtone(context: Context, path: String?) {
            if (path != null) {
                val sourceFile = File(path)
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DATA, sourceFile.absolutePath)
                values.put(MediaStore.MediaColumns.TITLE, sourceFile.name)
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*")
                values.put(MediaStore.Audio.Media.IS_RINGTONE, java.lang.Boolean.TRUE)
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, java.lang.Boolean.FALSE)
                values.put(MediaStore.Audio.Media.IS_ALARM, java.lang.Boolean.FALSE)
                values.put(MediaStore.Audio.Media.IS_MUSIC, java.lang.Boolean.FALSE)
                val contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(sourceFile.absolutePath)
                if (contentUriForPath != null) {
                    var uri: Uri? = null
                    // insert may throw or return null; both lead to the retry below, though a
                    // thrown exception also shows the failure toast first.
                    try {
                        uri = context.contentResolver.insert(contentUriForPath, values)
                    } catch (e: UnsupportedOperationException) {
                        Toast.makeText(context, "设置失败，请在系统设置中进行设置", Toast.LENGTH_SHORT).show()
                        e.printStackTrace()
                    } catch (e2: Exception) {
                        Toast.makeText(context, "设置失败，请在系统设置中进行设置", Toast.LENGTH_SHORT).show()
                        e2.printStackTrace()
                    }
                    if (uri == null) {
                        // Removes any existing row for the same file path before trying the insert
                        // once more; if that also yields no URI the method stops with a toast.
                        context.contentResolver.delete(contentUriForPath, MediaStore.MediaColumns.DATA + "=?", arrayOf(sourceFile.absolutePath))
                        uri = try {
                            context.contentResolver.insert(contentUriForPath, values)
                        } catch (e4: Exception) {
                            e4.printStackTrace()
                            null
                        }
                        if (uri == null) {
                            Toast.makeText(context, "设置失败，请在系统设置中进行设置", Toast.LENGTH_SHORT).show()
                            return
                        }
                    }
                    try {
                        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
                        // Success is judged by reading the default ringtone back and comparing
                        // string forms, and only then is the analytics event sent with the path.
                        if (RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE).toString() == uri.toString()) {
                            MobclickAgent.onEvent(context, "set_ringtone_done", path)
                            Toast.makeText(context, "设置来电铃声成功！", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(context, "设置来电铃声失败，请通过系统铃声设置来设置", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e3: IllegalArgumentException) {
                        e3.printStackTrace()
                    }
                }
            }
        }

        /**
         * A missing or differently typed clipboard service leaves the clipboard untouched.
         */
        @JvmStatic
        fun copyToClipboard(context: Context, text: String?) {
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clipboardManager?.setPrimaryClip(ClipData.newPlainText("newPlainTextLabel", text))
        }

        /**
         * Only direct children are searched, and the first TextView gets the text. A blank string,
         * including one of only whitespace, hides the whole group; otherwise the group is shown
         * even when it has no TextView child.
         */
        @JvmStatic
        fun bindTextOrHide(content: ViewGroup, str: String) {
            val validString = str
            var tv: TextView? = null
            for (i in 0 until content.childCount) {
                if (content.getChildAt(i) is TextView) {
                    tv = content.getChildAt(i) as TextView
                    break
                }
            }
            if (validString.isBlank()) {
                content.visibility = View.GONE
            } else {
                content.visibility = View.VISIBLE
                tv?.setText(validString)
            }
        }

        /**
         * Null gives an empty string, and any text containing 呼 is returned untouched. Other text
         * goes through convert, then dictionary instance 1, and comes back unchanged if both
         * throw.
         */
        @JvmStatic
        fun translateOrKeep(str: String?): String {
            var result: String = str ?: return ""
            return if (result.contains("呼")) {
                result
            } else {
                try {
                    ChineseConverter.loadConversionTable().convert(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        ChineseDictionaryConverter.getInstance(1).translateText(result)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        result
                    }
                }
            }
        }

        @JvmStatic
        fun getTrimmedText(editText: EditText): String {
            return editText.text.toString().trim()
        }

        /**
         * With a stored latest_version_code of 235 or less, a toast appears only when doChecked is
         * true. Above that, an empty update_web_url starts UpdateChecker.check on the IO
         * dispatcher, while a non-empty one shows a dialog whose positive button opens this app's
         * market page. A null activity does nothing.
         */
        @JvmStatic
        fun checkForUpdate(activity: Activity?, doChecked: Boolean) {
            if (activity != null) {
                if (AppContextHolder.prefs.getInt("latest_version_code", 0) <= 235) {
                    if (doChecked) {
                        val string = activity.getString(R.string.latest_version_current)
                        ToastUtils.showToast(activity, string)
                        return
                    }
                } else {
                    val url: String = AppContextHolder.getString("update_web_url") ?: ""
                    if (url.length <= 0) {
                        val checker = UpdateChecker(activity)
                        CoroutineScope(Dispatchers.IO).launch { checker.check() }
                        return
                    }
                    if (AppContextHolder.prefs.getInt("latest_version_code", 0) > 235) {
                        val builder = AlertDialog.Builder(activity)
                        val title = activity.getString(R.string.new_update_available)
                        builder.setTitle(title)
                        builder.setMessage("")
                        builder.setPositiveButton(activity.getString(R.string.update)) { _, _ -> openMarketDetail(activity, activity.packageName) }
                        builder.setNegativeButton(activity.getString(R.string.not_update_now), null)
                        builder.show()
                        return
                    }
                    if (doChecked) {
                        val string = activity.getString(R.string.latest_version_current)
                        ToastUtils.showToast(activity, string)
                    }
                }
            }
        }

        /**
         * Returns true only when at least one row was deleted; exceptions are swallowed and give
         * false. With DebugMode on, the row count or the exception text is shown as a toast.
         */
        @JvmStatic
        fun deleteUri(context: Context, uri: Uri): Boolean {
            try {
                val deleteResult = context.contentResolver.delete(uri, null, null)
                val msg = "删除 uri = $uri 结果 row = $deleteResult"
                if (AppContextHolder.prefs.getBoolean("DebugMode", false)) {
                    ToastUtils.showToast(BaseApplication.context, msg)
                }
                return if (deleteResult > 0) {
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                e.toString()
                if (AppContextHolder.prefs.getBoolean("DebugMode", false)) {
                    ToastUtils.showToast(BaseApplication.context, e.toString())
                }
            }
            return false
        }

        /**
         * Only http and https URLs are downloaded; any other scheme, or none at all, returns
         * without doing anything. The file goes to musicpath under the public Music directory, and
         * a DownloadWatcher thread follows the enqueued id.
         */
        @JvmStatic
        fun downloadFile(musicpath: String, videoUrl: Uri, listener: DownloadCallback?, content: Context) {
            val videoScheme = videoUrl.scheme
            val scheme: Unit? = if (videoScheme != null) {
                if (!listOf("http", "https").contains(
                        videoScheme
                    )
                ) {
                    return
                }
                Unit
            } else {
                null
            }
            if (scheme != null) {
                val downloadManager = content.getSystemService("download") as DownloadManager
                val request = DownloadManager.Request(videoUrl).also {
                    it.setTitle(content.getString(R.string.downloading))
                    it.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    it.allowScanningByMediaScanner()
                }
                try {
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC, musicpath)
                    val downloadId = downloadManager.enqueue(request)
                    // The listener is held only through a WeakReference, so the watcher thread
                    // does not keep it from being collected; it may also be null.
                    Thread(
                        DownloadWatcher(WeakReference(listener), downloadId, downloadManager)
                    ).start()
                } catch (e: NullPointerException) {
                    // Any exception from setting the destination or enqueueing ends in the same
                    // failure toast.
                    ToastUtils.showToast(content, "下载失败")
                } catch (e: Exception) {
                    ToastUtils.showToast(content, "下载失败")
                }
            }
        }

        /**
         * Waits one second, then fades the view from opaque to transparent over one second with an
         * accelerating curve. Without fillAfter the view returns to full opacity when the
         * animation ends unless FadeListener changes it.
         */
        @JvmStatic
        fun fadeOutView(view: View) {
            view.startAnimation(AnimationSet(false).also {
                var alphaAnimation = AlphaAnimation(1.0f, 0.0f)
                alphaAnimation.interpolator = AccelerateInterpolator()
                alphaAnimation.startOffset = 1000
                alphaAnimation.duration = 1000
                it.addAnimation(alphaAnimation)
                alphaAnimation.setAnimationListener(FadeListener(view))
            })
        }

        /**
         * Produces title_artist-hash.mp3, where hash is the last 6 hex digits of the URL's MD5; a
         * null URL, title or artist is written as the text null by String.format.
         */
        @JvmStatic
        fun buildFileName(opera: Opera): String {
            val url = opera.url
            val operaTitle = String.format(
                "%s_%s-%s.mp3",
                opera.title,
                opera.artist,
                if (url != null) md5Hex(6, url) else null
            )
            return operaTitle
        }

        /**
         * Looks up external audio by exact display name and returns the content URI of the first
         * match, or null when nothing matches or the query returns no cursor.
         */
        @JvmStatic
        fun queryAudioUriByName(context: Context, fileName: String): Uri? {
            var queryUri: Uri? = null
            val projection = arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME)
            val selection: String = MediaStore.MediaColumns.DISPLAY_NAME.trim() + " == ?"
            context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                arrayOf(fileName),
                null
            )?.use { cursor ->
                cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                // The column lookup just above throws if the _ID column is missing, before any row
                // is read.
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                    val id = cursor.getLong(columnIndex)
                    queryUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
                } else {
                    return null
                }
            }
            return queryUri
        }

        @JvmStatic
        fun getDensity(activity: KBaseActivity): Float = activity.resources.displayMetrics.density

        /**
         * Returns the UMENG_CHANNEL meta-data value from this app's manifest as a string, which
         * also covers numeric values, and falls back to channel when it is absent.
         */
        @JvmStatic
        fun getUmengChannel(context: Context, channel: String?): String? {

            val packageManager = context.getPackageManager()
            if (packageManager != null) {
                val applicationInfo =
                    packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                if (applicationInfo != null) {
                    val metaData = applicationInfo.metaData
                    if (metaData != null) {
                        val value = metaData.get("UMENG_CHANNEL")
                        if (value != null) {
                            return value.toString()
                        }
                    }
                }
            }
            return channel
        }

        /**
         * Reads the framework's navigation_bar_height dimension; getIdentifier returns 0 when the
         * resource is missing, which maps to a height of 0.
         */
        @JvmStatic
        fun getNavigationBarHeight(context: Context): Int {
            val resourceId: Int = context.resources.getIdentifier(
                "navigation_bar_height",
                "dimen",
                "android"
            )
            return if (resourceId > 0) {
                context.resources.getDimensionPixelSize(resourceId)
            } else 0
        }

        /**
         * Code 0 picks a drawable from the trimmed style name in str, with two names sharing one
         * drawable; other codes map to fixed drawables. Codes 9 and 32 share the same drawable,
         * and any unlisted code, such as 4, or an unknown name gives 0.
         */
        @JvmStatic
        fun getOperaDrawable(i: Int, str: String?): Int {
            when (i) {
                0 -> {
                    if (str == null) {
                        return 0
                    }
                    // Trimming with it <= ' ' removes control characters as well as spaces at both
                    // ends.
                    return when (str.trim { it <= ' ' }) {
                        "弹戏" -> drawable.vt_tanxi
                        "昆腔" -> drawable.vt_kunqiang
                        "灯戏", "灯调" -> drawable.vt_dengxi
                        "胡琴" -> drawable.vt_huqin
                        "高腔" -> drawable.vt_gaoqiang
                        else -> 0
                    }
                }
                31 -> return drawable.jz_yuequ
                32 -> return drawable.jz_chuanju
                else ->
                    when (i) {
                        1 -> return drawable.jz_huangmeixi
                        2 -> return drawable.jz_yueju
                        3 -> return drawable.jz_jingju
                        5 -> return drawable.jz_yuju
                        6 -> return drawable.jz_qinqiang
                        7 -> return drawable.jz_pingju
                        8 -> return drawable.jz_guangju
                        9 -> return drawable.jz_chuanju
                        10 -> return drawable.jz_kunqu
                        11 -> return drawable.jz_meihu
                        12 -> return drawable.jz_longju
                        13 -> return drawable.jz_wanwanqiang
                        21 -> return drawable.jz_quju
                        22 -> return drawable.jz_yuediao
                        23 -> return drawable.jz_henanzhuizi
                        51 -> return drawable.jz_yangju
                        52 -> return drawable.jz_wuju
                        53 -> return drawable.jz_pingtan
                        54 -> return drawable.jz_huiju
                        55 -> return drawable.jz_beijingquju
                        56 -> return drawable.jz_hebeibangzi
                    }
            }
            return 0
        }

        /**
         * Returns the first clip item as text, or an empty string when there is no clipboard
         * service, no clip, no items or no text.
         */
        @JvmStatic
        fun getClipboardText(context: Context): String {
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            return if (clipboardManager?.primaryClip != null &&
                clipboardManager.primaryClip!!.itemCount > 0
            ) {
                clipboardManager.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
            } else ""
        }

        @JvmStatic
        fun getScreenWidth(activity: KBaseActivity) = activity.resources.displayMetrics.widthPixels

        /**
         * Returns false for a null context or when the stored disable flag is set; otherwise scans
         * every installed package for the fixed package name.
         */
        @JvmStatic
        fun isQqInstalled(context: Context?): Boolean {
            if (context == null || AppContextHolder.getBoolean("qq_check_disabled")) {
                return false
            }
            if (AppContextHolder.prefs.getBoolean("DebugMode", false)) {
                ToastUtils.showToast(BaseApplication.context, "check if installed")
            }
            var packageInfo: PackageInfo? = null
            for (pi in context.packageManager.getInstalledPackages(0)) {
                if ("com.tencent.mobileqq" == pi.packageName) {
                    packageInfo = pi
                    break
                }
            }
            return if (packageInfo == null) {
                false
            } else true
        }

        /**
         * True when at least one activity resolves the intent.
         */
        @JvmStatic
        fun canHandleIntent(content: Context, intent: Intent): Boolean {
            val activities: List<ResolveInfo> =
                content.packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)
            return if (activities.size > 0) {
                true
            } else {
                false
            }
        }

        /**
         * A null ImageView does nothing. The placeholder is always set, and centerCrop is added
         * only when isFromCache is true.
         */
        @JvmStatic
        fun loadImage(iv_pic: ImageView?, wallpaper_url: String?, isFromCache: Boolean) {
            if (iv_pic == null) return
            var options = RequestOptions()
                .placeholder(drawable.ic_default)
            if (isFromCache)
                options = options.centerCrop()
            Glide.with(iv_pic)
                .load(wallpaper_url)
                .apply(options)
                .into(iv_pic)
        }

        /**
         * BigInteger with signum 1 keeps the digest positive, and toString(16) drops leading
         * zeros, so the text is padded back to 32 digits before the last limit characters are
         * taken. For limit 6 that is substring(26, 32); a limit outside 1 to 32 returns an empty
         * string.
         */
        @JvmStatic
        fun md5Hex(limit: Int, string: String): String {
            var md5Hex = ""
            if (limit in 1..32) {
                val salt = string
                val algorithm = "MD5"
                var md5: String = BigInteger(
                    1, MessageDigest.getInstance(algorithm)
                        .digest(salt.toByteArray(StandardCharsets.UTF_8))
                )
                    .toString(16)
                md5 = md5.padStart(32, '0')
                md5Hex = md5.substring(32 - limit, 32)
            }
            return md5Hex
        }

        /**
         * The market intent is checked with canHandleIntent first; only a successful start sends
         * the succeed event, and the no-market toast without an exception sends no event.
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
         */
        @JvmStatic
        fun openMarketDetail(context: Context, appPackageName: String) {
            try {
                val uri = Uri.parse("market://details?id=$appPackageName")
                val marketIntent = Intent(Intent.ACTION_VIEW, uri)
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (canHandleIntent(context, marketIntent)) {
                    context.startActivity(marketIntent)
                    MobclickAgent.onEvent(context, "go_to_rate", "succeed")
                } else {
                    // 本地未安装市场应用
                    ToastUtils.showToast(context, "未找到已安装的应用市场")
                }
            } catch (e: ActivityNotFoundException) {
                // 本地未安装市场应用
                ToastUtils.showToast(context, "未找到已安装的应用市场")
                e.message
                MobclickAgent.onEvent(context, "go_to_rate", "failed")
            }

        }

        /**
         * A null context does nothing, and an ActivityNotFoundException is only logged.
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the viewer.
         */
        @JvmStatic
        fun openWebPage(
            context: Context?,
            uriString: String,
            title: String
        ) {
            try {
                context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uriString)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        /**
         * Installs a non-reversed LinearLayoutManager with the given orientation.
         */
        @JvmStatic
        fun setLinearLayout(recyclerView: RecyclerView, orientation: Int) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, orientation, false)
        }

        /**
         * Deletes everything inside the directory but keeps the directory itself, continuing past
         * failures and returning false if any child could not be removed. When listFiles gives
         * null, the result is true only if nothing exists at path, so a plain file there gives
         * false.
         */
        @JvmStatic
        fun clearDir(path: String): Boolean {
            val files = File(path).listFiles() ?: return !File(path).exists()
            var cleared = true
            for (file in files) {
                if (!file.deleteRecursively()) {
                    cleared = false
                }
            }
            return cleared
        }

        /**
         * Reads the stored restricted flag from AppContextHolder.
         */
        @JvmStatic
        fun isRestricted(activity: Activity): Boolean = AppContextHolder.getBoolean("restricted")
    }
}
