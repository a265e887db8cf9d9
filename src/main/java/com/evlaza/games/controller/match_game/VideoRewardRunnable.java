/*
 * Delivers a finished reward video to the game page. When run, it builds a new ShowVideo from the
 * request's channel and a status, serializes it with the activity's Gson, and passes the JSON to
 * the native bridge along with the activity's game view.
 */
package com.evlaza.games.controller.match_game;

import com.evlaza.games.controller.match_game.js.EvlaZaNativeBridge;
import com.evlaza.games.widget.types.ShowVideo;
import com.evlaza.model.ad.types.AdRewardInfo;

class VideoRewardRunnable implements Runnable {
    final GameMainActivity activity;
    final ShowVideo video;
    final AdRewardInfo rewardInfo;

    VideoRewardRunnable(GameMainActivity activity, ShowVideo video, AdRewardInfo info) {
        this.activity = activity;
        this.video = video;
        rewardInfo = info;
    }

    /**
     * mGameView and mGson are read from the activity when run executes, not when the runnable is
     * built.
     */
    @Override public void run() {
        // Reports the reward video result to the game page: 1 on success, 0 on error
        EvlaZaNativeBridge.showRewardVideoAd(activity.mGameView,
                activity.mGson.toJson(ShowVideo.create(video.channel(), rewardInfo.isError() ? 0 : 1)));
    }
}
