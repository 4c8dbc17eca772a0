/*
 * Lists feedback options, puts a check mark on the one row whose index equals selectedPosition,
 * and reports row taps to a listener. Tapping does not move the mark by itself, because
 * FeedbackItemClickListener only forwards the position. The caller must call setSelectedPosition
 * to change which row is checked. A null list shows no rows.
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
import com.ixrivel.model.api.FeedbackContentBean;

import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter {

    Context context;
    List<FeedbackContentBean> items;
    OnFeedbackSelectListener listener;
    /**
     * Index of the checked row. A value outside 0..size-1, such as -1, leaves every row unchecked.
     */
    int selectedPosition;

    public FeedbackAdapter(Context context, List<FeedbackContentBean> items,
                           int selectedPosition, OnFeedbackSelectListener listener) {
        this.context = context;
        this.items = items;
        this.selectedPosition=selectedPosition;
        this.listener=listener;
    }

    /**
     * Stores the new index and rebinds all rows, so both the old row and the new row redraw their
     * check image.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedbackViewHolder feedbackViewHolder = (FeedbackViewHolder) holder;
        FeedbackContentBean bean=items.get(position);
        feedbackViewHolder.contentText.setText(bean.getFeedback_content());
        // Both branches set an image, so a recycled holder never keeps the check state of the row
        // it showed before.
        if(selectedPosition==position){
            feedbackViewHolder.checkImage.setImageResource(R.drawable.check_yes);
        }else {
            feedbackViewHolder.checkImage.setImageResource(R.drawable.chenck_noyes);
        }

        // A new click listener is made on each bind, so the position it reports is the one from
        // the latest bind.
        feedbackViewHolder.rootLayout.setOnClickListener(new FeedbackItemClickListener(this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context.getApplicationContext());
        return new FeedbackViewHolder(layoutInflater.inflate(R.layout.item_feedback_seletor, parent, false));
    }

    class FeedbackViewHolder extends RecyclerView.ViewHolder {

        TextView contentText;
        ImageView checkImage;
        FrameLayout rootLayout;

        public FeedbackViewHolder(View itemView) {
            super(itemView);
            rootLayout=(FrameLayout) itemView.findViewById(R.id.fl_root);
            contentText = (TextView) itemView.findViewById(R.id.tv_name);
            checkImage=(ImageView) itemView.findViewById(R.id.tv_seletor);
        }
    }

    public interface OnFeedbackSelectListener{
        void onClick(int position);
    }
}
