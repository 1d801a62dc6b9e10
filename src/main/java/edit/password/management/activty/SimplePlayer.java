/*
 * Plays one video. initViews calls initPlayer, which titles the top bar from the "title" extra,
 * gives the "rawId" extra to videoPlayer.l as the source, attaches a TxVideoPlayerController and
 * starts playback. onDestroy calls f_2.a().b() before the superclass teardown. Back presses go to
 * videoPlayer.c() whenever videoPlayer.b() is true.
 */
package edit.password.management.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

import edit.password.management.R;
import edit.password.management.ad.AdActivity;

public class SimplePlayer extends AdActivity {


    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;


    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String videoUrl = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        // The right-hand button closes the screen with finish.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        videoPlayer.setPlayerType(222);
        videoPlayer.l(videoUrl, null);
        TxVideoPlayerController txVideoPlayerController = new TxVideoPlayerController(this);
        txVideoPlayerController.setTitle(title);
        // The controller shows the same title as the top bar.
        videoPlayer.setController(txVideoPlayerController);
        videoPlayer.start();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initViews() {
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        f_2.a().b();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // A null player or a false b() result falls through to the superclass's normal back
        // handling.
        if (videoPlayer == null || !videoPlayer.b()) {
            super.doOnBackPressed();
        } else {
            this.videoPlayer.c();
        }
    }


}
