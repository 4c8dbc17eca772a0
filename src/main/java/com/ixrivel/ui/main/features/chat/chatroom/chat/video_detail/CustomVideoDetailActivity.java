/*
 * Plays one chat video message full screen and lets the user delete or share it. onCreate reads
 * the message id, target id, conversation type and a parceled message from the intent, then asks
 * the presenter to load the message. The presenter hands the result to bindMessage, which fills
 * the top bar and caption and starts an ExoPlayer on the video URL. A touch on the video shows or
 * hides the overlay controls, and a handler moves the time bar once a second. onPause releases the
 * player, and onResume rebuilds it from the remembered URL.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.video_detail;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.UserNavigator;
import com.ixrivel.helper.util.ConversationLauncher;
import com.ixrivel.model.rongIM.message.video.CustomVideoMessage;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

/**
 * This is the view side of VideoDetailContract. The presenter talks back to it only through
 * bindMessage and exitPage.
 */
public class CustomVideoDetailActivity extends BaseActivity implements VideoDetailContract.View {

    /**
     * controlsState holds one of these two values, and it decides whether the next touch shows or
     * hides the overlay.
     */
    private static final int STATE_INVISIBLE = 0;
    private static final int STATE_VISIBLE = 1;

    // Player playback states
    private static final int PLAYBACK_STATE_READY = 3;
    /**
     * These are compared with getPlaybackState() and with the state passed to
     * onPlayerStateChanged. They equal ExoPlayer's Player.STATE_READY and Player.STATE_ENDED.
     */
    private static final int PLAYBACK_STATE_ENDED = 4;

    // Player view resize modes
    private static final int RESIZE_MODE_FIT = 0;
    /**
     * updateResizeMode passes these to setResizeMode. Fit keeps the whole frame visible; fill
     * covers the whole view.
     */
    private static final int RESIZE_MODE_FILL = 3;

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.view_exo_player)
    SimpleExoPlayerView view_exo_player;

    @BindView(R.id.tv_caption)
    SourceSansTextView tv_caption;

    @BindView(R.id.iv_delete_msg)
    ImageView iv_delete_msg;

    @BindView(R.id.iv_video_control)
    ImageView iv_video_control;

    @BindView(R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.exo_timebar)
    TimeBar exo_timebar;

    @BindView(R.id.tv_current_time)
    SourceSansTextView tv_current_time;

    @BindView(R.id.tv_duration)
    SourceSansTextView tv_duration;

    @BindView(R.id.rl_control_bar)
    RelativeLayout rl_control_bar;

    private VideoDetailContract.Presenter presenter;

    private String videoUrl;

    /**
     * This is 0 when the intent has no messageId extra. The same id is used both to load the
     * message and to delete it.
     */
    private int messageId;

    private Conversation.ConversationType conversationType;

    private String targetId;

    /**
     * Created in loadVideo, then released and set to null in onPause. While it is null the
     * progress runnable stops rescheduling itself and the play button does nothing.
     */
    private SimpleExoPlayer exoPlayer;

    /**
     * The message parceled into the intent. Share receives this one. The parameter of bindMessage
     * shadows it and does not replace it.
     */
    private Message message;

    private int controlsState = STATE_INVISIBLE;

    /**
     * Keeps track of the aspect ratio for the current stream.
     */
    private int videoWidth = 0;
    /**
     * Both stay 0 until the player reaches the ready state with a known video format. Until then
     * updateResizeMode treats the video as not taller than it is wide.
     */
    private int videoHeight = 0;

    /**
     * It is created while the activity is built on the main thread, so the runnables it posts
     * update views on that thread.
     */
    private final Handler uiHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        setContentView(R.layout.activity_custom_video_detail);
        ButterKnife.bind(this);

        presenter = new VideoDetailPresenter(this);

        messageId = getIntent().getIntExtra("messageId", 0);
        targetId = getIntent().getStringExtra("targetId");

        message = getIntent().getParcelableExtra("message");
        LogUtil.log("Message : " + message);

        conversationType = (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType");
        // The presenter passes the loaded message to bindMessage, which starts playback. Until
        // then videoUrl is null, so onResume has nothing to load.
        presenter.loadMessage(conversationType, targetId, messageId);

        // Enable full screen mode
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The video size is still 0 x 0 here, so this picks fit in portrait and fill in landscape
        // until the ready state calls it again.
        updateResizeMode();

        // Starting with the overlay hidden keeps controlsState in line with what is on screen.
        hideControls();

        tv_current_time.setText(formatTime(0));
        tv_duration.setText(formatTime(0));
        tv_caption.setVisibility(View.GONE);

        // The player's built-in controller is turned off. The custom control bar, time bar and
        // play button take its place.
        view_exo_player.setUseController(false);
        view_exo_player.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                LogUtil.log("setOnTouchListener");

                if (controlsState == STATE_INVISIBLE) {

                    showControls();
                } else {

                    hideControls();
                }

                // Returning false leaves the event unconsumed.
                return false;
            }
        });

        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int callbackId, View v) {
                // Leaving through the top bar reports RESULT_OK to the caller.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @OnClick({R.id.iv_delete_msg, R.id.iv_video_control, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_delete_msg:

                // The message is deleted only after the user confirms. What happens after the
                // delete is up to the presenter.
                getActivity().showConfirmDialog(getString(R.string.dialog_confirm_remove_multimedia_content), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        presenter.deleteMessage(messageId);
                    }
                });

                break;

            case R.id.iv_video_control:

                // At PLAYBACK_STATE_ENDED this rewinds to 0 and resets the time label before
                // restarting; in any other state it passes the inverse of getPlayWhenReady().
                if (exoPlayer == null) {
                    // No player exists between onPause and the next load, so the button does
                    // nothing in that gap.
                    break;
                }
                if (exoPlayer.getPlaybackState() == PLAYBACK_STATE_ENDED) {
                    exoPlayer.seekTo(0L);

                    tv_current_time.setText(formatTime(0));

                    exoPlayer.setPlayWhenReady(true);
                } else {

                    // Flipping playWhenReady pauses or resumes playback. onPlayerStateChanged then
                    // updates the button's selected state.
                    exoPlayer.setPlayWhenReady(!exoPlayer.getPlayWhenReady());
                }

                break;

            case R.id.iv_share:

                // videoUrl is null until bindMessage has run. The message shared is the one from
                // the intent, not the one the presenter loaded.
                UserNavigator.share(getActivity(), videoUrl, 2, message);
                break;
        }
    }

    @Override
    public void bindMessage(Message message) {

        String date = DateUtil.formatDateTime(new java.util.Date(message.getSentTime()));

        // The cached user info is used when it exists. Otherwise the title is filled in later,
        // when the fetch calls back, and the same date is used as the subtitle.
        UserInfo senderInfo = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());

        if (null != senderInfo) {

            view_topbar.setTitleAndSubtitle(senderInfo.getName(), date);
        } else {

            ConversationLauncher.fetchUserInfo(this, message.getSenderUserId(), new ConversationLauncher.UserInfoCallback() {
                @Override
                public void onUserInfo(UserInfo userInfo) {

                    view_topbar.setTitleAndSubtitle(userInfo.getName(), date);
                }
            });
        }


        // The content must be a CustomVideoMessage, or this cast throws ClassCastException.
        CustomVideoMessage videoMessage = (CustomVideoMessage) message.getContent();

        videoUrl = videoMessage.getVideoUrl();

        LogUtil.log("v_caption setText : " + videoMessage.getCaption());

        if (!TextUtils.isEmpty(videoMessage.getCaption())) {

            tv_caption.setText(videoMessage.getCaption());
        }

        // The caption shows only while the overlay is visible. Because its text is now set,
        // showControls will reveal it on a later touch.
        if (!TextUtils.isEmpty(videoMessage.getCaption()) && controlsState != STATE_INVISIBLE) {

            tv_caption.setVisibility(View.VISIBLE);
        } else {

            tv_caption.setVisibility(View.GONE);
        }

        // Each call builds a new player and assigns it to exoPlayer.
        loadVideo(videoMessage.getVideoUrl());
    }

    @Override
    public void exitPage() {

        finish();
    }

    /**
     * Builds a SimpleExoPlayer with adaptive track selection and attaches it to the view. It
     * prepares an extractor-based source for the URL and starts playback once data is ready. The
     * listener shows and hides the loading indicator and keeps the play button's selected state
     * current. On reaching the ready state it also sets the duration label, starts the progress
     * ticks and updates the resize mode.
     */
    private void loadVideo(String videoUrl) {

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);

        // 2. Create a default TrackSelector
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        // 3. Create the player
        exoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector);

        view_exo_player.setPlayer(exoPlayer);

        // Produces DataSource instances through which media data is loaded.
        DefaultBandwidthMeter bandwidthMeter2 = new DefaultBandwidthMeter();

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ExampleApp"), bandwidthMeter2);

        // Produces Extractor instances for parsing the media data.
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        // The two null arguments mean the source gets no event handler or event listener.
        ExtractorMediaSource videoSource = new ExtractorMediaSource(Uri.parse(videoUrl), dataSourceFactory, extractorsFactory, null, null);

        exoPlayer.prepare(videoSource);

        // Playback starts by itself once enough data has been buffered.
        exoPlayer.setPlayWhenReady(true);

        exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest) {

                LogUtil.log("onTimelineChanged");
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onPositionDiscontinuity() {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

                if (isLoading) {

                    getActivity().showLoading();

                } else {

                    getActivity().hideLoading();

                }
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                // Selected means not playing: either playback has ended, or playWhenReady is
                // false.
                if (playbackState == PLAYBACK_STATE_ENDED) {

                    iv_video_control.setSelected(true);
                } else {

                    iv_video_control.setSelected(!playWhenReady);
                }

                // The ready state can arrive more than once, for example after a pause toggle or a
                // seek. Each time, the size, duration and progress loop are refreshed.
                if (playbackState == PLAYBACK_STATE_READY) {

                    // An audio-only stream has no video format, so this block is skipped and the
                    // size stays 0 x 0.
                    if (exoPlayer != null && exoPlayer.getVideoFormat() != null) {

                        videoWidth = exoPlayer.getVideoFormat().width;
                        videoHeight = exoPlayer.getVideoFormat().height;

                        tv_duration.setText(formatTime(exoPlayer.getDuration()));

                        startProgressUpdates();

                        updateResizeMode();
                    }
                }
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

        if (exoPlayer != null) {
            // Releasing here means a paused screen holds no player. Setting the field to null lets
            // onResume rebuild the player and ends the progress loop.
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    @Override
    protected void onStop() {

        super.onStop();

        if (exoPlayer != null) {
            exoPlayer.stop();
        }else{

            exoPlayer = null;
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        LogUtil.log("onResume  , exoPlayer : " + exoPlayer);
        LogUtil.log("onResume  , videoUrl : " + videoUrl);

        // This rebuilds the player after onPause released it. On the first start videoUrl is still
        // null, so bindMessage does the first load. The new player starts again from position 0.
        if (exoPlayer == null && videoUrl != null) {

            loadVideo(videoUrl);
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {

        return true;
    }

    /**
     * Hides the whole overlay, caption included, and records the state that the touch listener
     * reads.
     */
    private void hideControls() {

        controlsState = STATE_INVISIBLE;

        view_topbar.setVisibility(View.GONE);

        tv_caption.setVisibility(View.GONE);

        iv_delete_msg.setVisibility(View.GONE);
        iv_video_control.setVisibility(View.GONE);
        iv_share.setVisibility(View.GONE);

        rl_control_bar.setVisibility(View.GONE);

        tv_caption.setVisibility(View.GONE);
    }

    /**
     * Shows the overlay. The caption appears only if it has text, which bindMessage sets.
     */
    private void showControls() {

        controlsState = STATE_VISIBLE;

        view_topbar.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(tv_caption.getText())) {
            tv_caption.setVisibility(View.VISIBLE);
        }

        rl_control_bar.setVisibility(View.VISIBLE);

        iv_delete_msg.setVisibility(View.VISIBLE);
        iv_video_control.setVisibility(View.VISIBLE);
        iv_share.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(tv_caption.getText().toString())) {
            tv_caption.setVisibility(View.VISIBLE);
        }

        LogUtil.log("v_caption.getText().toString() : " + tv_caption.getText().toString());
        LogUtil.log("v_caption visible ? : " + (tv_caption.getVisibility() == View.VISIBLE));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Orientation changed, re-evaluate how the video fits the screen
        updateResizeMode();
    }

    /**
     * Picks fit or fill from the current orientation and the shape of the video. In portrait a
     * tall video fills and any other video fits; in landscape it is the other way round. For
     * example, a 720 x 1280 video fills in portrait and fits in landscape, while a 1920 x 1080
     * video fits in portrait and fills in landscape. A square video counts as not tall.
     */
    private void updateResizeMode() {

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            // Display fit content unless the video is taller than it is wide
            if (videoHeight > videoWidth) {

                view_exo_player.setResizeMode(RESIZE_MODE_FILL);
            } else {

                view_exo_player.setResizeMode(RESIZE_MODE_FIT);
            }
        } else {

            if (videoHeight > videoWidth) {

                view_exo_player.setResizeMode(RESIZE_MODE_FIT);
            } else {

                view_exo_player.setResizeMode(RESIZE_MODE_FILL);
            }
        }
    }

    /**
     * Sets the time bar's range, then starts a loop that moves the bar and the current-time label
     * every second while a player exists. It also lets scrubbing the bar seek the player.
     */
    private void startProgressUpdates() {

        exo_timebar.setDuration(exoPlayer.getDuration());

        // Removing every pending callback first stops repeated ready states from stacking several
        // loops.
        uiHandler.removeCallbacksAndMessages(null);

        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (exoPlayer != null) {
                    exo_timebar.setPosition(exoPlayer.getCurrentPosition());

                    tv_current_time.setText(formatTime(exoPlayer.getCurrentPosition()));

                    // The runnable reschedules itself. Once onPause sets the player to null, the
                    // next tick does nothing and the loop ends.
                    uiHandler.postDelayed(this, 1000);
                }
            }
        }, 1000);

        exo_timebar.setListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {

                // Seeking on every move, not only when the scrub stops, makes the picture follow
                // the finger.
                exoPlayer.seekTo(position);

                tv_current_time.setText(formatTime(position));
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {

            }
        });
    }

    private String formatTime(long timeInMs) {

        // Example: 125,400 ms becomes 125 s, which is 2 minutes and 5 seconds, shown as "02:05".
        // The leftover milliseconds are dropped, and minutes never roll over into hours, so
        // 3,725,000 ms shows as "62:05".
        int totalSeconds = (int) (timeInMs / 1000);

        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;

        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
