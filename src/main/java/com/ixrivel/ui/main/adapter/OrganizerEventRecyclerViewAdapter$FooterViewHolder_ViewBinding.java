/*
 * Connects the footer holder's tv_footer field to its view in the footer row. unbind clears that
 * field once and throws if called again.
 */
package com.ixrivel.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class OrganizerEventRecyclerViewAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private OrganizerEventRecyclerViewAdapter.FooterViewHolder target;

  @UiThread
  public OrganizerEventRecyclerViewAdapter$FooterViewHolder_ViewBinding(OrganizerEventRecyclerViewAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // The lookup is required, so the footer layout must contain tv_footer as a SourceSansTextView.
    target.tv_footer = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'tv_footer'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizerEventRecyclerViewAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_footer = null;
  }
}
