/*
 * Connects ExploreDetailGetTicketPaymentCompleteFragment to its layout. The constructor fills the
 * image, title and description fields, then binds both option texts as fields and as debounced
 * click targets that call the fragment's option handlers. unbind nulls those fields and removes
 * both listeners, and throws if called a second time.
 */
package com.ixrivel.ui.main.features.explore.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class ExploreDetailGetTicketPaymentCompleteFragment_ViewBinding implements Unbinder {
  private ExploreDetailGetTicketPaymentCompleteFragment target;

  /**
   * These fields keep the two option views only so unbind can clear their listeners, even after
   * the fragment's own fields are nulled.
   */
  private View viewFirstOption;

  private View viewSecondOption;

  @UiThread
  public ExploreDetailGetTicketPaymentCompleteFragment_ViewBinding(
      final ExploreDetailGetTicketPaymentCompleteFragment target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", SourceSansTextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", SourceSansTextView.class);
    // findRequiredView throws IllegalStateException if tv_first_option is absent. The quoted text
    // names both the field and the handler it feeds.
    view = Utils.findRequiredView(source, R.id.tv_first_option, "field 'tv_first_option' and method 'onFirstOptionClicked'");
    // This casts the view just found, which matches its own id, to SourceSansTextView for the
    // fragment field.
    target.tv_first_option = Utils.findOptionalViewAsType(view, R.id.tv_first_option, "field 'tv_first_option'", SourceSansTextView.class);
    viewFirstOption = view;
    // A repeated tap that arrives before the debounce re-enables is ignored, so
    // onFirstOptionClicked does not push its screen twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFirstOptionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_second_option, "field 'tv_second_option' and method 'onSecondOptionClicked'");
    target.tv_second_option = Utils.findOptionalViewAsType(view, R.id.tv_second_option, "field 'tv_second_option'", SourceSansTextView.class);
    viewSecondOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSecondOptionClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before anything else, so a repeated unbind fails fast with "Bindings
    // already cleared."
    ExploreDetailGetTicketPaymentCompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tv_first_option = null;
    target.tv_second_option = null;

    viewFirstOption.setOnClickListener(null);
    viewFirstOption = null;
    viewSecondOption.setOnClickListener(null);
    viewSecondOption = null;
  }
}
