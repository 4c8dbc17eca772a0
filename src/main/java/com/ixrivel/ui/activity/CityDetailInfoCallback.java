/*
 * When the city info request succeeds and the activity is still active, this callback shows the
 * detail sections and fills the title and header image. It copies the response lists into activity
 * fields and builds one RecyclerView adapter per list, plus a tag flow of value titles. Click
 * listeners receive this callback so they can reach the activity through its field.
 */
package com.ixrivel.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.CityInfoDataBean;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.adapter.CityValueListAdapter;
import com.ixrivel.ui.adapter.DeliciousFootAdapter;
import com.ixrivel.ui.adapter.LateralSlidingAdapter;
import com.ixrivel.ui.adapter.TravelRecommendAdapter;
import com.ixrivel.utils.ImageLoader;

import java.util.ArrayList;

class CityDetailInfoCallback extends BaseCallback<CityInfoDataBean> {
    final CityDetailActivity activity;

    CityDetailInfoCallback(CityDetailActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onAPISuccess(CityInfoDataBean result) {
        // Everything below touches activity views, so nothing runs unless isActive() returns true.
        if(activity.isActive()) {
            activity.ll_event_list.setVisibility(View.VISIBLE);
            activity.ll_hotel_list.setVisibility(View.VISIBLE);
            activity.ll_delicious.setVisibility(View.VISIBLE);
            activity.ll_play.setVisibility(View.VISIBLE);
            // The "more" link starts hidden. It reappears below only when there are at least three
            // play recommendations: with 2 it stays hidden, with 3 it shows.
            activity.tv_more_play.setVisibility(View.GONE);
            activity.ll_selete_city.setVisibility(View.VISIBLE);
            activity.rl_play.setVisibility(View.VISIBLE);

            activity.tv_title.setText(result.getCity_name());
            // Concatenating with "" turns a null poster URL into the text "null" rather than
            // passing null.
            ImageLoader.loadImageWithMode(activity.iv_head_img, "" + result.getPost_url(), 4);
            // Each field takes the list named by its getter, not by the field. hotList holds
            // activities, playList hotels, foodList city recommendations, recommendList food
            // recommendations and selectCityList play recommendations. CityItemClickListener
            // indexes foodList by the tapped position.
            activity.hotList=result.getActivities_list();
            activity.playList=result.getHotel_list();
            activity.foodList=result.getCity_recommend();
            activity.recommendList=result.getFood_recommend();
            activity.selectCityList=result.getPlay_recommend();
            activity.cityInfo=result.getCity_info();
            // The city message block is shown only when city info is present; otherwise its
            // visibility is left as it was.
            if(activity.cityInfo != null){
                activity.ll_city_message.setVisibility(View.VISIBLE);

                activity.eventList = activity.cityInfo.getValue_list();
                activity.tv_down_title.setText(activity.cityInfo.getName());
                // tagList keeps the titles in eventList order, so tag position i refers to
                // eventList.get(i). An empty or null list builds no tags.
                if (activity.eventList != null && activity.eventList.size() > 0) {
                    activity.tagList = new ArrayList<>();
                    for (int i = 0; i < activity.eventList.size(); i++) {
                        activity.tagList.add(activity.eventList.get(i).getTitle());
                    }
                    activity.tagAdapter = new TagFlowAdapter(this, activity.tagList);
                    activity.tfl_down.setAdapter(activity.tagAdapter);
                    activity.tfl_down.setOnTagClickListener(new ArticleTagClickListener(this));
                }
            }

            activity.hotAdapter=new LateralSlidingAdapter(activity,activity.hotList,new CityDetailEventItemClickListener(this));
            // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
            // attached to only one RecyclerView at a time.
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            activity.rv_hot_list.setLayoutManager(linearLayoutManager);
            activity.rv_hot_list.setAdapter(activity.hotAdapter);

            activity.foodAdapter=new LateralSlidingAdapter(activity,activity.playList,false,new CityDetailHotelItemClickListener(this));
            LinearLayoutManager linearLayoutManager1=new LinearLayoutManager(activity);
            linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            activity.rv_food_list.setLayoutManager(linearLayoutManager1);
            activity.rv_food_list.setAdapter(activity.foodAdapter);

            if(activity.selectCityList!=null&&activity.selectCityList.size()>=3){
                activity.tv_more_play.setVisibility(View.VISIBLE);
            }

            activity.selectCityAdapter=new TravelRecommendAdapter(activity,activity.selectCityList,new ArticleListClickListener(this));
            activity.rv_play_recommend.setLayoutManager(new LinearLayoutManager(activity));
            activity.rv_play_recommend.setAdapter(activity.selectCityAdapter);
            // Turning off nested scrolling makes this vertical list move with its enclosing scroll
            // container instead of scrolling on its own.
            activity.rv_play_recommend.setHasFixedSize(true);
            activity.rv_play_recommend.setNestedScrollingEnabled(false);

            activity.recommendAdapter=new DeliciousFootAdapter(activity,activity.recommendList,new ArticleWebClickListener(this));
            LinearLayoutManager linearLayoutManager2=new LinearLayoutManager(activity);
            linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            activity.rv_play_list.setLayoutManager(linearLayoutManager2);
            activity.rv_play_list.setAdapter(activity.recommendAdapter);

            // The foodList order here must match the order CityItemClickListener uses to look up
            // the city id.
            activity.playAdapter=new CityValueListAdapter(activity,activity.foodList,new CityItemClickListener(this));
            LinearLayoutManager linearLayoutManager3=new LinearLayoutManager(activity);
            linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
            activity.rev_selete_city.setLayoutManager(linearLayoutManager3);
            activity.rev_selete_city.setAdapter(activity.playAdapter);

        }
    }
}
