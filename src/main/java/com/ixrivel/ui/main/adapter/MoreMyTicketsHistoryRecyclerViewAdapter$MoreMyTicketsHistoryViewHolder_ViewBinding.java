/*
 * Connects the ticket history row holder to its row layout. The constructor finds the date, title,
 * price and event title views by ID and stores them in the holder's fields. unbind nulls those
 * fields and may run only once, because a second call finds no target and throws.
 */
package com.ixrivel.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class MoreMyTicketsHistoryRecyclerViewAdapter$MoreMyTicketsHistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, and that is how a repeated unbind is
   * detected.
   */
  private MoreMyTicketsHistoryRecyclerViewAdapter.MoreMyTicketsHistoryViewHolder target;

  @UiThread
  public MoreMyTicketsHistoryRecyclerViewAdapter$MoreMyTicketsHistoryViewHolder_ViewBinding(MoreMyTicketsHistoryRecyclerViewAdapter.MoreMyTicketsHistoryViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw when the ID is absent or the view is not a SourceSansTextView, so a
    // layout change shows up at bind time.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", SourceSansTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SourceSansTextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", SourceSansTextView.class);
    target.tv_event_title = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tv_event_title'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMyTicketsHistoryRecyclerViewAdapter.MoreMyTicketsHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_event_title = null;
  }
}
