/*
 * Shows one city's detail screen for the intent's "city_id" extra: onCreate binds the views, sizes
 * the header to 16:9, requests the city info through a callback holding this activity, and listens
 * to the scroll view. Scrolling fades the top bar from transparent to opaque white over the first
 * 200 pixels. Taps arrive through onViewClick, which the binding's click listeners call. They open
 * the food, play, search, or event and hotel list screens with the same city id, or return to the
 * main screen.
 */
package com.ixrivel.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.CityInfoDataBean;
import com.ixrivel.model.api.ValueBean;
import com.ixrivel.model.event.SetMainPositionEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.adapter.CityValueListAdapter;
import com.ixrivel.ui.adapter.DeliciousFootAdapter;
import com.ixrivel.ui.adapter.LateralSlidingAdapter;
import com.ixrivel.ui.adapter.TravelRecommendAdapter;
import com.ixrivel.ui.view.ObservableScrollView;
import com.ixrivel.utils.DisplayUtils;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CityDetailActivity extends BaseActivity implements ObservableScrollView.OnScrollChangedListener {

    RecyclerView rv_hot_list;
    RecyclerView rv_food_list;
    RecyclerView rv_play_recommend;
    ImageView iv_head_img;
    RecyclerView rv_play_list;
    TextView tv_city_head;
    TextView tv_down_title;
    TextView tv_title;
    ImageView iv_back;
    ImageView iv_icon;
    LinearLayout ll_city_message;
    LinearLayout ll_event_list;
    LinearLayout ll_hotel_list;
    RelativeLayout rl_play;
    LinearLayout ll_delicious;
    LinearLayout ll_selete_city;
    LinearLayout ll_play;
    FrameLayout fl_top;
    ObservableScrollView scrollView;

    RecyclerView rev_selete_city;
    RelativeLayout rl_head;
    TagFlowLayout tfl_down;
    ArrayList<String> tagList;
    TagAdapter<String> tagAdapter;
    TextView tv_more_play;

    String cityId;
    CityValueListAdapter playAdapter;
    LateralSlidingAdapter foodAdapter;
    LateralSlidingAdapter hotAdapter;
    TravelRecommendAdapter selectCityAdapter;
    DeliciousFootAdapter recommendAdapter;


    CityInfoDataBean.CityInfoBean cityInfo;
    List<ValueBean> hotList, foodList, playList, recommendList, selectCityList;
    List<CityInfoDataBean.CityInfoBean.ValueListBean> eventList;


    private void loadCityInfo() {
        APIManager.getInstance().getCityInfo(new CityDetailInfoCallback(this, this.getBaseActivity2()), cityId);
    }

    /**
     * Makes the header as wide as the screen and 9/16 as tall, using integer division; a
     * 1080-pixel screen gives 1080 * 9 / 16 = 607.
     */
    private void adjustHeadHeight() {
        ViewGroup.LayoutParams layoutParams = rl_head.getLayoutParams();
        layoutParams.width = DisplayUtils.getScreenWidth(this);
        layoutParams.height = layoutParams.width * 9 / 16;
        rl_head.setLayoutParams(layoutParams);
    }

    /**
     * Called by the scroll view with the new vertical offset y. At or above the top, the bar is
     * transparent with a white title. From 1 to 200 the bar and a grey title fade in. Past 200
     * both are opaque and the icons switch to their other drawables.
     */
    @Override
    public void onScrollChanged2(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            fl_top.setBackgroundColor(Color.argb(0, 255, 255, 255));
            tv_title.setTextColor(Color.argb(255, 255, 255, 255));
            iv_icon.setImageResource(R.drawable.city_down_icon_2);
            iv_back.setImageResource(R.drawable.back_while_icon);
        } else if (y > 0 && y <= 200) {
            // The cast comes before the division so the ratio is fractional: y = 50 gives 0.25 and
            // alpha 63.75, which the casts below truncate to 63.
            float scale = (float) y / 200;
            float alpha = (255 * scale);
            fl_top.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            tv_title.setTextColor(Color.argb((int) alpha, 80, 80, 80));
            iv_icon.setImageResource(R.drawable.city_down_icon_2);
            iv_back.setImageResource(R.drawable.back_while_icon);
        } else {
            fl_top.setBackgroundColor(Color.argb(255, 255, 255, 255));
            tv_title.setTextColor(Color.argb(255, 80, 80, 80));
            iv_icon.setImageResource(R.drawable.city_down_icon_1);
            iv_back.setImageResource(R.drawable.back_blue);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_city_detail);
        ButterKnife.bind(this);

        // Kept for the info request and passed on as "city_id" to the food, play, event and hotel
        // screens.
        cityId = getIntent().getStringExtra("city_id");
        adjustHeadHeight();
        loadCityInfo();

        scrollView.setScrollViewListener(this);

    }

    /**
     * Dispatches on the tapped view's id; some cases serve two ids, such as ll_to_city and
     * ll_selete_city, or ll_play and tv_more_play.
     */
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getBaseActivity2().onBackPressed();
                break;
            case R.id.fl_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.ll_to_city:
            case R.id.ll_selete_city:
                // Both ids post SetMainPositionEvent(1) on the default EventBus and then close
                // this screen.
                EventBus.getDefault().post(new SetMainPositionEvent(1));
                finish();
                break;
            case R.id.ll_delicious:
                Intent intent = new Intent(this, FoodListActivity.class);
                intent.putExtra("city_id", cityId);
                startActivity(intent);
                break;
            case R.id.ll_play:
            case R.id.tv_more_play:
                Intent intent1 = new Intent(this, PlayActivity.class);
                intent1.putExtra("city_id", cityId);
                startActivity(intent1);
                break;
            case R.id.ll_hotel_list:
                Intent intent2 = new Intent(this, CityDetailEventHotelListActivity.class);
                intent2.putExtra("city_id", cityId);
                // The same list screen serves events and hotels: the "type" extra picks which, "2"
                // here and "1" for events, and the title extra labels it.
                intent2.putExtra("type", "2");
                intent2.putExtra("title", getString(R.string.travel_good_hotel));
                startActivity(intent2);
                break;
            case R.id.ll_event_list:
                Intent intent3 = new Intent(this, CityDetailEventHotelListActivity.class);
                intent3.putExtra("city_id", cityId);
                intent3.putExtra("type", "1");
                intent3.putExtra("title", getString(R.string.travel_hot_event));
                startActivity(intent3);

                break;

        }
    }


}
