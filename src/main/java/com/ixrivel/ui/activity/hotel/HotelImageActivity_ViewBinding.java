/*
 * Assigns HotelImageActivity's single recycler field from its layout, and clears it again on
 * unbind.
 */
package com.ixrivel.ui.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

/**
 * @see HotelImageActivity
 */
public class HotelImageActivity_ViewBinding implements Unbinder {
  private HotelImageActivity target;

  @UiThread
  public HotelImageActivity_ViewBinding(HotelImageActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the layout lacks this id or the view is not
    // a RecyclerView.
    target.rv_hotel_type_list = Utils.findRequiredViewAsType(
        source, R.id.rv_hotel_type_list, "field 'rv_hotel_type_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelImageActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_hotel_type_list = null;
  }
}
