/*
 * ButterKnife binding for CreateNoteFragment. The constructor finds the four views by id in the
 * inflated layout and stores them in the fragment's fields. unbind clears those fields again and
 * can run only once. The fragment creates this through ButterKnife.bind in onCreateView and calls
 * unbind in onDestroyView.
 */
package com.evrarix.ui.main.features.chat.chatroom.notes.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.InputNameView;
import com.evrarix.view.widget.AppEditText;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class CreateNoteFragment_ViewBinding implements Unbinder
{
	private CreateNoteFragment target;

	@UiThread
	public CreateNoteFragment_ViewBinding(CreateNoteFragment target, View source)
	{
		this.target = target;

		// findRequiredViewAsType throws if the id is missing from the layout or the view has
		// another type, and the description names the field in that error.
		target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
		target.view_note_name = Utils.findRequiredViewAsType(source, R.id.view_note_name, "field 'view_note_name'", InputNameView.class);
		target.tv_note_detail = Utils.findRequiredViewAsType(source, R.id.tv_note_detail, "field 'tv_note_detail'", CustomTextView.class);
		target.et_note_content = Utils.findRequiredViewAsType(source, R.id.et_note_content, "field 'et_note_content'", AppEditText.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		CreateNoteFragment target = this.target;
		// Nulling target before clearing the fields makes any later unbind call fail fast instead
		// of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.view_topbar = null;
		target.view_note_name = null;
		target.tv_note_detail = null;
		target.et_note_content = null;
	}
}
