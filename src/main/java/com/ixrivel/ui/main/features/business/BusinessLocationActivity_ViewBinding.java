/*
 * Connects the views of a BusinessLocationActivity's layout to that activity's fields and routes
 * clicks on the send-current-location view to its onViewClicked handler. The constructor binds
 * everything once, and unbind undoes it. Each view is looked up under the given source and cast to
 * its declared type, so a missing or wrongly typed view fails at bind time with the quoted field
 * description in the error. The clickable view is also held here, because the activity's own field
 * for it is cleared before unbind detaches the listener.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.font.SourceSansTextView;

public class BusinessLocationActivity_ViewBinding implements Unbinder {
  private BusinessLocationActivity target;

  /**
   * Same view as target.tv_send_my_current_location, held so unbind can remove its listener after
   * the target's field is nulled.
   */
  private View viewSendMyCurrentLocation;

  @UiThread
  public BusinessLocationActivity_ViewBinding(final BusinessLocationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", SourceSansTextView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_send_my_current_location, "field 'tv_send_my_current_location' and method 'onViewClicked'");
    target.tv_send_my_current_location = Utils.castView(view, R.id.tv_send_my_current_location, "field 'tv_send_my_current_location'", SourceSansTextView.class);
    viewSendMyCurrentLocation = view;
    // The debouncing listener drops a repeat click that lands before the previous one has been
    // handled, so onViewClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.view_search_location = Utils.findRequiredViewAsType(source, R.id.view_search_location, "field 'view_search_location'", CustomSearchView.class);
    target.rv_location = Utils.findRequiredViewAsType(source, R.id.rv_location, "field 'rv_location'", RecyclerView.class);
    target.rv_recent_location = Utils.findRequiredViewAsType(source, R.id.rv_recent_location, "field 'rv_recent_location'", RecyclerView.class);
    target.tv_location_name = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tv_location_name'", SourceSansTextView.class);
    target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", SourceSansTextView.class);
    target.ll_location = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll_location'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field nulled first, so a second unbind call finds null and
    // throws instead of clearing the fields twice.
    BusinessLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header = null;
    target.tv_send_my_current_location = null;
    target.view_search_location = null;
    target.rv_location = null;
    target.rv_recent_location = null;
    target.tv_location_name = null;
    target.tv_location_address = null;
    target.ll_location = null;

    // The listener is removed so the anonymous class, which captures the activity, no longer keeps
    // it reachable through the view.
    viewSendMyCurrentLocation.setOnClickListener(null);
    viewSendMyCurrentLocation = null;
  }
}
