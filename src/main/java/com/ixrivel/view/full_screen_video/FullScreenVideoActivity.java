package com.ixrivel.view.full_screen_video;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.e_2;
import com.google.android.exoplayer2.h.c_2;
import com.google.android.exoplayer2.h.g;
import com.google.android.exoplayer2.i.j;
import com.google.android.exoplayer2.i.l;
import com.google.android.exoplayer2.j.v;
import com.google.android.exoplayer2.q;
import com.google.android.exoplayer2.s;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.helper.util.LogUtil;

/**
 * Plays the video named by the "filePath" intent extra full screen, showing a progress indicator
 * while the player reports loading.
 */
public class FullScreenVideoActivity extends BaseActivity {
    String filePath = "";

    @BindView(R.id.view_exo_player)
    SimpleExoPlayerView view_exo_player;
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_video);
        ButterKnife.bind(this);

        // The launching intent must carry this extra; it is parsed as a URI for the media source
        // below.
        filePath = getIntent().getStringExtra("filePath");

        j bandwidthMeter = new j();
        com.google.android.exoplayer2.h.a_2.a_3 videoTrackSelectionFactory = new com.google.android.exoplayer2.h.a_2.a_3(bandwidthMeter);
        c_2 trackSelector = new c_2(videoTrackSelectionFactory);
        player = ExoPlayerFactory.a(this, trackSelector);
        view_exo_player.setPlayer(player);

        // A second instance, separate from the one given to the track selector factory.
        j bandwidthMeterA = new j();
        l dataSourceFactory = new l(this, v.a(this, "SampleApp"), bandwidthMeterA);
        com.google.android.exoplayer2.d.c_2 extractorsFactory = new com.google.android.exoplayer2.d.c_2();
        ExtractorMediaSource videoSource = new ExtractorMediaSource(Uri.parse(filePath), dataSourceFactory, extractorsFactory, null, null);
        player.a(videoSource);

        player.a(true);
        player.a(new s.a_2() {
            @Override
            public void a() {

            }

            @Override
            public void a(Timeline timeline, Object manifest) {
                LogUtil.log("onTimelineChanged");
            }

            @Override
            public void a(TrackGroupArray trackGroupArray, g trackSelectionArray) {

            }

            @Override
            public void a(boolean isLoading) {

                // Every show is matched by a hide when loading ends; otherwise the indicator stays
                // on screen.
                if (isLoading)
                    getActivityComponent().showProgress();
                else
                    getActivityComponent().hideProgress();
            }

            @Override
            public void a(boolean playWhenReady, int playbackState) {

            }

            @Override
            public void a(int repeatMode) {

            }

            @Override
            public void a(e_2 error) {

            }

            @Override
            public void a(q playbackParameters) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nulled after the call, so onStop skips its call when onPause has already run.
        if (player != null) {
            player.d();
            player = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reached only if onPause did not clear the player first.
        if (player != null) {
            player.e();
        } else {
            player = null;
        }
    }
}
