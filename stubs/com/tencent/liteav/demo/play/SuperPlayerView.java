// Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.play): only what this app uses.
package com.tencent.liteav.demo.play;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * A VideoView with a title bar (back), a play sign shown while paused and a fullscreen switch.
 * Tapping the video pauses or resumes it. Play modes: 1 window, 2 fullscreen, 3 floating window
 * (kept by the callers, not shown here). Play state 1 means playing, 2 paused.
 */
public class SuperPlayerView extends FrameLayout {
    private static final int MODE_WINDOW = 1;
    private static final int MODE_FULLSCREEN = 2;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSE = 2;

    private final VideoView videoView;
    private final TextView titleView;
    private final TextView playSign;
    private PlayerViewCallback callback;
    private int playMode = MODE_WINDOW;
    private int playState = STATE_PAUSE;
    private int windowHeight;

    public interface PlayerViewCallback {
        void hideViews();

        void showViews();

        void onQuit(int playMode);
    }

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnCompletionListener(mp -> setPlayState(STATE_PAUSE));

        playSign = label("▶", 40);
        addView(playSign, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        titleView = label("", 16);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Back: fullscreen goes back to the window, the window tells the callback the user quit.
        titleView.setOnClickListener(v -> {
            if (playMode == MODE_FULLSCREEN) {
                requestPlayMode(MODE_WINDOW);
            } else if (callback != null) {
                callback.onQuit(playMode);
            }
        });

        TextView fullscreen = label("⛶", 20);
        addView(fullscreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        fullscreen.setOnClickListener(v -> requestPlayMode(playMode == MODE_FULLSCREEN ? MODE_WINDOW : MODE_FULLSCREEN));

        setOnClickListener(v -> {
            if (playState == STATE_PLAYING) {
                videoView.pause();
                setPlayState(STATE_PAUSE);
            } else {
                videoView.start();
                setPlayState(STATE_PLAYING);
            }
        });
    }

    private TextView label(String text, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sizeSp);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private void setPlayState(int state) {
        playState = state;
        playSign.setVisibility(state == STATE_PLAYING ? GONE : VISIBLE);
    }

    public void setPlayerViewCallback(PlayerViewCallback callback) {
        this.callback = callback;
    }

    public void playWithMode(SuperPlayerModel model) {
        titleView.setText("‹  " + (model.title == null ? "" : model.title));
        videoView.setVideoURI(Uri.parse(model.videoURL));
        videoView.start();
        setPlayState(STATE_PLAYING);
    }

    public int getPlayMode() {
        return playMode;
    }

    public int getPlayState() {
        return playState;
    }

    /**
     * Fullscreen hides the status bar and lets the view take all the height its parent gives;
     * any other mode puts the window layout back.
     */
    public void requestPlayMode(int mode) {
        if (mode == playMode) {
            return;
        }
        Activity activity = getContext() instanceof Activity ? (Activity) getContext() : null;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (mode == MODE_FULLSCREEN) {
            if (activity != null) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (params != null) {
                windowHeight = params.height;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                setLayoutParams(params);
            }
            if (callback != null) {
                callback.hideViews();
            }
        } else if (playMode == MODE_FULLSCREEN) {
            if (activity != null) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (params != null) {
                params.height = windowHeight;
                setLayoutParams(params);
            }
            if (callback != null) {
                callback.showViews();
            }
        }
        // In this stub mode 3 is only stored, so no floating window opens, and fullscreen keeps
        // the screen's orientation; SuperPlayer opens a floating window for that mode and turns to
        // landscape for fullscreen.
        playMode = mode;
    }

    /** Pauses for the activity's pause; the play state is kept so onResume can go on. */
    public void onPause() {
        videoView.pause();
    }

    public void onResume() {
        if (playState == STATE_PLAYING) {
            videoView.start();
        }
    }

    public void release() {
        videoView.stopPlayback();
        setPlayState(STATE_PAUSE);
    }

    public void resetPlayer() {
        videoView.stopPlayback();
        setPlayState(STATE_PAUSE);
        titleView.setText("");
    }
}
