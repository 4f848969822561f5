/*
 * A Retrofit callback that follows the response body's data and source down to a video URL. When
 * that URL is non-empty and differs from the view model's current video URL, it sets up and starts
 * the activity's player with it. After that it passes the video to incrementCount, but only if the
 * video has a non-empty object id. Any null or empty step in that chain ends the call with no
 * effect, and failures are ignored.
 */
package unnamed;

import com.telnovan.huangmei.mvvm.video.VideoPlayActivity;
import com.telnovan.huangmei.mvvm.video.VideoPlayViewModel;
import com.telnovan.huangmei.views.MyJzvdStd;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VideoInfoCallback implements Callback<VideoResult> {
    /**
     * Supplies the view model that is compared against and the player that is started.
     */
    public final VideoPlayActivity activity;

    public VideoInfoCallback(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<VideoResult> call2, Response<VideoResult> response) {
        // Retrofit gives a null body for unsuccessful HTTP responses, so those also end here with
        // nothing done.
        VideoResult videoResult = response.body();
        if (videoResult != null) {
            VideoResult.VideoData data = videoResult.getData();
            if (data != null) {
                VideoResult.VideoData.VideoSource videoInfo = data.getSource();
                if (videoInfo != null) {
                    String videoUrl = videoInfo.getUrl();
                    if (videoUrl != null) {
                        if (!(videoUrl.length() == 0)) {
                            VideoPlayViewModel viewModel = activity.viewModel;
                            // areEqual treats two nulls as equal; a URL matching the current video
                            // leaves the player untouched.
                            if (!Intrinsics.areEqual(videoInfo.getUrl(), viewModel.video.getUrl())) {
                                MyJzvdStd player = activity.player;
                                // player is a late-initialised property: while it is still null
                                // this call throws the uninitialised-property exception, so the
                                // throw after it is never reached.
                                if (player == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("player");
                                    throw null;
                                }
                                // The title passes through String.valueOf, so a null title becomes
                                // the text "null".
                                player.setUp(videoInfo.getUrl(), String.valueOf(videoResult.getTitle()));
                                MyJzvdStd player2 = activity.player;
                                if (player2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("player");
                                    throw null;
                                }
                                player2.startVideo();
                                // The count goes up only after playback has started and only for a
                                // video with a non-empty object id.
                                String videoId = viewModel.video.getObjectId();
                                if (videoId != null) {
                                    if (!(videoId.length() == 0)) {
                                        BmobHelper.incrementCount(viewModel.video);
                                        return;
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<VideoResult> call2, Throwable t) {
        // A failure produces no visible effect; the getClass call only dereferences t.
        t.getClass();
    }
}
