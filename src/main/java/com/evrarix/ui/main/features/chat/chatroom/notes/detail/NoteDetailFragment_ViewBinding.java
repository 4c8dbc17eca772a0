/*
 * ButterKnife binding for NoteDetailFragment. The constructor looks up the five views by id in the
 * inflated layout and assigns them to the fragment's package-visible fields. unbind sets those
 * fields back to null and refuses a second call. The fragment creates this through
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.evrarix.ui.main.features.chat.chatroom.notes.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class NoteDetailFragment_ViewBinding implements Unbinder
{
	private NoteDetailFragment target;

	@UiThread
	public NoteDetailFragment_ViewBinding(NoteDetailFragment target, View source)
	{
		this.target = target;

		// Each lookup throws at bind time if the id is absent or the view has the wrong type, and
		// the quoted text names the field in the message.
		target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
		target.tv_note_name = Utils.findRequiredViewAsType(source, R.id.tv_note_name, "field 'tv_note_name'", CustomTextView.class);
		target.tv_note_create_info = Utils.findRequiredViewAsType(source, R.id.tv_note_create_info, "field 'tv_note_create_info'", CustomTextView.class);
		target.tv_note_edit_info = Utils.findRequiredViewAsType(source, R.id.tv_note_edit_info, "field 'tv_note_edit_info'", CustomTextView.class);
		target.tv_note_content = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tv_note_content'", CustomTextView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		NoteDetailFragment target = this.target;
		// target is nulled before the fields are cleared, so a repeated unbind throws instead of
		// acting on a fragment that was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.view_topbar = null;
		target.tv_note_name = null;
		target.tv_note_create_info = null;
		target.tv_note_edit_info = null;
		target.tv_note_content = null;
	}
}
