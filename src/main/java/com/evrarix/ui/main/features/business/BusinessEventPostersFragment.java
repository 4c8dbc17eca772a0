/*
 * Lets the user choose an event poster, either from a server list or from a gallery image cropped
 * on the device. Tabs load first: the first tab's id becomes currentTabId and starts the first
 * poster load, and picking another tab resets page to 1 and reloads. Posters are requested by
 * currentTabId and page, where page 1 replaces the shown list and later pages, requested by
 * load-more, are appended. Picking a listed poster posts a BusinessEvent with its URL and goes
 * back. The gallery path runs through onActivityResult, which crops the picked image and hands the
 * cropped file's path to eventFragment before going back.
 */
package com.evrarix.ui.main.features.business;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evrarix.R;
import com.evrarix.api.ApiCallback;
import com.evrarix.api.ApiClient;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FileUtil;
import com.evrarix.helper.util.PermissionUtil;
import com.evrarix.ui.main.features.business.adapter.PosterAdapter;
import com.evrarix.ui.main.features.business.adapter.TabAdapter;
import com.evrarix.ui.main.features.business.model.CityInfo;
import com.evrarix.ui.main.features.business.model.PosterList;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BusinessEventPostersFragment extends BaseFragment {

    Unbinder unbinder;
    TabAdapter tabAdapter;
    PosterAdapter posterAdapter;
    List<CityInfo> tabs = new ArrayList<>();
    List<PosterList.Poster> posters = new ArrayList<>();
    /**
     * Id of the selected tab, sent with each poster request. It is null until the tab callback
     * sets it from the first tab.
     */
    String currentTabId;
    /**
     * Receives the cropped poster's path in onActivityResult, which uses it without a null check,
     * so setEventFragment must run before a crop result arrives.
     */
    BusinessEventFragment eventFragment;

    @BindView(R.id.view_topbar_business)
    BusinessTopBarView view_topbar_business;
    @BindView(R.id.rev_tab)
    RecyclerView rev_tab;
    @BindView(R.id.rev_list)
    RecyclerView rev_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public static Fragment newInstance() {
        BusinessEventPostersFragment fragment = new BusinessEventPostersFragment();
        return fragment;
    }

    public void setEventFragment(BusinessEventFragment eventFragment) {
        this.eventFragment = eventFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_event_posters_business, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Only the request is sent here; the tab callback later builds the tab list and starts the
        // first poster load.
        loadTabs();

        view_topbar_business.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int position, View v) {
                // Each top-bar tap goes to PostersTopBarHandler with this fragment, whatever
                // position was tapped.
                PostersTopBarHandler.onTopBarClick(BusinessEventPostersFragment.this);
            }
        });

        initRefresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the adapters makes a recreated view build new ones bound to its new
        // RecyclerViews instead of updating adapters tied to the destroyed ones. Resetting page to
        // 1 makes the next load replace the list.
        tabAdapter = null;
        posterAdapter = null;
        page = 1;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void initRefresh() {
        refreshLayout.c(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is advanced before the request, so loadPosters asks for the next page and
                // the callback appends, since page is no longer 1.
                page++;
                loadPosters();
                refreshLayout.d(500);
            }
        });
    }

    /**
     * Page number of the next poster request, starting at 1. The callback reads it again on
     * arrival, so the replace-or-append choice uses its value at that moment.
     */
    int page=1;

    private void loadTabs() {
        ApiClient.getInstance().getPosterTabs(new ApiCallback<ArrayList<CityInfo>>(getBaseActivity()) {
            @Override
            public void onSuccess(ArrayList<CityInfo> response) {
                // The field is swapped for the response, so the tab listener below indexes the
                // same list the adapter shows.
                tabs = response;
                // Only the first successful response builds the adapter and starts the first load.
                // tabs.get(0) expects at least one tab.
                if (tabAdapter == null) {
                    currentTabId = tabs.get(0).getId();
                    loadPosters();

                    tabAdapter = new TabAdapter(getActivity(), tabs, new TabAdapter.TabSelectListener() {
                        @Override
                        public void onTabSelected(int position) {
                            // Switching tabs restarts at page 1 so the response replaces the old
                            // tab's posters instead of being appended to them.
                            currentTabId = tabs.get(position).getId();
                            page = 1;
                            loadPosters();
                        }
                    });
                    rev_tab.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rev_tab.setAdapter(tabAdapter);

                }
            }
        });
    }

    private void loadPosters() {
        ApiClient.getInstance().getPosters(new ApiCallback<PosterList>(getBaseActivity()) {
            @Override
            public void onSuccess(PosterList response) {
                List<PosterList.Poster> list = response.getPosters();
                if (list != null) {

                    // Example: selecting a tab sets page 1, so its response replaces posters. Two
                    // load-more calls then request pages 2 and 3, and each is appended to the same
                    // list.
                    if (page == 1) {
                        refreshLayout.b(true);

                        posters.clear();
                        posters = list;
                    } else {
                        posters.addAll(list);
                    }

                    // The adapter is built once per view. Later responses go through setData with
                    // the current posters reference, which matters because page 1 swaps that
                    // reference for the response list.
                    if(posterAdapter==null){
                        posterAdapter = new PosterAdapter(getActivity(), posters, new PosterAdapter.PosterSelectListener() {
                            @Override
                            public void onPosterSelected(String url) {
                                // The selected URL is stored on a BusinessEvent built with 5,
                                // which is passed to EventBus before the host activity goes back.
                                final BusinessEvent event = new BusinessEvent(5);
                                event.posterUrl =url;
                                EventBus.a().d(event);

                                getHostActivity().onBackPressed();
                            }
                        });
                        rev_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rev_list.setAdapter(posterAdapter);

                    }else{
                        posterAdapter.setData(posters);
                        posterAdapter.notifyDataSetChanged();
                    }
                    // A page with fewer than 10 items counts as the last one.
                    if(list.size()<10){
                        refreshLayout.b(false);
                    }
                }else{
                    // A null poster list gets the same b(false) call as a short last page.
                    refreshLayout.b(false);
                }
            }
        }, currentTabId,page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick or crop, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // cropped poster
                case 69:
                    // Code 69 is the one the UCrop start call below uses, so this branch gets the
                    // cropped image, resolves its file path, passes it to eventFragment and goes
                    // back.
                    final Uri resultUri = UCrop.getOutput(data);
                    String path = FileUtil.getPath(getBaseActivity(), resultUri);
                    eventFragment.setPoster(path);

                    getBaseActivity().onBackPressed();
                    break;
                // image picked from the gallery
                case 11:
                    // Code 11 is the one pickImageFromGallery sends. The first picked image is
                    // cropped to a 16:9 frame of at most 500 by 500 pixels, and the crop reports
                    // back to this fragment under code 69.
                    UCrop.Options options = new UCrop.Options();
                    options.setAllowedGestures(1,1,1);
                    options.setToolbarColor(getActivity().getResources().getColor(R.color.blue));
                    options.setStatusBarColor(getActivity().getResources().getColor(R.color.polling_option_grey_opacity));
                    options.setCropGridColor(Color.TRANSPARENT);

                    // The file name is the current time in milliseconds, so each crop gets a new
                    // file in the app cache directory.
                    File destinationFile = new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".jpg");
                    Uri destinationUri = Uri.fromFile(destinationFile);
                    Uri uri = Matisse.a(data).get(0);
                    UCrop.of(uri, destinationUri)
                            .withAspectRatio(16, 9)
                            .withMaxResultSize(500, 500)
                            .withOptions(options)
                            .start(getBaseActivity(), this, 69);

                    break;
            }
        }
    }

    /**
     * Opens the gallery through PermissionUtil with request code 11, the code onActivityResult
     * expects for a picked image.
     */
    public void pickImageFromGallery () {
        PermissionUtil.openGallery(this, 11, 1);
    }
}
