/*
 * Shows a paged list of events for one tag, with a dropdown of cities that narrows the list.
 * onCreateView reads the tag and title from the arguments, starts the first page load, fetches the
 * cities and wires the refresh callbacks. Every load goes through loadEvents, which reads the
 * shared page and cityId fields when it sends the request. Pull-to-refresh and a city pick reset
 * page to 1, load-more raises it, and requestSerial lets loadEvents drop any response started
 * before the latest first-page load.
 */
package com.evrarix.ui.main.features.explore.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.model.remote.response.explore.City;
import com.evrarix.model.remote.response.explore.EventListResponse;
import com.evrarix.network.ApiCallback;
import com.evrarix.network.ApiClient;
import com.evrarix.ui.main.features.business.BusinessEventDetailFragment;
import com.evrarix.ui.main.features.explore.main.adapter.HotCityAdapter;
import com.evrarix.ui.main.features.explore.main.adapter.HotEventAdapter2;

import java.util.ArrayList;
import java.util.List;

public class HotEventFragment extends BaseFragment {
	Unbinder unbinder;
	@BindView(R.id.rev_hot_city)
	RecyclerView rev_hot_city;
	@BindView(R.id.rev_hot_event)
	RecyclerView rev_hot_event;
	@BindView(R.id.ll_selete_city)
	LinearLayout ll_selete_city;
	@BindView(R.id.tv_selete_city)
	TextView tv_selete_city;
	@BindView(R.id.tv_name)
	TextView tv_name;
	@BindView(R.id.iv_back)
	ImageView iv_back;
	@BindView(R.id.iv_arrow)
	ImageView iv_arrow;
	@BindView(R.id.fl_hot_city)
	FrameLayout fl_hot_city;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	String tagId, title;
	/**
	 * Stays null until a city is picked, and is passed to getEventList as it is on every load.
	 */
	String cityId;
	HotCityAdapter cityAdapter;
	HotEventAdapter2 eventAdapter;
	/**
	 * Holds every event loaded so far: a first-page response replaces the list object, and a later
	 * page appends to it.
	 */
	List<EventListResponse.EventItem> events = new ArrayList<>();
	int page = 1;
	/**
	 * Bumped whenever a first-page load starts, so responses to earlier requests are ignored.
	 */
	int requestSerial;

	public static Fragment newInstance(String tagId, String title) {
		HotEventFragment fragment = new HotEventFragment();
		Bundle args = new Bundle();
		args.putString("tag_id", tagId);
		args.putString("title", title);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_hot_event, container, false);
		unbinder = ButterKnife.bind(this, view);
		// getArguments is read without a check, so the fragment must be built through newInstance.
		tagId = getArguments().getString("tag_id");
		title = getArguments().getString("title");
		tv_name.setText(title);
		loadEvents();
		setupCityFilter();
		setupRefresh();
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getHostActivity().onBackPressed();
			}
		});

		return view;
	}

	private void loadEvents() {
		// The page is captured now because page can change before the response arrives, and the
		// replace-or-append choice must match the request actually sent.
		final int requestPage = page;
		if (requestPage == 1) {
			// Only first-page loads bump the serial, so a load-more request is accepted unless a
			// newer first-page load starts.
			requestSerial++;
		}
		// Example: the first load runs with serial 1, and the user picks a city before it returns,
		// bumping requestSerial to 2. The late response carries 1, fails the check below and is
		// dropped.
		final int serial = requestSerial;
		ApiClient.getInstance().getEventList(new ApiCallback<EventListResponse>(getHostActivity()) {
			@Override
			public void onSuccess(EventListResponse response) {
				// A null view means onDestroyView has run and the bound views are null, so the
				// response must not touch them.
				if (serial != requestSerial || getView() == null) {
					return;
				}
				List<EventListResponse.EventItem> newEvents = response.getList();
				// The page captured when the request was sent decides whether to replace or
				// append.
				if (requestPage == 1) {
					// Clearing empties the old list object the adapter still holds; the field then
					// points at the response's list, or at a new empty list when there is none.
					events.clear();
					events = newEvents != null ? newEvents : new ArrayList<EventListResponse.EventItem>();
				} else {
					if (newEvents != null) {
						events.addAll(newEvents);
					}
				}

				// The adapter is built on the first accepted response only; later responses hand
				// it the current list, which may be a different object.
				if (eventAdapter == null) {
					eventAdapter = new HotEventAdapter2(getActivity(), events, new HotEventAdapter2.HotEventListener() {
						@Override
						public void onItemClick(int position) {
							FragmentNavigator.open(getActivity(), BusinessEventDetailFragment.newInstance("" + events.get(position).getId(), events.get(position).getTitle()), 3);
						}
					});
					rev_hot_event.setLayoutManager(new LinearLayoutManager(getActivity()));
					rev_hot_event.setAdapter(eventAdapter);
				} else {
					eventAdapter.setData(events);
					eventAdapter.notifyDataSetChanged();
				}
				// A short or empty page means there is nothing more to load
				if (newEvents == null || newEvents.size() < ApiClient.PAGE_SIZE) {
					refreshLayout.b(false);
				}

			}
		}, tagId, cityId, "", page);
	}

	private void setupRefresh() {
		refreshLayout.a(new com.scwang.smartrefresh.layout.g.d_2() {
			@Override
			public void a_(@NonNull i refreshlayout) {
				// With page reset to 1, loadEvents treats this as a first-page request, bumping
				// requestSerial and replacing the list.
				page = 1;
				refreshlayout.f(true);
				loadEvents();
				refreshlayout.e(500);
			}
		});
		refreshLayout.a(new com.scwang.smartrefresh.layout.g.b_2() {
			@Override
			public void a(@NonNull i refreshlayout) {
				page += 1;
				loadEvents();
				refreshlayout.d(500);
			}
		});
	}

	private void setupCityFilter() {

		ll_selete_city.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Toggles the dropdown and its arrow icon; a panel that is neither GONE nor
				// VISIBLE is left as it is.
				if (fl_hot_city.getVisibility() == View.GONE) {
					fl_hot_city.setVisibility(View.VISIBLE);
					iv_arrow.setImageResource(R.drawable.arrow_san_up);
				} else if (fl_hot_city.getVisibility() == View.VISIBLE) {
					fl_hot_city.setVisibility(View.GONE);
					iv_arrow.setImageResource(R.drawable.arrow_san_down);
				}
			}
		});

		fl_hot_city.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				fl_hot_city.setVisibility(View.GONE);
				iv_arrow.setImageResource(R.drawable.arrow_san_down);
			}
		});

		ApiClient.getInstance().getCityList(new ApiCallback<ArrayList<City>>(getHostActivity()) {
			@Override
			public void onSuccess(ArrayList<City> cities) {
				// Skips building the grid if the view was destroyed before the cities arrived.
				if (getView() == null) return;
				cityAdapter = new HotCityAdapter(getActivity(), cities, new HotCityAdapter.HotCityListener() {
					@Override
					public void onItemClick(int position) {
						cityAdapter.setSelectedPosition(position);
						tv_selete_city.setText(cities.get(position).getName());
						fl_hot_city.setVisibility(View.GONE);
						iv_arrow.setImageResource(R.drawable.arrow_san_down);
						// page and cityId must both be set before loadEvents, which reads them
						// when sending; page 1 makes the result replace the list.
						page = 1;
						refreshLayout.b(true);
						refreshLayout.b(500);
						cityId = "" + cities.get(position).getId();
						loadEvents();
					}
				});
				rev_hot_city.setLayoutManager(new GridLayoutManager(getContext(), 4));
				rev_hot_city.setAdapter(cityAdapter);
			}

		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound view fields; responses arriving later see getView() return null and exit
		// early.
		unbinder.unbind();
	}

}
