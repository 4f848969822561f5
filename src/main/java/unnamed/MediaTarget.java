/*
 * A Glide CustomTarget with two roles chosen by kind, with target and context cast to match. For
 * kind 0, a loaded Drawable is shown in a header ImageView inside the given View and, for bitmaps,
 * sized to the screen width while keeping its aspect ratio. For any other kind, a loaded Bitmap's
 * size is copied into an ArticleParcel, which then becomes a saved video record unless the
 * max_video_sort preference is 0. A failed load shows a toast only for kind 1.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.couplower.kun.R;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.gather.PublishArticleService;
import com.telnovan.huangmei.gather.PublishArticleService$saveVideo$2;
import com.telnovan.huangmei.mvvm.image.LivePicActivity;
import com.telnovan.huangmei.mvvm.video.HmVideo;

/**
 * 图片加载回调：kind 0 显示直播头图，否则按封面尺寸保存视频
 */
public final class MediaTarget extends CustomTarget {
	public final int kind;
	public final Object target;
	public final Object context;

	public MediaTarget(Object target,int kind,Object context) {
		this.kind = kind;
		this.target = target;
		this.context = context;
	}

	@Override
	public final void onResourceReady(Object resource, Transition transition) {
		switch (kind) {
			case 0:
				Drawable drawable = (Drawable)resource;
				LivePicActivity activity = (LivePicActivity)target;
				View view = (View)context;
				// Skips the update when getSafeActivity gives null or an activity that is already
				// destroyed.
				if (LivePicActivity.getSafeActivity(activity) != null && !LivePicActivity.getSafeActivity(activity).isDestroyed()) {
					ImageView iv_live_header = view.findViewById(R.id.iv_live_header);
					if (iv_live_header != null) {
						iv_live_header.setImageDrawable(drawable);
						// Only a BitmapDrawable has pixel dimensions to scale from here; other
						// drawables leave the layout params as they are.
						if (drawable instanceof BitmapDrawable) {
							ViewGroup.LayoutParams layoutParams = iv_live_header.getLayoutParams();
							KBaseActivity act = LivePicActivity.getSafeActivity(activity);
							layoutParams.width = (int) AppUtils.getScreenWidth(act);
							ViewGroup.LayoutParams layoutParams2 = iv_live_header.getLayoutParams();
							KBaseActivity act2 = LivePicActivity.getSafeActivity(activity);
							// Height keeps the bitmap's aspect ratio: a screen width of 1080 and a
							// 400x300 bitmap give 1080*300/400 = 810.
							layoutParams2.height = (int)
									((float) AppUtils.getScreenWidth(act2) * ((BitmapDrawable) drawable).getBitmap().getHeight() / ((BitmapDrawable) drawable).getBitmap().getWidth());
						}
					}
				}
				break;
			default:
				Bitmap imageFrame = (Bitmap)resource;
				ArticleParcel article = (ArticleParcel)target;
				// The cover frame's size goes onto the article before the video is built from it.
				article.height = imageFrame.getHeight();
				article.width = imageFrame.getWidth();
				PublishArticleService service = (PublishArticleService)context;
				int status = PublishArticleService.DEFAULT_CODE;

				// A stored 0, or no stored value at all, stops the save with a toast.
				if (AppContextHolder.prefs.getInt("max_video_sort", 0) == 0) {
					ToastUtils.showToast(service, "order!");
				} else {
					HmVideo video = new HmVideo();
					video.setTitle(article.title);
					// Example: a stored max_video_sort of 41 gives this video order 42.
					video.setOrder(AppContextHolder.prefs.getInt("max_video_sort", 99999) + 1);
					ToastUtils.showToast(service, "order:" + video.getOrder());
					video.setPlayedCount(10);
					video.setUrl(article.videoName);
					video.setWidth(article.width);
					video.setHeight(article.height);
					video.setCoverImage(article.link);
					video.setVType(article.type);
					video.setWebUrl(article.url);
					String webUrl = video.getWebUrl();
					// The web type is set only when the web URL is non-empty; a null or empty one
					// leaves the type unset.
					if (webUrl != null) {
						if (!(webUrl.length() == 0)) {
							video.setSType("web");
						}
					}
					// The result of the save goes to a callback built on the service.
					video.save(new PublishArticleService$saveVideo$2(service));
				}
				break;
		}

	}

	@Override
	public void onLoadFailed(Drawable errorDrawable) {
		switch (kind) {
			// The toast names the cover link that could not be loaded; other kinds skip the toast.
			case 1:
				PublishArticleService service = (PublishArticleService)context;
				ArticleParcel article = (ArticleParcel)target;
				ToastUtils.showToast(service, "cover解析失败:" + article.link);
				super.onLoadFailed(errorDrawable);
				break;
			default:
				super.onLoadFailed(errorDrawable);
				break;
		}

	}

	/**
	 * Clearing does nothing, so a header image set for kind 0 stays in its ImageView.
	 */
	@Override
	public void onLoadCleared(Drawable placeholder) {
	}
}
