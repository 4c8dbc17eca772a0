/*
 * Shows a fixed list of four event rows, each loading one image, and handles ReactionEvent2
 * messages by clearing reaction views in the rows on screen. The handler uses the RecyclerView
 * passed in to find the holder attached at each position, so it only touches rows that are laid
 * out. Because the handler is an EventBus subscriber, it runs only while this adapter is
 * registered with a bus, and it runs on the posting thread. Taps on a row go, by adapter position,
 * to the optional OnItemClickListener.
 */
package com.evrarix.ui.main.adapter;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.bus.event.ReactionEvent2;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.model.api.User;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreDetailsRelatedPublicEventRecyclerViewAdapter extends BaseRecyclerViewAdapter<User> {
    private Context context;
    private ArrayList<User> events = new ArrayList<>();
    private LinkedHashMap<String, Pair<Integer, Integer>> pairMap = new LinkedHashMap<>();
    private OnItemClickListener clickListener;
    RecyclerView recyclerView;
    public ExploreDetailsRelatedPublicEventRecyclerViewAdapter(Context context,RecyclerView recyclerView, OnItemClickListener clickListener) {
        this.context = context;
this.recyclerView=recyclerView;
        // reactionNames is filled here, and its order maps a reaction index to the toast text:
        // index 0 gives Like and index 5 gives Angry.
        this.clickListener = clickListener;reactionNames =new String[]{"Like", "Love", "Haha","Wow","Sorry","Angry"};
    }@Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final ReactionEvent2 activityEvent) {
                // Clear the reaction popups of every item; show the chosen reaction for the reacted item
                for (int i = 0; i < getItemCount(); i++) {
                    // findViewHolderForAdapterPosition returns null for rows that are not laid
                    // out, and those rows are skipped.
                    ViewHolder itemHolder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                    if (itemHolder == null) {
                        continue;
                    }
                    // Every row other than the event's position loses its reaction views
                    // unconditionally.
                    if (i != activityEvent.getPosition()) {
                        itemHolder.rl_reactions.removeAllViews();
                    }
                    else{
                        // && binds tighter than ||, so this reads as (index > -1 and position >
                        // -1) or cancelled. For example, index 2 at position 1 clears row 1, and a
                        // cancelled event clears the row even when its index is -1.
                        if(activityEvent.getReactionIndex()>-1 && activityEvent.getPosition()>-1 || activityEvent.isCancelled()) {
                            itemHolder.rl_reactions.removeAllViews();
                            // The bound check keeps the toast from indexing past reactionNames. A
                            // cancelled event with index -1 clears the row and shows nothing,
                            // while index 1 shows a Love toast.
                            if (activityEvent.getReactionIndex() > -1 && activityEvent.getReactionIndex() < reactionNames.length) {
                                Toast.makeText(context, reactionNames[activityEvent.getReactionIndex()], Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
    }
    /**
     * Declared after the constructor but assigned inside it, so the array is set before
     * onMessageEvent can run.
     */
    String[] reactionNames;
    @Override
    public void setItems(ArrayList<User> events) {


    }
    @Override
    public void updateItems(ArrayList<User> events, ArrayList<User> oldList) {
        super.updateItems(events, oldList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_all_event_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;

        // Every item shows the same sample image
        ImageLoader.loadImage(
                holder1.iv_img,
                "https://upload.wikimedia.org/wikipedia/commons/d/d3/Horseshoe_Bend_TC_27-09-2012_15-34-14.jpg"
        );
    }

    @Override
    public int getItemCount() {

        // The count is fixed at four, so the handler's loop always checks positions 0 to 3.
        return  4;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_title)
        CustomTextView tv_title;
        @BindView(R.id.tv_organizer)
        CustomTextView tv_organizer;
        @BindView(R.id.tv_location)
        CustomTextView tv_location;
        @BindView(R.id.tv_date)
        CustomTextView tv_date;
        @BindView(R.id.tv_like)
        CustomTextView tv_like;
        @BindView(R.id.tv_reaction)
        CustomTextView tv_reaction;
        @BindView(R.id.tv_comment)
        CustomTextView tv_comment;
        @BindView(R.id.ll_like)
        LinearLayout ll_like;
        @BindView(R.id.rl_reactions)
        RelativeLayout rl_reactions;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
