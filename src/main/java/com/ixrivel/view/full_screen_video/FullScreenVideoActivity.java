/*
 * Plays one media file or stream full screen with ExoPlayer, taking its location from the
 * "filePath" intent extra. onCreate builds the player, attaches it to the bound player view,
 * prepares an extractor-based source and starts playback. The activity's progress indicator shows
 * while the player is loading. The lifecycle methods share the player field: onPause and onStop
 * halt playback, and onResume restarts it. onDestroy releases the player and sets the field to
 * null, so the other methods' null checks skip it.
 */
package com.ixrivel.view.full_screen_video;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.helper.util.LogUtil;

public class FullScreenVideoActivity extends BaseActivity {
    String filePath = "";

    @BindView(R.id.view_exo_player)
    SimpleExoPlayerView view_exo_player;
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_video);
        // Binding must follow setContentView so that view_exo_player can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        // If the extra is absent, this becomes null and replaces the empty default.
        filePath = getIntent().getStringExtra("filePath");

        // The bandwidth meter feeds adaptive track selection, which picks among tracks by
        // estimated bandwidth. The selector is fixed once the player is created from it.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        view_exo_player.setPlayer(player);

        DefaultBandwidthMeter bandwidthMeterA = new DefaultBandwidthMeter();
        // The data source factory decides how to read the URI and sends the given user agent
        // string on network reads.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "SampleApp"), bandwidthMeterA);
        com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
        // The two nulls attach no event handler or listener to the source itself.
        ExtractorMediaSource videoSource = new ExtractorMediaSource(Uri.parse(filePath), dataSourceFactory, extractorsFactory, null, null);
        player.prepare(videoSource);

        // Playback begins as soon as enough media is buffered. onResume sets the same flag again
        // right after onCreate.
        player.setPlayWhenReady(true);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPositionDiscontinuity() {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest) {
                LogUtil.log("onTimelineChanged");
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

                // Shows the indicator whenever the player is loading media, not only at start, and
                // hides it when loading stops.
                if (isLoading)
                    getActivityComponent().showProgress();
                else
                    getActivityComponent().hideProgress();
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused here and resumed in onResume; the player is released in onDestroy.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Frees the player's decoders and other resources. The field is nulled because a
            // released player cannot be used again.
            player.release();
            player = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Keeps the prepared player so playback can continue in onResume.
        if (player != null) {
            player.setPlayWhenReady(false);
        } else {
            player = null;
        }
    }
}
