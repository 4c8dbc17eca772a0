/*
 * RecyclerView adapter for recommended travel items. Each bind fills a row from a ValueBean: the
 * title, a poster image loaded through ImageLoader, and browse and like counts formatted with
 * string resources. Taps go to a ListItemClickListener built with this adapter and the row
 * position. setItems swaps in a whole new list and refreshes every row.
 */
package com.ixrivel.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.model.api.ValueBean;
import com.ixrivel.utils.ImageLoader;

import java.util.List;
import java.util.Locale;

public class TravelRecommendAdapter extends RecyclerView.Adapter {

    Activity context;
    boolean enabled = true;
    List<ValueBean> items;
    /**
     * Stored for position callbacks; this class never calls it directly.
     */
    PositionClickCallback callback;

    public TravelRecommendAdapter(Activity context, List<ValueBean> items,
                                  PositionClickCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    /**
     * Replaces the list reference rather than copying it. A null list is allowed and shows no
     * rows, because getItemCount treats it as empty.
     */
    public void setItems(List<ValueBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendViewHolder viewHolder = (RecommendViewHolder) holder;
        ValueBean bean = items.get(position);
        viewHolder.titleText.setText(bean.getTitle());
        ImageLoader.loadImageWithMode(viewHolder.posterImage, bean.getPoster_url(), 4);
        // Each count is passed as the single argument to its format string from resources, using
        // the device's default locale.
        viewHolder.browseText.setText(String.format(Locale.getDefault(), context.getString(R.string.travel_browse_basenum), bean.getBrowse_num()));
        viewHolder.likeText.setText(String.format(Locale.getDefault(), context.getString(R.string.travel_browse_basenum1), bean.getLike_num()));
        // A new listener is made on each bind and captures the current position, so a recycled row
        // reports the item it now shows.
        viewHolder.rootLayout.setOnClickListener(new ListItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendViewHolder(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_play_recommend, parent, false));
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        ImageView posterImage;
        TextView titleText, browseText, likeText;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_root);
            posterImage = itemView.findViewById(R.id.iv_img);
            titleText = itemView.findViewById(R.id.tv_title);
            browseText = itemView.findViewById(R.id.tv_desc);
            likeText = itemView.findViewById(R.id.tv_desc_1);
        }
    }

    public interface PositionClickCallback {
        void onClick(int position);
    }

}
