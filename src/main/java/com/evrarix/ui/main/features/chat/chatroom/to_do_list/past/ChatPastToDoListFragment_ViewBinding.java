/*
 * Looks up the top bar, the count text and the list of the past to-do screen and stores them in
 * the fragment's fields. unbind, which the fragment calls from onDestroyView, nulls those fields.
 */
package com.evrarix.ui.main.features.chat.chatroom.to_do_list.past;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class ChatPastToDoListFragment_ViewBinding implements Unbinder {
	private ChatPastToDoListFragment target;

	@UiThread
	public ChatPastToDoListFragment_ViewBinding(ChatPastToDoListFragment target, View source) {
		this.target = target;

		// Each required lookup throws, with a message naming the field, if the id is missing or
		// the view has a different type.
		target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
		target.tv_to_do_list_count = Utils.findRequiredViewAsType(source, R.id.tv_to_do_list_count, "field 'tv_to_do_list_count'", CustomTextView.class);
		target.rv_to_do_list = Utils.findRequiredViewAsType(source, R.id.rv_to_do_list, "field 'rv_to_do_list'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ChatPastToDoListFragment target = this.target;
		// A second unbind throws because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.view_topbar = null;
		target.tv_to_do_list_count = null;
		target.rv_to_do_list = null;
	}
}
