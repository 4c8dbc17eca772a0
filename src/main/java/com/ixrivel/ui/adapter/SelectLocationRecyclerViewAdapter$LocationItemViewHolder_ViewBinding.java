/*
 * Connects a LocationItemViewHolder to its row's views and disconnects it in unbind, keeping the
 * root view in clickTarget so its click listener can be removed later. A binding can be unbound
 * only once; a second call throws IllegalStateException.
 */
package com.ixrivel.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

/**
 * Binds rl_root, tv_location_name and tv_location_address, and routes rl_root clicks through
 * LocationItemHolderClickListener. Missing ids fail at bind time.
 */
public class SelectLocationRecyclerViewAdapter$LocationItemViewHolder_ViewBinding implements Unbinder {
   private SelectLocationRecyclerViewAdapter.LocationItemViewHolder target;
   private View clickTarget;

   @UiThread
   public SelectLocationRecyclerViewAdapter$LocationItemViewHolder_ViewBinding(SelectLocationRecyclerViewAdapter.LocationItemViewHolder target, View source) {
      this.target = target;
      // The root is looked up once and serves two roles: after a checked cast to RelativeLayout it
      // becomes the holder's rl_root field, and it is also the view that receives the click
      // listener.
      View view = Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root' and method 'onClick'");target.rl_root = (RelativeLayout)Utils.castView(view, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);this.clickTarget = view;
view.setOnClickListener(new LocationItemHolderClickListener(this, target));
target.tv_location_name = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tv_location_name'", TextView.class);
target.tv_location_address = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", TextView.class);
}

   @Override
   @CallSuper
   public void unbind() {
      SelectLocationRecyclerViewAdapter.LocationItemViewHolder target = this.target;
      // A null target means unbind has already run.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.rl_root = null;
         target.tv_location_name = null;
         target.tv_location_address = null;
         // The listener is detached from the root view before the reference to that view is
         // dropped, since after that it could no longer be reached.
         this.clickTarget.setOnClickListener(null);
         this.clickTarget = null;
      }
   }
}
