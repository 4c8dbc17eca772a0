/*
 * Connects GroupProfileEditFragment's annotated fields to views in its layout by resource id, and
 * sends clicks on the change-icon image to onViewClick. The fragment's onCreateView creates it
 * through ButterKnife.bind, and onDestroyView calls unbind, which nulls the fields and removes the
 * listener.
 */
package com.ixrivel.ui.main.features.chat.profile.group.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.InputNameView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class GroupProfileEditFragment_ViewBinding implements Unbinder {
  private GroupProfileEditFragment target;

  /**
   * Kept so that unbind can remove the click listener after the target's fields are cleared.
   */
  private View changeIconView;

  @UiThread
  public GroupProfileEditFragment_ViewBinding(final GroupProfileEditFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.iv_group_icon = Utils.findRequiredViewAsType(source, R.id.iv_group_icon, "field 'iv_group_icon'", ImageView.class);
    // Throws if iv_change_icon is missing or is not an ImageView; the found view is also stored
    // for the listener.
    target.iv_change_icon = Utils.castView(changeIconView = Utils.findRequiredView(source, R.id.iv_change_icon, "field 'iv_change_icon' and method 'onViewClick'"), R.id.iv_change_icon, "field 'iv_change_icon'", ImageView.class);
    // The debouncing listener drops quick repeat taps, so one tap opens one options sheet.
    changeIconView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.view_group_name = Utils.findRequiredViewAsType(source, R.id.view_group_name, "field 'view_group_name'", InputNameView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupProfileEditFragment target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.iv_group_icon = null;
    target.iv_change_icon = null;
    target.view_group_name = null;

    // Removing the listener drops the view's reference back to the fragment.
    changeIconView.setOnClickListener(null);
    changeIconView = null;
  }
}
