/*
 * Binds the result fragment's top bar and option text by id in the constructor and clears both
 * fields in unbind(). unbind() may be called only once.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;

public class BusinessReleaseResultFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second unbind() then throws.
   */
  private BusinessReleaseResultFragment target;

  @UiThread
  public BusinessReleaseResultFragment_ViewBinding(BusinessReleaseResultFragment target,
      View source) {
    this.target = target;

    // Lookup fails with an exception naming the field if the id is absent or the view has another
    // class.
    target.view_topbar_business = Utils.findRequiredViewAsType(source, R.id.view_topbar_business, "field 'view_topbar_business'", BusinessTopBarView.class);
    target.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessReleaseResultFragment target = this.target;
    // Guards against a double release; the fragment's onDestroyView calls this only while its
    // unbinder is non-null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar_business = null;
    target.tv_option = null;
  }
}
