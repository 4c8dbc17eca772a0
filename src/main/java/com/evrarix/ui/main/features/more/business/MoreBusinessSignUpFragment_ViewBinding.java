/*
 * Binds the sign-up fragment's view fields to views found under the given root and attaches click
 * listeners that forward to the fragment's handlers. Each view that gets a listener is also kept
 * in a private field here, so unbind can detach every listener it set and release the fragment.
 * Binding happens once, in the constructor on the UI thread, and unbind may be called only once.
 */
package com.evrarix.ui.main.features.more.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.AppEditText;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoreBusinessSignUpFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value marks the bindings as already released.
   */
  private MoreBusinessSignUpFragment target;

  /**
   * One field for each view that gets a click listener, kept only so unbind can remove those
   * listeners.
   */
  private View profilePicView;
  private View companyIconView;
  private View signUpView;
  private View businessRegView;
  private View businessStatusView;
  private View businessResultView;
  private View idCard1View;
  private View idCard2View;
  private View licenseView;
  private View resultView;
  private View shareView;
  private View backRegisterView;
  private View consultingView;

  /**
   * For views that are both a field and a click target, a single lookup supplies both, and the
   * listener is set on that same instance.
   */
  @UiThread
  public MoreBusinessSignUpFragment_ViewBinding(final MoreBusinessSignUpFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.a(source, R.id.iv_profile_pic, "field 'iv_profile_pic' and method 'seletorViewPosition'");
    target.iv_profile_pic = Utils.c(view, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircleImageView.class);
    profilePicView = view;
    // The DebouncingOnClickListener base from ButterKnife filters rapid repeat taps before doClick
    // forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seletorViewPosition(p0);
      }
    });
    view = Utils.a(source, R.id.tv_add_company_icon, "field 'tv_add_company_icon' and method 'seletorViewPosition'");
    target.tv_add_company_icon = Utils.c(view, R.id.tv_add_company_icon, "field 'tv_add_company_icon'", CustomTextView.class);
    companyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seletorViewPosition(p0);
      }
    });
    // Field-only bindings like this one get no listener and need no cleanup beyond nulling the
    // field.
    target.et_company_name = Utils.b(source, R.id.et_company_name, "field 'et_company_name'", AppEditText.class);
    view = Utils.a(source, R.id.tv_sign_up, "field 'tv_sign_up' and method 'tv_sign_upClicked'");
    target.tv_sign_up = Utils.c(view, R.id.tv_sign_up, "field 'tv_sign_up'", CustomTextView.class);
    signUpView = view;
    // The sign-up view is the only one forwarded to tv_sign_upClicked; every other listener here
    // goes to seletorViewPosition.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sign_upClicked(p0);
      }
    });
    // seletorViewPosition has no case for the three step labels, so their taps reach it but change
    // nothing.
    view = Utils.a(source, R.id.tv_business_reg, "field 'tv_business_reg' and method 'seletorViewPosition'");
    target.tv_business_reg = Utils.c(view, R.id.tv_business_reg, "field 'tv_business_reg'", CustomTextView.class);
    businessRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seletorViewPosition(p0);
      }
    });
    view = Utils.a(source, R.id.tv_business_status, "field 'tv_business_status' and method 'seletorViewPosition'");
    target.tv_business_status = Utils.c(view, R.id.tv_business_status, "field 'tv_business_status'", CustomTextView.class);
    businessStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seletorViewPosition(p0);
      }
    });
    view = Utils.a(source, R.id.tv_business_result, "field 'tv_business_result' and method 'seletorViewPosition'");
    target.tv_business_result = Utils.c(view, R.id.tv_business_result, "field 'tv_business_result'", CustomTextView.class);
    businessResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seletorViewPosition(p0);
      }
    });
    target.view_topbar = Utils.b(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    // The three panels are bound only as fields and are shown or hidden through applyStatusLayout.
    target.ll_business_reg = Utils.b(source, R.id.ll_business_reg, "field 'll_business_reg'", LinearLayout.class);
    target.rl_business_reg_status = Utils.b(source, R.id.rl_business_reg_status, "field 'rl_business_reg_status'", RelativeLayout.class);
    target.rl_business_reg_result = Utils.b(source, R.id.rl_business_reg_result, "field 'rl_business_reg_result'", RelativeLayout.class);
    view = Utils.a(source, R.id.iv_id_card_1, "field 'iv_id_card_1' and method 'seletorViewPosition'");
    target.iv_id_card_1 = Utils.c(view, R.id.iv_id_card_1, "field 'iv_id_card_1'", ImageView.class);
    idCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seletorViewPosition(p0);
      }
    });
    view = Utils.a(source, R.id.iv_id_card_2, "field 'iv_id_card_2' and method 'seletorViewPosition'");
    target.iv_id_card_2 = Utils.c(view, R.id.iv_id_card_2, "field 'iv_id_card_2'", ImageView.class);
    idCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seletorViewPosition(p0);
      }
    });
    view = Utils.a(source, R.id.iv_license, "field 'iv_license' and method 'seletorViewPosition'");
    target.iv_license = Utils.c(view, R.id.iv_license, "field 'iv_license'", ImageView.class);
    licenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seletorViewPosition(p0);
      }
    });
    // The two lines are bound as plain View because the fragment only changes their background
    // color.
    target.v_line_left = Utils.a(source, R.id.v_line_left, "field 'v_line_left'");
    target.iv_business_status = Utils.b(source, R.id.iv_business_status, "field 'iv_business_status'", ImageView.class);
    target.v_line_right = Utils.a(source, R.id.v_line_right, "field 'v_line_right'");
    target.iv_business_result = Utils.b(source, R.id.iv_business_result, "field 'iv_business_result'", ImageView.class);
    target.iv_result = Utils.b(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    // The result text is both a field and a button; a tap on it returns the fragment to the form
    // panel.
    view = Utils.a(source, R.id.tv_result, "field 'tv_result' and method 'seletorViewPosition'");
    target.tv_result = Utils.c(view, R.id.tv_result, "field 'tv_result'", CustomTextView.class);
    resultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seletorViewPosition(p0);
      }
    });
    target.et_real_name = Utils.b(source, R.id.et_real_name, "field 'et_real_name'", AppEditText.class);
    // iv_share, tv_back_register and tv_consulting get listeners but no fragment field, so only
    // the view references kept here let unbind detach them.
    view = Utils.a(source, R.id.iv_share, "method 'seletorViewPosition'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seletorViewPosition(p0);
      }
    });
    view = Utils.a(source, R.id.tv_back_register, "method 'seletorViewPosition'");
    backRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seletorViewPosition(p0);
      }
    });
    view = Utils.a(source, R.id.tv_consulting, "method 'seletorViewPosition'");
    consultingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seletorViewPosition(p0);
      }
    });
    // editTexts receives a list built from a one-element array that holds the company-name view,
    // looked up a second time.
    target.editTexts = Utils.a(new AppEditText[] {Utils.b(source, R.id.et_company_name, "field 'editTexts'", AppEditText.class)});
  }

  /**
   * Throws IllegalStateException on a second call; otherwise it nulls each fragment field and then
   * removes every listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared before the fields are nulled, so a repeated call
    // sees null and throws.
    MoreBusinessSignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_profile_pic = null;
    target.tv_add_company_icon = null;
    target.et_company_name = null;
    target.tv_sign_up = null;
    target.tv_business_reg = null;
    target.tv_business_status = null;
    target.tv_business_result = null;
    target.view_topbar = null;
    target.ll_business_reg = null;
    target.rl_business_reg_status = null;
    target.rl_business_reg_result = null;
    target.iv_id_card_1 = null;
    target.iv_id_card_2 = null;
    target.iv_license = null;
    target.v_line_left = null;
    target.iv_business_status = null;
    target.v_line_right = null;
    target.iv_business_result = null;
    target.iv_result = null;
    target.tv_result = null;
    target.et_real_name = null;
    target.editTexts = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so the views no
    // longer keep it reachable.
    profilePicView.setOnClickListener(null);
    profilePicView = null;
    companyIconView.setOnClickListener(null);
    companyIconView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    businessRegView.setOnClickListener(null);
    businessRegView = null;
    businessStatusView.setOnClickListener(null);
    businessStatusView = null;
    businessResultView.setOnClickListener(null);
    businessResultView = null;
    idCard1View.setOnClickListener(null);
    idCard1View = null;
    idCard2View.setOnClickListener(null);
    idCard2View = null;
    licenseView.setOnClickListener(null);
    licenseView = null;
    resultView.setOnClickListener(null);
    resultView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backRegisterView.setOnClickListener(null);
    backRegisterView = null;
    consultingView.setOnClickListener(null);
    consultingView = null;
  }
}
