/*
 * Dispatches a show screen's buttons by action code: report, avatar view, saving edits, more info
 * and tickets, with any other code opening live pictures. Each branch reads the activity's current
 * show object.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View

import com.couplower.kun.R
import com.telnovan.huangmei.mvvm.image.LivePicActivity
import com.telnovan.huangmei.mvvm.show.ShowActivity
import com.telnovan.huangmei.mvvm.show.ShowUpdateListener

class ShowActionListener(val activity: ShowActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {

            //报错
            0 -> {
                activity.showErrorDialog(5, activity.showId)
            }

            //查看头像
            1 -> {
                PicViewerLauncher.open(activity.ctx, activity.show.avatar, "")
            }

            //更新信息
            2 -> {
                // Edits are copied into the show object in place, then saved through update with
                // ShowUpdateListener.
                activity.show.apply {
                    title = activity.etTitle.text.toString()
                    // Input is trimmed, split on "1", and pieces that are empty or a single space
                    // are dropped before joining with commas: "a1b11c" becomes "a,b,c".
                    plays = activity.etPlay.text.toString().trim().split("1")
                            .filter { it != " " && it != "" }.joinToString(",")
                    orgName = activity.etOrg.text.toString()
                    artists = activity.etArtist.text.toString().trim().split("1")
                            .filter { it != " " && it != "" }.joinToString(",")
                    theater = activity.etTheater.text.toString()
                    info = activity.etInfo.text.toString()
                }.update(ShowUpdateListener(activity))
            }

            //更多信息
            3 -> activity.openWeb(activity.show.link, "${activity.getString(R.string.show_info)}:${activity.show.title}", activity.show.cover, activity.show.info)

            //购票
            4 -> {
                // ticketInfo is opened as a URI by whatever app handles ACTION_VIEW; the toast
                // follows the launch.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.show.ticketInfo)))
                val msg = activity.getString(R.string.ticket_service_from_internet)
                ToastUtils.showToast(activity.ctx, msg)
            }

            //直播图片
            else -> {
                val ctx = activity.ctx
                val intent = Intent(ctx, LivePicActivity::class.java)
                // Extras keyed show_id, cover, title and expire_time carry the show into
                // LivePicActivity.
                intent.putExtra("show_id", activity.show.objectId)
                intent.putExtra("cover", activity.show.liveCover)
                intent.putExtra("title", activity.show.title)
                intent.putExtra("expire_time", activity.show.expireTime)
                ctx.startActivity(intent)
            }
        }
    }
}
