/*
 * Looks up the top bar and the frame of the create screen and assigns them to the fragment's
 * fields. unbind nulls them so the fragment holds no views once its view is destroyed.
 */
package com.evrarix.ui.main.features.chat.chatroom.to_do_list.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;

public class ChatCreateToDoListFragment_ViewBinding implements Unbinder {
	private ChatCreateToDoListFragment target;

	@UiThread
	public ChatCreateToDoListFragment_ViewBinding(ChatCreateToDoListFragment target, View source) {
		this.target = target;

		// Each lookup throws if the layout lacks the id or if the view found has a different type.
		target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
		target.fl_create_to_do_list = Utils.findRequiredViewAsType(source, R.id.fl_create_to_do_list, "field 'fl_create_to_do_list'", FrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ChatCreateToDoListFragment target = this.target;
		// Throws on a second unbind because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.view_topbar = null;
		target.fl_create_to_do_list = null;
	}
}
