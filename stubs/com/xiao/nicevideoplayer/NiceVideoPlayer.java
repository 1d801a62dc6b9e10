package com.xiao.nicevideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

/**
 * Replacement for the video player view: plays its URL with android.media.MediaPlayer on a
 * SurfaceView, under the controller view that shows the title.
 */
public class NiceVideoPlayer extends FrameLayout {
    private final SurfaceView surface;
    private String url;
    private Map<String, String> headers;
    private boolean fullScreen;
    MediaPlayer mediaPlayer;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Every type plays with android.media.MediaPlayer here. */
    public void setPlayerType(int playerType) {
    }

    /** Sets the video's URL and request headers. */
    public void l(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Prepares the video and plays it once it is ready; this becomes the current player. */
    public void start() {
        f_2.a().b();
        f_2.a().current = this;
        // Always the platform MediaPlayer here, unlike the library, where the player type can pick
        // IjkPlayer.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
        } catch (IOException e) {
            release();
            return;
        }
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        mediaPlayer.prepareAsync();
    }

    /** Whether the player takes the back key for itself: while it is full screen. */
    public boolean b() {
        return fullScreen;
    }

    /** Leaves full screen. */
    public void c() {
        fullScreen = false;
    }

    void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
