/*
 * Binds the fragment's six view fields from the inflated layout and routes clicks on the
 * mobile-contacts and scan shortcuts to onViewClicked. The constructor fails at once if any view
 * is missing or has the wrong type. It keeps the two clickable views so that unbind can detach
 * their listeners. unbind then clears every field and may run only once.
 */
package com.ixrivel.ui.main.features.chat.create_new.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.EmptyResultView;
import com.ixrivel.view.ImageTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.user_list.UserListRecyclerView;

public class AddNewFriendFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; it is set to null in unbind, and that null is what makes a repeated
   * unbind throw.
   */
  private AddNewFriendFragment target;

  /**
   * Both stored views exist only so unbind can remove their click listeners.
   */
  private View mobileContactsView;

  private View scanQrCodeView;

  /**
   * Must run on the UI thread; the description strings name the field and method in the error
   * raised for a missing view.
   */
  @UiThread
  public AddNewFriendFragment_ViewBinding(final AddNewFriendFragment target, View source) {
    this.target = target;

    View view;
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_search = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'view_search'", CustomSearchView.class);
    // Lookup and cast are separate here because the raw view is also kept and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_mobile_contacts, "field 'tv_mobile_contacts' and method 'onViewClicked'");
    target.tv_mobile_contacts = Utils.castView(view, R.id.tv_mobile_contacts, "field 'tv_mobile_contacts'", ImageTextView.class);
    mobileContactsView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap starts only one
    // permission check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_qr_code, "field 'tv_scan_qr_code' and method 'onViewClicked'");
    target.tv_scan_qr_code = Utils.castView(view, R.id.tv_scan_qr_code, "field 'tv_scan_qr_code'", ImageTextView.class);
    scanQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.view_empty_result = Utils.findRequiredViewAsType(source, R.id.view_empty_result, "field 'view_empty_result'", EmptyResultView.class);
    target.view_user_list = Utils.findRequiredViewAsType(source, R.id.view_user_list, "field 'view_user_list'", UserListRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewFriendFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.view_search = null;
    target.tv_mobile_contacts = null;
    target.tv_scan_qr_code = null;
    target.view_empty_result = null;
    target.view_user_list = null;

    // Listeners are detached so the views stop referencing the fragment through them.
    mobileContactsView.setOnClickListener(null);
    mobileContactsView = null;
    scanQrCodeView.setOnClickListener(null);
    scanQrCodeView = null;
  }
}
