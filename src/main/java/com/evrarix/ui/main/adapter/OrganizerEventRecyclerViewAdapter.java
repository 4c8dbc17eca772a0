/*
 * Lists an organizer's events followed by one footer row that shows the past-event total. Event
 * rows reuse ExploreAllEventViewHolder. Their like, long-press, reaction-icon and comment taps
 * become message objects that carry the row position and the event, and these are passed to the
 * application's eventBus.d. onMessageEvent handles a ReactionSelectedMessage by clearing the
 * reaction panels of laid-out rows and toasting the chosen reaction's label. setItems copies items
 * in, appendItems adds to the end, and the footer stays after the last item.
 */
package com.evrarix.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.AppContext;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.event.message.CommentEventMessage;
import com.evrarix.event.message.EventReactionMessage;
import com.evrarix.event.message.OrganizerEventMessage;
import com.evrarix.event.message.ReactionSelectedMessage;
import com.evrarix.event.message.ReactionMessage;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.api.response.Event;
import com.evrarix.model.api.response.EventList;
import com.evrarix.ui.main.MainActivity;
import com.evrarix.ui.main.features.explore.ExploreAllEventViewHolder;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrganizerEventRecyclerViewAdapter extends BaseRecyclerViewAdapter<Event> {
    private Context context;
    private OnItemClickListener listener;
    private ArrayList<Event> items = new ArrayList<>();
    private View.OnClickListener clickListener;
    /**
     * Supplies the total printed in the footer, so it must be non-null whenever the footer is
     * bound.
     */
    public EventList pastEventStats;
    /**
     * Used only in onMessageEvent, to look up on-screen holders by position.
     */
    RecyclerView recyclerView;
    String[] reactions;

    public OrganizerEventRecyclerViewAdapter(Context context, RecyclerView recyclerView, EventList pastEventStats, OnItemClickListener listener, View.OnClickListener clickListener) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.listener = listener;
        this.clickListener = clickListener;
        this.pastEventStats = pastEventStats;
        // Labels indexed by reaction type: type 0 shows "Like", type 2 "Haha" and type 5 "Angry".
        reactions = new String[]{"Like", "Love", "Haha", "Wow", "Sorry", "Angry"};
    }

    public ArrayList<Event> getItems() {
        return items;
    }

    @Override
    public void setItems(ArrayList<Event> newDataList) {
        // Copies the entries into the adapter's own list, so later edits to newDataList do not
        // change the rows. newDataList must be non-null because its size is logged.
        items.clear();
        Logger.log("newDataList : " + newDataList.size());
        items.addAll(newDataList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 is the footer and any other type is an event row. Both inflate with the
        // constructor's context rather than the parent's.
        if (viewType == 2) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.view_organizer_past_event_footer, parent, false);
            return new FooterViewHolder(rootView);
        } else {
            View rootView = LayoutInflater.from(context).inflate(R.layout.view_all_event_item, parent, false);
            return new ExploreAllEventViewHolder(rootView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is the footer leading to the organizer's past events
        if (position == getItemCount() - 1) {
            // With 3 events getItemCount is 4, so position 3 gets type 2 and positions 0 to 2 get
            // type 1.
            return 2;
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 2) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            // Fills the event_organizer_view_past_event string with the total count from
            // pastEventStats.
            viewHolder.tv_footer.setText(String.format(Locale.getDefault(), context.getString(R.string.event_organizer_view_past_event), pastEventStats.getTotalCount()));
        } else {
            ExploreAllEventViewHolder viewHolder = (ExploreAllEventViewHolder) holder;
            viewHolder.setItemClickListener(listener);

            // The footer takes the last position, so position here is always below items.size().
            final Event event = items.get(position);

            ImageLoader.load(viewHolder.iv_img, event.getImageUrl());

            viewHolder.tv_title.setText(event.getTitle());
            viewHolder.tv_organizer.setText(event.getOrganizerName());
            viewHolder.tv_location.setText(event.getVenue());

            viewHolder.bindDate(context, event);
            // The cast requires the adapter's context to be a MainActivity; any other context
            // throws ClassCastException.
            viewHolder.bind((MainActivity) context, items.get(position));

            // Each listener captures position and event from this bind, so its message carries the
            // values from the row's latest binding. Returning true consumes the long press, so the
            // plain click listener below does not also fire.
            viewHolder.ll_like.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ReactionMessage reactionMessage = new ReactionMessage();
                    reactionMessage.setPosition(position);
                    reactionMessage.setEvent(event);
                    AppContext.getInstance().eventBus.d(reactionMessage);
                    return true;
                }
            });

            viewHolder.ll_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrganizerEventMessage organizerEventMessage = new OrganizerEventMessage();
                    organizerEventMessage.setPosition(position);
                    organizerEventMessage.setEvent(event);
                    AppContext.getInstance().eventBus.d(organizerEventMessage);
                }
            });

            viewHolder.llIcons.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReactionMessage eventReactionMessage = new EventReactionMessage();
                    eventReactionMessage.setPosition(position);
                    eventReactionMessage.setEvent(event);
                    AppContext.getInstance().eventBus.d(eventReactionMessage);
                }
            });

            viewHolder.ll_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommentEventMessage commentEventMessage = new CommentEventMessage();
                    commentEventMessage.setPosition(position);
                    commentEventMessage.setEvent(event);
                    AppContext.getInstance().eventBus.d(commentEventMessage);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the item count, to make room for the footer; an empty list still gives 1,
        // the footer alone.
        return items != null ? items.size() + 1 : 1;
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_footer)
        CustomTextView tv_footer;

        public FooterViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Forwards the tapped footer view to the click listener passed to the
                    // constructor, so that listener must be non-null while the footer can be
                    // tapped.
                    clickListener.onClick(view);
                }
            });
        }
    }

    /**
     * POSTING delivers the message on whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ReactionSelectedMessage event) {
        // The loop covers every position, including the footer. findViewHolderForAdapterPosition
        // returns null for rows that are not laid out, and the instanceof checks skip those rows
        // and the footer holder.
        for (int index = 0; index < getItemCount(); index++) {
            // Every row other than the selected one has its reaction panel emptied.
            if (index != event.getPosition()) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(index);
                if (viewHolder instanceof ExploreAllEventViewHolder) {
                    ((ExploreAllEventViewHolder) viewHolder).rl_reactions.removeAllViews();
                }
            } else {
                // && binds tighter than ||, so this reads (type > -1 && position > -1) ||
                // cancelled. The Toast indexes reactions by type, so the type must be 0 to 5; a
                // cancelled selection (type -1) toasts nothing and only clears the row.
                if (event.getReactionType() > -1 && event.getPosition() > -1 || event.isCancelled()) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(index);
                    if (viewHolder instanceof ExploreAllEventViewHolder) {
                        ((ExploreAllEventViewHolder) viewHolder).rl_reactions.removeAllViews();
                    }
                    if (event.getReactionType() > -1) {
                        Toast.makeText(context, reactions[event.getReactionType()], Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Adds to the end and notifies only the new range. With 5 items and 3 new ones, rows 5 to 7
     * are inserted, and the footer moves from position 5 to 8.
     */
    public void appendItems(ArrayList<Event> newItems) {
        int lastPosition = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(lastPosition, newItems.size());
    }
}
