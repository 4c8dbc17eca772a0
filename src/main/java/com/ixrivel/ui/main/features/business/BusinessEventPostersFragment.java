/*
 * Shows poster categories and, for the selected one, a paged list of poster images fetched from
 * the API. Picking a poster posts a BusinessSelectionEvent with its path and leaves the screen.
 * The top bar instead starts an image pick, which returns through onActivityResult under request
 * code 11. That image is cropped to 16:9 by UCrop under request code 69, and the cropped file path
 * goes to the linked BusinessEventFragment for upload. The fields typeId and page are shared by
 * the category click, load-more and response handlers, and page decides whether a response
 * replaces or extends posterList.
 */
package com.ixrivel.ui.main.features.business;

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
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.GalleryPermissionUtil;
import com.ixrivel.helper.util.UriUtils;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.features.business.adapter.BusinessEventPostersAdapter;
import com.ixrivel.ui.main.features.business.adapter.BusinessEventPostersTypeAdapter;
import com.ixrivel.model.api.BusinessEventPostersBean;
import com.ixrivel.ui.main.features.business.bean.BusinessEventPostersTypeBean;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BusinessEventPostersFragment extends BaseFragment {


    @BindView(R.id.view_topbar_business)
    BusinessTopBarView view_topbar_business;
    /**
     * Stays null until the first category response is handled; that null state is what triggers
     * selecting the first category and the first poster load, and onDestroyView sets it back to
     * null.
     */
    BusinessEventPostersTypeAdapter tabAdapter;
    /**
     * Built on the first poster response that carries a list; later responses only swap its data
     * and redraw.
     */
    BusinessEventPostersAdapter listAdapter;
    @BindView(R.id.rev_tab)
    RecyclerView rev_tab;
    @BindView(R.id.rev_list)
    RecyclerView rev_list;
    List<BusinessEventPostersTypeBean> typeList = new ArrayList<>();
    List<BusinessEventPostersBean.ImageListsBean> posterList = new ArrayList<>();
    /**
     * Page number sent with each poster request, starting at 1; page 1 makes the response replace
     * the list, higher pages append to it.
     */
    int page = 1;
    /**
     * Id of the selected category, sent with every poster request; it is null until the category
     * response arrives.
     */
    String typeId;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Receives the cropped poster path; it must be set through setEventFragment before a crop
     * result comes back, because the code 69 branch calls it directly.
     */
    BusinessEventFragment eventFragment;

    public void setEventFragment(BusinessEventFragment eventFragment) {
        this.eventFragment = eventFragment;
    }

    public static Fragment newInstance() {
        BusinessEventPostersFragment fragment = new BusinessEventPostersFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.frag_event_posters_business, container, false);
        // Views are bound before the top bar and refresh layout are configured below; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        loadPosterTypes();
        view_topbar_business.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int position, View view) {
                PosterPickerLauncher.launch(BusinessEventPostersFragment.this);
            }
        });
        initRefresh();
        return mView;
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        // Pull-to-refresh is switched off, so the empty onRefresh below never runs and only
        // load-more paging is used.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The page advances before the request so loadPosters sends the next one; after
                // page 1 this asks for page 2, and the response is appended.
                page = page + 1;
                // 每10条为一页
                loadPosters();
                // Closes the load-more footer after a 500 ms delay without waiting for the
                // response; whether load-more stays enabled is decided later in onPostersLoaded.
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    /**
     * 获取海报类型
     */
    private void loadPosterTypes() {
        APIManager.getInstance().getBusinessEventPostersType(new BaseCallback<ArrayList<BusinessEventPostersTypeBean>>(getHostActivity()) {
            @Override
            public void onAPISuccess(ArrayList<BusinessEventPostersTypeBean> businessEventPostersTypeBeans) {
                onPosterTypesLoaded(businessEventPostersTypeBeans);
            }

            public void onPosterTypesLoaded(ArrayList<BusinessEventPostersTypeBean> businessEventPostersTypeBeans) {
                // Unbinding sets rev_tab to null, so a response that arrives after the view is
                // destroyed is dropped here.
                if (rev_tab == null) {
                    return;
                }
                typeList = businessEventPostersTypeBeans;
                if (tabAdapter == null) {
                    // The first category is selected by default, so this relies on the response
                    // holding at least one entry.
                    typeId = typeList.get(0).getId();
                    loadPosters();
                    tabAdapter = new BusinessEventPostersTypeAdapter(getActivity(), typeList, new BusinessEventPostersTypeAdapter.TypeSelectListener() {
                        @Override
                        public void onTypeSelected(int position) {
                            typeId = typeList.get(position).getId();
                            // Resetting to page 1 makes the next response replace the shown
                            // posters instead of appending to them.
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

    /**
     * 获取海报列表
     */
    private void loadPosters() {
        APIManager.getInstance().getBusinessEventPosters(new BaseCallback<BusinessEventPostersBean>(getHostActivity()) {
            @Override
            public void onAPISuccess(BusinessEventPostersBean businessEventPostersBeans) {
                onPostersLoaded(businessEventPostersBeans);
            }

            public void onPostersLoaded(BusinessEventPostersBean businessEventPostersBeans) {
                if (rev_list == null) {
                    return;
                }

                List<BusinessEventPostersBean.ImageListsBean> list = businessEventPostersBeans.getImage_lists();
                if (list != null) {
                    // Page 1 replaces the list and turns load-more back on, since an earlier short
                    // page or another category may have switched it off.
                    if (page == 1) {
                        refreshLayout.setEnableLoadMore(true);
                        posterList.clear();
                        // posterList now refers to the response list itself, and later pages are
                        // appended into that list.
                        posterList = list;
                    } else {
                        posterList.addAll(list);
                    }

                    if (listAdapter == null) {
                        listAdapter = new BusinessEventPostersAdapter(getActivity(), posterList, new BusinessEventPostersAdapter.PosterSelectListener() {
                            @Override
                            public void onPosterSelected(String path) {
                                // The chosen path is sent as selection event code 5 on the default
                                // EventBus before the screen is closed.
                                BusinessSelectionEvent creatsRe = new BusinessSelectionEvent(5);
                                creatsRe.content = path;
                                org.greenrobot.eventbus.EventBus.getDefault().post(creatsRe);
                                getBaseActivity().onBackPressed();
                            }
                        });

                        rev_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rev_list.setAdapter(listAdapter);
                    } else {
                        listAdapter.setData(posterList);
                        listAdapter.notifyDataSetChanged();
                    }

                    // A page with fewer than 10 posters is taken as the last; pages of 10 and then
                    // 4 give 14 posters and switch load-more off.
                    if (list.size() < 10) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // A response without an image list also ends paging and leaves the shown
                    // posters unchanged.
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }, typeId, page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both adapters and the page lets a recreated view rebuild them, starting again
        // from the first category and page 1.
        tabAdapter = null;
        listAdapter = null;
        page = 1;
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and crops are ignored.
        if (resultCode != android.app.Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 11:
                // Only the first selected image is cropped.
                List<Uri> mSelected = com.zhihu.matisse.Matisse.obtainResult(data);
                UCrop.Options options = new UCrop.Options();
                options.setAllowedGestures(1, 1, 1);
                options.setToolbarColor(getActivity().getResources().getColor(R.color.blue));
                options.setStatusBarColor(getActivity().getResources().getColor(R.color.polling_option_grey_opacity));
                options.setCropGridColor(Color.TRANSPARENT);

                // Each crop writes to a new cache file named by the current time in milliseconds,
                // so results do not overwrite one another.
                Uri destinationUri = Uri.fromFile(new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".jpg"));
                // The crop is fixed at 16:9 and capped at 500 by 500 pixels; starting it with this
                // fragment and code 69 routes the result to the case below.
                UCrop.of(mSelected.get(0), destinationUri)
                        .withAspectRatio(16f, 9f)
                        .withMaxResultSize(500, 500)
                        .withOptions(options)
                        .start(getHostActivity(), this, 69);
                break;
            case 69:
                // The cropped file is resolved to a path and passed on for upload, then the screen
                // is left.
                final Uri resultUri = UCrop.getOutput(data);
                String imagePath = UriUtils.getPath(getHostActivity(), resultUri);
                eventFragment.uploadPoster(imagePath);
                getHostActivity().onBackPressed();
                break;
        }
    }

    public void pickImage() {
        // Request code 11 matches the onActivityResult branch that reads the picked images.
        GalleryPermissionUtil.requestPermission(this, 11, 1);
    }
}
