/*
 * Binds the fragment's top bar, search view and contact list from the inflated layout and clears
 * those fields on unbind. A lookup throws if an id is missing or the view has another type, and
 * unbind works only once.
 */
package com.ixrivel.ui.main.features.chat.create_new.friend.mobile_contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class AddNewFriendMobileContactFragment_ViewBinding implements Unbinder {
  private AddNewFriendMobileContactFragment target;

  @UiThread
  public AddNewFriendMobileContactFragment_ViewBinding(AddNewFriendMobileContactFragment target,
      View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_search_mobile_contact = Utils.findRequiredViewAsType(source, R.id.view_search_mobile_contact, "field 'view_search_mobile_contact'", CustomSearchView.class);
    target.rv_mobile_contact = Utils.findRequiredViewAsType(source, R.id.rv_mobile_contact, "field 'rv_mobile_contact'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewFriendMobileContactFragment target = this.target;
    // Because target is nulled before the fields are cleared, a repeated unbind is detected and
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.view_search_mobile_contact = null;
    target.rv_mobile_contact = null;
  }
}
