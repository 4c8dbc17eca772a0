/*
 * Connects the footer row's views to the FooterViewHolder fields and routes taps on its root
 * layout to onViewClicked. unbind undoes both the field assignments and the click listener.
 */
package com.evrarix.ui.main.features.chat.chatroom.to_do_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class ChatToDoListRecyclerViewAdapter$FooterViewHolder_ViewBinding implements Unbinder {
	private ChatToDoListRecyclerViewAdapter.FooterViewHolder target;

	/**
	 * Kept so that unbind can remove the click listener from the same view it was set on.
	 */
	private View llRootView;

	@UiThread
	public ChatToDoListRecyclerViewAdapter$FooterViewHolder_ViewBinding(final ChatToDoListRecyclerViewAdapter.FooterViewHolder target, View source) {
		this.target = target;

		View view;
		// Both lookups throw if the inflated layout lacks the id, and the quoted text names the
		// field in that error.
		view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClicked'");
		target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
		llRootView = view;
		// The debouncing listener turns rapid repeat taps into a single onViewClicked call.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked();
			}
		});
		target.tv_footer = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'tv_footer'", CustomTextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ChatToDoListRecyclerViewAdapter.FooterViewHolder target = this.target;
		// A second unbind fails fast, because the first call already nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ll_root = null;
		target.tv_footer = null;

		llRootView.setOnClickListener(null);
		llRootView = null;
	}
}
