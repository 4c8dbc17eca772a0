/*
 * Fills the four view fields of a RegionCodeViewHolder from its item view and clears them again on
 * unbind. Each lookup is required: a missing id, or for the three text views a view that is not a
 * TextView, throws during construction.
 */
package com.ixrivel.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class RegionRecyclerViewAdapter$RegionCodeViewHolder_ViewBinding implements Unbinder {
   private RegionRecyclerViewAdapter.RegionCodeViewHolder target;

   @UiThread
   public RegionRecyclerViewAdapter$RegionCodeViewHolder_ViewBinding(RegionRecyclerViewAdapter.RegionCodeViewHolder target, View source) {
      this.target = target;
      target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
      target.tv_index = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
      target.tv_name = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_code = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      RegionRecyclerViewAdapter.RegionCodeViewHolder target = this.target;
      // A second unbind finds target already null and throws, so each binding can be unbound only
      // once.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing target first makes the check above fail on any later call; the holder's view
         // references are then dropped.
         this.target = null;
         target.view_divider = null;
         target.tv_index = null;
         target.tv_name = null;
         target.tv_code = null;
      }
   }
}
