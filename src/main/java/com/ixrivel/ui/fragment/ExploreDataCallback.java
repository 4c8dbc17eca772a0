/*
 * Handles the explore-page API response by writing straight into the fragment's fields and views.
 * It first shows the four toggled containers again and stores the two phone numbers. It builds the
 * banner carousel only once, then fills the title and description. It then walks the explore
 * sections, where each position_order from 1 to 6 picks one slot. For each slot it stores the
 * section id on the fragment, sets its heading, and wires a horizontal RecyclerView to an adapter
 * and an item-click listener that share the same value list.
 */
package com.ixrivel.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.session.AppConstants;
import com.ixrivel.model.api.EcploreMainBean;
import com.ixrivel.model.api.ValueBean;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.adapter.CityValueListAdapter;
import com.ixrivel.ui.adapter.LateralSlidingAdapter;
import com.ixrivel.ui.adapter.TourismAdapter;
import com.ixrivel.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class ExploreDataCallback extends BaseCallback<EcploreMainBean> {
    /**
     * Target of every write in onAPISuccess; the item-click listeners receive this callback rather
     * than the fragment.
     */
    final ExploreMainFragment fragment;
    ExploreDataCallback(ExploreMainFragment target, BaseActivity context) {
        // BaseCallback is given the hosting activity.
        super(context);
        fragment = target;
    }

    @Override
    public void onAPISuccess(EcploreMainBean exploreBean) {
//        更新完数据之后，恢复全部可见
        fragment.ll_position_1.setVisibility(View.VISIBLE);
        fragment.ll_position_3.setVisibility(View.VISIBLE);
        fragment.ll_position_4.setVisibility(View.VISIBLE);
        // Only these four containers are toggled here; the slots for orders 2, 5 and 6 keep
        // whatever visibility they already have.
        fragment.ll_hotel_list.setVisibility(View.VISIBLE);
//        存储电话
        AppConstants.shenzhenPhone = exploreBean.getCn_phone();
        // Static fields, so the numbers outlive this callback instance.
        AppConstants.hongKongPhone = exploreBean.getHk_phone();
//                轮播图
        if(fragment.urlList.size() == 0) {
            List<EcploreMainBean.UrlListBean> list = exploreBean.getUrl_list();
            if (list != null && list.size() > 0) {
                ImageLoader.loadImage(fragment.iv_branch_first, list.get(0).getBackground_url());
                // The first background is shown at once in iv_branch_first, and pendingTask is
                // queued on the fragment's handler 1700 ms later.
                fragment.handler.postDelayed(fragment.pendingTask, 1700);
                // urlList was empty, so after addAll it holds exactly this response's entries, and
                // the loop below walks those.
                fragment.urlList.addAll(list);
                List<ImageView> imageView = new ArrayList<>();
                // One CENTER_CROP ImageView per entry, so three entries give three banner pages in
                // the same order.
                for (int i = 0; i < fragment.urlList.size(); i++) {
                    ImageView iv_branch_item = new ImageView(fragment.getContext());
                    iv_branch_item.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadImage(iv_branch_item, fragment.urlList.get(i).getBackground_url());
                    imageView.add(iv_branch_item);
                }
                if (imageView.size() != 0)
                    fragment.iv_branch.setImageViews(imageView);
            }
        }

        List<EcploreMainBean.TitleBean> titles = exploreBean.getTitle();
        // Order 1 sets tv_title and order 2 sets tv_desc; other orders are ignored, and a later
        // duplicate overwrites the earlier text.
        for(int m=0;m<titles.size();m++){
            EcploreMainBean.TitleBean title = titles.get(m);
            if(title.getPosition_order() == 1){
                fragment.tv_title.setText(title.getTitle());
            }else if(title.getPosition_order() == 2){
                fragment.tv_desc.setText(title.getTitle());
            }
        }
        //探索
        List<EcploreMainBean.ExploreListBean> explore = exploreBean.getExplore_list();
        // Orders outside 1 to 6 are skipped. A repeated order replaces that slot's id, heading and
        // adapter, so the last matching section wins.
        for (int n = 0; n < explore.size(); n++) {
            EcploreMainBean.ExploreListBean mContents = explore.get(n);
            if (mContents.getPosition_order() == 1) {
                // String concatenation turns the id into a String for the fragment field.
                fragment.tagId = mContents.getId() + "";
                fragment.tv_position_1_title.setText(mContents.getName());
                final List<ValueBean> hots = mContents.getValue();
                // The adapter and the click listener get the same list, so a clicked index refers
                // to the entry the adapter shows.
                fragment.hotAdapter = new LateralSlidingAdapter(fragment.getActivity(), hots, new ExploreHotItemClickListener(this, hots));
                // Each RecyclerView gets its own new LinearLayoutManager, because a LayoutManager
                // already attached to one RecyclerView cannot be attached to another.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                fragment.rv_hot.setLayoutManager(linearLayoutManager);
                fragment.rv_hot.setAdapter(fragment.hotAdapter);
            } else if (mContents.getPosition_order() == 2) {
                fragment.hotelTagId = mContents.getId() + "";
                fragment.tv_position_2_title.setText(mContents.getName());
                final List<ValueBean> commonCitys = mContents.getValue();
                // Each city opens its guide.
                fragment.branchAdapter = new CityValueListAdapter(fragment.getActivity(), commonCitys, new CityValueClickListener(this, commonCitys));
                LinearLayoutManager branchManager = new LinearLayoutManager(fragment.getContext());
                branchManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                fragment.rev_selete_city.setLayoutManager(branchManager);
                fragment.rev_selete_city.setAdapter(fragment.branchAdapter);
            } else if (mContents.getPosition_order() == 3) {
                // Same pattern as order 1, but it fills tag3Id, rv_experience and hotelAdapter,
                // and clicks go to ExploreExperienceItemClickListener.
                fragment.tag3Id = mContents.getId() + "";
                fragment.tv_position_3_title.setText(mContents.getName());
                final List<ValueBean> experience = mContents.getValue();
                fragment.hotelAdapter = new LateralSlidingAdapter(fragment.getActivity(), experience, new ExploreExperienceItemClickListener(this, experience));
                LinearLayoutManager hotManager = new LinearLayoutManager(fragment.getContext());
                hotManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                fragment.rv_experience.setLayoutManager(hotManager);
                fragment.rv_experience.setAdapter(fragment.hotelAdapter);
            } else if (mContents.getPosition_order() == 4) {
                // Order 4 fills tag4Id and rv_tourism, and clicks go to
                // ExploreTourItemClickListener.
                fragment.tag4Id = mContents.getId() + "";
                fragment.tv_position_4_title.setText(mContents.getName());
                 final List<ValueBean> tours = mContents.getValue();
                fragment.tourismAdapter = new LateralSlidingAdapter(fragment.getActivity(),tours, new ExploreTourItemClickListener(this, tours));
                LinearLayoutManager tourManager = new LinearLayoutManager(fragment.getContext());
                tourManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                fragment.rv_tourism.setLayoutManager(tourManager);
                fragment.rv_tourism.setAdapter(fragment.tourismAdapter);
            } else if (mContents.getPosition_order() == 5) {
                fragment.tourismTagId = mContents.getId() + "";
                fragment.tv_position_5_title.setText(mContents.getName());
                final List<ValueBean> branchs = mContents.getValue();
                // This section uses the feature items, and a click opens CharacterisActivity with
                // that item's feature id.
                fragment.experienceAdapter = new TourismAdapter(fragment.getActivity(), branchs, new CharacterItemClickListener(this, branchs));
                LinearLayoutManager experienceManager = new LinearLayoutManager(fragment.getContext());
                experienceManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                fragment.rev_tourism.setLayoutManager(experienceManager);
                fragment.rev_tourism.setAdapter(fragment.experienceAdapter);
            } else if (mContents.getPosition_order() == 6) {
                 // Order 6 stores its id in searchHint and builds its adapter through the
                 // constructor that takes an extra false argument.
                 fragment.searchHint = mContents.getId() + "";
                 fragment.tv_position_6_title.setText(mContents.getName());
                final List<ValueBean> hotels = mContents.getValue();
                fragment.selectCityAdapter = new LateralSlidingAdapter(fragment.getActivity(), hotels, false, new HotelItemClickListener(this, hotels));
                LinearLayoutManager selectCityManager = new LinearLayoutManager(fragment.getContext());
                selectCityManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                fragment.rv_hotel.setLayoutManager(selectCityManager);
                fragment.rv_hotel.setAdapter(fragment.selectCityAdapter);
            }
            // This check sits inside the section loop, so the poster is loaded once per section
            // and not at all when explore_list is empty.
            if (!TextUtils.isEmpty(exploreBean.getCar_poster_url()))
                ImageLoader.loadImageWithMode(fragment.iv_car_poster_url, exploreBean.getCar_poster_url(), 4);
        }
    }
}
