/*
 * Binds a list of city entries to tiles, each showing a remote image and the city name. The image
 * height is computed from the screen width on every bind. A null list shows no rows. Each tile's
 * root gets a PositionClickListener built from this adapter and the row index, and the listener
 * passed to the constructor is stored on the adapter for that path.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.model.api.MainCityListBean;
import com.ixrivel.ui.view.Gradient;
import com.ixrivel.utils.ImageLoader;
import com.ixrivel.utils.DisplayUtils;

import java.util.List;

public class DestinationCityAdapter extends RecyclerView.Adapter {

    Context context;
    List<MainCityListBean> cities;
    OnCityClickListener listener;

    public DestinationCityAdapter(Context context, List<MainCityListBean> cities, OnCityClickListener listener) {
        this.context = context;
        this.cities = cities;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityViewHolder cityViewHolder = (CityViewHolder) holder;
        cityViewHolder.rootLayout.setBackgroundResource(R.drawable.shardow_main);
        MainCityListBean city = cities.get(position);
        // Appending "" turns a null image URL into the text "null" instead of passing null to the
        // loader.
        ImageLoader.loadImageWithMode(cityViewHolder.cityIcon, city.getImage_detail_url() + "", 4);
        cityViewHolder.cityName.setText(city.getName());
        // Tile width is half of the screen width minus 30dp, and the image height is three
        // quarters of that minus 5dp, in integer pixels. If the screen is 1080px and dp2px(30)
        // gives 90, the width is 495, 495*3/4 is 371, and minus dp2px(5) = 15 the height is 356.
        int width = (DisplayUtils.getScreenWidth(context) - Gradient.dp2px(context, 30)) / 2;
        ViewGroup.LayoutParams layoutParams = cityViewHolder.cityIcon.getLayoutParams();
        layoutParams.height = width * 3 / 4 - Gradient.dp2px(context, 5);
        cityViewHolder.cityIcon.setLayoutParams(layoutParams);

        cityViewHolder.rootLayout.setOnClickListener(new PositionClickListener(this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context.getApplicationContext());
        return new CityViewHolder(layoutInflater.inflate(R.layout.item_distination_city, parent, false));
    }

    class CityViewHolder extends RecyclerView.ViewHolder {

        FrameLayout rootLayout;
        TextView cityName;
        ImageView cityIcon;

        public CityViewHolder(View itemView) {
            super(itemView);
            rootLayout = (FrameLayout) itemView.findViewById(R.id.fl_root);
            cityName = (TextView) itemView.findViewById(R.id.tv_city_name);
            cityIcon = (ImageView) itemView.findViewById(R.id.iv_city_icon);
        }
    }

    public interface OnCityClickListener {
        void onClick(int position);
    }
}
