/*
 * Finds the five views of the note detail screen in the inflated layout and assigns them to the
 * fragment's fields. A missing id or a view of the wrong class fails at bind time with the field
 * name in the message. Unbinding sets those fields to null, so the fragment stops referring to
 * views that have been destroyed.
 */
package com.ixrivel.ui.main.features.chat.chatroom.notes.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class NoteDetailFragment_ViewBinding implements Unbinder {
	private NoteDetailFragment target;

	@UiThread
	public NoteDetailFragment_ViewBinding(NoteDetailFragment target, View source) {
		this.target = target;

		target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
		target.tv_note_name = Utils.findRequiredViewAsType(source, R.id.tv_note_name, "field 'tv_note_name'", SourceSansTextView.class);
		target.tv_note_create_info = Utils.findRequiredViewAsType(source, R.id.tv_note_create_info, "field 'tv_note_create_info'", SourceSansTextView.class);
		target.tv_note_edit_info = Utils.findRequiredViewAsType(source, R.id.tv_note_edit_info, "field 'tv_note_edit_info'", SourceSansTextView.class);
		target.tv_note_content = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tv_note_content'", SourceSansTextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NoteDetailFragment target = this.target;
		// The target is cleared before the fields are nulled, so only the first unbind does work
		// and any later call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.view_topbar = null;
		target.tv_note_name = null;
		target.tv_note_create_info = null;
		target.tv_note_edit_info = null;
		target.tv_note_content = null;
	}
}
