/*
 * Binds ValueBean items into cards with a poster sized to a 16:9 box, a title and two formatted
 * counts. Each bind attaches a FootItemClickListener that carries the row position and calls back
 * into the listener field, so a tap reaches the OnFootClickListener passed to the constructor. The
 * list is held by reference, and getItemCount reads it live.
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
import com.ixrivel.utils.DisplayUtils;

import java.util.List;
import java.util.Locale;

public class DeliciousFootAdapter extends RecyclerView.Adapter {
    Activity activity;

    /**
     * Read by FootItemClickListener when a card is tapped, not at bind time.
     */
    OnFootClickListener listener;

    List<ValueBean> items;
    boolean enabled = true;

    public DeliciousFootAdapter(Activity activity, List<ValueBean> items, OnFootClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FootViewHolder(LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_delicious_foot, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FootViewHolder viewHolder = (FootViewHolder) holder;
        //Picture
        ViewGroup.LayoutParams lp = viewHolder.posterImage.getLayoutParams();
        // Width is the screen width minus a 40 dp inset, and height keeps 16:9. With a 1080 px
        // screen and a 120 px inset, width is 960 and height 960 * 9 / 16 = 540. Multiplying
        // before dividing stops integer division from turning 9 / 16 into 0.
        int width = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dp2px(40);
        lp.width = width;
        lp.height = width * 9 / 16;
        viewHolder.posterImage.setLayoutParams(lp);
        viewHolder.root.setBackgroundResource(R.drawable.shardow_main);
        ValueBean item = items.get(position);
        ImageLoader.loadImageWithMode(viewHolder.posterImage, item.getPoster_url(), 4);

        ViewGroup.LayoutParams lp2 = viewHolder.titleText.getLayoutParams();
        lp2.width = width;
        viewHolder.titleText.setLayoutParams(lp2);
        viewHolder.titleText.setText(item.getTitle());
        // Each count goes into a format string resource using the device locale.
        viewHolder.browseText.setText(String.format(Locale.getDefault(),activity.getString(R.string.travel_browse_basenum), item.getBrowse_num()));
        viewHolder.likeText.setText(String.format(Locale.getDefault(),activity.getString(R.string.travel_browse_basenum1), item.getLike_num()));
        // A new listener is made on each bind, so a recycled view reports the position it was last
        // bound to.
        viewHolder.root.setOnClickListener(new FootItemClickListener(this, position));
    }

    class FootViewHolder extends RecyclerView.ViewHolder {

        LinearLayout root;
        ImageView posterImage;
        TextView titleText;
        TextView browseText;
        TextView likeText;

        public FootViewHolder(View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            posterImage = (ImageView) itemView.findViewById(R.id.iv_explore_balance);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            browseText = (TextView) itemView.findViewById(R.id.tv_desc);
            likeText = (TextView) itemView.findViewById(R.id.tv_desc_1);
        }
    }

    public interface OnFootClickListener {
        void onClick(int position);
    }
}
