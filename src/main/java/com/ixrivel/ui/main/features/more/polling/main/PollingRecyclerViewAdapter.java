/*
 * Lists a user's current polls, with an extra footer row at the end whenever historyCount is above
 * zero. View type 1 is the footer and type 2 is a poll, and onCreateViewHolder and
 * onBindViewHolder both branch on it. A poll row gets its name, time range, vote count, id and
 * status. The status is based on whether the RSVP time has passed and whether the current user
 * created the poll. Tapping the footer calls the PastPollingListener, and the footer text shows
 * historyCount.
 */
package com.ixrivel.ui.main.features.more.polling.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.DateRangeFormatter;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.model.api.response.PollingInfo;
import com.ixrivel.view.PollingItemView;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class PollingRecyclerViewAdapter extends BaseRecyclerAdapter<PollingInfo> {

    private Context context;
    private ArrayList<PollingInfo> items = new ArrayList<>();
    private PastPollingListener listener;
    /**
     * Zero means no footer row. The fragment sets this before updating items, because the row
     * count depends on it.
     */
    private int historyCount = 0;

    public PollingRecyclerViewAdapter(Context context, PastPollingListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer takes the last position: with 3 polls and historyCount 2, the count is 4 and
        // position 3 is the footer.
        if (historyCount > 0 && position == (getItemCount() - 1)){
            return 1;
        } else {
            return 2;
        }
    }

    public ArrayList<PollingInfo> getItems() {
        return items;
    }

    /**
     * A null or empty list just leaves the adapter empty; nothing is notified here.
     */
    @Override
    public void setItems(ArrayList<PollingInfo> items) {
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_polling_list_footer, parent, false);
            FooterViewHolder footerViewHolder = new FooterViewHolder(view);
            return footerViewHolder;

        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_polling_list_item, parent, false);
            PollingItemViewHolder pollingItemViewHolder = new PollingItemViewHolder(view);
            return pollingItemViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branching on the view type keeps the footer's position from indexing past the end of
        // items.
        if(getItemViewType(position) == 2) {
            bindItemView((PollingItemViewHolder) holder, items.get(position));
        }else{
            bindFooterView((FooterViewHolder)holder);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, matching the position getItemViewType gives it.
        if(historyCount > 0) {
            return items.size() + 1;
        } else {
            return items.size();
        }
    }

    public class PollingItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_polling_item)
        PollingItemView view_polling_item;

        public PollingItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inner class so the click handler can reach the adapter's listener.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ll_root)
          LinearLayout ll_root;
        @BindView(R.id.tv_footer)
          SourceSansTextView tv_footer;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_root)
        void onViewClicked() {
            if (listener != null) {
                listener.onPastPollingClicked();
            }
        }
    }

    private void bindItemView(PollingItemViewHolder holder, PollingInfo item) {
        PollingItemView view_polling_item = holder.view_polling_item;

        view_polling_item.setEventName(item.getName());
        view_polling_item.setTimeSection(DateRangeFormatter
                .format(context, item.getStart_time(),
                        item.getEnd_time()));
        view_polling_item.setVoted(item.getPeople_voted());
        view_polling_item.setPolling_id(String.valueOf(item.getPolling_id()));

        Calendar rsvp_date = Calendar.getInstance();
        rsvp_date.setTime(DateUtil.parseDateTime(item.getRsvp_datetime()));
        // True once the current time is later than the poll's RSVP deadline.
        boolean is_previous = Calendar.getInstance().getTimeInMillis() > rsvp_date.getTimeInMillis();
        view_polling_item.setPollingStatus(item.getStatus(),
                item.getMy_polling_status(),
                item.getCreated_by().
                        getUser_id().equals(UserSession.getUser()
                .getUser_id()), is_previous);
        view_polling_item.showArrow();
    }

    void bindFooterView(FooterViewHolder footerViewHolder){
        // Fills the history string with the count, for example 3 past polls.
        footerViewHolder.tv_footer.setText(String.format(Locale.getDefault(),
                context.getString(R.string.pick_a_date_list_history), historyCount));
    }

    public void setHistoryCount(int historyCount) {
        this.historyCount = historyCount;
    }

    /** The number of polls shown (the footer left out). */
    public int getDataSize() {
        return items.size();
    }

    /** Replaces the oldSize polls shown with the new ones and redraws. */
    public void setItems(int oldSize, ArrayList<PollingInfo> newItems) {
        // A null newItems simply empties the list, and the full redraw also adds or removes the
        // footer row.
        setItems(newItems);
        notifyDataSetChanged();
    }
}
