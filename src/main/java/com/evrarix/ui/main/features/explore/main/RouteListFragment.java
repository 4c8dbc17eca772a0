/*
 * Shows a paged list of routes, fetched with getEventList for one tag and an optional city. Two
 * city pickers share one city list: a horizontal strip and a four-column grid in a dropdown.
 * Picking a city in either one selects the same position in both, resets page to 1, stores cityId
 * and reloads through loadRoutes. loadRoutes uses requestSeq to drop any response started before
 * the latest first-page load. Tapping a route opens BusinessEventDetailFragment.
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
import com.evrarix.ui.main.features.explore.main.adapter.RouteAdapter;
import com.evrarix.ui.main.features.explore.main.adapter.RouteTourismAdapter;
import com.evrarix.ui.main.features.explore.main.adapter.TourismCityAdapter;

import java.util.ArrayList;
import java.util.List;

public class RouteListFragment extends BaseFragment {
	Unbinder unbinder;
	@BindView(R.id.rev_route)
	RecyclerView rev_route;
	@BindView(R.id.rev_tourism)
	RecyclerView rev_tourism;
	@BindView(R.id.rev_tourism2)
	RecyclerView rev_tourism2;
	@BindView(R.id.tv_show_city)
	ImageView tv_show_city;
	@BindView(R.id.fl_tourism2)
	FrameLayout fl_tourism2;
	/**
	 * The strip and grid adapters are given the same cities list, so a position names the same
	 * city in both.
	 */
	RouteAdapter routeAdapter;
	RouteTourismAdapter tourism2Adapter;
	TourismCityAdapter tourismAdapter;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;

	String tagId;
	/**
	 * Starts from the argument and may be null; a city pick replaces it.
	 */
	String cityId;
	/**
	 * A first-page response replaces this list object, and a later page appends to it.
	 */
	List<EventListResponse.EventItem> routes = new ArrayList<>();
	/**
	 * Page sent with the next request: set to 1 by refresh and city picks, raised by one on
	 * load-more.
	 */
	int page = 1;
	/**
	 * Bumped whenever a first-page load starts, so responses to earlier requests are ignored.
	 */
	int requestSeq;

	public static Fragment newInstance(String tagId, String cityId) {
		RouteListFragment fragment = new RouteListFragment();
		Bundle args = new Bundle();
		args.putString("tag_id", tagId);
		args.putString("city_id", cityId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_route_list, container, false);
		unbinder = ButterKnife.bind(this, view);
		tagId = getArguments().getString("tag_id");
		// getArguments is read without a check, so the fragment must be built through newInstance.
		cityId = getArguments().getString("city_id");
		setupRefresh();
		loadRoutes();
		setupCityFilter();

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	private void setupRefresh() {
		refreshLayout.a(new com.scwang.smartrefresh.layout.g.d_2() {
			@Override
			public void a_(@NonNull i refreshlayout) {
				// Resetting page makes loadRoutes treat this as a first-page request, bumping
				// requestSeq and replacing the list.
				page = 1;
				refreshlayout.f(true);
				loadRoutes();
				refreshlayout.e(500);
			}
		});
		refreshLayout.a(new com.scwang.smartrefresh.layout.g.b_2() {
			@Override
			public void a(@NonNull i refreshlayout) {
				// loadRoutes reads the raised page and appends the result without bumping
				// requestSeq.
				page += 1;
				loadRoutes();
				refreshlayout.d(500);
			}
		});
	}

	private void loadRoutes() {
		// Captured now because page can change before the response arrives.
		final int requestPage = page;
		if (requestPage == 1) {
			// Example: the first load runs with seq 1, then a city pick bumps it to 2; the first
			// response carries 1 and is dropped.
			requestSeq++;
		}
		final int seq = requestSeq;
		ApiClient.getInstance().getEventList(new ApiCallback<EventListResponse>(getHostActivity()) {
			@Override
			public void onSuccess(EventListResponse response) {
				// A null view means onDestroyView has run and the bound views are null.
				if (seq != requestSeq || getView() == null) return;
				List<EventListResponse.EventItem> newRoutes = response.getList();
				// The page captured when the request was made decides whether to replace or append.
				if (requestPage == 1) {
					// Clearing empties the old list object the adapter still holds; the field then
					// points at the new list, or at an empty one.
					routes.clear();
					routes = newRoutes != null ? newRoutes : new ArrayList<EventListResponse.EventItem>();
				} else {
					if (newRoutes != null) {
						routes.addAll(newRoutes);
					}
				}

				// The adapter is built on the first accepted response only; later responses hand
				// it the current list object.
				if (routeAdapter == null) {
					routeAdapter = new RouteAdapter(getActivity(), routes, new RouteAdapter.RouteListener() {
						@Override
						public void onItemClick(int position) {
							FragmentNavigator.open(getActivity(), BusinessEventDetailFragment.newInstance("" + routes.get(position).getId(), routes.get(position).getTitle()), 3);
						}
					});
					rev_route.setLayoutManager(new LinearLayoutManager(getActivity()));
					rev_route.setAdapter(routeAdapter);
				} else {
					routeAdapter.setData(routes);
					routeAdapter.notifyDataSetChanged();
				}
				// A short or empty page means there is nothing more to load
				if (newRoutes == null || newRoutes.size() < ApiClient.PAGE_SIZE) {
					refreshLayout.b(false);
				}
			}
		}, tagId, cityId, "", page);
	}

	private void setupCityFilter() {

		tv_show_city.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Toggles the grid dropdown and the arrow icon; any other visibility is left
				// unchanged.
				if (fl_tourism2.getVisibility() == View.GONE) {
					fl_tourism2.setVisibility(View.VISIBLE);
					tv_show_city.setImageResource(R.drawable.arrow_san_up_blue);
				} else if (fl_tourism2.getVisibility() == View.VISIBLE) {
					fl_tourism2.setVisibility(View.GONE);
					tv_show_city.setImageResource(R.drawable.arrow_san_down_blue);
				}
			}
		});

		fl_tourism2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				fl_tourism2.setVisibility(View.GONE);
				tv_show_city.setImageResource(R.drawable.arrow_san_down_blue);
			}
		});

		ApiClient.getInstance().getCityList(new ApiCallback<ArrayList<City>>(getHostActivity()) {
			@Override
			public void onSuccess(ArrayList<City> cities) {
				// Skips building the pickers if the view was destroyed before the cities arrived.
				if (getView() == null) return;
				// Prepend an "all" entry with an empty id
				City allCity = new City();
				allCity.setId("");
				allCity.setName(getString(R.string.business_all));
				// Index 0 is now the "all" entry, so every fetched city sits one position later in
				// both pickers.
				cities.add(0, allCity);
				tourismAdapter = new TourismCityAdapter(getActivity(), cities, new TourismCityAdapter.TourismCityListener() {
					@Override
					public void onItemClick(int position) {
						rev_tourism2.scrollToPosition(position);
						// tourism2Adapter is assigned further down in this same callback, after
						// this listener is created.
						tourism2Adapter.setSelectedPosition(position);
						tourismAdapter.setSelectedPosition(position);
						// page and cityId must be set before loadRoutes, which reads both when
						// sending the request.
						page = 1;
						refreshLayout.b(true);
						refreshLayout.b(500);
						fl_tourism2.setVisibility(View.GONE);
						tv_show_city.setImageResource(R.drawable.arrow_san_down_blue);
						// Picking position 0 gives "" + "", so cityId becomes the empty id of the
						// "all" entry.
						cityId = "" + cities.get(position).getId();
						loadRoutes();
					}
				});
				LinearLayoutManager layout = new LinearLayoutManager(getContext());
				layout.setOrientation(LinearLayoutManager.HORIZONTAL);
				rev_tourism.setLayoutManager(layout);
				rev_tourism.setAdapter(tourismAdapter);

				// Mirrors the strip's listener: it scrolls the strip to the position and selects
				// it in both adapters.
				tourism2Adapter = new RouteTourismAdapter(getActivity(), cities, new RouteTourismAdapter.RouteTourismListener() {
					@Override
					public void onItemClick(int position) {
						rev_tourism.scrollToPosition(position);
						tourismAdapter.setSelectedPosition(position);
						tourism2Adapter.setSelectedPosition(position);
						page = 1;
						refreshLayout.b(true);
						refreshLayout.b(500);
						fl_tourism2.setVisibility(View.GONE);
						tv_show_city.setImageResource(R.drawable.arrow_san_down_blue);
						cityId = "" + cities.get(position).getId();
						loadRoutes();
					}
				});
				// The dropdown grid shows cities four per row.
				rev_tourism2.setLayoutManager(new GridLayoutManager(getContext(), 4));
				rev_tourism2.setAdapter(tourism2Adapter);
			}
		});
	}

}
