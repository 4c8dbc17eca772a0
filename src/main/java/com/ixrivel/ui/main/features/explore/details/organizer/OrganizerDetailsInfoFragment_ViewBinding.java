/*
 * Butter Knife binding for the organizer info fragment. The constructor finds the website and
 * contact rows, the map block, the address text and the map frame by id, checks each type and
 * assigns each to the fragment. unbind clears all five fields and drops the fragment reference.
 */
package com.ixrivel.ui.main.features.explore.details.organizer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.KeyValueTextView;
import com.ixrivel.view.font.SourceSansTextView;

public class OrganizerDetailsInfoFragment_ViewBinding implements Unbinder {
  private OrganizerDetailsInfoFragment target;

  @UiThread
  public OrganizerDetailsInfoFragment_ViewBinding(OrganizerDetailsInfoFragment target,
      View source) {
    this.target = target;

    target.tv_website = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tv_website'", KeyValueTextView.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", KeyValueTextView.class);
    target.ll_map = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'll_map'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", SourceSansTextView.class);
    // The map frame is required too; setupViews hands it to whichever map setup helper it uses.
    target.fl_organizer_map = Utils.findRequiredViewAsType(source, R.id.fl_organizer_map, "field 'fl_organizer_map'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizerDetailsInfoFragment target = this.target;
    // A second call throws, so the fragment may unbind only once per bound view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_website = null;
    target.tv_contact = null;
    target.ll_map = null;
    target.tv_address = null;
    target.fl_organizer_map = null;
  }
}
