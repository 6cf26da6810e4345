/*
 * Wraps a SuperPlayerView for playback and for the host screen's lifecycle. setPlayUrl builds a
 * SuperPlayerModel titled with the class_info string and hands it to play, which logs any
 * exception instead of throwing. The pause, resume and destroy helpers ignore a null view and
 * treat play mode 3 differently from other modes.
 */
package com.cyreza.inter.utils;

import com.cyreza.inter.R;
import com.cyreza.inter.app.MyApp;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class PlayerUtil {
    public static String TAG = "PlayerUtil";
    public static void setPlayUrl(SuperPlayerView superPlayerView,String videoURL) {
        if (Utils.isEmpty(videoURL))
            return;

        LogInputUtil.e(TAG, "视频播放 url = " + videoURL);
        SuperPlayerModel model = new SuperPlayerModel();
        model.videoURL = videoURL;
        model.title = MyApp.getApp().getString(R.string.class_info);
        PlayerUtil.play(superPlayerView,model);
    }

    public static void play(SuperPlayerView superPlayerView,SuperPlayerModel model) {
        try {
            superPlayerView.playWithMode(model);
        } catch (Exception e) {
            LogInputUtil.e(TAG, "播放异常：" + e.getLocalizedMessage());
        }
    }

    public static void onPause(SuperPlayerView superPlayerView) {
        if (superPlayerView == null){
            return;
        }
        // 播放模式 3 时不暂停
        if (superPlayerView.getPlayMode() != 3) {
            superPlayerView.onPause();
        }
    }

    public static void onResume(SuperPlayerView superPlayerView) {
        if (superPlayerView == null){
            return;
        }
        superPlayerView.onResume();
        // onResume always runs once, and runs a second time when the play state is 1; in that case
        // mode 3 is also switched back to mode 1.
        if (superPlayerView.getPlayState() == 1) {
            superPlayerView.onResume();
            // 播放模式 3 时切回模式 1
            if (superPlayerView.getPlayMode() == 3) {
                superPlayerView.requestPlayMode(1);
            }
        }
    }


    public static void onDestroy(SuperPlayerView superPlayerView) {
        if (superPlayerView == null){
            return;
        }
        superPlayerView.release();
        // release always runs first, and resetPlayer is skipped in mode 3.
        if (superPlayerView.getPlayMode() != 3) {
            superPlayerView.resetPlayer();
        }
    }
}
