package com.telnovan.huangmei.gather;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.Glide;

import unnamed.ArticleParcel;
import unnamed.MediaTarget;
import unnamed.ToastUtils;

/**
 * The link-gathering service's handler (TaskHandler's type 2): a parsed video's "mpvd" parcel has
 * its cover loaded, and MediaTarget saves the video.
 */
public final class PublishVideoHandler extends Handler {
    public final Object target;

    public PublishVideoHandler(PublishArticleService service) {
        super(Looper.getMainLooper());
        this.target = service;
    }

    @Override
    public final void handleMessage(Message message) {
				PublishArticleService pms = (PublishArticleService) this.target;
				Bundle data = message.getData();
				// A missing bundle or a missing "mpvd" parcel makes the message a no-op.
				if ((data != null ? (ArticleParcel)data.getParcelable("mpvd") : null) != null) {
					Bundle data2 = message.getData();
					ArticleParcel artParcel;
					if (data2 != null) {
						artParcel = (ArticleParcel)data2.getParcelable("mpvd");
					} else {
						artParcel = null;
					}
					final ArticleParcel articleParcel = artParcel;
					String url = articleParcel.videoName;
					boolean empty;
					if (url == null || url.length() == 0) {
						empty = true;
					} else {
						empty = false;
					}
					// Stops only when both the video url and the page url are empty. Either one is
					// enough to continue.
					if (empty ) {

						String burl = articleParcel.url;
						if (burl == null || burl.length() == 0) {
							ToastUtils.showToast(pms, "url空");
							return;
						}
					}
					String str = articleParcel.title;
					boolean isEmpty;
					if (str == null || str.length() == 0) {
						isEmpty = true;
					}
					else {
						isEmpty = false;
					}
					// An empty title only shows a toast. Processing still continues to the cover.
					if (isEmpty) {
						ToastUtils.showToast(pms, "title空");
					}

					String coverUrl = articleParcel.link;
					// Only a non-empty cover starts the image request. Its result goes to a
					// MediaTarget for this parcel.
					if (coverUrl != null && coverUrl.length() != 0) {
                        Glide.with(pms).asBitmap().load(articleParcel.link).into(new MediaTarget(articleParcel, 1, pms));
                    } else {
						ToastUtils.showToast(pms, "cover空");
					}
                }
                return;
    }
}
