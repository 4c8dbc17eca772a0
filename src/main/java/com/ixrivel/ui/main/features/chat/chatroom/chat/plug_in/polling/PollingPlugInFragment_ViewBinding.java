/*
 * Connects PollingPlugInFragment's annotated fields to views in its inflated layout and wires the
 * create button to onViewClicked. The fragment keeps this object as its Unbinder and releases it
 * in onDestroyView. Every lookup is required, so a layout missing any of the four ids fails at
 * bind time instead of leaving a null field.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.polling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class PollingPlugInFragment_ViewBinding implements Unbinder {
  private PollingPlugInFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View createPollingView;

  @UiThread
  public PollingPlugInFragment_ViewBinding(final PollingPlugInFragment target, View source) {
    this.target = target;

    View view;
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_custom_search = Utils.findRequiredViewAsType(source, R.id.view_custom_search, "field 'view_custom_search'", CustomSearchView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_new_polling, "field 'tv_create_new_polling' and method 'onViewClicked'");
    target.tv_create_new_polling = Utils.castView(view, R.id.tv_create_new_polling, "field 'tv_create_new_polling'", SourceSansTextView.class);
    createPollingView = view;
    // Filters out rapid repeated taps before calling onViewClicked, so a quick double tap does not
    // open the create screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.rv_polling = Utils.findRequiredViewAsType(source, R.id.rv_polling, "field 'rv_polling'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingPlugInFragment target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.view_custom_search = null;
    target.tv_create_new_polling = null;
    target.rv_polling = null;

    // Removing the listener drops the view's reference back to the fragment.
    createPollingView.setOnClickListener(null);
    createPollingView = null;
  }
}
