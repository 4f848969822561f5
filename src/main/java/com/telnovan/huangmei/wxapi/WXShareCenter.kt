/*
 * A process-wide WeChat share helper, created once through getInstance, that holds the application
 * context, the trimmed app id and the SDK API handle. Each share path checks that the client is
 * installed, toasting if not. It then builds a WXMediaMessage with its text cut to the SDK limits
 * and a JPEG thumbnail from toThumbData, and passes it to send. Paths that take an image URL load
 * it with Glide first and continue in the load callback, falling back to the app icon for
 * thumbnails.
 */
package com.telnovan.huangmei.wxapi

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.couplower.kun.R
import com.telnovan.huangmei.entity.HmPic
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

private const val WECHAT_PACKAGE = "com.tencent.mm"

class WXShareCenter private constructor(context: Context) {

    /**
     * The application context is kept so the singleton holds no Activity; the passed context is
     * used only when it has none.
     */
    val context: Context = context.applicationContext ?: context
    val appId: String = this.context.getString(R.string.wx_app_id).trim()
    val api: IWXAPI = WXAPIFactory.createWXAPI(this.context, appId, true)

    init {
        if (appId.isNotEmpty()) {
            api.registerApp(appId)
        }
    }

    /**
     * Asks the SDK on every read and shows no toast; checkInstalled is the variant that warns the
     * user.
     */
    val isInstalled: Boolean
        get() = api.isWXAppInstalled

    fun shareApp(): Boolean {
        val url = context.getString(R.string.wx_share_app_url, context.packageName)
        return shareWebpage(url, context.getString(R.string.app_name), context.getString(R.string.wx_share_app_desc), appIcon(context), false)
    }

    /**
     * Returns before the thumbnail has loaded, and the result of shareWebpage is dropped.
     */
    fun share(url: String, title: String, description: String, thumbUrl: String) {
        if (!checkInstalled()) return
        loadBitmap(thumbUrl, THUMB_SIZE, THUMB_SIZE, true) { thumb ->
            shareWebpage(url, title, description, thumb ?: appIcon(context), false)
        }
    }

    fun shareWebpage(url: String, title: String, description: String, thumb: Bitmap?, timeline: Boolean): Boolean {
        val msg = WXMediaMessage(WXWebpageObject(url))
        msg.title = title.take(WXMediaMessage.TITLE_LENGTH_LIMIT)
        msg.description = description.take(WXMediaMessage.DESCRIPTION_LENGTH_LIMIT)
        if (thumb != null) {
            msg.thumbData = thumb.toThumbData(THUMB_SIZE, THUMB_SIZE, WXMediaMessage.THUMB_LENGTH_LIMIT)
        }
        return send(msg, if (timeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession, "webpage")
    }

    fun shareImage(bitmap: Bitmap, timeline: Boolean): Boolean = shareImage(bitmap, timeline, null)

    fun shareBitmap(bitmap: Bitmap, timeline: Boolean): Boolean = shareImage(bitmap, timeline, null)

    /**
     * The picture is downsampled to fit within 1920×1920 without cropping; a failed load only
     * shows a toast.
     */
    fun sharePic(timeline: Boolean, pic: HmPic) {
        if (!checkInstalled()) return
        loadBitmap(pic.url, IMAGE_SIZE, IMAGE_SIZE, false) { bitmap ->
            if (bitmap != null) {
                shareImage(bitmap, timeline, pic.description)
            } else {
                Toast.makeText(context, R.string.wx_image_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun shareImage(bitmap: Bitmap, timeline: Boolean, description: String?): Boolean {
        if (!checkInstalled()) return false
        val msg = WXMediaMessage(WXImageObject(bitmap))
        if (!description.isNullOrEmpty()) {
            msg.description = description.take(WXMediaMessage.DESCRIPTION_LENGTH_LIMIT)
        }
        // The thumbnail comes from the same bitmap, scaled to fit within 150×150.
        msg.thumbData = bitmap.toThumbData(THUMB_SIZE, THUMB_SIZE, WXMediaMessage.THUMB_LENGTH_LIMIT)
        return send(msg, if (timeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession, "img")
    }

    /**
     * Checks installation again so direct callers also get the toast. The transaction id is the
     * kind followed by the current time in milliseconds.
     */
    fun send(msg: WXMediaMessage, scene: Int, kind: String): Boolean {
        if (!checkInstalled()) return false
        val req = SendMessageToWX.Req()
        req.transaction = kind + System.currentTimeMillis()
        req.message = msg
        req.scene = scene
        return api.sendReq(req)
    }

    fun checkInstalled(): Boolean {
        if (isInstalled) return true
        Toast.makeText(context, R.string.wx_not_installed, Toast.LENGTH_SHORT).show()
        return false
    }

    /**
     * For a blank URL, done is called at once with null. Otherwise Glide calls it with the bitmap,
     * or with null on failure. With crop the result fills width×height; without it, CENTER_INSIDE
     * keeps the whole picture within those bounds.
     */
    fun loadBitmap(url: String?, width: Int, height: Int, crop: Boolean, done: (Bitmap?) -> Unit) {
        if (url.isNullOrBlank()) {
            done(null)
            return
        }
        val request = Glide.with(context).asBitmap().load(url).override(width, height)
        (if (crop) request.centerCrop() else request.downsample(DownsampleStrategy.CENTER_INSIDE)).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                done(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                done(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    companion object {
        const val THUMB_SIZE = 150
        const val IMAGE_SIZE = 1920

        @Volatile
        private var instance: WXShareCenter? = null

        /**
         * Uses double-checked locking on the volatile field: the first caller's context builds the
         * instance, and contexts passed by later callers are ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): WXShareCenter =
            instance ?: synchronized(this) {
                instance ?: WXShareCenter(context).also { instance = it }
            }
    }
}

fun isWxInstalled(context: Context): Boolean = WXShareCenter.getInstance(context).isInstalled

/**
 * Asks PackageManager directly by package name instead of going through the SDK; getPackageInfo
 * throws NameNotFoundException when WeChat is absent.
 */
fun isWechatInstalled(context: Context): Boolean =
    try {
        context.packageManager.getPackageInfo(WECHAT_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

/**
 * The string is read untrimmed, but isNotBlank still treats an id of only whitespace as missing.
 */
fun Context.isWxShareEnabled(): Boolean = getString(R.string.wx_app_id).isNotBlank() && isWxInstalled(this)

/**
 * Returns a BitmapDrawable's own bitmap. Any other icon is drawn onto a new ARGB_8888 bitmap at
 * its intrinsic size, using 150 for a side that has none. Returns null when the package lookup
 * fails.
 */
internal fun appIcon(context: Context): Bitmap? {
    val drawable = try {
        context.packageManager.getApplicationIcon(context.packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        return null
    }
    if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
    val w = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else WXShareCenter.THUMB_SIZE
    val h = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else WXShareCenter.THUMB_SIZE
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, w, h)
    drawable.draw(canvas)
    return bitmap
}

/**
 * Never upscales: 1000×800 into 150×150 gives scale min(1, 0.15, 0.1875) = 0.15, so 150×120. JPEG
 * quality then drops from 90 in steps of 10 until the bytes fit within limit. At quality 10 the
 * result is returned even if it is larger, so there are at most nine compressions.
 */
internal fun Bitmap.toThumbData(maxWidth: Int, maxHeight: Int, limit: Int): ByteArray {
    val scale = minOf(1f, maxWidth.toFloat() / width, maxHeight.toFloat() / height)
    val thumb = if (scale < 1f) {
        // maxOf keeps each side at least 1 pixel; otherwise 3000×10 at scale 0.05 would get a
        // height of 0.
        Bitmap.createScaledBitmap(this, maxOf(1, (width * scale).toInt()), maxOf(1, (height * scale).toInt()), true)
    } else {
        this
    }
    var quality = 90
    while (true) {
        val out = ByteArrayOutputStream()
        thumb.compress(Bitmap.CompressFormat.JPEG, quality, out)
        if (out.size() <= limit || quality <= 10) {
            return out.toByteArray()
        }
        quality -= 10
    }
}
