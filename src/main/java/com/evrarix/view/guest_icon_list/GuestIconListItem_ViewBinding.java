/*
 * Attaches GuestIconListItem's five view fields to its inflated layout and detaches them again.
 * The constructor keeps the target and sets each field from source by its view id. a() drops the
 * stored target first, then nulls every field.
 */
package com.evrarix.view.guest_icon_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class GuestIconListItem_ViewBinding implements Unbinder {
  private GuestIconListItem target;

  @UiThread
  public GuestIconListItem_ViewBinding(GuestIconListItem target, View source) {
    this.target = target;

    target.iv_icon = c_2.b(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.rl_initial = c_2.b(source, R.id.rl_initial, "field 'rl_initial'", RelativeLayout.class);
    target.tv_initial = c_2.b(source, R.id.tv_initial, "field 'tv_initial'", CustomTextView.class);
    target.tv_name = c_2.b(source, R.id.tv_name, "field 'tv_name'", CustomTextView.class);
    target.tv_more_count = c_2.b(source, R.id.tv_more_count, "field 'tv_more_count'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void a() {
    GuestIconListItem target = this.target;
    // Calling a() twice throws, because the first call already dropped the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iv_icon = null;
    target.rl_initial = null;
    target.tv_initial = null;
    target.tv_name = null;
    target.tv_more_count = null;
  }
}
