/*
 * Shows a fixed set of four event cards and closes reaction pickers in response to bus messages.
 * Each bind loads the same hard-coded image URL into the card and sets no text. The RecyclerView
 * passed in is kept so the message handler can find the holders on screen by adapter position. For
 * each message, that handler empties the reactions container of every other row and may clear the
 * event's own row and toast the chosen reaction's label. Taps on a card report its position to the
 * optional listener, and the User items the base class is typed with play no part.
 */
package com.ixrivel.ui.main.adapter;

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

import com.ixrivel.R;
import com.ixrivel.model.event.MessageEvent;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.User;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Recycler View adapter for {@link android.support.v7.widget.RecyclerView}.
 */
public class ExploreDetailsRelatedPublicEventRecyclerViewAdapter
        extends BaseRecyclerAdapter<User> {
    private ArrayList<User> users = new ArrayList<>();
    private LinkedHashMap<String, Pair<Integer, Integer>> pairsByName = new LinkedHashMap<>();
    private Context context;
    private OnItemClickListener listener;
    String[] reactions;
    /**
     * This must be the RecyclerView showing this adapter, or findViewHolderForAdapterPosition
     * returns other adapters' holders and the cast fails.
     */
    RecyclerView recyclerView;

    public ExploreDetailsRelatedPublicEventRecyclerViewAdapter(Context context, RecyclerView view, OnItemClickListener listener) {
        this.context = context;
        this.recyclerView = view;
        this.listener = listener;
        // Order matters: a reaction index maps to a label by position, for example index 2 gives
        // "Haha". Valid indexes run 0 to 5, and 6 or more would throw in onMessageEvent.
        reactions = new String[]{
                "Like",
                "Love",
                "Haha",
                "Wow",
                "Sorry",
                "Angry"
        };
    }

    @Override
    public void updateItems(ArrayList<User> oldList, ArrayList<User> newList) {
        super.updateItems(oldList, newList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater uses the constructor's context, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.view_all_event_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every row gets the same URL, whatever its position.
        ImageLoader.loadImage(viewHolder.iv_img, "https://upload.wikimedia.org/wikipedia/commons/d/d3/Horseshoe_Bend_TC_27-09-2012_15-34-14.jpg");

    }

    /**
     * ThreadMode.POSTING runs this on whichever thread posts the event, and because it changes
     * views the event has to be posted from the main thread. It is called only while this adapter
     * is registered with an EventBus.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MessageEvent event) {
        // Rows other than the event's position always lose their reaction views. The event's own
        // row is cleared only when a reaction was picked at a non-negative position, or when
        // dismissal is asked for. Rows off screen or not yet laid out have no holder: they are
        // skipped.
        for (int i = 0; i < getItemCount(); i++) {
            if (i != event.getPosition()) {
                // The cast holds because onCreateViewHolder only ever creates this ViewHolder
                // type.
                ViewHolder viewHolder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder != null)
                    viewHolder.rl_reactions.removeAllViews();
            } else {
                if ((event.getReactionIndex() > -1 && event.getPosition() > -1) || event.shouldDismiss()) {
                    ViewHolder viewHolder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                    if (viewHolder != null)
                        viewHolder.rl_reactions.removeAllViews();
                    // The label shown is the one at the event's reaction index in reactions.
                    // A dismissal with no reaction picked (-1) shows none.
                    if (event.getReactionIndex() > -1)
                        Toast.makeText(context, reactions[event.getReactionIndex()], Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void setItems(ArrayList<User> usersFull) {

    }

    @Override
    public int getItemCount() {
        // Four rows always, whatever data exists; onMessageEvent walks this same range, positions
        // 0 to 3, so an event position of 4 or more clears all four rows and shows no toast.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so each of the four rows keeps its own holder
        // pool.
        return position;
    }

    /**
     * Inner rather than static, so the click handler can reach the adapter's listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_title)
        SourceSansTextView tv_title;
        @BindView(R.id.tv_organizer)
        SourceSansTextView tv_organizer;
        @BindView(R.id.tv_location)
        SourceSansTextView tv_location;
        @BindView(R.id.tv_date)
        SourceSansTextView tv_date;
        @BindView(R.id.tv_like)
        SourceSansTextView tv_like;
        @BindView(R.id.tv_reaction)
        SourceSansTextView tv_reaction;
        @BindView(R.id.tv_comment)
        SourceSansTextView tv_comment;

        @BindView(R.id.ll_like)
        LinearLayout ll_like;
        @BindView(R.id.rl_reactions)
        RelativeLayout rl_reactions;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time and can be RecyclerView.NO_POSITION (-1)
                    // during removal.
                    if (listener != null)
                        listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
