/*
 * Binds ValueBean items into cards with a 16:9 poster, a title and two formatted counts, and
 * routes taps through DeliciousListItemClickListener to the OnListItemClickListener given at
 * construction. setItems swaps the backing list and redraws every row, so callers can replace the
 * data without making a new adapter.
 */
package com.ixrivel.ui.adapter;

import android.content.Context;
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

public class DeliciousListAdapter extends RecyclerView.Adapter {
    Context context;

    /**
     * Held by reference and may be null, in which case no rows are shown.
     */
    List<ValueBean> items;

    OnListItemClickListener listener;

    public DeliciousListAdapter(Context context, List<ValueBean> items, OnListItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged makes the RecyclerView rebind all visible rows from the new list;
     * without it the old rows and the old count would remain.
     */
    public void setItems(List<ValueBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeliciousListViewHolder(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_delicious_foot_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeliciousListViewHolder viewHolder = (DeliciousListViewHolder) holder;
        //Picture
        ViewGroup.LayoutParams lp = viewHolder.posterImage.getLayoutParams();
        // The inset here is 30 dp. With a 1080 px screen and a 90 px inset, width is 990 and
        // height is 990 * 9 / 16 = 556 after integer truncation.
        int width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(30);
        lp.width = width;
        lp.height = width * 9 / 16;
        viewHolder.posterImage.setLayoutParams(lp);
        viewHolder.root.setBackgroundResource(R.drawable.shardow_main);
        ValueBean item = items.get(position);
        ImageLoader.loadImageWithMode(viewHolder.posterImage, item.getPoster_url(), 4);

        // Giving the title the same width as the poster keeps the two aligned.
        ViewGroup.LayoutParams lp2 = viewHolder.titleText.getLayoutParams();
        lp2.width = width;
        viewHolder.titleText.setLayoutParams(lp2);
        viewHolder.titleText.setText(item.getTitle());
        viewHolder.descText.setText(String.format(Locale.getDefault(),context.getString(R.string.travel_browse_basenum), item.getBrowse_num()));
        viewHolder.likeText.setText(String.format(Locale.getDefault(),context.getString(R.string.travel_browse_basenum1), item.getLike_num()));
        // The position is captured on each bind; the adapter's listener field is read only when
        // the row is tapped.
        viewHolder.root.setOnClickListener(new DeliciousListItemClickListener(this, position));
    }

    class DeliciousListViewHolder extends RecyclerView.ViewHolder {

        LinearLayout root;
        ImageView posterImage;
        TextView titleText;
        TextView descText;
        TextView likeText;

        public DeliciousListViewHolder(View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            posterImage = (ImageView) itemView.findViewById(R.id.iv_explore_balance);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            descText = (TextView) itemView.findViewById(R.id.tv_desc);
            likeText = (TextView) itemView.findViewById(R.id.tv_desc_1);
        }
    }

    public interface OnListItemClickListener {
        void onClick(int position);
    }
}
