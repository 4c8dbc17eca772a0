/*
 * Connects the organizer event row holder to its layout. The constructor fills five fields (image,
 * title, organizer, location and date) by looking up their IDs in the row view. unbind nulls the
 * same five fields and clears the target, so calling it a second time throws instead of running
 * again.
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

public class OrganizerDetailsOrganizerEventsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are set. It is null once unbind has run.
   */
  private OrganizerDetailsOrganizerEventsRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public OrganizerDetailsOrganizerEventsRecyclerViewAdapter$ViewHolder_ViewBinding(OrganizerDetailsOrganizerEventsRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a missing ID or a view of the wrong type throws right away
    // instead of failing later on a null field.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SourceSansTextView.class);
    target.tv_organizer = Utils.findRequiredViewAsType(source, R.id.tv_organizer, "field 'tv_organizer'", SourceSansTextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", SourceSansTextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizerDetailsOrganizerEventsRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_title = null;
    target.tv_organizer = null;
    target.tv_location = null;
    target.tv_date = null;
  }
}
