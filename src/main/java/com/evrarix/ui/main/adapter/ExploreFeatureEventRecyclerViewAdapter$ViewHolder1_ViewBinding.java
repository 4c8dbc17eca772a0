/*
 * Looks up the background image, title and organizer text views of an
 * ExploreFeatureEventRecyclerViewAdapter ViewHolder1 row and stores them on the holder. unbind
 * releases them.
 */
package com.evrarix.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class ExploreFeatureEventRecyclerViewAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private ExploreFeatureEventRecyclerViewAdapter.ViewHolder1 target;

  @UiThread
  public ExploreFeatureEventRecyclerViewAdapter$ViewHolder1_ViewBinding(
      ExploreFeatureEventRecyclerViewAdapter.ViewHolder1 target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row lacks the view or the view has
    // another type.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    target.tv_organizer = Utils.findRequiredViewAsType(source, R.id.tv_organizer, "field 'tv_organizer'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreFeatureEventRecyclerViewAdapter.ViewHolder1 target = this.target;
    // target is checked and set to null before the fields are cleared, so a second unbind throws
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.tv_title = null;
    target.tv_organizer = null;
  }
}
