/*
 * Builds each row in code as a full-width ImageView of fixed height and loads the poster URL into
 * it; a tap passes that URL to the listener. setData swaps the list without notifying, so the
 * caller has to refresh the adapter afterwards.
 */
package com.ixrivel.ui.main.features.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.BusinessEventPostersBean;

import java.util.List;

/**
 * Posters of one category in BusinessEventPostersFragment; a tap reports the poster's image URL.
 */
public class BusinessEventPostersAdapter extends RecyclerView.Adapter<BusinessEventPostersAdapter.Holder> {

    public interface PosterSelectListener {
        void onPosterSelected(String path);
    }

    private final Context context;
    /**
     * A null list shows no rows; setData replaces the list without copying it.
     */
    private List<BusinessEventPostersBean.ImageListsBean> posters;
    private final PosterSelectListener listener;

    public BusinessEventPostersAdapter(Context context, List<BusinessEventPostersBean.ImageListsBean> posters, PosterSelectListener listener) {
        this.context = context;
        this.posters = posters;
        this.listener = listener;
    }

    public void setData(List<BusinessEventPostersBean.ImageListsBean> posters) {
        this.posters = posters;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // The height is 160 dp converted to pixels; for example, at density 2.0 it is 320 px, and
        // the cast drops any fraction.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (160 * context.getResources().getDisplayMetrics().density)));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(0xFFCCCCCC);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ImageLoader.loadImage(holder.image, posters.get(position).getImage_url());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read again at click time by the holder's current position, so after
                // setData and a refresh, a reused holder reports the poster now in that row. The
                // listener must not be null, since it is called unchecked.
                listener.onPosterSelected(posters.get(holder.getAdapterPosition()).getImage_url());
            }
        });
    }

    @Override
    public int getItemCount() {
        return posters == null ? 0 : posters.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(ImageView itemView) {
            super(itemView);
            image = itemView;
        }
    }
}
