/*
 * Renders AlarmContact rows, showing a check icon and blue text for a selected row and hiding the
 * icon with black text otherwise. Row taps are passed as adapter positions to the listener given
 * to the constructor. The list is held by reference, so the owning fragment changes selection on
 * its own list and then calls notifyDataSetChanged.
 */
package com.ixrivel.ui.main.features.chat.create_new_event.select_alarm;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.model.AlarmContact;

import java.util.ArrayList;

public class SelectAlarmRecyclerViewAdapter extends BaseRecyclerAdapter<SelectAlarmRecyclerViewAdapter.LocationItemViewHolder> {


    private ArrayList<AlarmContact> alarmContacts=new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;

    public SelectAlarmRecyclerViewAdapter(Context context, ArrayList<AlarmContact> alarmContacts, OnItemClickListener l) {
        this.context=context;
        // Replaces the initial empty list with the caller's list itself; later edits by the caller
        // are seen on the next bind.
        this.alarmContacts =alarmContacts;
        this.listener =l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.view_alarm_item,parent, false);
        return new LocationItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlarmContact contact= alarmContacts.get(position);
        // The cast holds because onCreateViewHolder only creates LocationItemViewHolder instances.
        bindHolder((LocationItemViewHolder) holder,contact);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        if (alarmContacts != null)
            return alarmContacts.size();
        return 0;
    }

    private void bindHolder(LocationItemViewHolder holder,AlarmContact contact){

        // Both branches set visibility and color because recycled holders keep the look of the row
        // they showed before.
        if(contact.isSelected()){
            holder.iv_IsSelected.setVisibility(View.VISIBLE);
            holder.tv_Name.setTextColor(context.getResources().getColor(R.color.blue));

        }else{
            holder.iv_IsSelected.setVisibility(View.GONE);
            holder.tv_Name.setTextColor(context.getResources().getColor(R.color.black));

        }

        holder.tv_Name.setText(contact.getName());


    }

    public class LocationItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root)
        RelativeLayout rl_root;
        @BindView(R.id.tv_Name)
        TextView tv_Name;
        @BindView(R.id.iv_IsSelected)
        ImageView iv_IsSelected;

        @OnClick(R.id.rl_root)
        void onClick(){
            // The position is read at click time rather than bind time, so it matches the row's
            // current place in the list.
            listener.onItemClick(getAdapterPosition());
        }

        LocationItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }
    }

    /**
     * Lets the fragment's click handler read a row's current selection state before changing it.
     */
    public AlarmContact getContact(int position){
        return alarmContacts.get(position);
    }


    @Override
    public void updateItems(ArrayList<LocationItemViewHolder> items) {

    }
}
