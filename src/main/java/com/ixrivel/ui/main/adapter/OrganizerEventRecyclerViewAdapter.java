/*
 * Shows an organizer's events as explore-style rows, followed by one footer row that shows the
 * total event count and passes taps to footerClickListener. Taps on an event row's like, reaction
 * icons and comment areas, and a long press on like, are not handled here. Each posts an EventBus
 * event carrying the row position and the event. onMessageEvent, once the adapter is registered
 * with an EventBus, clears reaction views across the rows on screen and shows a toast for a chosen
 * reaction. setItems refills the list in place, and appendEvents inserts new rows just before the
 * footer.
 */
package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.model.event.CommentEvent;
import com.ixrivel.model.event.EventReactionRequestEvent;
import com.ixrivel.model.event.EventUpdateEvent;
import com.ixrivel.model.event.MessageEvent;
import com.ixrivel.model.event.ReactionLongPressEvent;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.response.ListEventsResponse;
import com.ixrivel.model.api.response.PublicEvents;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.features.explore.ExploreAllEventViewHolder;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrganizerEventRecyclerViewAdapter extends BaseRecyclerAdapter<PublicEvents> {
    RecyclerView recyclerView;
    /**
     * Created empty in the constructor and only cleared or extended afterwards, so it is never
     * null inside this class.
     */
    private ArrayList<PublicEvents> events;
    private OnItemClickListener clickListener;
    private Context context;
    /**
     * Supplies total_count for the footer text. It is public, so it can be swapped after
     * construction.
     */
    public ListEventsResponse response;
    private View.OnClickListener footerClickListener;
    /**
     * Toast labels, listed in reaction-index order.
     */
    String[] reactionNames;

    /**
     * Returns the live list, so changes made through it reach the adapter without any change
     * notification.
     */
    public ArrayList<PublicEvents> getEvents() {
        return events;
    }

    public OrganizerEventRecyclerViewAdapter(Context context, RecyclerView recyclerView, ListEventsResponse response,
                                             OnItemClickListener listener, View.OnClickListener footerClickListener) {
        this.events = new ArrayList<>();
        this.context = context;
        this.recyclerView = recyclerView;
        this.clickListener = listener;
        this.footerClickListener = footerClickListener;
        this.response = response;

        reactionNames = new String[]{
                "Like",
                "Love",
                "Haha",
                "Wow",
                "Sorry",
                "Angry"
        };
    }

    @Override
    public void setItems(ArrayList<PublicEvents> newDataList) {
        // Clears and refills the same list object, so a list obtained from getEvents stays
        // current. A null argument throws at size() after the clear has already emptied the list.
        events.clear();
        LogUtil.log("newDataList : " + newDataList.size());
        events.addAll(newDataList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        // Type 2 is what getItemViewType returns for the last position. Every other position gets
        // the explore event row.
        if (viewType == 2) {
            v = LayoutInflater.from(context).inflate(R.layout.view_organizer_past_event_footer, parent, false);
            return new FooterViewHolder(v);
        }

        v = LayoutInflater.from(context).inflate(R.layout.view_all_event_item, parent, false);
        return new ExploreAllEventViewHolder(v);
    }

    // The last position holds the footer (type 2), every other one an event (type 1)
    @Override
    public int getItemViewType(int position) {
        int layoutId;
        // Example: with 3 events getItemCount is 4, so position 3 is the footer and positions 0 to
        // 2 are events.
        if (position == getItemCount() - 1) {
            layoutId = 2;
        } else {
            layoutId = 1;
        }
        return layoutId;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Uses the same rule as onCreateViewHolder, so each cast below matches the holder created
        // for that position.
        if (getItemViewType(position) == 2) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // The event_organizer_view_past_event pattern is filled with the response's total
            // count, which can differ from the number of rows loaded so far.
            footerViewHolder.tv_footer.setText(
                    String.format(Locale.getDefault(),
                            context.getString(R.string.event_organizer_view_past_event), response.getTotal_count()
                    ));

        } else {
            ExploreAllEventViewHolder holderData = (ExploreAllEventViewHolder) holder;
            // Set on every bind because a recycled holder may carry a listener from an earlier
            // bind.
            holderData.setOnItemClickListener(clickListener);
            // Event rows are positions 0 to size-1, so the position indexes events directly.
            final PublicEvents event = events.get(position);
            ImageLoader.loadImage(holderData.iv_img, event.getSquare_image_url());
            holderData.tv_title.setText(event.getName());
            holderData.tv_organizer.setText(event.getCity_name());
            holderData.tv_location.setText(event.getLocation_address());
            holderData.bindDate(context, event);
            // The context is cast to MainActivity, so the adapter must be constructed with that
            // activity as its context.
            holderData.bindReactions((MainActivity) context, events.get(position));

            // The listeners capture the position and event from bind time. Each post carries the
            // position from the latest bind, not the row's current adapter position.
            holderData.ll_like.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ReactionLongPressEvent longPressEvent = new ReactionLongPressEvent();
                    longPressEvent.setPosition(position);
                    longPressEvent.setEvent(event);
                    // Returning true consumes the long press, so the click listener set below does
                    // not also fire.
                    BaseApplication.getInstance().eventBus.post(longPressEvent);
                    return true;
                }
            });

            holderData.ll_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventUpdateEvent requestEvent = new EventUpdateEvent();
                    requestEvent.setPosition(position);
                    requestEvent.setEvent(event);
                    BaseApplication.getInstance().eventBus.post(requestEvent);
                }
            });

            holderData.llIcons.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventReactionRequestEvent requestEvent = new EventReactionRequestEvent();
                    requestEvent.setPosition(position);
                    requestEvent.setEvent(event);
                    BaseApplication.getInstance().eventBus.post(requestEvent);
                }
            });

            holderData.ll_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommentEvent commentEvent = new CommentEvent();
                    commentEvent.setPosition(position);
                    commentEvent.setEvent(event);
                    BaseApplication.getInstance().eventBus.post(commentEvent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The footer is always counted. With no events the count is 1, and position 0 is the
        // footer.
        return events != null ? (1 + events.size()) : 1;
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_footer)
        SourceSansTextView tv_footer;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the tapped footer view to the listener passed to the constructor.
                    footerClickListener.onClick(view);

                }
            });
        }
    }


    /**
     * Runs on the posting thread. Clears the reaction views of every row except the message's
     * position. That row is cleared when a reaction was chosen or the message is marked selected,
     * and toasts the reaction name when one was chosen.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MessageEvent messageEvent) {
        // getItemCount includes the footer, so with 4 events the loop covers positions 0 to 4.
        for (int index = 0; index < getItemCount(); index++) {
            // The footer row and rows off screen have no ExploreAllEventViewHolder: they are skipped.
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(index);
            if (index != messageEvent.getPosition()) {
                if (viewHolder instanceof ExploreAllEventViewHolder) {
                    ((ExploreAllEventViewHolder) viewHolder).rl_reactions.removeAllViews();
                }
            } else if ((messageEvent.getReactionIndex() > -1 && messageEvent.getPosition() > -1) || messageEvent.isSelected()) {
                if (viewHolder instanceof ExploreAllEventViewHolder) {
                    ((ExploreAllEventViewHolder) viewHolder).rl_reactions.removeAllViews();
                }
                // The reaction index goes straight into reactionNames, so it must be 0 to 5; a
                // message selected without a reaction (-1) toasts nothing and only clears the row.
                if (messageEvent.getReactionIndex() > -1) {
                    Toast.makeText(context, reactionNames[messageEvent.getReactionIndex()], Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

      public void appendEvents(ArrayList<PublicEvents> eventDatas) {
        // Example: with 10 events the footer sits at position 10. Appending 5 events inserts
        // positions 10 to 14 and the footer moves to 15, without the existing rows being rebound.
        int lastItemSize = events.size();
        events.addAll(eventDatas);
        notifyItemRangeInserted(lastItemSize, eventDatas.size());
    }

}
