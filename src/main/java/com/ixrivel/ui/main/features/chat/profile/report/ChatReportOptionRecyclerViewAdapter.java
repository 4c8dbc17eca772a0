/*
 * Adapter that shows report options as rows, each with text and a tick, allowing one selection.
 * selectedPosition holds the chosen row, or -1 for none. Each row's click listener toggles it and
 * then notifies the listener passed in, and getSelectedId turns it into the chosen option's id.
 * All rows are redrawn after each click so only the selected row shows its tick.
 */
package com.ixrivel.ui.main.features.chat.profile.report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.model.api.ReportOption;

import java.util.ArrayList;

public class ChatReportOptionRecyclerViewAdapter extends BaseRecyclerAdapter<ReportOption> {

    private Context context;
    /**
     * setItems copies entries into this list instead of keeping the caller's list, so later
     * changes to the caller's list do not show here.
     */
    private ArrayList<ReportOption> items = new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * -1 means no option is chosen.
     */
    private int selectedPosition = -1;

    public ChatReportOptionRecyclerViewAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public ArrayList<ReportOption> getItems() {
        return items;
    }

    @Override
    public void setItems(ArrayList<ReportOption> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_report_option_item,parent,false);
        return new ReportOptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportOptionViewHolder viewHolder = (ReportOptionViewHolder)holder;
        viewHolder.tv_option.setText(items.get(position).getContent());
        if (selectedPosition == position){
            viewHolder.iv_option_selected.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the tick's space, so the row layout does not shift when the
            // selection moves.
            viewHolder.iv_option_selected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public String getSelectedId(){
        if(selectedPosition != -1)
            return items.get(selectedPosition).getId();
        // An empty string means nothing is chosen; the fragment treats it as no selection.
        return "";
    }

    public class ReportOptionViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_option)
        TextView tv_option;

        @BindView(R.id.iv_option_selected)
        ImageView iv_option_selected;

        public ReportOptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with row 2 selected, tapping row 2 sets -1 and tapping row 4 sets
                    // 4.
                    if (selectedPosition == getAdapterPosition()){
                        selectedPosition = -1;
                    }else {
                        selectedPosition = getAdapterPosition();
                    }
                    listener.onItemClick(getAdapterPosition());
                    // A full refresh is needed because the previously ticked row must also be
                    // redrawn.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
