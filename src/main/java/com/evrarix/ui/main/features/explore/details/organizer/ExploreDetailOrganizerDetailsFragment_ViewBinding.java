/*
 * Binds the organizer page's seven view fields to the views with matching ids in the inflated
 * layout, and nulls them all on unbind. Each lookup also checks the view's class, so a layout
 * change that swaps a widget type fails here at bind time rather than later in the fragment. The
 * target is cleared before the fields, so a second unbind throws IllegalStateException instead of
 * running twice.
 */
package com.evrarix.ui.main.features.explore.details.organizer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.CustomViewPager;
import com.evrarix.view.widget.BusinessTabLayout;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExploreDetailOrganizerDetailsFragment_ViewBinding implements Unbinder {
  private ExploreDetailOrganizerDetailsFragment target;

  @UiThread
  public ExploreDetailOrganizerDetailsFragment_ViewBinding(
      ExploreDetailOrganizerDetailsFragment target, View source) {
    this.target = target;

    // Each call throws if the id is absent from source or the view cannot be cast, and the quoted
    // text names the field in the error.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", LinearLayout.class);
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.tv_organizer_name = Utils.findRequiredViewAsType(source, R.id.tv_organizer_name, "field 'tv_organizer_name'", CustomTextView.class);
    target.iv_organizer_banner = Utils.findRequiredViewAsType(source, R.id.iv_organizer_banner, "field 'iv_organizer_banner'", ImageView.class);
    target.iv_organizer_icon = Utils.findRequiredViewAsType(source, R.id.iv_organizer_icon, "field 'iv_organizer_icon'", CircleImageView.class);
    target.tl_organizer = Utils.findRequiredViewAsType(source, R.id.tl_organizer, "field 'tl_organizer'", BusinessTabLayout.class);
    target.vp_organizer = Utils.findRequiredViewAsType(source, R.id.vp_organizer, "field 'vp_organizer'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreDetailOrganizerDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields stay null until a new binding is made.
    target.rl_root = null;
    target.view_topbar = null;
    target.tv_organizer_name = null;
    target.iv_organizer_banner = null;
    target.iv_organizer_icon = null;
    target.tl_organizer = null;
    target.vp_organizer = null;
  }
}
