/*
 * Plays a single video, whose URL comes from the fragment arguments, in an ExoPlayer view with its
 * built-in controls hidden, and reports play state, duration and position to the host
 * AlbumMediaActivity, which draws the controls. onCreateView binds the view and calls
 * preparePlayer; once the player listener sees STATE_READY, it records the video size, starts the
 * once-a-second position updates in initTimeBar and picks a resize mode. Page visibility in
 * setUserVisibleHint drives playback: hiding pauses, rewinds and stops the timer, and showing
 * calls onResume, which rebuilds the player if onPause released it. The exoPlayer field is null
 * from onPause until the next rebuild, and the shared handler carries the position-update chain.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.media;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.LogUtil;

public class VideoDetailFragment extends BaseFragment {


    @BindView(R.id.view_exo_player)
    SimpleExoPlayerView view_exo_player;

    /**
     * Read from the arguments in onCreateView, so it stays null before then, and onResume uses
     * that null to skip rebuilding.
     */
    private String videoUrl;
    /**
     * Both sizes stay 0 until the player first reaches STATE_READY with a video format; at 0x0
     * updateResizeMode treats the video as landscape, because height is not greater than width.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * Bound to the looper of the thread that constructs the fragment; it holds only the repeating
     * position-update runnable, so removeCallbacksAndMessages(null) cancels that chain completely.
     */
    private final Handler handler = new Handler();
    private SimpleExoPlayer exoPlayer;



    Unbinder unbinder;

    /**
     * Stores the URL under "videoUrl", the key onCreateView reads back, so the fragment must be
     * created through this method or getArguments() is null there.
     */
    public static Fragment newInstance(String videoUrl) {
        Fragment fragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl", videoUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_video_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // preparePlayer needs view_exo_player, so it must run after ButterKnife.bind above.
        videoUrl = getArguments().getString("videoUrl");
        preparePlayer(videoUrl);
        return view;
    }

    // Fills the screen when the video's orientation matches the device's, otherwise fits it
    public void updateResizeMode() {
        // Example: a 1080x1920 video on a portrait device gets FILL, and the same video in
        // landscape gets FIT; a square video falls into the else branches, like landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (videoHeight > videoWidth) {
                view_exo_player.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            } else {
                view_exo_player.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            }

        } else {
            if (videoHeight > videoWidth) {
                view_exo_player.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            } else {
                view_exo_player.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            }
        }
    }

    public void preparePlayer(String videoUrl) {

        // Controller hidden because play/pause and the time bar are handled by the activity
        // through playPause and the setTimebar calls.
        view_exo_player.setUseController(false);
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
        DefaultTrackSelector    trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        exoPlayer = ExoPlayerFactory.newSimpleInstance(getBaseActivity(), trackSelector);
        view_exo_player.setPlayer(exoPlayer);

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // The bandwidth meter passed here is separate from the one given to the track selector
        // above, so the two do not share measurements.
        DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(getBaseActivity(), Util.getUserAgent(getBaseActivity(), "SampleApp"), bandwidthMeter);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // The two null arguments give no event handler or listener, so load errors from this
        // source are not reported through this call.
        ExtractorMediaSource stickerMediaSource = new ExtractorMediaSource(Uri.parse(videoUrl), mediaDataSourceFactory, extractorsFactory, null, null);
        exoPlayer.prepare(stickerMediaSource);
        // The player buffers but does not start; only playPause sets playWhenReady to true.
        exoPlayer.setPlayWhenReady(false);


        exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest) {
                LogUtil.log("onTimelineChanged");
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                // Loading callbacks can arrive after the fragment is detached, when
                // getBaseActivity() returns null, so the loading indicator is touched only while
                // attached.
                if (getBaseActivity() != null) {
                    if (isLoading) {
                        getBaseActivity().showLoading();
                    } else {
                        getBaseActivity().hideLoading();
                    }
                }
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (getActivity() != null) {
                    // The flag passed to setPlayingState is true whenever playback is not running:
                    // always on STATE_ENDED, otherwise exactly when playWhenReady is false.
                    if (playbackState == Player.STATE_ENDED) {
                        ((AlbumMediaActivity) getActivity()).setPlayingState(true);
                    } else {

                        ((AlbumMediaActivity) getActivity()).setPlayingState(!playWhenReady);
                    }
                }
                // STATE_READY can be entered more than once, for example after a seek or
                // rebuffering, so the size, duration and timer are refreshed on each entry;
                // initTimeBar clears earlier runnables first, so only one chain stays active.
                if (playbackState == Player.STATE_READY) {
                    // getVideoFormat() is null when no video track is selected; the size and time
                    // bar are then left untouched.
                    if (exoPlayer != null && exoPlayer.getVideoFormat() != null) {
                        videoWidth = exoPlayer.getVideoFormat().width;
                        videoHeight = exoPlayer.getVideoFormat().height;

                        if (getActivity() != null) {
                            ((AlbumMediaActivity) getActivity()).setDuration(exoPlayer.getDuration());
                        }
                        initTimeBar();
                        updateResizeMode();

                    }

                }

            }

            @Override
            public void onPositionDiscontinuity() {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onRepeatModeChanged(int mode) {

            }
        });


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView, when the view and player are still null, which is why
        // both are checked.
        if (isVisibleToUser) {
            if (view_exo_player != null) {
                // onResume rebuilds the player only when it has been released, so for an existing
                // player this call just re-runs the lifecycle method.
                onResume();
            }
            LogUtil.log("setUserVisibleHint getActivity() : " + getActivity());
            LogUtil.log("setUserVisibleHint exoPlayer : " + exoPlayer);
            if (getActivity() != null && exoPlayer != null) {
                ((AlbumMediaActivity) getActivity()).setTimebarPosition(exoPlayer.getCurrentPosition());
                ((AlbumMediaActivity) getActivity()).setCurrentTime(exoPlayer.getCurrentPosition());
                ((AlbumMediaActivity) getActivity()).setDuration(exoPlayer.getDuration());
            }
        } else {
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(false);
                // Rewinding means a page that scrolls out of view starts from the beginning when
                // shown again.
                exoPlayer.seekTo(0L);
            }
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing frees the decoders; the null value left in the field is what onResume and
        // setUserVisibleHint check to decide whether a player exists.
        exoPlayer.release();
        exoPlayer = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (exoPlayer != null) {
            exoPlayer.stop();
        } else {
            exoPlayer = null;
        }

        // Tells the activity the video is not playing whenever the fragment stops.
        if (getActivity() != null) {
            ((AlbumMediaActivity) getActivity()).setPlayingState(true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds only when the player was released and the URL is known, then reports false to
        // the activity.
        if (exoPlayer == null && videoUrl != null) {
            preparePlayer(videoUrl);
            if (getActivity() != null) {
                ((AlbumMediaActivity) getActivity()).setPlayingState(false);
            }

        }

    }

    // While visible, pushes the playback position to the activity's time bar every second
    public void initTimeBar() {
        // Only the visible page runs the timer, so pages kept alive off-screen do not push their
        // positions into the shared time bar.
        if (getUserVisibleHint()) {
            if (getActivity() != null) {
                ((AlbumMediaActivity) getActivity()).setTimebarDuration(exoPlayer.getDuration());
            }
            LogUtil.log("initTimeBar  called");
            // Clears any earlier chain so that repeated STATE_READY events do not stack several
            // runnables.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The chain ends on its own once the player is released or the fragment
                    // detaches, because the runnable then stops reposting itself; otherwise it
                    // fires every 1000 ms.
                    if (exoPlayer != null && getActivity() != null) {
                        LogUtil.log("exoPlayer.getCurrentPosition() :  " + exoPlayer.getCurrentPosition());
                        ((AlbumMediaActivity) getActivity()).setTimebarPosition(exoPlayer.getCurrentPosition());
                        ((AlbumMediaActivity) getActivity()).setCurrentTime(exoPlayer.getCurrentPosition());
                        handler.postDelayed(this, 1000);
                    }
                }
            }, 1000);
        } else {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Needs a live player, so it can be called only between preparePlayer and onPause. When
     * playback has ended it rewinds to 0 and starts; otherwise it flips playWhenReady between
     * playing and paused.
     */
    public void playPause() {
        LogUtil.log("playPause called");
        LogUtil.log("exoPlayer.getPlaybackState() : " + exoPlayer.getPlaybackState());
        if (exoPlayer.getPlaybackState() == Player.STATE_ENDED) {
            exoPlayer.seekTo(0L);
            if (getActivity() != null) {
                ((AlbumMediaActivity) getActivity()).setCurrentTime(exoPlayer.getCurrentPosition());
            }
            exoPlayer.setPlayWhenReady(true);

        } else {
            exoPlayer.setPlayWhenReady(!exoPlayer.getPlayWhenReady());

        }
    }


    /**
     * Returns null between onPause and the next rebuild.
     */
    public SimpleExoPlayer getExoPlayer() {
        return exoPlayer;
    }
}
