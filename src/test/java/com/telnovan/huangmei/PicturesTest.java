/*
 * Drives the home screen's picture features end to end under Robolectric, against the in-process
 * server that the rule seeds afresh for each test. Robolectric records started activities without
 * launching them, so after every tap next() takes the recorded intent, checks that it resolves to
 * the expected declared screen, and the test builds that screen itself. Server state is read apart
 * from the UI through find(), which runs a Bmob query and waits for its callback; pic() and
 * likedBy() build on it. row() forces a layout first so RecyclerView rows exist before they are
 * tapped.
 */
package com.telnovan.huangmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.mvvm.board.BoardListActivity;
import com.telnovan.huangmei.mvvm.image.ImagePublishActivity;
import com.telnovan.huangmei.mvvm.image.ImageSliderActivity;
import com.telnovan.huangmei.mvvm.image.LivePicActivity;
import com.telnovan.huangmei.mvvm.image.LivePicPublishActivity;
import com.telnovan.huangmei.mvvm.image.PicListActivity;
import com.telnovan.huangmei.mvvm.image.PicPagerActivity;
import com.telnovan.huangmei.mvvm.mine.MyPublishActivity;
import com.telnovan.huangmei.mvvm.show.ShowActivity;
import com.telnovan.huangmei.mvvm.user.LoginActivity;
import com.telnovan.huangmei.ui.HomeActivity;
import com.telnovan.huangmei.ui.ImageWallActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import unnamed.AppContextHolder;
import unnamed.CategoryItem;
import unnamed.HomeMainFragment;

/** Fan pictures from the home screen: the wall and its pager's like, publishing and my uploads, the deck and the image wall, live pictures. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {
    @Rule
    public final LocalServerRule server = new LocalServerRule();

    private HomeActivity home;

    @Before
    public void startHome() {
        AppContextHolder.putBoolean("privacy", false);
        // Logging out makes every test start anonymous, so each sign-in below begins from the
        // sign-in screen the app itself opens.
        BmobUser.logOut();
        // setup() runs the activity through create, start and resume, so its views and first loads
        // exist when the test starts tapping.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void theWallOpensThePagerWhereALikeNeedsSignInThenAddsToTheServersCountAndAnUnlikeTakesItBack() {
        home.findViewById(R.id.rb_home_wall).performClick();
        assertTrue(((RadioButton) home.findViewById(R.id.rb_home_news)).isChecked());
        // The seed data gives the wall five pictures; the first row is the one whose description
        // is asserted in the pager.
        PicListActivity wall = Robolectric.buildActivity(PicListActivity.class, next(home, PicListActivity.class)).setup().get();
        Screens.waitFor(() -> wall.getViewModel().items.size() == 5);
        row(wall.recyclerView, 0).performClick();

        ActivityController<PicPagerActivity> controller = Robolectric.buildActivity(PicPagerActivity.class, next(wall, PicPagerActivity.class)).setup();
        PicPagerActivity pager = controller.get();
        assertEquals("《牡丹亭·游园》剧照", pager.descText.getText().toString());
        pager.likeButton.performClick();
        // A like while signed out is not applied; the tap instead opens the sign-in screen, which
        // signIn picks up from the pager.
        assertFalse(pager.likeButton.isLiked());
        signIn(pager);
        // Pausing and resuming makes the pager reload the signed-in user's liked pictures, which
        // the wait expects to number two.
        controller.pause().resume();
        Screens.waitFor(() -> pager.likedPics.size() == 2);

        HmPic likedElsewhere = pic("pic0000001");
        // Bumps the count straight on the server, as another client would; the wait below shows
        // the seed count was 12, so it becomes 13.
        likedElsewhere.increment("likeCount");
        likedElsewhere.update(null);
        Screens.waitFor(() -> pic("pic0000001").likeCount == 13);
        // Worked numbers: 13 on the server becomes 14 after this like and 13 again after the
        // unlike, which shows the like adds to the server's count rather than writing back a stale
        // local value of 12 or 13.
        pager.likeButton.performClick();
        Screens.waitFor(() -> pic("pic0000001").likeCount == 14 && likedBy("user000001").contains(pic("pic0000001")));
        pager.likeButton.performClick();
        Screens.waitFor(() -> pic("pic0000001").likeCount == 13 && !likedBy("user000001").contains(pic("pic0000001")));
    }

    @Test
    public void aPublishedPictureIsListedAmongMyUploadsWhereItIsEditedAndDeleted() {
        home.openLogin();
        signIn(home);
        home.findViewById(R.id.rb_home_profile).performClick();
        home.findViewById(R.id.tv_mine_my_publish).performClick();
        ActivityController<MyPublishActivity> mine = Robolectric.buildActivity(MyPublishActivity.class, next(home, MyPublishActivity.class)).setup();
        // The signed-in user starts with seven uploads in the seed data; publishing one more is
        // expected to make eight.
        Screens.waitFor(() -> mine.get().getViewModel().images.size() == 7);

        mine.get().findViewById(R.id.tv_upload_image).performClick();
        ImagePublishActivity publish = Robolectric.buildActivity(ImagePublishActivity.class, next(mine.get(), ImagePublishActivity.class)).setup().get();
        // The picture is chosen by tapping the image view, which opens the picker that pickImage
        // answers.
        pickImage(publish, () -> publish.binding.imageView.performClick());
        publish.binding.descEdit.setText("后台合影");
        publish.binding.publishButton.performClick();
        Screens.waitFor(() -> publish.viewModel.publishState.get() == 1);

        // The list is reloaded explicitly before waiting for the eighth entry, which is expected
        // first, at index 0.
        mine.get().getViewModel().loadData();
        Screens.waitFor(() -> mine.get().getViewModel().images.size() == 8);
        HmPic mine0 = mine.get().getViewModel().images.get(0);
        assertEquals("后台合影", mine0.description);
        row(mine.get().getBinding().recyclerView, 0).performClick();
        // A tap on an upload opens an edit dialog whose description field and positive button
        // commit the change to the server.
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_image_desc)).setText("后台合影·改");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> "后台合影·改".equals(pic(mine0.getObjectId()).description));

        row(mine.get().getBinding().recyclerView, 0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // pic() still finds the row after the delete, with isDeleted set, while the list drops
        // back to seven.
        Screens.waitFor(() -> pic(mine0.getObjectId()).isDeleted && mine.get().getViewModel().images.size() == 7);
    }

    @Test
    public void theSwipeDeckAndTheImageWallShowSeededPictures() {
        // icon() taps the home entrance titled 图片 and returns the intent it starts; the deck then
        // shows the five seeded pictures, first one first.
        ImageSliderActivity deck = Robolectric.buildActivity(ImageSliderActivity.class, icon("图片", ImageSliderActivity.class)).setup().get();
        Screens.waitFor(() -> deck.pics.size() == 5);
        assertEquals("《牡丹亭·游园》剧照", ((TextView) deck.findViewById(R.id.tv_desc_slider)).getText().toString());

        BoardListActivity boards = Robolectric.buildActivity(BoardListActivity.class, icon("专题", BoardListActivity.class)).setup().get();
        Screens.waitFor(() -> !boards.boards.isEmpty());
        // The tap goes to the related-image view inside the first board row, not the row itself,
        // to open that board's image wall.
        row(boards.recyclerView, 0).findViewById(R.id.iv_board_related_image).performClick();
        ImageWallActivity wall = Robolectric.buildActivity(ImageWallActivity.class, next(boards, ImageWallActivity.class)).setup().get();
        Screens.waitFor(() -> wall.pics.size() == 1);
        row(wall.findViewById(R.id.rv_wall), 0).performClick();
        // Tapping a wall picture passes the pictures to the pager as a serializable list under
        // "images"; the board's only picture is pic0000001.
        assertEquals("pic0000001", ((HmPic) ((List<?>) next(wall, PicPagerActivity.class).getSerializableExtra("images")).get(0)).getObjectId());
    }

    @Test
    public void aLivePictureIsPublishedToAShow() {
        home.openLogin();
        signIn(home);
        HomeMainFragment page = home.homeController();
        Screens.waitFor(() -> page.showLayout.<android.view.ViewGroup>findViewById(R.id.ll_show_list).getChildCount() > 0);
        // The show rows are plain child views of a layout, not RecyclerView rows, so the first
        // child is tapped directly.
        page.showLayout.<android.view.ViewGroup>findViewById(R.id.ll_show_list).getChildAt(0).performClick();
        ShowActivity show = Robolectric.buildActivity(ShowActivity.class, next(home, ShowActivity.class)).setup().get();
        // The live-picture button becomes visible only after the show has loaded, so the test
        // waits for it before tapping.
        Screens.waitFor(() -> show.btnLivePic.getVisibility() == View.VISIBLE);
        show.btnLivePic.performClick();
        ActivityController<LivePicActivity> live = Robolectric.buildActivity(LivePicActivity.class, next(show, LivePicActivity.class)).setup();
        Screens.waitFor(() -> live.get().getViewModel().items.size() == 4 && !live.get().getViewModel().loading.get());

        live.get().findViewById(R.id.tv_live_publish).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LivePicPublishActivity publish = Robolectric.buildActivity(LivePicPublishActivity.class, next(live.get(), LivePicPublishActivity.class)).setup().get();
        pickImage(publish, () -> publish.findViewById(R.id.btn_pick_pic).performClick());
        publish.etLiveDesc.setText("谢幕现场");
        publish.findViewById(R.id.btn_live_publish).performClick();
        Screens.waitFor(publish::isFinishing);

        // Pausing and resuming the live list reloads it so the new picture appears among the five
        // items.
        live.pause().resume();
        Screens.waitFor(() -> live.get().getViewModel().items.size() == 5 && !live.get().getViewModel().loading.get());
        // The picked seed file is a .png, yet the stored URL is expected to end in .jpg.
        assertTrue(live.get().getViewModel().items.stream().anyMatch(p -> "谢幕现场".equals(p.description) && p.url.endsWith(".jpg")));
    }

    /** The screen that the last tap in from started, which must be screen and declared. */
    private static Intent next(Activity from, Class<?> screen) {
        // Draining the main looper first lets click handlers that post their work actually call
        // startActivity before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // resolveActivity returns null for an intent no declared activity matches, so an
        // undeclared screen fails here rather than later.
        assertEquals(screen.getName(), from.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // Setting the class makes the intent explicit, so buildActivity works even when the app
        // started it by action.
        return intent.setClass(from, screen);
    }

    /** Taps the home entrance icon titled title. */
    private Intent icon(String title, Class<?> screen) {
        HomeMainFragment page = home.homeController();
        // The home page is expected to show twelve entrance icons once loaded; the loop taps each
        // whose title matches, and if none matches nothing is started and next fails.
        Screens.waitFor(() -> page.iconList.size() == 12);
        for (int i = 0; i < page.iconList.size(); i++) {
            if (title.equals(((CategoryItem) page.iconList.get(i)).getTitle())) row(page.iconsRecyclerView, i).performClick();
        }
        return next(home, screen);
    }

    private static View row(RecyclerView list, int position) {
        // An exact 1080×20000 frame is tall enough that every row in these lists gets laid out;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // BaseQuickAdapter counts header views as adapter positions, so with one header data row 0
        // is adapter position 1.
        int headers = adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getHeaderLayoutCount() : 0;
        return list.findViewHolderForAdapterPosition(position + headers).itemView;
    }

    /** Signs in as kunmi through the sign-in screen that from has just opened. */
    private static void signIn(Activity from) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(from, LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText("kunmi");
        ((EditText) login.findViewById(R.id.et_password)).setText("kunqu2026");
        login.findViewById(R.id.btn_login).performClick();
        // Sign-in completes asynchronously; the current user is set only once the server has
        // accepted the credentials.
        Screens.waitFor(() -> BmobUser.getCurrentUser(User.class) != null);
    }

    /** Answers the picker that tap opens (after the one-time consent, if asked) with a seed picture. */
    private static void pickImage(Activity screen, Runnable tap) {
        tap.run();
        // The consent dialog appears only the first time; its positive button is pressed and the
        // looper drained so the picker launch it posts is recorded.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // The result is a file URI resolved against the working directory, pointing at a seed
        // picture the local server's stubs ship.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("stubs/localserver/files/pic-1.png").getAbsoluteFile())));
        // Draining the looper lets the screen handle the delivered result before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HmPic pic(String id) {
        // get(0) assumes the id exists; an empty answer throws.
        return find(new BmobQuery<HmPic>().addWhereEqualTo("objectId", id)).get(0);
    }

    private static List<HmPic> likedBy(String userId) {
        User user = new User();
        // Only the object id is set, which is all a pointer needs to name the user whose likePic
        // relation is queried.
        user.setObjectId(userId);
        return find(new BmobQuery<HmPic>().addWhereRelatedTo("likePic", new BmobPointer(user)));
    }

    private static List<HmPic> find(BmobQuery<HmPic> query) {
        // An AtomicReference carries the answer across from the callback, which may run on another
        // thread; a null list, as an error may give, keeps the wait going.
        AtomicReference<List<HmPic>> answer = new AtomicReference<>();
        query.findObjects(new FindListener<HmPic>() {
            @Override
            public void done(List<HmPic> list, BmobException e) {
                answer.set(list);
            }
        });
        Screens.waitFor(() -> answer.get() != null);
        return answer.get();
    }
}
