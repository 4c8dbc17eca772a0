/*
 * Displays pollings as selectable rows and tracks a single selection by polling id. Each row's
 * PollingItemView reports taps. The adapter stores the tapped id, tells the AvailableDateListener
 * the selection changed, and rebinds every row so that rows whose id matches are highlighted and
 * the others are not. Because only the id is kept, the selection survives list replacement, and
 * getSelectedPollingInfo resolves it against whichever rows are currently held.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.polling;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.DateRangeFormatter;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.model.api.response.PollingInfo;
import com.ixrivel.ui.main.features.more.polling.create.available_date.AvailableDateListener;
import com.ixrivel.view.PollingItemView;

import java.util.ArrayList;
import java.util.Calendar;

public class PollingPlugInListRecyclerViewAdapter extends BaseRecyclerAdapter<PollingInfo> {
    /**
     * Owned by the adapter: setItems copies entries into it, while getItems hands out this live
     * list.
     */
    private ArrayList<PollingInfo> items = new ArrayList<>();

    /**
     * An empty string means nothing is selected. The fragment's top bar checks this through
     * getSelectedId.
     */
    private String selectedId = "";


    AvailableDateListener callback;
    private Context context;

    public PollingPlugInListRecyclerViewAdapter(Context context, AvailableDateListener callback) {
        this.context = context;
        this.callback = callback;
    }

    public ArrayList<PollingInfo> getItems() {
        return items;
    }

    @Override
    public void setItems(ArrayList<PollingInfo> newItems) {
        items.clear();
        // Copies the entries, so later changes to the caller's list do not alter the rows.
        items.addAll(newItems);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_polling_plugin_item, parent, false);
        return new PollingPlugInItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PollingPlugInItemViewHolder pollingPlugInItemViewHolder = (PollingPlugInItemViewHolder) holder;

        final PollingInfo info = items.get(position);

        pollingPlugInItemViewHolder.view_polling_item.setEventName(info.getName());

        pollingPlugInItemViewHolder.view_polling_item.setTimeSection(DateRangeFormatter.format(context, info.getStart_time(), info.getEnd_time()));
        pollingPlugInItemViewHolder.view_polling_item.setVoted(info.getPeople_voted());
        pollingPlugInItemViewHolder.view_polling_item.setPolling_id(String.valueOf(info.getPolling_id()));

        pollingPlugInItemViewHolder.view_polling_item.showInfoIcon();

        // A new listener is attached on every bind, so it always refers to the row being shown
        // now.
        pollingPlugInItemViewHolder.view_polling_item.setListener(new PollingItemView.PollingItemListener() {
            @Override
            public void onPollingIdSelected(String polling_id) {
                selectedId = polling_id;

                if(callback != null) {
                    callback.onAvailableDateChanged();
                }

                // Rebinds all rows rather than just the tapped one, so the previously highlighted
                // row is repainted unhighlighted.
                notifyItemRangeChanged(0, items.size());
            }
        });

        // The RSVP deadline is parsed into a Calendar. For example, with a deadline of 18:00,
        // binding at 18:05 gives pastRsvp true and binding at 17:55 gives false; an equal time
        // counts as not past.
        Calendar rsvp = Calendar.getInstance();
        rsvp.setTime(DateUtil.parseDateTime(info.getRsvp_datetime()));

        // True once the RSVP deadline has passed
        Calendar cal = Calendar.getInstance();
        final boolean pastRsvp = cal.getTimeInMillis() > rsvp.getTimeInMillis();

        // The third argument is true when the logged-in session user created this polling.
        pollingPlugInItemViewHolder.view_polling_item.setPollingStatus(info.getStatus(), info.getMy_polling_status(), info.getCreated_by().getUser_id().equals(UserSession.getCurrentUser().getUser_id()), pastRsvp);


        // Ids are compared as strings, because selectedId holds the string form reported by the
        // row view.
        if(String.valueOf(info.getPolling_id()).equals(selectedId)) {
            pollingPlugInItemViewHolder.view_polling_item.highlightRow();
        } else {
            pollingPlugInItemViewHolder.view_polling_item.unhighlightRow();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class PollingPlugInItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.view_polling_item)
        PollingItemView view_polling_item;

        public PollingPlugInItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public String getSelectedId() {
        return selectedId;
    }

    /**
     * Scans the rows in order and returns the first whose id matches selectedId. It returns null
     * when nothing is selected or when the selected polling is not among the current rows, for
     * example after a search filters it out.
     */
    public PollingInfo getSelectedPollingInfo() {
        PollingInfo current = null;
        for(PollingInfo pollingInfo : items) {
            if(String.valueOf(pollingInfo.getPolling_id()).equals(selectedId)) {
                current = pollingInfo;
                break;
            }
        }

        return current;
    }
}
