/*
 * Binds the ten views of an event card holder: image, title, organizer, location, date, like,
 * reaction and comment texts, the like bar and the reactions container. The constructor resolves
 * each by id from the row's view tree, and unbind nulls all ten after marking the binding cleared.
 */
package com.ixrivel.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class ExploreDetailsRelatedPublicEventRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExploreDetailsRelatedPublicEventRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public ExploreDetailsRelatedPublicEventRecyclerViewAdapter$ViewHolder_ViewBinding(
      ExploreDetailsRelatedPublicEventRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws at construction, with the field name in the
    // message, so a layout change that drops a view fails at inflation time, not later.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SourceSansTextView.class);
    target.tv_organizer = Utils.findRequiredViewAsType(source, R.id.tv_organizer, "field 'tv_organizer'", SourceSansTextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", SourceSansTextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", SourceSansTextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", SourceSansTextView.class);
    target.tv_reaction = Utils.findRequiredViewAsType(source, R.id.tv_reaction, "field 'tv_reaction'", SourceSansTextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", SourceSansTextView.class);
    target.ll_like = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    // This container is what the adapter's message handler empties with removeAllViews, so it must
    // stay a ViewGroup.
    target.rl_reactions = Utils.findRequiredViewAsType(source, R.id.rl_reactions, "field 'rl_reactions'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreDetailsRelatedPublicEventRecyclerViewAdapter.ViewHolder target = this.target;
    // Once target is null every further unbind call throws, which makes release a one-time step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected even while the holder object lives on.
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
