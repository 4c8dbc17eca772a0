/*
 * Binds the top bar and the enlarged picture view into EnlargeProfilePicFragment and nulls both
 * fields on unbind.
 */
package com.ixrivel.ui.main.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.SquareImageView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class EnlargeProfilePicFragment_ViewBinding implements Unbinder {
  private EnlargeProfilePicFragment target;

  @UiThread
  public EnlargeProfilePicFragment_ViewBinding(EnlargeProfilePicFragment target, View source) {
    this.target = target;

    // Both lookups search the fragment's inflated root, so frag_enlarge_profile_pic must hold
    // these IDs with these view types.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.iv_enlarge_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_enlarge_profile_pic, "field 'iv_enlarge_profile_pic'", SquareImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnlargeProfilePicFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.iv_enlarge_profile_pic = null;
  }
}
