/*
 * Finds the four views the note-creation screen uses by id in the inflated layout and assigns them
 * to its fields, then clears those fields on unbind. Each lookup is required and type-checked, so
 * a missing id or a view of the wrong class fails at bind time with the field name in the message.
 */
package com.ixrivel.ui.main.features.chat.chatroom.notes.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.InputNameView;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class CreateNoteFragment_ViewBinding implements Unbinder {
	private CreateNoteFragment target;

	@UiThread
	public CreateNoteFragment_ViewBinding(CreateNoteFragment target, View source) {
		this.target = target;

		target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
		target.view_note_name = Utils.findRequiredViewAsType(source, R.id.view_note_name, "field 'view_note_name'", InputNameView.class);
		target.tv_note_detail = Utils.findRequiredViewAsType(source, R.id.tv_note_detail, "field 'tv_note_detail'", SourceSansTextView.class);
		target.et_note_content = Utils.findRequiredViewAsType(source, R.id.et_note_content, "field 'et_note_content'", SourceSansEditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CreateNoteFragment target = this.target;
		// The target is cleared before the fields, so a second unbind throws instead of running
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.view_topbar = null;
		target.view_note_name = null;
		target.tv_note_detail = null;
		target.et_note_content = null;
	}
}
