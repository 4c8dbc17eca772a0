/*
 * Connects a FooterViewHolder to the footer layout using Butterknife. The constructor binds the
 * root layout and the footer text. It gives the root a debounced click listener that calls the
 * holder's onViewClicked. unbind clears both fields and the listener, and throws on a second call.
 */
package com.ixrivel.ui.main.features.more.polling.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class PollingRecyclerViewAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private PollingRecyclerViewAdapter.FooterViewHolder target;

  /**
   * Kept so the listener can still be removed after the holder's ll_root is nulled.
   */
  private View viewLlRoot;

  @UiThread
  public PollingRecyclerViewAdapter$FooterViewHolder_ViewBinding(PollingRecyclerViewAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClicked'");
    target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    viewLlRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards to the holder, which passes the tap on to the past polling listener if one is
        // set.
        target.onViewClicked();
      }
    });
    target.tv_footer = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'tv_footer'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingRecyclerViewAdapter.FooterViewHolder target = this.target;
    // A null target marks an earlier unbind, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tv_footer = null;

    viewLlRoot.setOnClickListener(null);
    viewLlRoot = null;
  }
}
