/*
 * Handles a picture viewer button by action: 0 reports the picture at currentIndex with error type
 * 1, any other value downloads it.
 */
package unnamed

import android.view.View

import com.telnovan.huangmei.mvvm.image.PicPager2Activity

class PicPager2ActionListener(val activity: PicPager2Activity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            //报告
            0 -> activity.run { showErrorDialog(1, picList[currentIndex].objectId) }
            else -> activity.downloadPic()
        }
    }
}
