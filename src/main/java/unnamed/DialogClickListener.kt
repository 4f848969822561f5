/*
 * Runs the confirm action of a dialog for whichever screen built it, chosen by an integer tag. The
 * first constructor stores the screen and its tag; the second stores an AppVersion in the activity
 * field and fixes the tag to 10, so onClick can cast activity back to the type its tag expects.
 * The button pressed is not checked, so every button of the dialog runs the same action.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.graphics.BitmapFactory

import com.couplower.kun.R
import com.telnovan.huangmei.`R$drawable`
import com.telnovan.huangmei.framework.KBaseActivity
import com.telnovan.huangmei.mvvm.acc.AccActivity
import com.telnovan.huangmei.mvvm.board.BoardListActivity
import com.telnovan.huangmei.mvvm.config.AppVersion
import com.telnovan.huangmei.mvvm.faceany.FaceAnyActivity
import com.telnovan.huangmei.mvvm.image.ImagePublishActivity
import com.telnovan.huangmei.mvvm.image.LivePicActivity
import com.telnovan.huangmei.mvvm.image.PicPager2Activity
import com.telnovan.huangmei.mvvm.search.SearchActivity
import com.telnovan.huangmei.ui.AppInfoActivity
import com.telnovan.huangmei.ui.HomeActivity
import com.telnovan.huangmei.wxapi.WXShareCenter

import io.paperdb.Paper
import pub.devrel.easypermissions.EasyPermissions

class DialogClickListener : DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick; values with no branch of their own, such as 1 and 2, fall to
     * the last branch and its AppInfoActivity cast.
     */
    val tag: Int
    /**
     * Typed Any because it holds either a screen or an AppVersion; a tag paired with the wrong
     * type throws ClassCastException at the cast in onClick.
     */
    val activity: Any

    constructor(activity: KBaseActivity, tag: Int) {
        this.tag = tag
        this.activity = activity
    }

    /**
     * The Activity argument is not stored; only the version is kept, for the updateCount increment
     * in branch 10.
     */
    constructor(activity: Activity, version: AppVersion) {
        tag = 10
        this.activity = version
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (tag) {

            //账号页相关
            0 -> AccActivity.onDialogConfirm(activity as AccActivity)

            //板块
            3 -> BoardListActivity.onDialogConfirm(activity as BoardListActivity)

            //faceany 相关
            4 -> {
                val face = activity as FaceAnyActivity
                //记录已同意图片权限
                AppContextHolder.putBoolean("huawei_image_permission", true)
                face.onImagePermissionAllowed()
            }

            //home 页相关
            5 -> HomeActivity.onDialogConfirm(activity as HomeActivity)

            //上传图片相关
            6 -> {
                val publish = activity as ImagePublishActivity
                //记录已同意图片权限
                AppContextHolder.putBoolean("huawei_image_permission", true)
                publish.onImagePermissionAllowed()
            }

            //直播图片相关
            7 -> LivePicActivity.onDialogConfirm(activity as LivePicActivity)

            //请求存储权限
            8 -> {
                val pager = activity as PicPager2Activity
                // Request code 101 marks this storage request when the result comes back to the
                // activity; EasyPermissions shows the rationale string when it needs to.
                EasyPermissions.requestPermissions(
                    pager,
                    "\u8bf7\u5141\u8bb8${pager.getString(R.string.app_name)}\u8bbf\u95ee\u5b58\u50a8\u5361\u4ee5\u4e0b\u8f7d\u56fe\u7247\u6587\u4ef6",
                    101,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            }

            //清空搜索关键字
            9 -> {
                val vm = (activity as SearchActivity).viewModel
                val loading = vm.loading
                // The loading flag is raised around the clear, and the list is written only after
                // it, so the stored recent_keyword entry is emptied as well.
                loading.set(true)
                val keywords = vm.recentKeywords
                keywords.clear()
                loading.set(false)
                Paper.book().write("recent_keyword", keywords)
            }

            //update app
            10 -> with(BmobHelper) { (activity as AppVersion).incrementCount("updateCount") }
            //action - app info
            else -> {
                val act = activity as AppInfoActivity
                // Decodes the bundled QR drawable and hands the bitmap to the share center.
                val icon = BitmapFactory.decodeResource(act.resources, `R$drawable`.qrcode_hmm)
                WXShareCenter.getInstance(act).shareImage(icon, false)
            }
        }
    }
}
