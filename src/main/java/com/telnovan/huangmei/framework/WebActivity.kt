/*
 * Shows a web page in a full-screen activity that is launched with url, title, image, description
 * and object id extras, building on BaseWebActivity for the web view, file chooser and share
 * fields. onCreate sets up the layout, toolbar, web view long-press handling and the tip buttons.
 * It also shows a tip panel until closeTip stores the "web_tip_shown" preference. Files the user
 * picks come back through onActivityResult, which passes them to the pending file chooser callback
 * or to an upload task.
 */
package com.telnovan.huangmei.framework

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.couplower.kun.R
import unnamed.AppContextHolder
import unnamed.BaseWebActivity
import unnamed.AppFiles
import unnamed.DialogActionListener
import unnamed.LongClickHandler
import unnamed.PartCallback
import unnamed.ShareClickListener
import unnamed.TipClickListener
import unnamed.TipHelper
import unnamed.WebUploadTask
import unnamed.WebActivityListener

class WebActivity : BaseWebActivity() {

    /**
     * Used as the toolbar's menu-item listener, while onCreate creates a separate
     * WebActivityListener for the bottom view's window insets.
     */
    val menuListener = WebActivityListener(this)

    companion object {
        const val NONE = 0

        @JvmStatic
        @JvmOverloads
        fun open(context: Context?, url: String?, title: String? = null, image: String? = null, desc: String? = null, objectId: String? = null) {
            if (context == null) return
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("image", image)
            intent.putExtra("desc", desc)
            intent.putExtra("objectId", objectId)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }


    /**
     * Hides the tip panel and stores the preference so that onCreate does not show the panel again
     * on later launches.
     */
    fun closeTip(view: View) {
        TipHelper[mContext].hide(findViewById(R.id.ll_tip))
        findViewById<ViewGroup>(R.id.ll_tip).visibility = View.GONE
        AppContextHolder.putBoolean("web_tip_shown", true)
    }

    fun shareLink() {
        // Needs url, shareTitle, content and imageUrl to be set, because a null one throws before
        // sharing starts.
        PartCallback.share(mContext, url!!, shareTitle!!, content!!, imageUrl!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val b = fileChooser!!
        // For request code 0 the picked Uri goes straight to the chooser callback, and for code 1
        // it is resolved to a file path and uploaded by WebUploadTask. Codes 0 and 1 without
        // RESULT_OK send null so the page's pending chooser is answered, and other codes are
        // ignored.
        if (resultCode == Activity.RESULT_OK)
            when (requestCode) {
                0 -> b.fileChooserCallback.onReceiveValue(arrayOf(data!!.data))
                1 -> WebUploadTask(b).execute(AppFiles.resolveFilePath(b.activity, data!!.data))
                else -> {
                }
            }
        else if (requestCode == 0 || requestCode == 1)
            b.fileChooserCallback.onReceiveValue(null)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen()
        setContentView(R.layout.activity_web)
        setupToolbarPadding()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.fl_botton), WebActivityListener(this))

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setOnLongClickListener(LongClickHandler(this, NONE))
        // Converts 24dp to pixels, so a density of 3.0 gives 72 px of top padding for the toolbar
        // under the transparent full-screen status bar.
        val h = (mContext.resources.displayMetrics.density * 24.0f).toInt()
        findViewById<Toolbar>(R.id.toolbar).setPadding(0, h, 0, 0)
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener(menuListener)

        setupWebView(this)

        // The tip panel is made visible only while closeTip has never stored true.
        val shouldShow = !AppContextHolder.prefs.getBoolean("web_tip_shown", false)
        if (shouldShow) {
            findViewById<ViewGroup>(R.id.ll_tip).visibility = View.VISIBLE
        }
        findViewById<WebView>(R.id.webview).setOnLongClickListener(LongClickHandler(this, 1))

        // the result of these checks is not used
        if (url != null)
            if (url!!.contains("h5.jingju.com") || url!!.contains("jinshuju.net")) {
            }

        // Both tip buttons share TipClickListener and are told apart by 0 and 1.
        findViewById<TextView>(R.id.tv_compatible_mode).setOnClickListener(TipClickListener(this, 0))
        findViewById<TextView>(R.id.tv_share).setOnClickListener(TipClickListener(this, 1))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_web, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every selected item, including the up arrow, finishes the screen before the normal
        // handling runs.
        finish()
        return super.onOptionsItemSelected(item)
    }

    fun showTipDialog(view: View) {
        // Builds a cancelable tip dialog whose negative button shares through ShareClickListener
        // and whose positive button uses DialogActionListener with 15.
        val e = AlertDialog.Builder(mContext)
        e.setMessage(mContext.getString(R.string.web_tip)).setCancelable(true)
        e.setPositiveButton(getString(R.string.okay), DialogActionListener(15))
        e.setNegativeButton(getString(R.string.share), ShareClickListener(this , 0))
        e.setTitle(getString(R.string.tip))
        e.show()
    }
}
