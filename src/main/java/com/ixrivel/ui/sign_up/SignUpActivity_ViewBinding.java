/*
 * Wires SignUpActivity's fields and click handler to its layout. The constructor finds each
 * required view by id, assigns it to the activity's field, and attaches a debouncing listener that
 * forwards taps to onViewClicked(View). Views with listeners are also held here, and the editTexts
 * list is built from the password and phone inputs. unbind() reverses all of this once, nulling
 * fields and removing listeners, and throws if called again.
 */
package com.ixrivel.ui.sign_up;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.main.features.explore.main.Gradient;
import com.ixrivel.view.font.SourceSansTextView;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the bindings as already released.
   */
  private SignUpActivity target;

  /**
   * Views that carry a click listener, kept only so unbind() can detach them. The plain input
   * fields and gd_bg are not stored here.
   */
  private View viewRegionCode;

  private View viewSignUp;

  private View viewSignIn;

  private View viewClause;

  private View viewPrivacyOrdinance;

  private View viewChangePassword;

  private View viewBack;

  /**
   * A missing id, or a view of the wrong class, makes the Utils lookup throw with the quoted
   * description, so the layout must define all these ids. The listeners capture the target
   * parameter, so they keep forwarding taps until unbind() removes them.
   */
  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_region_code, "field 'tv_region_code' and method 'onViewClicked'");
    target.tv_region_code = Utils.castView(view, R.id.tv_region_code, "field 'tv_region_code'", SourceSansTextView.class);
    viewRegionCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_mobile_num = Utils.findRequiredViewAsType(source, R.id.et_mobile_num, "field 'et_mobile_num'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tv_sign_up' and method 'onViewClicked'");
    target.tv_sign_up = Utils.castView(view, R.id.tv_sign_up, "field 'tv_sign_up'", TextView.class);
    viewSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tv_sign_in' and method 'onViewClicked'");
    target.tv_sign_in = Utils.castView(view, R.id.tv_sign_in, "field 'tv_sign_in'", TextView.class);
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clause, "field 'tv_clause' and method 'onViewClicked'");
    target.tv_clause = Utils.castView(view, R.id.tv_clause, "field 'tv_clause'", SourceSansTextView.class);
    viewClause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_ordinance, "field 'tv_privacy_ordinance' and method 'onViewClicked'");
    target.tv_privacy_ordinance = Utils.castView(view, R.id.tv_privacy_ordinance, "field 'tv_privacy_ordinance'", SourceSansTextView.class);
    viewPrivacyOrdinance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_password, "field 'iv_change_password' and method 'onViewClicked'");
    target.iv_change_password = Utils.castView(view, R.id.iv_change_password, "field 'iv_change_password'", ImageView.class);
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gd_bg = Utils.findRequiredViewAsType(source, R.id.gd_bg, "field 'gd_bg'", Gradient.class);
    // iv_back has no field in the activity. It is bound only for the click handler, whose iv_back
    // case calls finish().
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // et_password and et_mobile_num are looked up a second time for the list, in the order given
    // by @BindViews: password first, then phone. The list and the single fields point to the same
    // views.
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.et_password, "field 'editTexts'", AppCompatEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.et_mobile_num, "field 'editTexts'", AppCompatEditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind() throws here instead of calling setOnClickListener on the already-nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_password = null;
    target.tv_region_code = null;
    target.et_mobile_num = null;
    target.tv_sign_up = null;
    target.tv_sign_in = null;
    target.tv_clause = null;
    target.tv_privacy_ordinance = null;
    target.iv_change_password = null;
    target.gd_bg = null;
    target.editTexts = null;

    // Detaching each listener breaks the path from the views back to the activity through the
    // captured target.
    viewRegionCode.setOnClickListener(null);
    viewRegionCode = null;
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewClause.setOnClickListener(null);
    viewClause = null;
    viewPrivacyOrdinance.setOnClickListener(null);
    viewPrivacyOrdinance = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
