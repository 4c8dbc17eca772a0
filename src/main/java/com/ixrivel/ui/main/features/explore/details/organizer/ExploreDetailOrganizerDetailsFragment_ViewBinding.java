/*
 * Butter Knife binding for the organizer details fragment. The constructor finds seven views in
 * the inflated layout by id, checks each one's type and assigns it to the fragment's field. unbind
 * clears all seven fields and drops the fragment reference.
 */
package com.ixrivel.ui.main.features.explore.details.organizer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomViewPager;
import com.ixrivel.view.font.SourceSansTabLayout;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExploreDetailOrganizerDetailsFragment_ViewBinding implements Unbinder {
  private ExploreDetailOrganizerDetailsFragment target;

  @UiThread
  public ExploreDetailOrganizerDetailsFragment_ViewBinding(
      ExploreDetailOrganizerDetailsFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, with the field
    // name in the message, rather than leaving a null field.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", LinearLayout.class);
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.tv_organizer_name = Utils.findRequiredViewAsType(source, R.id.tv_organizer_name, "field 'tv_organizer_name'", SourceSansTextView.class);
    target.iv_organizer_banner = Utils.findRequiredViewAsType(source, R.id.iv_organizer_banner, "field 'iv_organizer_banner'", ImageView.class);
    target.iv_organizer_icon = Utils.findRequiredViewAsType(source, R.id.iv_organizer_icon, "field 'iv_organizer_icon'", CircleImageView.class);
    target.tl_organizer = Utils.findRequiredViewAsType(source, R.id.tl_organizer, "field 'tl_organizer'", SourceSansTabLayout.class);
    target.vp_organizer = Utils.findRequiredViewAsType(source, R.id.vp_organizer, "field 'vp_organizer'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreDetailOrganizerDetailsFragment target = this.target;
    // Unbinding twice throws. The fragment calls this once per view, from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so any code that runs after onDestroyView
    // must not touch them.
    target.rl_root = null;
    target.view_topbar = null;
    target.tv_organizer_name = null;
    target.iv_organizer_banner = null;
    target.iv_organizer_icon = null;
    target.tl_organizer = null;
    target.vp_organizer = null;
  }
}
