/*
 * Shows a swipeable full-screen viewer for chat media messages or album files, with a top bar
 * naming the sender and send time, a caption, and video timing controls. onCreate reads the
 * message list, album file list and start position from the intent, and keeps only image and video
 * messages in mediaMessages. The pager shows mediaMessages when any exist and albumFiles
 * otherwise. The same choice drives the page listener and both current-item getters, so whichever
 * list is shown must stay index-aligned with the adapter. Deletions go through the presenter,
 * which answers with showMediaList. That sets dataChanged, so back navigation returns the updated
 * messageList with result code 120.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.media;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.TimeBar;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.helper.util.ConversationLauncher;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.model.api.AlbumFile;
import com.ixrivel.model.rongIM.message.image.CustomImageMessage;
import com.ixrivel.model.rongIM.message.video.CustomVideoMessage;
import com.ixrivel.view.ClickableViewPager;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AlbumMediaActivity extends BaseActivity implements AlbumMediaContract.AlbumMediaView {

    /**
     * Holds the result of ButterKnife.bind from onCreate; onDestroy releases it only after
     * cleanUp, because cleanUp still needs vp_media bound.
     */
    Unbinder binder;

    @BindView(R.id.ll_top_layout)
    LinearLayout ll_top_layout;
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.rl_video_duration_bar)
    RelativeLayout rl_video_duration_bar;
    @BindView(R.id.exo_timebar)
    TimeBar exo_timebar;
    @BindView(R.id.tv_current_time)
    SourceSansTextView tv_current_time;
    @BindView(R.id.tv_duration)
    SourceSansTextView tv_duration;
    @BindView(R.id.vp_media)
    ClickableViewPager vp_media;
    @BindView(R.id.ll_media_info)
    LinearLayout ll_media_info;
    @BindView(R.id.tv_caption)
    TextView tv_caption;
    @BindView(R.id.iv_delete_msg)
    ImageView iv_delete_msg;
    @BindView(R.id.iv_video_control)
    ImageView iv_video_control;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    /**
     * Created in onCreate with this activity as its view; deletes are sent to it, and it reports
     * the new list back through showMediaList.
     */
    private AlbumMediaContract.AlbumMediaPresenter presenter;

    private AlbumMediaAdapter pagerAdapter;
    /**
     * The full intent list, including non-media messages; it is what deleteMedia edits for
     * messages and what onBackPressed hands back.
     */
    private ArrayList<Message> messageList = new ArrayList<>();
    /**
     * Only the image and video messages of messageList, in the same order; when non-empty it is
     * the pager's data, so a pager position indexes straight into it.
     */
    private ArrayList<Message> mediaMessages = new ArrayList<>();
    /**
     * Pager data only when mediaMessages is empty.
     */
    private ArrayList<AlbumFile> albumFiles;
    /**
     * Set once the presenter delivers a new list, so that leaving the screen returns a result
     * instead of a plain back press.
     */
    private boolean dataChanged = false;
    /**
     * Start page from the intent, 0 when the extra is absent.
     */
    private int initPosition;

    // 0 : hidden, 1 : visible
    private int controlsVisible = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_media);
        binder = ButterKnife.bind(this);
        presenter = new AlbumMediaPresenterImpl(this);
        // The intent list replaces the empty list created with the field.
        messageList = getIntent().getParcelableArrayListExtra("messageList");
        if (messageList != null) {
            for (Message message : messageList) {
                if (message.getContent() instanceof CustomImageMessage
                        || message.getContent() instanceof CustomVideoMessage) {
                    mediaMessages.add(message);
                }
            }
        }
        albumFiles = getIntent().getParcelableArrayListExtra("albumFileList");
        initPosition = getIntent().getIntExtra("initPosition", 0);
        Log.d("Tim", "album -> initPosition : " + initPosition);
        // setupPager must run before showControls, which reads pagerAdapter; showControls also
        // clears the fullscreen flag so the screen opens with its bars shown.
        setupTimebar();
        setupPager();
        showControls();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs before unbind because unbind sets vp_media to null.
        cleanUp();
        binder.unbind();
    }

    @Override
    public boolean canSwipeBack() {
        return true;
    }

    private void setupTimebar() {
        // Both labels start at 00:00 until playback times are pushed in through the setters below.
        tv_current_time.setText(formatTime(0));
        tv_duration.setText(formatTime(0));

        // Scrubbing seeks the current page's player on each move. The cast assumes a video page,
        // and the duration bar is only made visible for videos by updateTopBar.
        exo_timebar.setListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long current) {
            }
            @Override
            public void onScrubMove(TimeBar timeBar, long current) {
                ((VideoDetailFragment) pagerAdapter.getFragment(vp_media.getCurrentItem()))
                        .getExoPlayer().seekTo(current);
                tv_current_time.setText(formatTime(current));
            }
            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
            }
        });
        // Selected means playing, the same meaning setPlayingState uses.
        iv_video_control.setSelected(true);
    }

    /** Stops the pager's page listener before the views go. */
    private void cleanUp() {
        vp_media.clearOnPageChangeListeners();
    }

    private void setupPager() {
        // Message mode wins whenever at least one media message exists; otherwise the album files
        // are paged.
        ArrayList<Object> data = new ArrayList<>();
        if (mediaMessages!= null && mediaMessages.size() > 0) {
            data.addAll(mediaMessages);
        } else {
            data.addAll(albumFiles);
        }
        pagerAdapter = new AlbumMediaAdapter(getSupportFragmentManager(), data);
        vp_media.setAdapter(pagerAdapter);
        vp_media.addOnPageChangeListener(pageListener);
        // A tap on any page flips the top bar and the info bar between shown and hidden.
        vp_media.setOnItemClickListener(new ClickableViewPager.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (controlsVisible == 0) {
                    showControls();
                } else {
                    hideControls();
                }
            }
        });
        // ViewPager does not report the page it already shows, so for page 0 the listener is
        // called by hand. Any other start goes through setCurrentItem, which fires onPageSelected
        // because the listener was added first.
        if (initPosition == 0) {
            pageListener.onPageSelected(initPosition);
        } else {
            vp_media.setCurrentItem(initPosition);
        }
    }

    /**
     * Titles the bar with the sender's name and formatted time. It uses cached user info when
     * present and otherwise fetches it asynchronously. The controls flag shows the video duration
     * bar only for videos.
     */
    private void updateTopBar(long time, final String userId, boolean controls) {
        final String timeText = DateUtil.formatTimestamp(time);
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(userId);
        if (info != null) {
            view_topbar.setTitle(info.getName(), timeText);
        } else {
            ConversationLauncher.fetchUserInfo(this, userId, new ConversationLauncher.UserInfoCallback() {
                @Override
                public void onUserInfo(UserInfo userInfo) {
                    // Only update the bar if the user still matches the item on screen
                    Message message = getCurrentMessage();
                    // In album mode there is no current message, so the id comes from the current
                    // album file's creator.
                    String currentUserId = message != null ? message.getSenderUserId()
                            : getCurrentAlbumFile().getCreated_by().getUser_id();
                    if (currentUserId.equals(userId)) {
                        view_topbar.setTitle(userInfo.getName(), timeText);
                    }
                }
            });
        }
        rl_video_duration_bar.setVisibility(controls ? View.VISIBLE : View.GONE);
    }

    /**
     * The controls flag shows the play/pause button. The caption hides for empty or null text, so
     * album files, which always pass "", never show one.
     */
    private void updateCaption(String caption, boolean controls) {
        iv_video_control.setVisibility(controls ? View.VISIBLE : View.GONE);
        tv_caption.setText(caption);
        tv_caption.setVisibility(TextUtils.isEmpty(caption) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.iv_delete_msg, R.id.iv_video_control, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_msg:
                // The type of the item on screen picks which list the presenter deletes from. Each
                // dialog callback reads the current item again when the user confirms.
                Object data = pagerAdapter.getItems().get(vp_media.getCurrentItem());
                if (data instanceof Message) {
                    getBaseActivity().showConfirmDialog(getString(R.string.dialog_confirm_remove_multimedia_content), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.deleteMedia(getCurrentMessage(), messageList);
                        }
                    });
                } else {
                    getBaseActivity().showConfirmDialog(getString(R.string.dialog_confirm_remove_multimedia_content), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.deleteMedia(getCurrentAlbumFile(), albumFiles);
                        }
                    });
                }
                break;
            case R.id.iv_share:
                MediaActionHelper.share(this);
                break;
            case R.id.iv_video_control:
                // Only video pages react; the resize mode is refreshed before playback is toggled.
                Fragment fragment = pagerAdapter.getFragment(vp_media.getCurrentItem());
                if (fragment instanceof VideoDetailFragment) {
                    VideoDetailFragment videoFragment = (VideoDetailFragment) fragment;
                    videoFragment.updateResizeMode();
                    videoFragment.playPause();
                }
                break;
        }
    }

    public boolean isVideoMessage(Message message) {
        return message.getContent() instanceof CustomVideoMessage;
    }

    /**
     * Added in setupPager and removed in cleanUp; it syncs the top bar, caption and play button
     * with each newly selected page.
     */
    ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            // Position -1 is ignored rather than used as a list index.
            if (position == -1) return;
            // Uses the same message-or-album rule as setupPager, so position indexes the list the
            // adapter holds.
            if (mediaMessages != null && mediaMessages.size() > 0) {
                Message message = mediaMessages.get(position);
                updateTopBar(message.getSentTime(), message.getSenderUserId(), isVideoMessage(message));
                if (isVideoMessage(message)) {
                    CustomVideoMessage videoMessage = (CustomVideoMessage) message.getContent();
                    updateCaption(videoMessage.getCaption(), true);
                } else {
                    CustomImageMessage imageMessage = (CustomImageMessage) message.getContent();
                    updateCaption(imageMessage.getCaption(), false);
                }
            } else {
                final AlbumFile albumFile = albumFiles.get(position);
                // Only file type 2 is treated as video; any other type gets image controls.
                boolean isVideo = albumFile.getFile_type() == 2;
                Date date = DateUtil.parseDate(albumFile.getCreated_at());
                updateTopBar(date.getTime(), albumFile.getCreated_by().getUser_id(), isVideo);
                updateCaption("", isVideo);
            }
            // Every page change resets the control to its playing look.
            iv_video_control.setSelected(true);
        }
    };

    @Override
    public void goBack() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The caller receives result code 120 with messageList under the same "messageList" key
        // the intent used. In album mode this is still the message list from the intent.
        if (dataChanged) {
            Intent data = new Intent();
            data.putExtra("messageList", messageList);
            setResult(120, data);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showMediaList(ArrayList<Object> data, boolean isMessage) {
        // Any presenter reply counts as a change, even one with the same items.
        dataChanged = true;
        if (isMessage) {
            // In message mode both lists are rebuilt from the reply, so mediaMessages keeps
            // matching the pager's positions.
            messageList.clear();
            mediaMessages.clear();
            for (Object item : data) {
                messageList.add((Message) item);
                if (ConversationLauncher.isMediaMessage(item)) {
                    mediaMessages.add((Message) item);
                }
            }
            // The adapter gets its own list holding only the media messages.
            ArrayList<Object> mediaItems = new ArrayList<>();
            mediaItems.addAll(mediaMessages);
            pagerAdapter.setItems(mediaItems);
        } else {
            // albumFiles gets a separate copy, so it and the adapter's list are two list objects
            // with the same items.
            ArrayList<AlbumFile> dataCopy = new ArrayList<>();
            for (AlbumFile file : (ArrayList<AlbumFile>) (ArrayList) data) {
                dataCopy.add(file);
            }
            albumFiles = dataCopy;
            pagerAdapter.setItems(data);
        }
        // The adapter is told to redraw only after its item list has been replaced.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Passes both current items; each getter returns null when its list is empty.
     */
    public void deleteCurrentMedia() {
        presenter.deleteMedia(getCurrentAlbumFile(), getCurrentMessage());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // After a rotation, a video page recomputes its resize mode and an image page reloads into
        // its resized view.
        Fragment fragment = pagerAdapter.getFragment(vp_media.getCurrentItem());
        if (fragment instanceof VideoDetailFragment) {
            ((VideoDetailFragment) fragment).updateResizeMode();
        } else if (fragment instanceof ImageDetailFragment) {
            ((ImageDetailFragment) fragment).loadImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to MediaActionHelper, which also handles share.
        MediaActionHelper.handlePermissionsResult(this, requestCode, grantResults);
    }

    private void showControls() {
        // Leaving fullscreen brings the status bar back together with the controls.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        controlsVisible = 1;

        // The video page's resize mode is refreshed each time the controls change.
        Fragment fragment = pagerAdapter.getFragment(vp_media.getCurrentItem());
        if (fragment instanceof VideoDetailFragment) {
            ((VideoDetailFragment) fragment).updateResizeMode();
        }
        ll_top_layout.setVisibility(View.VISIBLE);
        ll_media_info.setVisibility(View.VISIBLE);
    }

    private void hideControls() {
        // Fullscreen hides the status bar while the controls are hidden.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        controlsVisible = 0;

        Fragment fragment = pagerAdapter.getFragment(vp_media.getCurrentItem());
        if (fragment instanceof VideoDetailFragment) {
            ((VideoDetailFragment) fragment).updateResizeMode();
        }
        ll_top_layout.setVisibility(View.GONE);
        ll_media_info.setVisibility(View.GONE);
    }

    public void setPlayingState(boolean playing) {
        iv_video_control.setSelected(playing);
    }

    /**
     * Whole seconds only, with minutes not capped. For example, 125500 ms gives 125 s, which is 2
     * min 5 s and prints as "02:05"; 3600000 ms prints as "60:00".
     */
    private String formatTime(long milliseconds) {
        int seconds = (int) (milliseconds / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * Takes milliseconds, as formatTime expects.
     */
    public void setDuration(long duration) {
        tv_duration.setText(formatTime(duration));
    }

    public void setCurrentTime(long current) {
        tv_current_time.setText(formatTime(current));
    }

    public void setTimebarDuration(long duration) {
        exo_timebar.setDuration(duration);
    }

    /**
     * Moves the timebar thumb; it does not seek the player, which only onScrubMove does.
     */
    public void setTimebarPosition(long current) {
        exo_timebar.setPosition(current);
    }

    public Message getCurrentMessage() {
        // Null in album mode; otherwise this is the media message at the pager's current position.
        if (mediaMessages == null || mediaMessages.size() == 0) return null;
        return mediaMessages.get(vp_media.getCurrentItem());
    }

    public AlbumFile getCurrentAlbumFile() {
        // Null when there are no album files; otherwise this is the file at the pager's current
        // position.
        if (albumFiles == null || albumFiles.size() == 0) return null;
        return albumFiles.get(vp_media.getCurrentItem());
    }
}
