/*
 * Connects HorizontalParticipantList's RecyclerView and hint text fields to the children with
 * matching ids in its layout, failing if either is missing or has another type. unbind nulls both
 * fields and the stored target. Because the target is cleared first, a second unbind throws
 * instead of running twice.
 */
package com.ixrivel.view.horizontal_participant_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class HorizontalParticipantList_ViewBinding implements Unbinder {
  private HorizontalParticipantList target;

  @UiThread
  public HorizontalParticipantList_ViewBinding(HorizontalParticipantList target, View source) {
    this.target = target;

    target.rv_user = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rv_user'", RecyclerView.class);
    target.tv_add_desc = Utils.findRequiredViewAsType(source, R.id.tv_add_desc, "field 'tv_add_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalParticipantList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_user = null;
    target.tv_add_desc = null;
  }
}
