/*
 * Connects ExploreDetailGetTicketFragment to its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It also attaches debounced click
 * listeners that forward taps on the apply, confirm and clear-code views to the fragment's
 * handlers. unbind reverses all of this, and it may be called only once.
 */
package com.ixrivel.ui.main.features.explore.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.PublicEventInfoView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class ExploreDetailGetTicketFragment_ViewBinding implements Unbinder {
  private ExploreDetailGetTicketFragment target;

  /**
   * These three fields hold the views that got click listeners in the constructor, so unbind can
   * detach them. The clear-code view has no matching field on the fragment.
   */
  private View viewApply;

  private View viewClearCode;

  private View viewConfirm;

  @UiThread
  public ExploreDetailGetTicketFragment_ViewBinding(final ExploreDetailGetTicketFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the id is missing from
    // source or the view has a different type. The quoted text names the field, so a layout
    // mismatch fails at bind time, not on first use.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_public_event_info = Utils.findRequiredViewAsType(source, R.id.view_public_event_info, "field 'view_public_event_info'", PublicEventInfoView.class);
    target.ll_ticket_addview = Utils.findRequiredViewAsType(source, R.id.ll_ticket_addview, "field 'll_ticket_addview'", LinearLayout.class);
    target.et_promo_code = Utils.findRequiredViewAsType(source, R.id.et_promo_code, "field 'et_promo_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'promoCodeApplyOnClick'");
    // The search starts from the view just found, which carries this same id, so this only casts
    // that view to SourceSansTextView for the field.
    target.tv_apply = Utils.findOptionalViewAsType(view, R.id.tv_apply, "field 'tv_apply'", SourceSansTextView.class);
    viewApply = view;
    // The debouncing listener drops a tap that arrives before the previous tap's re-enable has
    // been posted back to the main thread. A quick double tap therefore calls
    // promoCodeApplyOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promoCodeApplyOnClick();
      }
    });
    target.ll_promo_code_addview = Utils.findRequiredViewAsType(source, R.id.ll_promo_code_addview, "field 'll_promo_code_addview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'confirmPress'");
    target.tv_confirm = Utils.findOptionalViewAsType(view, R.id.tv_confirm, "field 'tv_confirm'", SourceSansTextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmPress();
      }
    });
    // The clear-code button is only a click target. Only its listener is bound and no fragment
    // field is set.
    view = Utils.findRequiredView(source, R.id.btn_clear_code, "method 'clearCodeOnClick'");
    viewClearCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // The target is copied to a local and the field is nulled first, so a second unbind throws
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.view_public_event_info = null;
    target.ll_ticket_addview = null;
    target.et_promo_code = null;
    target.tv_apply = null;
    target.ll_promo_code_addview = null;
    target.tv_confirm = null;

    viewApply.setOnClickListener(null);
    viewApply = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewClearCode.setOnClickListener(null);
    viewClearCode = null;
  }
}
