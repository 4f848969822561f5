/*
 * An open AppCompatActivity base with shared window styling, one loading dialog, launchers for
 * web, genre, login and organization screens, and feedback and report dialogs. The window helpers
 * only OR flags into the current system UI visibility and clear none. The loading dialog lives in
 * one field that showLoading fills and hideLoading dismisses and nulls. Permission results go on
 * to EasyPermissions.
 */
package com.telnovan.huangmei.framework

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.couplower.kun.R
import com.telnovan.huangmei.mvvm.genre.Genre
import com.telnovan.huangmei.mvvm.genre.GenreActivity
import com.telnovan.huangmei.mvvm.user.LoginActivity
import pub.devrel.easypermissions.EasyPermissions
import unnamed.BmobHelper
import unnamed.DialogClickListener2

open class KBaseActivity : AppCompatActivity() {

    @JvmField
    var mContext: KBaseActivity = this

    val ctx: KBaseActivity
        get() = this

    /**
     * Null before the first showLoading and after hideLoading. A back press can cancel the dialog
     * while this still holds it, which is why showLoading checks isShowing.
     */
    private var loadingDialog: AlertDialog? = null

    /**
     * Lets the content run under a transparent status bar; darkIcons asks for dark status bar icons.
     */
    @JvmOverloads
    fun transparentStatusBarFullScreen(darkIcons: Boolean = false) {
        // Because flags are only ORed in, a later call with darkIcons false keeps dark icons that
        // an earlier call set.
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (darkIcons) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or flags
        window.statusBarColor = Color.TRANSPARENT
    }

    fun transparentNavigationbar() {
        // Adds to the existing flags, so it combines with transparentStatusBarFullScreen in either
        // order.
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
        // Looks up the platform's status_bar_height dimension; an id of 0 means not found, and
        // then nothing is added.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (id > 0) resources.getDimensionPixelSize(id) else 0
        // Adds to the current padding, so each call moves the toolbar down again. Example: 8px
        // padding and a 24px bar give 32, then 56 on a second call.
        toolbar.setPadding(toolbar.paddingLeft, toolbar.paddingTop + statusBarHeight, toolbar.paddingRight, toolbar.paddingBottom)
        toolbar.layoutParams?.let {
            // Only a fixed height grows; MATCH_PARENT (-1) and WRAP_CONTENT (-2) fail this check
            // and keep their size rules.
            if (it.height > 0) {
                it.height += statusBarHeight
                toolbar.layoutParams = it
            }
        }
    }

    /** The toolbar's up arrow closes the screen. */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    open fun showLoading() {
        // Returns while the activity is finishing, and while a dialog is showing, so repeated
        // calls do not stack dialogs.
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

    fun openWeb(url: String?, title: String?, image: String?, desc: String?) {
        WebActivity.open(this, url, title, image, desc)
    }

    /**
     * The address is WebApiServer.baseUrl() followed directly by files/agreement.html, with no
     * separator added.
     */
    fun openUserAgreement() = openWeb(unnamed.WebApiServer.baseUrl() + "files/agreement.html", "用户协议", null, null)

    fun openPrivacy() = openWeb(unnamed.WebApiServer.baseUrl() + "files/privacy.html", "隐私政策", null, null)

    fun searchGenre(genre: Genre?) {
        val intent = Intent(this, GenreActivity::class.java)
        intent.putExtra("Genre", genre)
        intent.putExtra("name", genre?.name)
        startActivity(intent)
    }

    /**
     * Asks the user what is wrong or wanted (a resource warning of the given type, about objectId)
     * and saves it.
     */
    @JvmOverloads
    fun showErrorDialog(type: Int, objectId: String? = null) {
        val input = android.widget.EditText(this)
        input.hint = "请描述问题或需求"
        AlertDialog.Builder(this)
            .setTitle("反馈")
            .setView(input)
            .setNegativeButton("取消", null)
            .setPositiveButton("提交") { _, _ ->
                val userId = cn.bmob.v3.BmobUser.getCurrentUser(com.telnovan.huangmei.entity.User::class.java)?.objectId
                // type is sent as its decimal string, so 5 becomes "5"; an empty description is
                // passed as empty text.
                with(BmobHelper) { saveResourceWarning(objectId, type.toString(), input.text.toString(), userId) }
                unnamed.ToastUtils.showToast(this, "感谢反馈")
            }
            .show()
    }

    /**
     * Opens sign-in; with force, a tap outside does not close it.
     */
    @JvmOverloads
    fun openLogin(force: Boolean = false) {
        startActivity(Intent(this, LoginActivity::class.java).putExtra(LoginActivity.FORCE, force))
    }

    /**
     * Asks whether to report source (a post, a comment, a link or a text) and saves the report.
     */
    fun reportThis(source: Any?) {
        AlertDialog.Builder(this)
            .setTitle("举报")
            .setMessage("确定举报该内容？")
            .setNegativeButton("取消", null)
            .setPositiveButton("举报", DialogClickListener2(source, 5, this))
            .show()
    }

    fun openOrg(name: String?) {
        startActivity(android.content.Intent(this, com.telnovan.huangmei.mvvm.organization.OrganizationActivity::class.java).putExtra("name", name))
    }
}
