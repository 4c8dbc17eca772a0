/*
 * Binds WelcomeActivity's tutorial view and two buttons by id from the source view, forwarding
 * both button clicks to onViewClicked. The button views are kept so unbind can remove their
 * listeners, and unbind nulls the activity's fields.
 */
package com.ixrivel.ui.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.tutorial.TutorialView;

public class WelcomeActivity_ViewBinding implements Unbinder {
	private WelcomeActivity target;

	private View signInView;
	private View signUpView;

	@UiThread
	public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
		this.target = target;

		// The same local holds each clickable view in turn while its field is cast and its
		// listener attached.
		View view;
		target.view_tutorial = Utils.findRequiredViewAsType(source, R.id.view_tutorial, "field 'view_tutorial'", TutorialView.class);
		view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tv_sign_in' and method 'onViewClicked'");
		target.tv_sign_in = Utils.castView(view, R.id.tv_sign_in, "field 'tv_sign_in'", TextView.class);
		signInView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tv_sign_up' and method 'onViewClicked'");
		target.tv_sign_up = Utils.castView(view, R.id.tv_sign_up, "field 'tv_sign_up'", TextView.class);
		signUpView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		WelcomeActivity target = this.target;
		// A null target means unbind already ran, so a second call throws instead of clearing
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.view_tutorial = null;
		target.tv_sign_in = null;
		target.tv_sign_up = null;

		// The listeners are removed separately from the fields because each one holds a reference
		// to the activity through target.
		signInView.setOnClickListener(null);
		signInView = null;
		signUpView.setOnClickListener(null);
		signUpView = null;
	}
}
