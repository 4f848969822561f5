package unnamed;

import com.telnovan.huangmei.mvvm.video.VideoPlayActivity;
import com.telnovan.huangmei.views.MyJzvdStd;

/**
 * Switches the player to the URL returned in the video info response when it differs from the
 * current one.
 */
public final class VideoInfoCallback implements Callback2 {
    public final VideoPlayActivity activity;

    public VideoInfoCallback(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call2 call2, Response2 response) {
        VideoResult videoResult = (VideoResult)response.result;
        // Any level of the response may be null. A missing or empty piece leaves playback
        // unchanged.
        if (videoResult != null) {
            VideoResult.VideoData data = videoResult.getData();
            if (data != null) {
                VideoResult.VideoData.VideoSource videoInfo = data.getSource();
                if (videoInfo != null) {
                    String videoUrl = videoInfo.getUrl();
                    if (videoUrl != null) {
                        if (!(videoUrl.length() == 0)) {
                            VideoViewModel viewModel = activity.viewModel;
                            // A URL equal to the one already loaded is ignored, so the player is
                            // not restarted.
                            if (!Kotlin_Utils.areEqual(videoInfo.getUrl(), viewModel.video.getUrl())) {
                                VideoPlayerBase player = activity.player;
                                if (player == null) {
                                    // The player is initialised late. Reaching this point without
                                    // it ends the call with an exception.
                                    Kotlin_Utils.throwUninitialized("player");
                                    throw null;
                                }
                                player.setUp(videoInfo.getUrl(), String.valueOf(videoResult.getTitle()));
                                MyJzvdStd player2 = activity.player;
                                if (player2 == null) {
                                    Kotlin_Utils.throwUninitialized("player");
                                    throw null;
                                }
                                player2.startVideo();
                                String videoId = viewModel.video.getObjectId();
                                // The read count is incremented only for a video with a non-empty
                                // object id.
                                if (videoId != null) {
                                    if (!(videoId.length() == 0)) {
                                        BmobHelper.incrementReadCount(viewModel.video, null, 3);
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
    public final void onFailure(Call2 call2, Throwable t) {
        // Does nothing beyond dereferencing t, which throws if t is null.
        t.getClass();
    }
}
