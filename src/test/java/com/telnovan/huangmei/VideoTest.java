/*
 * Robolectric tests that start on the home page and reach the video list and play pages, checking
 * both the screens and the local server rows that LocalServerRule provides. openHome must run
 * first, since it clears the privacy flag and initializes the app before HomeActivity is built.
 * openVideo taps the first home video and builds the play page from the intent that tap recorded.
 * signIn does the same for the sign-in page that the last tap started. row lays a list out so that
 * its rows exist before one is tapped.
 */
package com.telnovan.huangmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.framework.BaseApplication;
import com.telnovan.huangmei.mvvm.user.LoginActivity;
import com.telnovan.huangmei.mvvm.video.HmVideo;
import com.telnovan.huangmei.mvvm.video.VideoListActivity;
import com.telnovan.huangmei.mvvm.video.VideoPlayActivity;
import com.telnovan.huangmei.ui.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.jzvd.Jzvd;
import unnamed.AppContextHolder;
import unnamed.HomeMainFragment;

/** Videos from the home page: the list, playing with its play count, comments and likes of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * JUnit builds a new test instance, and so a new rule, for each test method; its row lookups
     * let a test read what the app wrote to the server.
     */
    @Rule
    public final LocalServerRule server = new LocalServerRule();

    @Test
    public void aVideoFromHomeOrItsListPlaysItsUrlAndCountsThePlay() throws Exception {
        HomeActivity home = openHome();
        HomeMainFragment page = home.homeController();
        // The videos load in the background, so the test waits until all four are in before
        // tapping.
        Screens.waitFor(() -> page.videoList.size() == 4);
        page.videoLayout.performClick();
        // Under Robolectric a tap only records the intent it starts, so each page is built by hand
        // from getNextStartedActivity.
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> list.viewModel.videos.size() == 4 && !list.refreshLayout.isRefreshing());
        // Taps the second row (adapter position 1) and checks only which class was started; the
        // play page itself is opened from home below.
        row(list.findViewById(R.id.rv_videos), 1).performClick();
        assertEquals(VideoPlayActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        VideoPlayActivity play = openVideo(home).get();
        HmVideo video = play.viewModel.video;
        // The player must hold exactly the video's URL and be in Jzvd's preparing state right
        // after setup.
        assertEquals(video.getUrl(), play.player.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.STATE_PREPARING, play.player.state);
        assertEquals("video/mp4", new URL(video.getUrl()).openConnection().getContentType());
        // The count rises on the server in the background, so the test polls; with playedCount 7
        // on the page, it waits for the text "playedCount":8 in the row.
        Screens.waitFor(() -> server.row("HmVideo", video.getObjectId()).toString().contains("\"playedCount\":" + (video.playedCount + 1)));
    }

    @Test
    public void aCommentIsAddedAfterSignInReadBackDeletedAndAnothersIsReported() {
        HomeActivity home = openHome();
        ActivityController<VideoPlayActivity> controller = openVideo(home);
        VideoPlayActivity play = controller.get();
        Screens.waitFor(() -> play.viewModel.comments.size() == 1);
        ((EditText) play.findViewById(R.id.et_comment)).setText("好戏！");
        // The first send happens while signed out and must start the sign-in page, which signIn
        // asserts.
        play.findViewById(R.id.btn_send).performClick();
        signIn(play);
        controller.pause().resume();
        play.findViewById(R.id.btn_send).performClick();
        Screens.waitFor(() -> play.viewModel.comments.size() == 2);

        // A second play page reloads the comments from the server, which shows the comment was
        // stored and not only added to the first page's list.
        VideoPlayActivity again = openVideo(home).get();
        Screens.waitFor(() -> again.viewModel.comments.size() == 2);
        // The two comments can come back in either order, so the test finds its own by its text.
        int mine = again.viewModel.comments.get(0).content.equals("好戏！") ? 0 : 1;
        assertEquals("好戏！", again.viewModel.comments.get(mine).content);
        String id = again.viewModel.comments.get(mine).getObjectId();
        row(again.findViewById(R.id.rv_comments), mine).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the delete the page holds one comment, and the server's answer for the kept id has
        // a "code" field, the shape BmobClient.call treats as an error answer.
        Screens.waitFor(() -> again.viewModel.comments.size() == 1 && server.row("SnsComment", id).has("code"));

        // The remaining row, position 0, belongs to another user; its dialog's positive button
        // must end in the toast checked below.
        row(again.findViewById(R.id.rv_comments), 0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLikeWaitsForSignInThenReachesTheServer() {
        ActivityController<VideoPlayActivity> controller = openVideo(openHome());
        VideoPlayActivity play = controller.get();
        // While signed out a like does not stick and must start the sign-in page instead.
        play.likeButton.performClick();
        assertFalse(play.likeButton.isLiked());
        signIn(play);
        controller.pause().resume();
        play.likeButton.performClick();

        User user = BmobUser.getCurrentUser(User.class);
        // The outer wait repeats the whole query until the like reaches the server; the inner wait
        // holds each attempt until its callback, posted to the main looper, has set the result.
        Screens.waitFor(() -> {
            AtomicReference<List<HmVideo>> liked = new AtomicReference<>();
            new BmobQuery<HmVideo>().addWhereRelatedTo("likeVideo", new BmobPointer(user)).findObjects(new FindListener<HmVideo>() {
                @Override
                public void done(List<HmVideo> list, BmobException e) {
                    liked.set(list);
                }
            });
            Screens.waitFor(() -> liked.get() != null);
            // Exactly one video may be liked, and it must be the one on the play page.
            return liked.get().size() == 1 && liked.get().get(0).getObjectId().equals(play.viewModel.video.getObjectId());
        });
    }

    /** The home page after the privacy consent, which also starts Bmob with this run's app. */
    private static HomeActivity openHome() {
        AppContextHolder.putBoolean("privacy", false);
        BaseApplication.initialize();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps the home page's first video and opens the page it starts. */
    private static ActivityController<VideoPlayActivity> openVideo(HomeActivity home) {
        HomeMainFragment page = home.homeController();
        Screens.waitFor(() -> !page.videoList.isEmpty());
        row(page.videoRecyclerView, 0).performClick();
        return Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    /** Signs in as kunmi on the sign-in page that the last tap opened. */
    private static void signIn(Activity from) {
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText("kunmi");
        ((EditText) login.findViewById(R.id.et_password)).setText("kunqu2026");
        login.findViewById(R.id.btn_login).performClick();
        Screens.waitFor(login::isFinishing);
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying the list out on a 1080 by 4000 pixel area binds its visible rows; a
        // position with no holder after layout gives null, and the itemView access then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
