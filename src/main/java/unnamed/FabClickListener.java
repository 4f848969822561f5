package unnamed;

import android.content.Intent;
import android.view.View;

import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.music.PlayerService;
import com.telnovan.huangmei.mvvm.acc.AccListActivity;
import com.telnovan.huangmei.mvvm.artist.ArtistActivity;
import com.telnovan.huangmei.mvvm.show.HmShowActivity;

/**
 * Kind 0: the play button of the accompaniment list pauses or resumes the player, or opens what it
 * plays when nothing is playing yet. Kind 5: the program list row of a show opens its program pictures.
 * Kind 9: the artist label of the top picture card opens that artist's page.
 */
public final class FabClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FabClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            AccListActivity activity = (AccListActivity) target;
            if (PlayerService.playInfo.isEmpty()) {
                AccListActivity.shareAccList(activity);
                return;
            }
            Intent intent = new Intent(activity, PlayerService.class);
            intent.setAction("action_opera_pause");
            activity.startService(intent);
        } else if (kind == 5) {
            HmShowActivity.previewProgramPics((HmShowActivity) target);
        } else if (kind == 9) {
            HmPicAdapter adapter = (HmPicAdapter) target;
            if (!adapter.items.isEmpty()) {
                ArtistActivity.start(adapter.context, null, ((HmPic) adapter.items.get(0)).artist, null);
            }
        }
    }
}
