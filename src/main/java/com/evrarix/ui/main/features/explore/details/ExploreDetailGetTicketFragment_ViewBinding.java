/*
 * Connects an ExploreDetailGetTicketFragment to its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It also routes clicks on the apply,
 * confirm and clear-code views to the fragment's handler methods. Those three clickable views are
 * kept here as well, so unbind can later detach their listeners. unbind may run once after the
 * constructor: it clears the fragment's fields and this object's references, and a second call
 * throws.
 */
package com.evrarix.ui.main.features.explore.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.PublicEventInfoView;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.widget.CustomTextView;

public class ExploreDetailGetTicketFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and unbind uses that as its already-cleared flag.
   */
  private ExploreDetailGetTicketFragment target;

  private View viewTvApply;

  private View viewTvConfirm;

  private View viewBtnClearCode;

  @UiThread
  public ExploreDetailGetTicketFragment_ViewBinding(final ExploreDetailGetTicketFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text only names the binding in that error.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_public_event_info = Utils.findRequiredViewAsType(source, R.id.view_public_event_info, "field 'view_public_event_info'", PublicEventInfoView.class);
    target.ll_ticket_addview = Utils.findRequiredViewAsType(source, R.id.ll_ticket_addview, "field 'll_ticket_addview'", LinearLayout.class);
    target.et_promo_code = Utils.findRequiredViewAsType(source, R.id.et_promo_code, "field 'et_promo_code'", EditText.class);
    // tv_apply is both a field and a click target. It is looked up once as a plain View, then cast
    // for the field and kept in viewTvApply for unbind.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'promoCodeApplyOnClick'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", CustomTextView.class);
    viewTvApply = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.promoCodeApplyOnClick();
      }
    });
    target.ll_promo_code_addview = Utils.findRequiredViewAsType(source, R.id.ll_promo_code_addview, "field 'll_promo_code_addview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'confirmPress'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", CustomTextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmPress();
      }
    });
    // The clear-code button has a click handler but no field in the fragment, so only this
    // listener reference is kept.
    view = Utils.findRequiredView(source, R.id.btn_clear_code, "method 'clearCodeOnClick'");
    viewBtnClearCode = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.clearCodeOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreDetailGetTicketFragment target = this.target;
    // Stops a second unbind before it reaches the view references below, which the first call has
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.view_public_event_info = null;
    target.ll_ticket_addview = null;
    target.et_promo_code = null;
    target.tv_apply = null;
    target.ll_promo_code_addview = null;
    target.tv_confirm = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment after unbinding.
    viewTvApply.setOnClickListener(null);
    viewTvApply = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewBtnClearCode.setOnClickListener(null);
    viewBtnClearCode = null;
  }
}
