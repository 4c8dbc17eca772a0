/*
 * Looks up the ten views of an ExploreDetailsRelatedPublicEventRecyclerViewAdapter row and stores
 * each on the holder. They are the image, seven text views, the like container and the reactions
 * container. unbind sets them all to null. Each lookup fails with the quoted field name if the
 * view is missing or has another type.
 */
package com.evrarix.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class ExploreDetailsRelatedPublicEventRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExploreDetailsRelatedPublicEventRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public ExploreDetailsRelatedPublicEventRecyclerViewAdapter$ViewHolder_ViewBinding(
      ExploreDetailsRelatedPublicEventRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run in declaration order, and the first one that fails stops the rest.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    target.tv_organizer = Utils.findRequiredViewAsType(source, R.id.tv_organizer, "field 'tv_organizer'", CustomTextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", CustomTextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", CustomTextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", CustomTextView.class);
    target.tv_reaction = Utils.findRequiredViewAsType(source, R.id.tv_reaction, "field 'tv_reaction'", CustomTextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", CustomTextView.class);
    target.ll_like = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    // rl_reactions is the container that the adapter's ReactionEvent2 handler empties to close a
    // row's reaction views.
    target.rl_reactions = Utils.findRequiredViewAsType(source, R.id.rl_reactions, "field 'rl_reactions'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreDetailsRelatedPublicEventRecyclerViewAdapter.ViewHolder target = this.target;
    // Setting target to null before the fields are cleared makes a second unbind throw instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same ten fields the constructor set, so the holder no longer references the row
    // views.
    target.iv_img = null;
    target.tv_title = null;
    target.tv_organizer = null;
    target.tv_location = null;
    target.tv_date = null;
    target.tv_like = null;
    target.tv_reaction = null;
    target.tv_comment = null;
    target.ll_like = null;
    target.rl_reactions = null;
  }
}
