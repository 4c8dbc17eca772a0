package com.evrarix.view.full_screen_video;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.e_2;
import com.google.android.exoplayer2.g_2;
import com.google.android.exoplayer2.h.c_2;
import com.google.android.exoplayer2.h.g;
import com.google.android.exoplayer2.i.j;
import com.google.android.exoplayer2.i.l;
import com.google.android.exoplayer2.j.v;
import com.google.android.exoplayer2.q;
import com.google.android.exoplayer2.s;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.x;
import com.google.android.exoplayer2.y;
import com.evrarix.R;
import com.evrarix.base.BaseActivity;
import com.evrarix.helper.util.Logger;

/**
 * Plays the media at the "filePath" intent extra in a full-screen player view. The player exists
 * from onCreate until onDestroy.
 */
public class FullScreenVideoActivity extends BaseActivity {
    private x player;

    @BindView(R.id.view_exo_player)
    SimpleExoPlayerView view_exo_player;
    String filePath = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_video);
        // Binding has to follow setContentView so view_exo_player can be found in the inflated
        // layout. It is used a few lines below.
        ButterKnife.a(this);

        // The extra replaces the empty default, so callers must put "filePath" in the intent.
        filePath = getIntent().getStringExtra("filePath");

        com.google.android.exoplayer2.h.a_2.a_3 trackSelectionFactory;
        c_2 trackSelector;
        j bandwidthMeter = new j();
        trackSelectionFactory = new com.google.android.exoplayer2.h.a_2.a_3(bandwidthMeter);
        trackSelector = new c_2(trackSelectionFactory);
        player =
                g_2.a(
                        this, trackSelector);

        // Bind the player to the view.
        view_exo_player.setPlayer(player);

        // Measures bandwidth during playback.
        j bandwidthMeter2 = new j();
        // Produces DataSource instances through which media data is loaded.
        l dataSourceFactory =
                new l(this, v.a(this, "EvraRix"), bandwidthMeter2);
        // Produces Extractor instances for parsing the media data.
        com.google.android.exoplayer2.d.c_2 extractorsFactory = new com.google.android.exoplayer2.d.c_2();
        // This is the MediaSource representing the media to be played.
        com.google.android.exoplayer2.source.c_2 videoSource =
                new com.google.android.exoplayer2.source.c_2(Uri.parse(filePath), dataSourceFactory,
                        extractorsFactory, null, null);
        // Prepare the player with the source.
        player.a(videoSource);
        player.a(true);

        // Of the callbacks, only the timeline one (which logs) and the loading one act. The others
        // are left empty.
        player.a(new s.a_2() {
            @Override
            public void a() {

            }

            @Override
            public void a(y timeline, Object manifest) {
                Logger.log("onTimelineChanged");
            }

            @Override
            public void a(com.google.android.exoplayer2.source.l trackGroups, g trackSelections) {
            }

            @Override
            public void a(boolean isLoading) {
                // The activity's shared loading view follows the loading flag: shown while media
                // loads, hidden when loading stops.
                if (isLoading)
                    FullScreenVideoActivity.this.getLoadingView().show();
                else
                    FullScreenVideoActivity.this.getLoadingView().hide();
            }

            @Override
            public void a(int playbackState) {

            }

            @Override
            public void a(boolean playWhenReady, int playbackState) {

            }

            @Override
            public void a(e_2 error) {

            }

            @Override
            public void a(q parameters) {

            }
        });
    }

    /**
     * Playback is paused here and resumed in onResume; the player is released in onDestroy.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.a(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.a(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.d();
            player = null;
        }
    }

    /**
     * Keeps the prepared player so playback can continue in onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (player != null)
            player.a(false);
        else
            player = null;
    }
}
