/*
 * Binds a SignInView's view pager and its username and mobile-number text views from a source
 * view. Both text views get debounced click listeners that pass the clicked view to
 * target.onViewClicked(View), so the target tells the two apart by the view it receives. unbind()
 * nulls the target's three fields and removes both listeners. It throws if called a second time.
 */
package com.evrarix.view.sign_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class SignInView_ViewBinding implements Unbinder {
  private SignInView target;

  /**
   * Raw references kept only for views that have listeners, so unbind() can detach them.
   */
  private View viewTvUsername;

  private View viewTvMobileNum;

  @UiThread
  public SignInView_ViewBinding(final SignInView target, View source) {
    this.target = target;

    View view;
    // The pager has no listener, so it needs no reference of its own here; findRequiredViewAsType
    // looks it up and checks its type in one step, throwing if it is missing.
    target.vp_sign_in = Utils.findRequiredViewAsType(source, R.id.vp_sign_in, "field 'vp_sign_in'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tv_username' and method 'onViewClicked'");
    target.tv_username = Utils.castView(view, R.id.tv_username, "field 'tv_username'", CustomTextView.class);
    viewTvUsername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged so the target can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile_num, "field 'tv_mobile_num' and method 'onViewClicked'");
    target.tv_mobile_num = Utils.castView(view, R.id.tv_mobile_num, "field 'tv_mobile_num'", CustomTextView.class);
    viewTvMobileNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SignInView target = this.target;
    // unbind() works once only; this.target becomes null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_sign_in = null;
    target.tv_username = null;
    target.tv_mobile_num = null;

    // Removing the listeners releases the references they hold to the target.
    viewTvUsername.setOnClickListener(null);
    viewTvUsername = null;
    viewTvMobileNum.setOnClickListener(null);
    viewTvMobileNum = null;
  }
}
