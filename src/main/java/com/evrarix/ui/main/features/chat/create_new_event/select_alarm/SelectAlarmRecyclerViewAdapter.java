/*
 * Adapts the alarm list for a RecyclerView. A selected item's row shows its name in blue with a
 * visible check mark; any other row shows the name in black without it. Row taps go through the
 * holder to the OnItemClickListener given by the caller, which owns the selection logic and has to
 * call notifyDataSetChanged after changing flags.
 */
package com.evrarix.ui.main.features.chat.create_new_event.select_alarm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.model.AlarmItem;

import java.util.ArrayList;

public class SelectAlarmRecyclerViewAdapter extends BaseRecyclerViewAdapter <SelectAlarmRecyclerViewAdapter.LocationItemViewHolder>{

    private Context context;
    private ArrayList<AlarmItem> items = new ArrayList<>();
    private OnItemClickListener listener;
    public SelectAlarmRecyclerViewAdapter(Context context, ArrayList<AlarmItem> items , OnItemClickListener listener){
        this.context = context;
        // Keeps the caller's list itself, not a copy, so the caller's changes show on the next
        // refresh; the field's initial empty list is replaced here.
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alarm_item,parent,false);

        return new LocationItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlarmItem item = items.get(position);
        // The cast holds because onCreateViewHolder only ever returns a LocationItemViewHolder.
        bindItem((LocationItemViewHolder) holder, item);
    }

    @Override
    public int getItemCount() {
        return (items != null ? items.size() : 0);
    }

    private void bindItem(LocationItemViewHolder holder, AlarmItem item) {
        // Both branches set visibility and colour because a recycled holder keeps whatever the
        // previous item left on it.
        if(item.isSelected()){
            holder.iv_IsSelected.setVisibility(View.VISIBLE);
            holder.tv_Name.setTextColor(context.getResources().getColor(R.color.blue));
        }else {
            holder.iv_IsSelected.setVisibility(View.GONE);
            holder.tv_Name.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.tv_Name.setText(item.getName());
    }

    public AlarmItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public void setViewHolders(ArrayList<LocationItemViewHolder> holders) {

    }

    public class LocationItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root)
        RelativeLayout rl_root;
        @BindView(R.id.tv_Name)
        TextView tv_Name;
        @BindView(R.id.iv_IsSelected)
        ImageView iv_IsSelected;

        LocationItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rl_root)
        void onClick(){
            // Reports the holder's current adapter position, which the listener uses to index the
            // same list.
            listener.onItemClick(getAdapterPosition());

        }
    }
}
