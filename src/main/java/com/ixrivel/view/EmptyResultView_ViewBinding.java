/*
 * Looks up EmptyResultView's text and icon views by id, checks their types and assigns them to its
 * fields. unbind nulls both fields, and a second unbind throws because the target reference is
 * already cleared.
 */
package com.ixrivel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class EmptyResultView_ViewBinding implements Unbinder
{
	private EmptyResultView target;

	@UiThread
	public EmptyResultView_ViewBinding(EmptyResultView target, View source)
	{
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type.
		target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'",
				SourceSansTextView.class);
		target.iv_top_icon = Utils.findRequiredViewAsType(source, R.id.iv_top_icon, "field 'iv_top_icon'",
				ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		EmptyResultView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_empty = null;
		target.iv_top_icon = null;
	}
}
