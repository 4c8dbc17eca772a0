/*
 * Sets GuestIconListView's row container field from the inflated layout by its id in the
 * constructor; a() clears it along with the stored target.
 */
package com.evrarix.view.guest_icon_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.evrarix.R;

public class GuestIconListView_ViewBinding implements Unbinder {
  private GuestIconListView target;

  @UiThread
  public GuestIconListView_ViewBinding(GuestIconListView target, View source) {
    this.target = target;

    target.ll_root = c_2.b(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void a() {
    GuestIconListView target = this.target;
    // A repeated a() throws rather than clearing an already released binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ll_root = null;
  }
}
