/*
 * Binds CustomImageDetailActivity's views from a root view. Each required view is looked up by id
 * and cast to its field type, and the delete and share icons get debounced click listeners that
 * both call onViewClicked with the clicked view. unbind clears every field and listener and works
 * only once; a second call throws IllegalStateException.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.image_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class CustomImageDetailActivity_ViewBinding implements Unbinder {
  private CustomImageDetailActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's fields are nulled.
   */
  private View deleteClickView;

  private View shareClickView;

  @UiThread
  public CustomImageDetailActivity_ViewBinding(final CustomImageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is absent from the layout or the view has
    // another type; the quoted text names the field in that error.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.vp_images = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vp_images'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_msg, "field 'iv_delete_msg' and method 'onViewClicked'");
    target.iv_delete_msg = Utils.castView(view, R.id.iv_delete_msg, "field 'iv_delete_msg'", ImageView.class);
    deleteClickView = view;
    // A debounced listener drops rapid repeat clicks, so one tap cannot start two confirm dialogs
    // or two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_image_count = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tv_image_count'", SourceSansTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_image_action = Utils.findRequiredViewAsType(source, R.id.rl_image_action, "field 'rl_image_action'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomImageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.view_topbar = null;
    target.vp_images = null;
    target.iv_delete_msg = null;
    target.tv_image_count = null;
    target.iv_share = null;
    target.rl_image_action = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are already null.
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
