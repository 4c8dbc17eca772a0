/*
 * Connects the video detail screen's views to the fields of a CustomVideoDetailActivity and sends
 * clicks on the delete, play-control and share images to its onViewClicked(View). The constructor
 * finds each view by id under the source view. If a view is missing or has the wrong type, it
 * fails with a message that names the field. The three clickable views are also held in this
 * object, so unbind can detach their listeners after the activity's fields are cleared. unbind
 * works once per instance; a second call throws.
 */
package com.evrarix.ui.main.features.chat.chatroom.chat.video_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class CustomVideoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a repeat call finds null and throws instead of clearing the
     * listeners twice.
     */
    private CustomVideoDetailActivity target;

    /**
     * This and the two fields below keep the clickable views after unbind nulls the matching
     * activity fields, so their listeners can still be removed.
     */
    private View deleteMsgView;
    private View videoControlView;
    private View shareView;

    @UiThread
    public CustomVideoDetailActivity_ViewBinding(final CustomVideoDetailActivity target, View source) {
        this.target = target;

        target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
        target.view_exo_player = Utils.findRequiredViewAsType(source, R.id.view_exo_player, "field 'view_exo_player'", SimpleExoPlayerView.class);
        target.tv_caption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tv_caption'", CustomTextView.class);
        // Reused for each clickable widget: found by id, cast into the activity field, stored
        // here, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_delete_msg, "field 'iv_delete_msg' and method 'onViewClicked'");
        target.iv_delete_msg = Utils.castView(view, R.id.iv_delete_msg, "field 'iv_delete_msg'", android.widget.ImageView.class);
        deleteMsgView = view;
        // ButterKnife's debouncing listener ignores repeat clicks that come in quick succession,
        // so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three images share this one handler; the activity can tell them apart only
                // by the view passed in, for example by its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video_control, "field 'iv_video_control' and method 'onViewClicked'");
        target.iv_video_control = Utils.castView(view, R.id.iv_video_control, "field 'iv_video_control'", android.widget.ImageView.class);
        videoControlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
        target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", android.widget.ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.exo_timebar = Utils.findRequiredViewAsType(source, R.id.exo_timebar, "field 'exo_timebar'", DefaultTimeBar.class);
        target.tv_current_time = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tv_current_time'", CustomTextView.class);
        target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", CustomTextView.class);
        target.rl_control_bar = Utils.findRequiredViewAsType(source, R.id.rl_control_bar, "field 'rl_control_bar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomVideoDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so the instance counts as unbound even if a later step
        // throws.
        this.target = null;

        target.view_topbar = null;
        target.view_exo_player = null;
        target.tv_caption = null;
        target.iv_delete_msg = null;
        target.iv_video_control = null;
        target.iv_share = null;
        target.exo_timebar = null;
        target.tv_current_time = null;
        target.tv_duration = null;
        target.rl_control_bar = null;

        // Removing each listener drops the anonymous listener that holds a reference to the
        // activity.
        deleteMsgView.setOnClickListener(null);
        deleteMsgView = null;
        videoControlView.setOnClickListener(null);
        videoControlView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
