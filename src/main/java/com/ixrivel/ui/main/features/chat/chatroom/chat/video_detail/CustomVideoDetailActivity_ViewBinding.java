/*
 * Connects the activity's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each view by id and fails with an error naming the field if the view is
 * missing or of the wrong type. It gives the three buttons debounced click listeners that all
 * forward to onViewClicked. It keeps those three button views so that unbind can detach their
 * listeners. unbind clears every field and may be called only once.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.video_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class CustomVideoDetailActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a second unbind finds null and throws.
     */
    private CustomVideoDetailActivity target;

    /**
     * These are kept only so that unbind can remove the click listeners set on them.
     */
    private View deleteMsgView;
    private View videoControlView;
    private View shareView;

    @UiThread
    public CustomVideoDetailActivity_ViewBinding(final CustomVideoDetailActivity target, View source) {
        this.target = target;

        View view;
        target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
        target.view_exo_player = Utils.findRequiredViewAsType(source, R.id.view_exo_player, "field 'view_exo_player'", SimpleExoPlayerView.class);
        target.tv_caption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tv_caption'", SourceSansTextView.class);
        // The view is found first as a plain View, so the same reference can both receive the
        // listener and be cast for the field. The message names both the field and the method if
        // the lookup fails.
        view = Utils.findRequiredView(source, R.id.iv_delete_msg, "field 'iv_delete_msg' and method 'onViewClicked'");
        target.iv_delete_msg = Utils.castView(view, R.id.iv_delete_msg, "field 'iv_delete_msg'", ImageView.class);
        deleteMsgView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video_control, "field 'iv_video_control' and method 'onViewClicked'");
        target.iv_video_control = Utils.castView(view, R.id.iv_video_control, "field 'iv_video_control'", ImageView.class);
        videoControlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
        target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.exo_timebar = Utils.findRequiredViewAsType(source, R.id.exo_timebar, "field 'exo_timebar'", TimeBar.class);
        target.tv_current_time = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tv_current_time'", SourceSansTextView.class);
        target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", SourceSansTextView.class);
        target.rl_control_bar = Utils.findRequiredViewAsType(source, R.id.rl_control_bar, "field 'rl_control_bar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomVideoDetailActivity target = this.target;
        // This stops the bindings from being cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // Detaching the listeners drops their references to the activity.
        deleteMsgView.setOnClickListener(null);
        deleteMsgView = null;
        videoControlView.setOnClickListener(null);
        videoControlView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
