/*
 * ButterKnife view binding for the title bar. The constructor looks up each required child by id,
 * casts it to the field's type and stores it on the TopBarView, then wires the left icon to
 * onViewClicked through a debounced listener. unbind clears every field and that click listener,
 * and it may run only once.
 */
package com.ixrivel.ui.view;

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

public class TopBarView_ViewBinding implements Unbinder {
  private TopBarView target;

  /**
   * Kept so that unbind can detach the click listener set on the left icon.
   */
  private View leftIconView;

  @UiThread
  public TopBarView_ViewBinding(final TopBarView target, View source) {
    this.target = target;

    target.rl_topbar_root = Utils.findRequiredViewAsType(source, R.id.rl_topbar_root, "field 'rl_topbar_root'", RelativeLayout.class);
    // The description string names the field and the method in the exception that is thrown if the
    // id is missing from the layout.
    View leftIcon = Utils.findRequiredView(source, R.id.iv_left_icon, "field 'iv_left_icon' and method 'onViewClicked'");
    target.iv_left_icon = Utils.castView(leftIcon, R.id.iv_left_icon, "field 'iv_left_icon'", ImageView.class);
    this.leftIconView = leftIcon;
    // The debounced listener drops further clicks until the first one has been handled, so a quick
    // double tap triggers only one back action.
    leftIcon.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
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
    TopBarView target = this.target;
    // A second unbind throws, because the first one cleared target.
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

    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
