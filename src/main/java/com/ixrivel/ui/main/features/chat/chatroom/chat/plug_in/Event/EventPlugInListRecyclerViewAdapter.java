/*
 * Shows a mixed list of section headers and shareable events, and tracks one selected event. Each
 * EventPlugInItem carries its own view type, and that type decides both which holder is created
 * and how it is bound. Type 1 becomes a header; any other type becomes an event row with a banner,
 * name, date range, location and count of friends going. Tapping a type 2 row stores it in
 * selectedItem, redraws the old and new rows so only the match is highlighted, and passes the
 * position to the listener.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.Event;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.EventPlugInItem;
import com.ixrivel.model.api.response.ShareableEvent;
import com.ixrivel.view.SquareImageView;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;
import java.util.Locale;

public class EventPlugInListRecyclerViewAdapter extends BaseRecyclerAdapter<EventPlugInItem> {

    private ArrayList<EventPlugInItem> items;
    private Context context;
    private OnItemClickListener listener;
    private EventPlugInItem selectedItem;

    public EventPlugInListRecyclerViewAdapter(Context context) {
        items = new ArrayList<>();
        this.context = context;
    }

    public ArrayList<EventPlugInItem> getItems() {
        return items;
    }

    /**
     * The list is refilled in place, so a list returned earlier by getItems sees the new content;
     * no notify call happens here, so callers refresh the view themselves.
     */
    @Override
    public void setItems(ArrayList<EventPlugInItem> events) {
        items.clear();
        items.addAll(events);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getView_type();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 1 is a section header, everything else an event item
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_event_plugin_header, parent, false);
            return new EventPlugInHeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.view_event_plugin_item, parent, false);
            return new EventPlugInItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is read again from the item, so the cast matches the holder that
        // onCreateViewHolder built for that same type.
        if (getItemViewType(position) == 1) {
            bindHeaderViewHolder((EventPlugInHeaderViewHolder) holder, position);
        } else {
            bindItemViewHolder((EventPlugInItemViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void bindHeaderViewHolder(EventPlugInHeaderViewHolder holder, int position) {
        holder.tv_header.setText(items.get(position).getHeader());
    }

    private void bindItemViewHolder(EventPlugInItemViewHolder holder, int position) {
        ShareableEvent event = items.get(position).getShareableEvent();

        ImageLoader.loadImage(holder.iv_event_banner, event.getBanner_image_url());
        holder.tv_event_name.setText(event.getName());
        holder.tv_event_date_time.setText(DateUtil.formatDateRange(context, event.getStart_datetime(), event.getEnd_datetime(), 4));

        // Both empty text and the literal string "null" fall back to event_detail_tbc. Text is set
        // in both branches because a recycled holder would otherwise keep a previous event's
        // location.
        if(!TextUtils.isEmpty(event.getLocation_title()) && !event.getLocation_title().equals("null")) {
            holder.tv_event_location.setText(event.getLocation_title());
        }
        else {
            holder.tv_event_location.setText(context.getString(R.string.event_detail_tbc));
        }

        holder.tv_event_going.setText(String.format(Locale.getDefault(), context.getString(R.string.plugin_event_fds_going), event.getFriend_going_count()));
        // highlight the currently selected event
        if(selectedItem == null || selectedItem.getShareableEvent().getItem_type() != event.getItem_type() || selectedItem.getShareableEvent().getEvent_id() != event.getEvent_id()){
            holder.ll_root.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.ll_root.setBackgroundColor(context.getResources().getColor(R.color.event_light_blue));
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Valid only after a row has been tapped and before clearSelection; while selectedItem is null
     * this call throws.
     */
    public ShareableEvent getSelectedEvent() {
        return selectedItem.getShareableEvent();
    }

    public void clearSelection(){
        // Only the field is reset; rows already on screen keep their background until they are
        // bound again.
        selectedItem = null;
    }

    public class EventPlugInHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header)
        TextView tv_header;

        public EventPlugInHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class EventPlugInItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_event_banner)
        SquareImageView iv_event_banner;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_event_name)
        SourceSansTextView tv_event_name;
        @BindView(R.id.tv_event_date_time)
        SourceSansTextView tv_event_date_time;
        @BindView(R.id.tv_event_location)
        SourceSansTextView tv_event_location;
        @BindView(R.id.tv_event_going)
        SourceSansTextView tv_event_going;

        public EventPlugInItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_event_info, R.id.ll_root})
        public void onViewClicked(View view) {
            // A holder that is not laid out yet or was removed reports NO_POSITION (-1), and the
            // click is dropped before items.get could receive it.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.ll_root:
                    // only event items (view type 2) can be selected
                    if(getItemViewType() == 2) {
                        // The old index is read before selectedItem is replaced, so both the
                        // previously highlighted row and the new one are rebound. Tapping the
                        // selected row again simply rebinds that row twice.
                        int oldIndex = items.indexOf(selectedItem);
                        selectedItem = items.get(getAdapterPosition());

                        notifyItemChanged(oldIndex);
                        notifyItemChanged(getAdapterPosition());

                        if (listener != null) {
                            // The listener receives a position, not an item; it can read the item
                            // through getItems.
                            listener.onItemClick(getAdapterPosition());
                        }
                    }
                    break;
            }
        }
    }
}
