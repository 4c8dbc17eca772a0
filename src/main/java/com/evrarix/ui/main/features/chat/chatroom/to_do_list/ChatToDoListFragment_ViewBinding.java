/*
 * ButterKnife binding for ChatToDoListFragment. The constructor finds the four views by id and
 * stores them in the fragment's fields. For the add button it also installs a click listener that
 * calls the fragment's onViewClicked. The button view is kept in its own field, so unbind can
 * remove that listener after the fragment's fields are nulled. unbind can run only once.
 */
package com.evrarix.ui.main.features.chat.chatroom.to_do_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class ChatToDoListFragment_ViewBinding implements Unbinder
{
	private ChatToDoListFragment target;

	/**
	 * This reference lets unbind reach the button after target.fab_to_do_list_add has been set to
	 * null.
	 */
	private View viewFabToDoListAdd;

	@UiThread
	public ChatToDoListFragment_ViewBinding(final ChatToDoListFragment target, View source)
	{
		this.target = target;

		View view;
		target.tv_to_do_list_count = Utils.findRequiredViewAsType(source, R.id.tv_to_do_list_count, "field 'tv_to_do_list_count'", CustomTextView.class);
		target.rv_to_do_list = Utils.findRequiredViewAsType(source, R.id.rv_to_do_list, "field 'rv_to_do_list'", RecyclerView.class);
		target.sl_refresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'sl_refresh'", SwipeRefreshLayout.class);
		// The button is looked up as a plain View first because it serves both as a field and as a
		// click source, so the error text mentions both the field and the method.
		view = Utils.findRequiredView(source, R.id.fab_to_do_list_add, "field 'fab_to_do_list_add' and method 'onViewClicked'");
		target.fab_to_do_list_add = Utils.castView(view, R.id.fab_to_do_list_add, "field 'fab_to_do_list_add'", FloatingActionButton.class);
		viewFabToDoListAdd = view;
		// DebouncingOnClickListener ignores further clicks until the first one has been handled, so
		// a quick double tap opens one create screen.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				// onViewClicked is package-private, so this class must stay in the fragment's
				// package; target is final so the listener can capture it.
				target.onViewClicked(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		ChatToDoListFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_to_do_list_count = null;
		target.rv_to_do_list = null;
		target.sl_refresh = null;
		target.fab_to_do_list_add = null;

		// Removing the listener drops the anonymous class's hold on the fragment once the view is
		// unbound.
		viewFabToDoListAdd.setOnClickListener(null);
		viewFabToDoListAdd = null;
	}
}
