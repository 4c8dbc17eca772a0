/*
 * Connects SignUpSMSActivity to its layout by looking up each annotated view by id in the source
 * view and storing it in the activity's field. Resend, submit and back get click listeners that
 * forward to the activity's single onClick, where the view id picks the action. The three
 * clickable views are kept here so unbind can detach their listeners. unbind clears the activity's
 * fields and listeners, and a second call throws because target is already null.
 */
package com.ixrivel.ui.sign_up;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.main.features.explore.main.Gradient;
import com.ixrivel.view.font.SourceSansTextView;

public class SignUpSMSActivity_ViewBinding implements Unbinder {
	private SignUpSMSActivity target;

	private View sendAgainView;
	private View submitView;
	private View backView;

	@UiThread
	public SignUpSMSActivity_ViewBinding(final SignUpSMSActivity target, View source) {
		this.target = target;

		// One local is reused for each clickable view, both for the field cast and for attaching
		// its listener.
		View view;
		target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", SourceSansTextView.class);
		target.tv_call_you = Utils.findRequiredViewAsType(source, R.id.tv_call_you, "field 'tv_call_you'", SourceSansTextView.class);
		view = Utils.findRequiredView(source, R.id.tv_send_again, "field 'tv_send_again' and method 'onClick'");
		target.tv_send_again = Utils.castView(view, R.id.tv_send_again, "field 'tv_send_again'", SourceSansTextView.class);
		sendAgainView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", SourceSansTextView.class);
		target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", SourceSansTextView.class);
		target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", AppCompatEditText.class);
		view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
		target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", SourceSansTextView.class);
		submitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.gd_bg = Utils.findRequiredViewAsType(source, R.id.gd_bg, "field 'gd_bg'", Gradient.class);
		// The back button has no field in the activity; it is looked up only to attach its click
		// handler.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SignUpSMSActivity target = this.target;
		// A non-null target marks live bindings, so this check makes unbind a one-time call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_phone_number = null;
		target.tv_call_you = null;
		target.tv_send_again = null;
		target.tv_name = null;
		target.tv_desc = null;
		target.et_code = null;
		target.tv_submit = null;
		target.gd_bg = null;

		// Removing the listeners ends their references to the activity, since each anonymous
		// listener holds target.
		sendAgainView.setOnClickListener(null);
		sendAgainView = null;
		submitView.setOnClickListener(null);
		submitView = null;
		backView.setOnClickListener(null);
		backView = null;
	}
}
