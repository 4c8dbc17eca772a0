/*
 * Binds each view field of HotEventFragment to its view in the inflated layout, and sets those
 * fields back to null on unbind. HotEventFragment keeps the Unbinder it gets from ButterKnife.bind
 * in onCreateView and calls unbind from onDestroyView.
 */
package com.evrarix.ui.main.features.explore.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrarix.R;

public class HotEventFragment_ViewBinding implements Unbinder {
	private HotEventFragment target;

	@UiThread
	public HotEventFragment_ViewBinding(HotEventFragment target, View source) {
		// The fragment is kept so unbind can clear its fields later.
		this.target = target;

		// Each field is set from Utils.b, called with the view id, a field description and the
		// expected view type.
		target.rev_hot_city = Utils.b(source, R.id.rev_hot_city, "field 'rev_hot_city'", RecyclerView.class);
		target.rev_hot_event = Utils.b(source, R.id.rev_hot_event, "field 'rev_hot_event'", RecyclerView.class);
		target.ll_selete_city = Utils.b(source, R.id.ll_selete_city, "field 'll_selete_city'", LinearLayout.class);
		target.tv_selete_city = Utils.b(source, R.id.tv_selete_city, "field 'tv_selete_city'", TextView.class);
		target.tv_name = Utils.b(source, R.id.tv_name, "field 'tv_name'", TextView.class);
		target.iv_back = Utils.b(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
		target.iv_arrow = Utils.b(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
		target.fl_hot_city = Utils.b(source, R.id.fl_hot_city, "field 'fl_hot_city'", FrameLayout.class);
		target.refreshLayout = Utils.b(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		HotEventFragment target = this.target;
		// A null target means unbind already ran, so a second call throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// target is cleared before the fields so any later unbind call fails the check above.
		this.target = null;

		// Drops the fragment's references to the destroyed views.
		target.rev_hot_city = null;
		target.rev_hot_event = null;
		target.ll_selete_city = null;
		target.tv_selete_city = null;
		target.tv_name = null;
		target.iv_back = null;
		target.iv_arrow = null;
		target.fl_hot_city = null;
		target.refreshLayout = null;
	}
}
