/*
 * Connects the view fields of GroupProfileEditFragment to the inflated layout and wires the
 * change-icon image's click to onViewClick. The constructor assigns each field from a call that
 * takes the source view, the resource id, a description and the expected class. unbind nulls those
 * fields and detaches the listener. The fragment calls unbind in onDestroyView.
 */
package com.evrarix.ui.main.features.chat.profile.group.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.evrarix.R;
import com.evrarix.view.InputNameView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class GroupProfileEditFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; null means the bindings are already cleared.
   */
  private com.evrarix.ui.main.features.chat.profile.group.edit.GroupProfileEditFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View changeIconView;

  @UiThread
  public GroupProfileEditFragment_ViewBinding(final com.evrarix.ui.main.features.chat.profile.group.edit.GroupProfileEditFragment target, View source) {
    this.target = target;

    View view;
    target.view_topbar = butterknife.internal.Utils.b(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.iv_group_icon = butterknife.internal.Utils.b(source, R.id.iv_group_icon, "field 'iv_group_icon'", ImageView.class);
    // The change-icon view is looked up once and serves both as the field and as the click source.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_change_icon, "field 'iv_change_icon' and method 'onViewClick'");
    target.iv_change_icon = butterknife.internal.Utils.c(view, R.id.iv_change_icon, "field 'iv_change_icon'", ImageView.class);
    changeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        // Each click opens the avatar options through onViewClick.
        target.onViewClick();
      }
    });
    target.view_group_name = butterknife.internal.Utils.b(source, R.id.view_group_name, "field 'view_group_name'", InputNameView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    com.evrarix.ui.main.features.chat.profile.group.edit.GroupProfileEditFragment target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.iv_group_icon = null;
    target.iv_change_icon = null;
    target.view_group_name = null;

    // Detaching the listener drops the view's reference to the fragment.
    changeIconView.setOnClickListener(null);
    changeIconView = null;
  }
}
