/*
 * Connects ContactInfoView's annotated fields to the views in its inflated layout and sends clicks
 * on the six action views to onViewClicked. The constructor finds each id under source, checks its
 * type, assigns it to the target's field and keeps its own reference to each clickable view.
 * unbind reverses this once: it nulls the target's fields and detaches the listeners. A second
 * unbind throws, because the first call drops the target reference.
 */
package com.ixrivel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class ContactInfoView_ViewBinding implements Unbinder
{
	private ContactInfoView target;

	/**
	 * These references let unbind detach listeners even after the target's fields have been
	 * nulled.
	 */
	private View galleryView;

	private View notesView;

	private View toDoListView;

	private View muteSwitchView;

	private View clearChatView;

	private View exitGroupView;

	@UiThread
	public ContactInfoView_ViewBinding(ContactInfoView target, View source)
	{
		this.target = target;

		View view;
		// findRequiredView throws when the id is missing from the layout; the description string
		// names the field in that error.
		target.view_top_margin = Utils.findRequiredView(source, R.id.view_top_margin, "field 'view_top_margin'");
		view = Utils.findRequiredView(source, R.id.view_gallery, "field 'view_gallery' and method 'onViewClicked'");
		// castView also verifies that the found view is a KeyValueTextView before assigning it.
		target.view_gallery = Utils.castView(view, R.id.view_gallery, "field 'view_gallery'",
				KeyValueTextView.class);
		galleryView = view;
		// ButterKnife's debouncing listener ignores clicks that arrive in rapid succession, so one
		// tap cannot start an action twice.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				// The clicked view is passed through so that onViewClicked can switch on its id.
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.view_notes, "field 'view_notes' and method 'onViewClicked'");
		target.view_notes = Utils.castView(view, R.id.view_notes, "field 'view_notes'",
				KeyValueTextView.class);
		notesView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.view_to_do_list, "field 'view_to_do_list' and method 'onViewClicked'");
		target.view_to_do_list = Utils.castView(view, R.id.view_to_do_list, "field 'view_to_do_list'",
				KeyValueTextView.class);
		toDoListView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_mute_switch, "field 'iv_mute_switch' and method 'onViewClicked'");
		// The mute switch is an ImageView, unlike the other action rows.
		target.iv_mute_switch = Utils.castView(view, R.id.iv_mute_switch, "field 'iv_mute_switch'",
				ImageView.class);
		muteSwitchView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.view_clear_chat, "field 'view_clear_chat' and method 'onViewClicked'");
		target.view_clear_chat = Utils.castView(view, R.id.view_clear_chat, "field 'view_clear_chat'",
				KeyValueTextView.class);
		clearChatView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.view_exit_group, "field 'view_exit_group' and method 'onViewClicked'");
		target.view_exit_group = Utils.castView(view, R.id.view_exit_group, "field 'view_exit_group'",
				KeyValueTextView.class);
		exitGroupView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		// The two margin views are only looked up; they get no click listener.
		target.view_bottom_margin = Utils.findRequiredView(source, R.id.view_bottom_margin, "field 'view_bottom_margin'");
	}

	@Override
	@CallSuper
	public void unbind()
	{
		ContactInfoView target = this.target;
		// The target reference serves as the bound or unbound flag.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After these fields are nulled, the target's value setters skip their work because of
		// their null checks.
		target.view_top_margin = null;
		target.view_gallery = null;
		target.view_notes = null;
		target.view_to_do_list = null;
		target.iv_mute_switch = null;
		target.view_clear_chat = null;
		target.view_exit_group = null;
		target.view_bottom_margin = null;

		galleryView.setOnClickListener(null);
		galleryView = null;
		notesView.setOnClickListener(null);
		notesView = null;
		toDoListView.setOnClickListener(null);
		toDoListView = null;
		muteSwitchView.setOnClickListener(null);
		muteSwitchView = null;
		clearChatView.setOnClickListener(null);
		clearChatView = null;
		exitGroupView.setOnClickListener(null);
		exitGroupView = null;
	}
}
