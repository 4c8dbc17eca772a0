/*
 * Connects SignInView to its layout. It looks up the pager and the two tab labels by id, stores
 * them in the view's fields, and gives both labels a click listener that calls onViewClicked with
 * the tapped view. unbind clears those fields and listeners, and throws if called a second time.
 */
package com.ixrivel.view.sign_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class SignInView_ViewBinding implements Unbinder {
  private SignInView target;

  private View viewUsername;

  private View viewMobileNum;

  @UiThread
  public SignInView_ViewBinding(final SignInView target, View source) {
    this.target = target;

    View view;
    // The pager needs only a typed lookup; it gets no listener here.
    target.vp_sign_in = Utils.findRequiredViewAsType(source, R.id.vp_sign_in, "field 'vp_sign_in'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tv_username' and method 'onViewClicked'");
    target.tv_username = Utils.castView(view, R.id.tv_username, "field 'tv_username'", SourceSansTextView.class);
    viewUsername = view;
    // Debounced, so rapid repeat taps on a tab yield one page change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile_num, "field 'tv_mobile_num' and method 'onViewClicked'");
    target.tv_mobile_num = Utils.castView(view, R.id.tv_mobile_num, "field 'tv_mobile_num'", SourceSansTextView.class);
    viewMobileNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInView target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_sign_in = null;
    target.tv_username = null;
    target.tv_mobile_num = null;

    viewUsername.setOnClickListener(null);
    viewUsername = null;
    viewMobileNum.setOnClickListener(null);
    viewMobileNum = null;
  }
}
