/*
 * Connects the payment-result fragment to its layout. The constructor fills the image, title,
 * description and both option fields, and routes clicks on the two options to onFirstOptionClicked
 * and onSecondOptionClicked. unbind, called once, nulls those fields and removes the listeners; a
 * second call throws IllegalStateException.
 */
package com.evrarix.ui.main.features.explore.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class ExploreDetailGetTicketPaymentCompleteFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the binding as already released.
   */
  private ExploreDetailGetTicketPaymentCompleteFragment target;

  private View viewFirstOption;

  private View viewSecondOption;

  @UiThread
  public ExploreDetailGetTicketPaymentCompleteFragment_ViewBinding(final ExploreDetailGetTicketPaymentCompleteFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", CustomTextView.class);
    // Each option view is found once as a View, then cast for its field. It is also kept
    // separately so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_first_option, "field 'tv_first_option' and method 'onFirstOptionClicked'");
    target.tv_first_option = Utils.castView(view, R.id.tv_first_option, "field 'tv_first_option'", CustomTextView.class);
    viewFirstOption = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onFirstOptionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_second_option, "field 'tv_second_option' and method 'onSecondOptionClicked'");
    target.tv_second_option = Utils.castView(view, R.id.tv_second_option, "field 'tv_second_option'", CustomTextView.class);
    viewSecondOption = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onSecondOptionClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreDetailGetTicketPaymentCompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tv_first_option = null;
    target.tv_second_option = null;

    // Detaching the listeners stops clicks from reaching the fragment after its view fields are
    // nulled.
    viewFirstOption.setOnClickListener(null);
    viewFirstOption = null;
    viewSecondOption.setOnClickListener(null);
    viewSecondOption = null;
  }
}
