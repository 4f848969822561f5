package com.telnovan.huangmei.framework

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.couplower.kun.R

open class KBaseActivity : AppCompatActivity() {

    @JvmField
    var mContext: KBaseActivity = this

    val ctx: KBaseActivity
        get() = this

    private var loadingDialog: AlertDialog? = null

    /**
     * Lets the content run under a transparent status bar; darkIcons asks for dark status bar icons.
     */
    @JvmOverloads
    fun transparentStatusBarFullScreen(darkIcons: Boolean = false) {
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (darkIcons) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or flags
        window.statusBarColor = Color.TRANSPARENT
    }

    fun transparentNavigationbar() {
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.navigationBarColor = Color.TRANSPARENT
    }

    fun makeNavigetionBarTransparent() = transparentNavigationbar()

    /**
     * Moves the toolbar below the status bar when the content runs under it.
     */
    fun setupToolbarPadding() {
        val toolbar = findViewById<View>(R.id.toolbar) ?: return
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (id > 0) resources.getDimensionPixelSize(id) else 0
        toolbar.setPadding(toolbar.paddingLeft, toolbar.paddingTop + statusBarHeight, toolbar.paddingRight, toolbar.paddingBottom)
        toolbar.layoutParams?.let {
            if (it.height > 0) {
                it.height += statusBarHeight
                toolbar.layoutParams = it
            }
        }
    }

    open fun showLoading() {
        if (isFinishing || loadingDialog?.isShowing == true) return
        val frame = FrameLayout(this)
        frame.addView(ProgressBar(this), FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        loadingDialog = AlertDialog.Builder(this).setView(frame).setCancelable(true).show()
    }

    open fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
