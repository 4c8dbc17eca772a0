/*
 * Sets HorizontalParticipantList's list and hint fields from the inflated layout by their view ids
 * in the constructor, and a() releases both fields.
 */
package com.evrarix.view.horizontal_participant_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.evrarix.R;

public class HorizontalParticipantList_ViewBinding implements Unbinder {
  private HorizontalParticipantList target;

  @UiThread
  public HorizontalParticipantList_ViewBinding(HorizontalParticipantList target, View source) {
    this.target = target;

    target.rv_user = c_2.b(source, R.id.rv_user, "field 'rv_user'", RecyclerView.class);
    target.tv_add_desc = c_2.b(source, R.id.tv_add_desc, "field 'tv_add_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void a() {
    HorizontalParticipantList target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is dropped before the fields are cleared, so any later a() call hits the check
    // above and throws instead of running again.
    this.target = null;

    target.rv_user = null;
    target.tv_add_desc = null;
  }
}
