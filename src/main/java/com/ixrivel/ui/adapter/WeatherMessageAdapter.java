/*
 * Inflates a row layout for each string in the list, but binding writes nothing into the rows. The
 * holder looks up a root, a text and an image view that onBindViewHolder leaves untouched.
 * setItems swaps the list and rebinds all rows.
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

import java.util.List;

public class WeatherMessageAdapter extends RecyclerView.Adapter {

    Context context;
    List<String> items;

    public WeatherMessageAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list reports five rows, each an inflated layout with only its default content,
        // and an empty list reports none.
        return items == null ? 5 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only casts the holder. No text or image is set, so every row shows the layout's own
        // content.
        WeatherMessageViewHolder weatherMessageViewHolder = (WeatherMessageViewHolder) holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context.getApplicationContext());
        return new WeatherMessageViewHolder(layoutInflater.inflate(R.layout.item_weather_message, parent, false));
    }

    class WeatherMessageViewHolder extends RecyclerView.ViewHolder {

        FrameLayout rootLayout;
        TextView cityText;
        ImageView cityIcon;

        public WeatherMessageViewHolder(View itemView) {
            super(itemView);
            rootLayout = (FrameLayout) itemView.findViewById(R.id.fl_root);
            cityText = (TextView) itemView.findViewById(R.id.tv_city_name);
            cityIcon = (ImageView) itemView.findViewById(R.id.iv_city_icon);
        }
    }

}
