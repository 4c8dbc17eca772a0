/*
 * Shows a destination screen whose header fades from transparent to white as the scroll view
 * moves, and which requests the home city list through APIManager when its view is created.
 * newInstance stores a "from" argument that onCreateView reads back: the value "2" reveals the
 * back button and keeps the footer shown. ButterKnife.bind fills the view fields and routes clicks
 * to onViewClick, and onDestroyView releases that binding. Scroll offsets arrive in
 * onScrollChanged2 because onCreateView registers the fragment as the scroll view's listener.
 */
package com.ixrivel.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.api.MainCityListBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.activity.CityDetailActivity;
import com.ixrivel.ui.adapter.DestinationCityAdapter;
import com.ixrivel.ui.view.ObservableScrollView;
import com.ixrivel.utils.DialogUtils;
import com.ixrivel.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class DestinationFragment extends BaseFragment implements ObservableScrollView.OnScrollChangedListener {

    Unbinder binding;


    /**
     * The tag goes into the arguments bundle so it survives fragment recreation; onCreateView
     * reads it back under the same "from" key.
     */
    public static Fragment newInstance(String from) {
        Bundle arguments = new Bundle();
        arguments.putString("from", from);
        Fragment fragment = new DestinationFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    RecyclerView rv_city_list;
    DestinationCityAdapter adapter;
    ArrayList<MainCityListBean> cities;
    TextView tv_city_weather;


    /**
     * The response is handled by DestinationCityCallback, which receives this fragment and its
     * base activity.
     */
    private void loadHomeCities() {
        APIManager.getInstance().getHomeCityList(new DestinationCityCallback(this, getBaseActivity2()));
    }

    String from;

    ImageView iv_contact_customer_service;
    RelativeLayout rl_head;
    ImageView iv_back;
    ObservableScrollView scrollView;
    TextView tv_title;

    @Override
    public void onScrollChanged2(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At or above the top (y <= 0) the header is fully transparent, the title invisible, and
        // both icons use their white variants.
        if (y <= 0) {
            iv_contact_customer_service.setImageResource(R.drawable.more_main_con_w);
            iv_back.setImageResource(R.drawable.back_while_icon);
            rl_head.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
            tv_title.setTextColor(Color.argb((int) 0, 0, 0, 0));
        } else if (y > 0 && y <= 350) {
            // Alpha ramps linearly over the first 350 px of scroll: y = 175 gives scale 0.5, a
            // header alpha of 127 and a title alpha of 70.
            float scale = y / 350.0F;
            rl_head.setBackgroundColor(Color.argb((int) (255 * scale), 255, 255, 255));
            tv_title.setTextColor(Color.argb((int) (140 * scale), 0, 0, 0));
            // Icons switch to the dark variants only past 120 px; between 1 and 120 they keep
            // whatever images they last had.
            if (y > 120) {
                iv_contact_customer_service.setImageResource(R.drawable.sevise_icon_main);
                iv_back.setImageResource(R.drawable.back_blue);
            }
        } else {
            // Beyond 350 the header holds the ramp's end values: an opaque white background and
            // title alpha 140.
            rl_head.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            tv_title.setTextColor(Color.argb((int) 140, 0, 0, 0));
            iv_contact_customer_service.setImageResource(R.drawable.sevise_icon_main);
            iv_back.setImageResource(R.drawable.back_blue);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_destination, container, false);
        binding = ButterKnife.bind(this, view);
        // Requires arguments to have been set, as newInstance does; without them getArguments()
        // returns null and this line throws.
        from = getArguments().getString("from");
        scrollView.setScrollViewListener(this);
        if ("2".equals(from)) {
            iv_back.setVisibility(View.VISIBLE);
        }
        // Sizes the header to the full screen width at 16:9 with integer math; a 1080 px wide
        // screen gives a height of 1080*9/16 = 607.
        int screenWidth= DisplayUtils.getScreenWidth(getContext());
        ViewGroup.LayoutParams layoutParams3 = fl_head.getLayoutParams();
        layoutParams3.width = screenWidth;
        layoutParams3.height = screenWidth*9/16;
        fl_head.setLayoutParams(layoutParams3);
        tv_to.setText(getString(R.string.main_menu_explore)+" >>");
        loadHomeCities();
        return view;
    }

    //头部城市图片
    ImageView iv_city_img;
    //头部城市名称
    TextView tv_city_name;
    //探索全部
    TextView tv_to;
    /**
     * Click handler for the views bound in DestinationFragment_ViewBinding, chosen by view id; ids
     * without a case are ignored.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_contact_customer_service:
                startCustomerService();
                break;
            case R.id.iv_back:
                getBaseActivity2().onBackPressed();
                break;
            case R.id.iv_city_img:
                // The city image opens CityDetailActivity only when selectedCity is set, so taps
                // while it is null do nothing.
                if(null!=selectedCity){
                    Intent intent = new Intent(getActivity(), CityDetailActivity.class);
                    intent.putExtra("city_id", selectedCity.getCity_id());
                    startActivity(intent);
                }
                break;
            case R.id.tv_city_weather:
                // Opens the weather dialog with a null list rather than with data held by this
                // fragment.
                DialogUtils.showWeatherDialog(getContext(), (List) null);
                break;
        }
    }

    MainCityListBean selectedCity;
    FrameLayout fl_head;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Checking and clearing the field keeps a second onDestroyView from calling unbind again,
        // which the binding rejects with IllegalStateException.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public boolean isFooterHidden() {
        // The footer shows only when from is exactly "2"; a null from hides it without throwing.
        return !"2".equals(from);
    }

}
