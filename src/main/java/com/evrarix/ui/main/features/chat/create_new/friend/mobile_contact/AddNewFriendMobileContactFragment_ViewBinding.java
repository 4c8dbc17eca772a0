/*
 * Attaches the fragment's top bar, search view and contact RecyclerView from the inflated layout
 * when constructed, and clears them in unbind, which throws if called a second time. The fragment
 * keeps the Unbinder that ButterKnife.bind returns and calls unbind in onDestroyView.
 */
package com.evrarix.ui.main.features.chat.create_new.friend.mobile_contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.CustomSearchView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class AddNewFriendMobileContactFragment_ViewBinding implements Unbinder {
  private AddNewFriendMobileContactFragment target;

  @UiThread
  public AddNewFriendMobileContactFragment_ViewBinding(AddNewFriendMobileContactFragment target,
      View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_search_mobile_contact = Utils.findRequiredViewAsType(source, R.id.view_search_mobile_contact, "field 'view_search_mobile_contact'", CustomSearchView.class);
    // Each lookup throws, naming the field, when the id is missing or the view has another type,
    // so a layout without any of these views fails at bind time rather than later.
    target.rv_mobile_contact = Utils.findRequiredViewAsType(source, R.id.rv_mobile_contact, "field 'rv_mobile_contact'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewFriendMobileContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.view_search_mobile_contact = null;
    target.rv_mobile_contact = null;
  }
}
