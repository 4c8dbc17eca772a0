/*
 * Connects a TopBarView's view fields to the children of a given layout root and sends clicks on
 * the left icon to the view's onViewClicked. The constructor looks up each child by id and fails
 * at once if one is missing or has the wrong type. It keeps the left icon aside so its listener
 * can be removed later. unbind undoes all of this by clearing every field and the listener, and it
 * may run only once per binding.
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

import com.ixrivel.R;
import com.ixrivel.view.CircularTextView;
import com.ixrivel.view.font.SourceSansTextView;

public class TopBarView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private TopBarView target;

  /**
   * Kept separately because unbind must detach the listener from this view even after
   * target.iv_left_icon has been nulled.
   */
  private View leftIconView;

  @UiThread
  public TopBarView_ViewBinding(final TopBarView target, View source) {
    this.target = target;

    View view;
    target.rl_topbar_root = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_topbar_root, "field 'rl_topbar_root'", RelativeLayout.class);
    // findRequiredView throws if the id is absent from source; the description string is used only
    // in that exception's message.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_left_icon, "field 'iv_left_icon' and method 'onViewClicked'");
    target.iv_left_icon = butterknife.internal.Utils.castView(view, R.id.iv_left_icon, "field 'iv_left_icon'", ImageView.class);
    leftIconView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tv_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SourceSansTextView.class);
    target.sv_topbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sv_topbar, "field 'sv_topbar'", SearchView.class);
    target.iv_right_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'iv_right_icon'", ImageView.class);
    target.iv_second_right_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_second_right_icon, "field 'iv_second_right_icon'", ImageView.class);
    target.fl_friend_request = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fl_friend_request, "field 'fl_friend_request'", FrameLayout.class);
    target.tv_friend_request_count = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_friend_request_count, "field 'tv_friend_request_count'", CircularTextView.class);
    target.tv_right_text = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", SourceSansTextView.class);
    target.ll_right_action = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_right_action, "field 'll_right_action'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopBarView target = this.target;
    // A second unbind throws rather than doing nothing, so double cleanup is reported instead of
    // hidden.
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

    // Removing the listener drops the anonymous listener's reference to target, so the icon no
    // longer keeps the TopBarView reachable.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
