/*
 * Connects GuestIconListView's row field to the LinearLayout with the matching id, failing if that
 * child is missing or has another type, and nulls the field on unbind. The target is cleared
 * first, so a second unbind throws.
 */
package com.ixrivel.view.guest_icon_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class GuestIconListView_ViewBinding implements Unbinder {
  private GuestIconListView target;

  @UiThread
  public GuestIconListView_ViewBinding(GuestIconListView target, View source) {
    this.target = target;

    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestIconListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
  }
}
