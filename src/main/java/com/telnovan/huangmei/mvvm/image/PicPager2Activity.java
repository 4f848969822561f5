/*
 * Lets the user swipe through the HmPic list passed in the intent, with a like button, like count
 * and description for the current page. onCreate copies the pictures and clamps the start index.
 * onResume reloads the signed-in user and the pictures they like. bindPicInfo redraws the info row
 * from currentIndex, likedPics and currentUser. Likes are written with PicLikes.write, which
 * updates both the user and the picture. Page changes, report, download and dialog clicks go to
 * listener classes built with this activity and a number.
 */
package com.telnovan.huangmei.mvvm.image;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.bumptech.glide.Glide;
import com.couplower.kun.R;
import com.like.LikeButton;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.framework.DownloadService;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.faceany.FaceAnyActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import unnamed.AppContextHolder;
import unnamed.AppFiles;
import unnamed.AppUtils;
import unnamed.DialogClickListener;
import unnamed.DownloadRequestListener;
import unnamed.PicPageChangeListener;
import unnamed.PicPager2ActionListener;
import unnamed.PicPager2LikeListener;
import unnamed.PicPagerAdapter;
import unnamed.ToastUtils;

/**
 * Swipes through pictures. Extras as PicPagerActivity reads them: "images" (the HmPic list),
 * "intro_index" and "enable_face". The current picture can be liked (signed in), downloaded,
 * reported and, when enabled, opened in the face screen.
 */
public final class PicPager2Activity extends KBaseActivity {

    /**
     * picList is in pager order. currentIndex must stay inside it, because bindPicInfo, the click
     * handlers and downloadPic all call picList.get(currentIndex).
     */
    public final ArrayList<HmPic> picList = new ArrayList<>();
    /**
     * Pictures the current user likes. onResume loads them from the server, and toggleLike changes
     * them locally; contains and remove depend on how HmPic defines equality.
     */
    public final ArrayList<HmPic> likedPics = new ArrayList<>();
    public int currentIndex;
    public User currentUser;
    public LikeButton lb;
    public TextView likeCountText;
    public TextView descText;

    /**
     * Delegates to PicPagerActivity.open with this class, so callers pass the same extras to both
     * pagers.
     */
    public static void openPics(Context context, List<?> pics, int index, boolean enableFace) {
        PicPagerActivity.open(context, PicPager2Activity.class, pics, index, enableFace);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparentStatusBarFullScreen();
        setContentView(R.layout.activity_pic_pager2);
        Serializable images = getIntent().getSerializableExtra("images");
        // A missing extra, one that is not a list, or an empty list closes the screen at once,
        // since every later step reads picList.get(currentIndex).
        if (!(images instanceof ArrayList) || ((ArrayList<?>) images).isEmpty()) {
            finish();
            return;
        }
        for (Object item : (ArrayList<?>) images) {
            picList.add((HmPic) item);
        }
        // Clamps the start index into the list. For example, intro_index 7 with 5 pictures gives
        // min(7, 4) = 4, and -2 gives max(0, -2) = 0.
        currentIndex = Math.max(0, Math.min(getIntent().getIntExtra("intro_index", 0), picList.size() - 1));
        lb = findViewById(R.id.lb);
        likeCountText = findViewById(R.id.tv_like_count);
        descText = findViewById(R.id.tv_desc);
        lb.setOnLikeListener(new PicPager2LikeListener(this));
        findViewById(R.id.tv_report).setOnClickListener(new PicPager2ActionListener(this, 0));
        findViewById(R.id.tv_download).setOnClickListener(new PicPager2ActionListener(this, 1));
        View face = findViewById(R.id.tv_face);
        // The face button shows only when the caller asked for it and the should_show_face_ai
        // switch is on.
        boolean faceShown = getIntent().getBooleanExtra("enable_face", false) && AppContextHolder.isSwitchOn("should_show_face_ai");
        face.setVisibility(faceShown ? View.VISIBLE : View.GONE);
        // currentIndex is read at click time, so the face screen gets the picture being shown, not
        // the start picture.
        face.setOnClickListener(v -> startActivity(new Intent(this, FaceAnyActivity.class).putExtra("url", picList.get(currentIndex).url)));
        ViewPager pager = findViewById(R.id.vp_pic);
        pager.setAdapter(new PicPagerAdapter(this, 1));
        pager.addOnPageChangeListener(new PicPageChangeListener(this, 1));
        // The jump to the start page has no animation. The info row for that page is then bound
        // directly by bindPicInfo.
        pager.setCurrentItem(currentIndex, false);
        bindPicInfo();
    }

    /**
     * Reads the user again, and the pictures they like, each time the screen shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentUser = BmobUser.getCurrentUser(User.class);
        // When signed out, likedPics is not cleared, but bindPicInfo still shows the button as not
        // liked because it checks currentUser first.
        if (currentUser == null || picList.isEmpty()) {
            return;
        }
        BmobQuery<HmPic> query = new BmobQuery<>();
        // Finds the pictures in the user's likePic relation, the same relation that PicLikes.write
        // adds to and removes from.
        query.addWhereRelatedTo("likePic", new BmobPointer(currentUser));
        query.findObjects(new FindListener<HmPic>() {
            @Override
            public void done(List<HmPic> list, BmobException e) {
                if (e == null && list != null) {
                    // On an error the previous likedPics and the current display stay as they
                    // were.
                    likedPics.clear();
                    likedPics.addAll(list);
                    bindPicInfo();
                }
            }
        });
    }

    public void bindPicInfo() {
        HmPic pic = picList.get(currentIndex);
        descText.setText(pic.description);
        likeCountText.setText(String.valueOf(pic.likeCount));
        lb.setLiked(currentUser != null && likedPics.contains(pic));
    }

    /**
     * A like needs a signed-in user: without one, sign-in opens and the button goes back.
     */
    public void toggleLike(boolean liked) {
        if (currentUser == null) {
            openLogin();
            // Turns back off the like state that the tap has already shown on the button.
            lb.setLiked(false);
            return;
        }
        HmPic pic = picList.get(currentIndex);
        if (liked) {
            likedPics.add(pic);
        } else {
            likedPics.remove(pic);
        }
        PicLikes.write(currentUser, pic, liked);
        // PicLikes.write has already changed pic.likeCount locally. For example, 3 becomes 4 on a
        // like, and 0 stays 0 on an unlike.
        likeCountText.setText(String.valueOf(pic.likeCount));
    }

    /**
     * From API 29 the picture goes to the gallery at once; before it, writing the file needs the
     * storage permission, asked for first.
     */
    @AfterPermissionGranted(101)
    public void downloadPic() {
        String url = picList.get(currentIndex).url;
        // From API 29 the bitmap is loaded through Glide into a DownloadRequestListener, with no
        // permission check.
        if (Build.VERSION.SDK_INT >= 29) {
            Glide.with(this).asBitmap().load(url).into(new DownloadRequestListener(this, 1));
        } else if (AppContextHolder.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // The file name is md5Hex(16, url) plus ".jpg", so the same URL always maps to the
            // same file path.
            DownloadService.start(this, url, AppFiles.getImagePath(AppUtils.md5Hex(16, url) + ".jpg"), true);
            ToastUtils.showToast(this, getString(R.string.downloading));
        } else {
            // The allow button runs DialogClickListener with 8. Once request code 101 is granted,
            // EasyPermissions calls downloadPic again through the annotation.
            new AlertDialog.Builder(this)
                    .setTitle("存储权限")
                    .setMessage("下载图片需要访问存储卡")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("允许", new DialogClickListener(this, 8))
                    .show();
        }
    }
}
