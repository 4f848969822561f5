package com.telnovan.huangmei.mvvm.image;

import android.widget.EditText;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobPointer;

import com.telnovan.huangmei.mvvm.show.HmShow;
import com.telnovan.huangmei.mvvm.video.HmVideo;

import kotlin.text.StringsKt;
import unnamed.AppContextHolder;
import unnamed.ToastUtils;
import unnamed.UploadCallback;

/**
 * Runs after a live picture or video of a show is uploaded: a picture is saved as the show's
 * HmPic, a video as the show's HmVideo.
 */
public final class LivePicUploadCallback implements UploadCallback {
    public final Object target;

    public LivePicUploadCallback(LivePicPublishActivity target) {
        this.target = target;
    }

    @Override
    public void onUploadSuccess(String url) {
        LivePicPublishActivity activity = (LivePicPublishActivity)this.target;
        // Unless the activity publishes a video, the URL is published as a picture with an empty
        // argument. Otherwise it is treated as an uploaded video.
        boolean isPicture = !activity.isVideo;
        if (isPicture) {
            activity.coverUrl = url;
            activity.publishPic("");
            return;
        }
        activity.videoUrl = url;
        // first-frame snapshot of the uploaded video serves as its cover
        activity.coverUrl = url.concat("?vframe/jpg/offset/3");
        HmVideo v = new HmVideo();
        v.setUrl(String.valueOf(activity.videoUrl));
        v.setCoverImage(String.valueOf(activity.coverUrl));
        v.setWidth(activity.width);
        v.setHeight(activity.height);
        v.setVType(4);
        EditText liveDesc = activity.etLiveDesc;
        v.setTitle(StringsKt.trim(liveDesc.getText().toString()).toString());
        // With no stored sort value the order becomes 99999 + 1 = 100000.
        v.setOrder(AppContextHolder.prefs.getInt("max_video_sort", 99999) + 1);
        v.setPlayedCount(10);
        v.setDeleted(false);
        // The HmShow carries only the objectId of the activity's show and is used just as a
        // pointer target.
        BmobObject pointer = new HmShow();
        BmobObject show = activity.show;
        pointer.setObjectId(show.getObjectId());
        v.setShow(new BmobPointer(pointer));
        v.save(new LivePicPublishActivity$submitVideo$2(activity));
    }

    @Override
    public void onUploadFailed() {
        LivePicPublishActivity activity = (LivePicPublishActivity)this.target;
        activity.hideLoading();
        ToastUtils.showToast(LivePicPublishActivity.contextOf(activity), "上传失败，请稍后重试");
    }
}
