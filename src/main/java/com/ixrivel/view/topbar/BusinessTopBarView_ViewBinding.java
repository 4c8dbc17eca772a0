/*
 * Connects a BusinessTopBarView to its inflated children: ButterKnife.bind(this) in the view's
 * init builds this object with the view as both target and source. The constructor looks up each
 * id, casts it and stores it in the target's fields, and it fails at once if a required view is
 * missing or has the wrong type. Only the left icon gets a click listener, which forwards to
 * onViewClicked. unbind clears every field and that listener, and it may run only once.
 */
package com.ixrivel.view.topbar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CircularTextView;
import com.ixrivel.view.font.SourceSansTextView;

public class BusinessTopBarView_ViewBinding implements Unbinder {
  private BusinessTopBarView target;

  /**
   * Kept so that unbind can detach the left icon's click listener after the field has been
   * cleared.
   */
  private View leftIconView;

  @UiThread
  public BusinessTopBarView_ViewBinding(final BusinessTopBarView target, View source) {
    this.target = target;

    target.rl_topbar_root = Utils.findRequiredViewAsType(source, R.id.rl_topbar_root, "field 'rl_topbar_root'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left_icon, "field 'iv_left_icon' and method 'onViewClicked'");
    target.iv_left_icon = Utils.castView(view, R.id.iv_left_icon, "field 'iv_left_icon'", ImageView.class);
    leftIconView = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SourceSansTextView.class);
    target.sv_topbar = Utils.findRequiredViewAsType(source, R.id.sv_topbar, "field 'sv_topbar'", SearchView.class);
    target.iv_right_icon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'iv_right_icon'", ImageView.class);
    target.iv_second_right_icon = Utils.findRequiredViewAsType(source, R.id.iv_second_right_icon, "field 'iv_second_right_icon'", ImageView.class);
    target.fl_friend_request = Utils.findRequiredViewAsType(source, R.id.fl_friend_request, "field 'fl_friend_request'", FrameLayout.class);
    target.tv_friend_request_count = Utils.findRequiredViewAsType(source, R.id.tv_friend_request_count, "field 'tv_friend_request_count'", CircularTextView.class);
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", SourceSansTextView.class);
    target.ll_right_action = Utils.findRequiredViewAsType(source, R.id.ll_right_action, "field 'll_right_action'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessTopBarView target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_topbar_root = null;
    target.iv_left_icon = null;
    target.tv_title = null;
    target.sv_topbar = null;
    target.iv_right_icon = null;
    target.iv_second_right_icon = null;
    target.fl_friend_request = null;
    target.tv_friend_request_count = null;
    target.tv_right_text = null;
    target.ll_right_action = null;

    // leftIconView is used here because target.iv_left_icon was just set to null.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
