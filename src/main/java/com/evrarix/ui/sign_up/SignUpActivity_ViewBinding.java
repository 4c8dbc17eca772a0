/*
 * Connects SignUpActivity's fields to the views of its layout and routes seven click targets to
 * its single onViewClicked method. The constructor looks up each view by id in the source view,
 * casts it and stores it in the activity. Views that take clicks are also kept in this object so
 * that unbind can detach their listeners. unbind may be called only once: it clears the activity's
 * view fields, removes each listener and drops this object's references to the views.
 */
package com.evrarix.ui.sign_up;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.ui.main.features.explore.main.BannerView;
import com.evrarix.view.widget.CustomTextView;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private SignUpActivity target;

  /**
   * Clickable views, kept here only so unbind can remove their listeners.
   */
  private View viewRegionCode;
  private View viewSignUp;
  private View viewSignIn;
  private View viewClause;
  private View viewPrivacyOrdinance;
  private View viewChangePassword;
  private View viewBack;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail if the id is absent from the layout; the
    // description string names the field or method in that error.
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_region_code, "field 'tv_region_code' and method 'onViewClicked'");
    target.tv_region_code = Utils.castView(view, R.id.tv_region_code, "field 'tv_region_code'", CustomTextView.class);
    viewRegionCode = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not run onViewClicked twice; every listener passes on the
    // clicked view, and onViewClicked tells them apart by id.
    viewRegionCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.et_mobile_num = Utils.findRequiredViewAsType(source, R.id.et_mobile_num, "field 'et_mobile_num'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tv_sign_up' and method 'onViewClicked'");
    target.tv_sign_up = Utils.castView(view, R.id.tv_sign_up, "field 'tv_sign_up'", TextView.class);
    viewSignUp = view;
    viewSignUp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tv_sign_in' and method 'onViewClicked'");
    target.tv_sign_in = Utils.castView(view, R.id.tv_sign_in, "field 'tv_sign_in'", TextView.class);
    viewSignIn = view;
    viewSignIn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clause, "field 'tv_clause' and method 'onViewClicked'");
    target.tv_clause = Utils.castView(view, R.id.tv_clause, "field 'tv_clause'", CustomTextView.class);
    viewClause = view;
    viewClause.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_ordinance, "field 'tv_privacy_ordinance' and method 'onViewClicked'");
    target.tv_privacy_ordinance = Utils.castView(view, R.id.tv_privacy_ordinance, "field 'tv_privacy_ordinance'", CustomTextView.class);
    viewPrivacyOrdinance = view;
    viewPrivacyOrdinance.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_password, "field 'iv_change_password' and method 'onViewClicked'");
    target.iv_change_password = Utils.castView(view, R.id.iv_change_password, "field 'iv_change_password'", ImageView.class);
    viewChangePassword = view;
    viewChangePassword.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.gd_bg = Utils.findRequiredViewAsType(source, R.id.gd_bg, "field 'gd_bg'", BannerView.class);
    // The back button has no field in the activity, so it is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // editTexts looks up et_password and et_mobile_num again, so the list holds the same views as
    // those two fields, in that order.
    target.editTexts = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.et_password, "field 'editTexts'", AppCompatEditText.class), Utils.findRequiredViewAsType(source, R.id.et_mobile_num, "field 'editTexts'", AppCompatEditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references even while this binding object
    // is still reachable.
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

    // Listeners are removed too, since each one holds the activity through the target it captured
    // in the constructor.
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
