/*
 * Connects the views in ShareContactFragment's layout to its fields and later clears them. The
 * constructor looks up each id in the given root view and assigns the matching fragment field,
 * failing if a required view is missing or has the wrong type. unbind sets those fields to null
 * and drops its reference to the fragment. The Unbinder that ButterKnife.bind returns to the
 * fragment is an instance of this class.
 */
package com.ixrivel.ui.main.features.chat.profile.share_contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.EmptyViewRecyclerView;
import com.ixrivel.view.chat_contact.ChatContactView;
import com.ixrivel.view.chat_contact.HorizontalChatContactList;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class ShareContactFragment_ViewBinding implements Unbinder {
    private ShareContactFragment target;

    @UiThread
    public ShareContactFragment_ViewBinding(ShareContactFragment target, View source) {
        this.target = target;

        target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
        target.view_search = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'view_search'", CustomSearchView.class);
        target.view_horizontal_chat_contact_list = Utils.findRequiredViewAsType(source, R.id.view_horizontal_chat_contact_list, "field 'view_horizontal_chat_contact_list'", HorizontalChatContactList.class);
        target.view_chat_contact = Utils.findRequiredViewAsType(source, R.id.view_chat_contact, "field 'view_chat_contact'", ChatContactView.class);
        target.rv_chat_contact = Utils.findRequiredViewAsType(source, R.id.rv_chat_contact, "field 'rv_chat_contact'", EmptyViewRecyclerView.class);
        // empty_view is looked up as a plain View, since the fragment needs no specific type for
        // it.
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareContactFragment target = this.target;
        // A second unbind throws instead of doing nothing, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_topbar = null;
        target.view_search = null;
        target.view_horizontal_chat_contact_list = null;
        target.view_chat_contact = null;
        target.rv_chat_contact = null;
        target.empty_view = null;
    }
}
