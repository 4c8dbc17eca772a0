/*
 * Shows one filtered list of business events with pull-to-refresh and load-more. loadEvents
 * requests the current page from ApiClient and, on success, replaces the list on page 1 or appends
 * to it otherwise; the first success also creates the EventPageAdapter and attaches it. The
 * adapter and events survive view recreation as fragment fields, so onCreateView reattaches an
 * existing adapter before loading again.
 */
package com.evrarix.ui.main.features.business;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.d_2;
import com.scwang.smartrefresh.layout.g.b_2;
import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.ui.main.features.business.adapter.EventPageAdapter;
import com.evrarix.ui.main.features.business.model.BusinessTypeList;
import com.evrarix.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BusinessEventPageFragment extends BaseFragment {

	@BindView(R.id.recyclerView)
	EmptyRecyclerView recyclerView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	EventPageAdapter adapter;
	String filter;
	String businessId;
	/**
	 * 1-based page counter: refresh resets it to 1 and each load-more adds 1 before loadEvents
	 * reads it.
	 */
	int page = 1;

	List<BusinessTypeList.BusinessType> events = new ArrayList<>();

	Unbinder unbinder;

	/**
	 * Leaves businessId out of the arguments, so it reads back as null: loadEvents then requests
	 * the signed-in user's events and item clicks open the management screen.
	 */
	public static Fragment createWithFilter(String filter) {
		BusinessEventPageFragment f = new BusinessEventPageFragment();
		Bundle b = new Bundle();
		b.putString("filter", filter);
		f.setArguments(b);
		return f;
	}

	public static Fragment createWithFilterAndBusiness(String filter, String businessId) {
		BusinessEventPageFragment f = new BusinessEventPageFragment();
		Bundle b = new Bundle();
		b.putString("filter", filter);
		b.putString("businessId", businessId);
		f.setArguments(b);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_recycler, container, false);
		unbinder = ButterKnife.bind(this,view);
		// adapter is null on the first creation; after the view is recreated the existing adapter
		// is reattached to the new RecyclerView right away.
		if (adapter != null) {
			recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
			recyclerView.setAdapter(adapter);
		}
		// getArguments must be non-null here, so the fragment has to come from one of the two
		// factories above.
		this.filter = getArguments().getString("filter");
		this.businessId = getArguments().getString("businessId");
		loadEvents();
		setupRefresh();
		return view;
	}

	private void setupRefresh() {
		refreshLayout.a(new d_2() {
			@Override
			public void a_(@NonNull i refreshLayout) {
				page = 1;
				refreshLayout.f(true);
				loadEvents();
				refreshLayout.e(500);
			}
		});

		refreshLayout.a(new b_2() {
			@Override
			public void a(@NonNull i refreshLayout) {
				page = page + 1;
				loadEvents();
				refreshLayout.d(500);
			}
		});
	}

	private void loadEvents() {
		// An empty or null businessId falls back to the signed-in user's id as the owner of the
		// requested events. The page is captured here, so a response is handled as the page it was
		// requested for.
		final int requestPage = page;
		ApiClient.getInstance().getEvents(new ApiCallback<BusinessTypeList>(getBaseActivity()) {
			@Override
			public void onSuccess(BusinessTypeList response) {
				if (recyclerView == null || refreshLayout == null) {
					return;
				}
				// Example: a page-1 response with three items makes events exactly those three; a
				// following page-2 response with two items grows it to five.
				if (requestPage == 1) {
					events.clear();
					events = response.getList() != null ? response.getList() : new ArrayList<BusinessTypeList.BusinessType>();
				} else if (response.getList() != null) {

					events.addAll(response.getList());
				}
				if (adapter == null) {
					adapter = new EventPageAdapter(getActivity(), filter, events, new EventPageAdapter.OnItemClickListener() {
						@Override
						public void onItemClick(int position) {
							// A non-empty businessId opens the event's detail screen with its id
							// and title; otherwise the user manages their own events.
							if (!TextUtils.isEmpty(businessId)) {
								FragmentNavigator.navigateTo((Activity) getActivity(), BusinessEventDetailFragment.newInstance(events.get(position).getEventId(), events.get(position).getTitle()));
							} else {
								// Pick the management screen state from the event's type and sub-type
								String stateType = "1";
								BusinessTypeList.BusinessType eventE = events.get(position);
								// For example, type 2 with sub-type 1 or 2 gives state 2, type 2
								// with sub-type 3 gives 3, type 3 gives 4, and type 1, any other
								// type, or type 2 with another sub-type keeps the default 1.
								if ("1".equals(eventE.getType())) {
									stateType = "1";
								} else if ("2".equals(eventE.getType())) {
									if("2".equals(eventE.getSubType())) {
										stateType = "2";
									} else if ("3".equals(eventE.getSubType())) {
										stateType = "3";
									} else if ("1".equals(eventE.getSubType())) {
										stateType = "2";
									}
								} else if ("3".equals(eventE.getType())) {
									stateType = "4";
								}
								FragmentNavigator.navigateTo((Activity) getActivity(), EventManagementFragment.newInstance(stateType, eventE.getEventId(), eventE.getTitle(), eventE.getExtraInfo()));
							}
						}
					});
					recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
					recyclerView.setAdapter(adapter);
				} else {
					// Only a non-empty page hands events to the adapter; a null or empty list takes the
					// other branch.
					if (response.getList() != null && response.getList().size() > 0) {
						adapter.updateData(events);
						adapter.notifyDataSetChanged();
					}else {
						adapter.notifyDataSetChanged();
						refreshLayout.b(false);
					}
				}
			}
		}, TextUtils.isEmpty(businessId) ? getUser().getId() : businessId, filter, requestPage);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After unbind the two view fields are null, which is what the early return in onSuccess
		// checks for.
		unbinder.unbind();
	}

	@Override
	public boolean isLazyLoad() {
		return true;
	}
}
