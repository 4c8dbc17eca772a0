/*
 * Sets SearchCityFragment's one RecyclerView field from the inflated layout, and sets it back to
 * null on unbind.
 */
package com.evrarix.ui.main.features.explore.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class SearchCityFragment_ViewBinding implements Unbinder {
	private SearchCityFragment target;

	@UiThread
	public SearchCityFragment_ViewBinding(SearchCityFragment target, View source) {
		this.target = target;

		target.rev_type = Utils.b(source, R.id.rev_type, "field 'rev_type'", RecyclerView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		SearchCityFragment target = this.target;
		// A null target means unbind already ran, so a second call throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared before the field so any later unbind call fails the check above.
		this.target = null;

		target.rev_type = null;
	}
}
