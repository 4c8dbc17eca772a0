/*
 * Binds the featured event holder's background image, title and organizer views. The constructor
 * resolves each by id from the row and assigns it to the holder, and unbind nulls all three after
 * clearing target.
 */
package com.ixrivel.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class ExploreFeatureEventRecyclerViewAdapter$FeaturedEventViewHolder_ViewBinding implements Unbinder {
  private ExploreFeatureEventRecyclerViewAdapter.FeaturedEventViewHolder target;

  @UiThread
  public ExploreFeatureEventRecyclerViewAdapter$FeaturedEventViewHolder_ViewBinding(
      ExploreFeatureEventRecyclerViewAdapter.FeaturedEventViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here and names the field, so layout mismatches fail
    // when the holder is created.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SourceSansTextView.class);
    target.tv_organizer = Utils.findRequiredViewAsType(source, R.id.tv_organizer, "field 'tv_organizer'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreFeatureEventRecyclerViewAdapter.FeaturedEventViewHolder target = this.target;
    // After the first unbind target is null, so a repeat call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.tv_title = null;
    target.tv_organizer = null;
  }
}
