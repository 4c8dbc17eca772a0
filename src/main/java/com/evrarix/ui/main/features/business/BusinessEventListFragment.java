/*
 * Shows the business's events as tabs over a CustomViewPager filled by an EventPagerAdapter, with
 * a top bar whose clicks start event creation. onCreateView inflates the layout, binds the
 * annotated views and only then calls setupViews, which needs them non-null. Permission results
 * arriving at this fragment are forwarded to EventDetailPresenterImpl.
 */
package com.evrarix.ui.main.features.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.ui.main.features.business.adapter.EventPagerAdapter;
import com.evrarix.ui.main.features.business.model.BusinessTypeList;
import com.evrarix.view.CustomViewPager;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.List;

public class BusinessEventListFragment extends BaseFragment {

	@BindView(R.id.topBarView)
	BusinessTopBarView topBarView;
	@BindView(R.id.tabLayout)
	TabLayout tabLayout;
	@BindView(R.id.customViewPager)
	CustomViewPager customViewPager;

	List<BusinessTypeList> items = new ArrayList<>();
	EventPagerAdapter adapter;

	private boolean needsRefresh = false;

	Unbinder unbinder;

	/**
	 * Creates the fragment with no arguments Bundle, so nothing in it reads arguments.
	 */
	public static Fragment create() {
		BusinessEventListFragment f = new BusinessEventListFragment();
		return f;
	}

	@Override
	public boolean isLazyLoad() {
		return true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_event_list_business, container, false);
		unbinder = ButterKnife.bind(this, view);
		setupViews();
		return view;
	}

	private void setupViews() {
		// Passing true for auto-refresh makes the TabLayout follow the pager's adapter, so the
		// adapter set on the next lines still populates the tabs.
		tabLayout.setupWithViewPager(customViewPager, true);
		adapter = new EventPagerAdapter(getBaseActivity(), getChildFragmentManager(), "");
		customViewPager.setAdapter(adapter);
		customViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
			}
		});
		// Every click on the top bar starts event creation; the click type and view are ignored.
		topBarView.setTopBarOnClickListener(new TopBarClickListener() {
			@Override
			public void onClick(int type, View view) {
				EventDetailPresenterImpl.createEvent(BusinessEventListFragment.this);
			}
		});
	}

	public void openQrScan() {
		Intent intent = new Intent(getActivity(), QrCodeScanActivity.class);
		// The scanner receives the signed-in user's id under the business_id extra.
		intent.putExtra("business_id", getUser().getId());
		getActivity().startActivity(intent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// super runs first, then the request code and grant results are passed on to
		// EventDetailPresenterImpl, so that class decides what they mean.
		EventDetailPresenterImpl.onPermissionsResult(this, requestCode, grantResults);

	}

	public void markNeedsRefresh() {
		this.needsRefresh = true;
	}
}
