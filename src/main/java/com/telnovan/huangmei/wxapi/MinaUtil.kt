/*
 * Builds mini program page paths and starts or shares a WeChat mini program through the shared
 * WXShareCenter instance. The path builders turn a ResType and an optional argument into a page
 * path with an encoded query. launch checks for the client, validates the mini program id and
 * sends a launch request. shareMiniProgram loads a thumbnail first and sends from the load
 * callback, so the send happens only after the image load ends.
 */
package com.telnovan.huangmei.wxapi

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.couplower.kun.R
import com.telnovan.huangmei.mvvm.show.HmShow
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject

/**
 * Selectors for openMiniProgram: MINA_FEEDBACK picks the feedback mini program id, and any other
 * value picks the main one.
 */
const val MINA_APP = 0
const val MINA_FEEDBACK = 1

object MinaUtil {

    private const val THUMB_WIDTH = 500
    private const val THUMB_HEIGHT = 400

    enum class ResType(val page: String, val key: String) {
        ACC("/pages/acc/acc", "id"),
        DRAMA("/pages/drama/drama", "name"),
        FACE_PATTERN("/pages/facepattern/facepattern", "id"),
        SHOW("/pages/show/show", "id")
    }

    /**
     * A blank or null arg gives the bare page; otherwise one query pair is added, so DRAMA with "a
     * b" gives /pages/drama/drama?name=a%20b.
     */
    @JvmStatic
    fun buildPagePath(type: ResType, arg: String?): String =
        if (arg.isNullOrBlank()) type.page else type.page + "?" + type.key + "=" + Uri.encode(arg)

    /**
     * Uses & when a query already exists and ? otherwise: SHOW with "42" gives
     * /pages/show/show?id=42&from=share, and SHOW with null gives /pages/show/show?from=share.
     */
    @JvmStatic
    fun buildSharePath(type: ResType, arg: String?): String {
        val path = buildPagePath(type, arg)
        return path + (if ('?' in path) "&" else "?") + "from=share"
    }

    @JvmStatic
    @JvmOverloads
    fun launchMiniProgram(ctx: Context, type: ResType, arg: String? = null): Boolean =
        launchMiniProgram(ctx, buildPagePath(type, arg))

    @JvmStatic
    @JvmOverloads
    fun launchMiniProgram(ctx: Context, path: String?, extData: String? = null): Boolean =
        launch(ctx, ctx.getString(R.string.wx_mina_id), path, extData)

    /**
     * Returns false with a toast when WeChat is missing or userName is blank; otherwise it returns
     * what sendReq reports. A null path becomes an empty string, and extData is set only when it
     * is given.
     */
    internal fun launch(ctx: Context, userName: String, path: String?, extData: String?): Boolean {
        val center = WXShareCenter.getInstance(ctx)
        if (!center.checkInstalled()) return false
        if (userName.isBlank()) {
            Toast.makeText(center.context, R.string.wx_mina_unavailable, Toast.LENGTH_SHORT).show()
            return false
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName.trim()
        req.path = path.orEmpty()
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        if (extData != null) {
            req.extData = extData
        }
        return center.api.sendReq(req)
    }

    /**
     * A given path is used unchanged; otherwise the SHOW share path is built from objectId. The
     * cover is preferred over the avatar as the thumbnail.
     */
    @JvmStatic
    fun shareShow(ctx: Context, path: String?, show: HmShow) =
        shareMiniProgram(ctx, path ?: buildSharePath(ResType.SHOW, show.objectId), show.cover ?: show.avatar, show.title)

    @JvmStatic
    @JvmOverloads
    fun shareMiniProgram(ctx: Context, path: String, imageUrl: String?, title: String? = null) {
        val center = WXShareCenter.getInstance(ctx)
        if (!center.checkInstalled()) return
        val app = center.context
        val userName = app.getString(R.string.wx_mina_id).trim()
        if (userName.isEmpty()) {
            Toast.makeText(app, R.string.wx_mina_unavailable, Toast.LENGTH_SHORT).show()
            return
        }
        // The image is centre-cropped to 500×400. If the load fails or imageUrl is blank, the app
        // icon is used instead, and with neither the message goes out with no thumbnail. It is
        // always sent to a chat, not the timeline.
        center.loadBitmap(imageUrl, THUMB_WIDTH, THUMB_HEIGHT, true) { image ->
            val mina = WXMiniProgramObject()
            mina.webpageUrl = app.getString(R.string.wx_share_app_url, app.packageName)
            mina.userName = userName
            mina.path = path
            mina.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
            val msg = WXMediaMessage(mina)
            msg.title = (if (title.isNullOrBlank()) app.getString(R.string.app_name) else title)
                .take(WXMediaMessage.TITLE_LENGTH_LIMIT)
            val thumb = image ?: appIcon(app)
            if (thumb != null) {
                msg.thumbData = thumb.toThumbData(THUMB_WIDTH, THUMB_HEIGHT, WXMediaMessage.MINI_PROGRAM__THUMB_LENGHT)
            }
            center.send(msg, SendMessageToWX.Req.WXSceneSession, "miniProgram")
        }
    }
}

@JvmOverloads
fun Context.openMiniProgram(type: Int = MINA_APP, userName: String? = null, path: String? = null): Boolean {
    // An explicit userName overrides the choice made by type.
    val id = userName ?: getString(if (type == MINA_FEEDBACK) R.string.wx_feedback_mina_id else R.string.wx_mina_id)
    return MinaUtil.launch(this, id, path, null)
}

fun isMine(ctx: Context): Boolean = ctx.getString(R.string.wx_mina_id).isNotBlank() && ctx.isWxShareEnabled()
