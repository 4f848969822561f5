package com.telnovan.huangmei.mvvm.xmly

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.telnovan.huangmei.framework.KBaseActivity
import com.telnovan.huangmei.mvvm.xmly.holder.Album

class XmlyAlbumActivity : KBaseActivity() {

    companion object {
        /**
         * Opens the album screen with the album under "album_info"; the cover view, if given, scales up into it.
         */
        @JvmStatic
        @JvmOverloads
        fun intoActivity(context: Context, album: Album, view: View? = null) {
            val intent = Intent(context, XmlyAlbumActivity::class.java)
            intent.putExtra("album_info", album)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else if (view == null) {
                context.startActivity(intent)
            } else {
                val options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.width, view.height)
                context.startActivity(intent, options.toBundle())
            }
        }
    }
}
