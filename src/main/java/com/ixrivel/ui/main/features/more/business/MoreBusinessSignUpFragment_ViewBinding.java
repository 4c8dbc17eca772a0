/*
 * Connects MoreBusinessSignUpFragment to its inflated layout. The constructor looks up each view
 * by id, casts it to the field's declared type and stores it on the fragment, and attaches click
 * listeners that forward to seletorViewPosition or tv_sign_upClicked. Each view that has a
 * listener is also kept in a field here, so unbind can detach it. The fragment creates this object
 * through ButterKnife.bind in onCreateView and calls unbind in onDestroyView; unbind may run only
 * once.
 */
package com.ixrivel.ui.main.features.more.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoreBusinessSignUpFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; cleared in unbind, and its null value marks the
   * binding as already released.
   */
  private MoreBusinessSignUpFragment target;

  /**
   * The View fields below keep each clicked view so unbind can remove its listener without looking
   * the view up again.
   */
  private View profilePicView;

  private View addCompanyIconView;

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
   * Must run on the main thread because it touches views and sets listeners.
   */
  @UiThread
  public MoreBusinessSignUpFragment_ViewBinding(final MoreBusinessSignUpFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_profile_pic, "field 'iv_profile_pic' and method 'seletorViewPosition'");
    // castView throws if the found view is not the declared type, so changing the layout widget
    // type requires changing the field type too.
    target.iv_profile_pic = Utils.castView(view, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircleImageView.class);
    profilePicView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a fast double tap opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seletorViewPosition(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_company_icon, "field 'tv_add_company_icon' and method 'seletorViewPosition'");
    target.tv_add_company_icon = Utils.castView(view, R.id.tv_add_company_icon, "field 'tv_add_company_icon'", SourceSansTextView.class);
    addCompanyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seletorViewPosition(v);
      }
    });
    // Fields with no click handler are found and cast in one step and are not kept here, since
    // unbind has no listener to remove from them.
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", SourceSansEditText.class);
    // The sign-up button is the only view routed to tv_sign_upClicked; every other clickable view
    // here goes to seletorViewPosition, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tv_sign_up' and method 'tv_sign_upClicked'");
    target.tv_sign_up = Utils.castView(view, R.id.tv_sign_up, "field 'tv_sign_up'", SourceSansTextView.class);
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_sign_upClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_reg, "field 'tv_business_reg' and method 'seletorViewPosition'");
    target.tv_business_reg = Utils.castView(view, R.id.tv_business_reg, "field 'tv_business_reg'", SourceSansTextView.class);
    businessRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seletorViewPosition(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_status, "field 'tv_business_status' and method 'seletorViewPosition'");
    target.tv_business_status = Utils.castView(view, R.id.tv_business_status, "field 'tv_business_status'", SourceSansTextView.class);
    businessStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seletorViewPosition(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_result, "field 'tv_business_result' and method 'seletorViewPosition'");
    target.tv_business_result = Utils.castView(view, R.id.tv_business_result, "field 'tv_business_result'", SourceSansTextView.class);
    businessResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seletorViewPosition(v);
      }
    });
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.ll_business_reg = Utils.findRequiredViewAsType(source, R.id.ll_business_reg, "field 'll_business_reg'", LinearLayout.class);
    target.rl_business_reg_status = Utils.findRequiredViewAsType(source, R.id.rl_business_reg_status, "field 'rl_business_reg_status'", RelativeLayout.class);
    target.rl_business_reg_result = Utils.findRequiredViewAsType(source, R.id.rl_business_reg_result, "field 'rl_business_reg_result'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card_1, "field 'iv_id_card_1' and method 'seletorViewPosition'");
    target.iv_id_card_1 = Utils.castView(view, R.id.iv_id_card_1, "field 'iv_id_card_1'", ImageView.class);
    idCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seletorViewPosition(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_2, "field 'iv_id_card_2' and method 'seletorViewPosition'");
    target.iv_id_card_2 = Utils.castView(view, R.id.iv_id_card_2, "field 'iv_id_card_2'", ImageView.class);
    idCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seletorViewPosition(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'iv_license' and method 'seletorViewPosition'");
    target.iv_license = Utils.castView(view, R.id.iv_license, "field 'iv_license'", ImageView.class);
    licenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seletorViewPosition(v);
      }
    });
    // The two connector lines are stored as plain View, so no cast is needed.
    target.v_line_left = Utils.findRequiredView(source, R.id.v_line_left, "field 'v_line_left'");
    target.iv_business_status = Utils.findRequiredViewAsType(source, R.id.iv_business_status, "field 'iv_business_status'", ImageView.class);
    target.v_line_right = Utils.findRequiredView(source, R.id.v_line_right, "field 'v_line_right'");
    target.iv_business_result = Utils.findRequiredViewAsType(source, R.id.iv_business_result, "field 'iv_business_result'", ImageView.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_result, "field 'tv_result' and method 'seletorViewPosition'");
    target.tv_result = Utils.castView(view, R.id.tv_result, "field 'tv_result'", SourceSansTextView.class);
    resultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seletorViewPosition(v);
      }
    });
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", SourceSansEditText.class);
    // Share, back-to-register and consulting have click handlers but no fragment field, so only
    // the listener and the local reference are kept.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'seletorViewPosition'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seletorViewPosition(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_register, "method 'seletorViewPosition'");
    backRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seletorViewPosition(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consulting, "method 'seletorViewPosition'");
    consultingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seletorViewPosition(v);
      }
    });
    // The editTexts list is built from a second lookup of et_company_name, so it holds exactly one
    // element, the same view as et_company_name.
    target.editTexts = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'editTexts'", SourceSansEditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after this.target is set to null.
    MoreBusinessSignUpFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    // Nulls every view field on the fragment so a fragment that outlives its view does not keep
    // the old hierarchy reachable.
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

    // Removes each listener before dropping the reference, so a view still alive elsewhere can no
    // longer call into the fragment.
    profilePicView.setOnClickListener(null);
    profilePicView = null;
    addCompanyIconView.setOnClickListener(null);
    addCompanyIconView = null;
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
