/*
 * Connects one recent-search row holder to its row view. It stores the row's text view in
 * tv_search_text and routes clicks on the ll_root view to the holder's onViewClicked, which takes
 * no arguments. unbind clears the field and the listener, and it may run only once.
 */
package com.ixrivel.ui.main.features.event.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class EventRecentSearchRecyclerViewAdapter$RecentSearchViewHolder_ViewBinding implements Unbinder {
  private EventRecentSearchRecyclerViewAdapter.RecentSearchViewHolder target;

  private View llRootView;

  @UiThread
  public EventRecentSearchRecyclerViewAdapter$RecentSearchViewHolder_ViewBinding(final EventRecentSearchRecyclerViewAdapter.RecentSearchViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_search_text = Utils.findRequiredViewAsType(source, R.id.tv_search_text, "field 'tv_search_text'", SourceSansTextView.class);
    // ll_root gets a listener but has no field on the holder, so it is remembered here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onViewClicked'");
    llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventRecentSearchRecyclerViewAdapter.RecentSearchViewHolder target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search_text = null;

    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
