/*
 * Binds CustomSearchView's three fields to views in its layout and sends taps on the clear button
 * to onViewClicked. unbind undoes this once and throws if it is called again.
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
import com.ixrivel.view.font.SourceSansEditText;

public class CustomSearchView_ViewBinding implements Unbinder
{
	private CustomSearchView target;

	/**
	 * Only the clear button is clickable, so it is the only view kept for detaching its listener.
	 */
	private View clearView;

	@UiThread
	public CustomSearchView_ViewBinding(CustomSearchView target, View source)
	{
		this.target = target;

		View view;
		target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'",
				ImageView.class);
		target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'",
				SourceSansEditText.class);
		view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
		target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'",
				ImageView.class);
		clearView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		CustomSearchView target = this.target;
		// A second unbind fails here because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.iv_search = null;
		target.et_search = null;
		target.iv_clear = null;

		clearView.setOnClickListener(null);
		clearView = null;
	}
}
