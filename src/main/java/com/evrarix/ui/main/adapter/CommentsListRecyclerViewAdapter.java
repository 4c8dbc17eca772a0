/*
 * Shows a list of comments, each row with its author, text, time and like state, plus that
 * comment's replies inflated inline beneath it. items holds the top-level comments by adapter
 * position, and replyMap holds their replies keyed by that same position, so both must be replaced
 * together whenever the order changes. Likes, replies and long-press deletes are not handled here:
 * they post events carrying the comment on the application event bus, while taps on an author go
 * to the optional UserClickListener. Every row and every reply uses the same layout and the same
 * bindLikes logic.
 */
package com.evrarix.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.AppContext;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.bus.event.CommentDeleteEvent;
import com.evrarix.bus.event.CommentLikeEvent;
import com.evrarix.bus.event.CommentReplyEvent;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.model.data.User;
import com.evrarix.model.data.item.Comment;
import com.evrarix.model.data.item.ReactionCount;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CommentsListRecyclerViewAdapter extends BaseRecyclerViewAdapter<Comment> {

    private Context context;
    private ArrayList<Comment> items;
    private UserClickListener userClickListener;
    /**
     * Maps a top-level comment's position in items to its replies; a position with no entry shows
     * no replies.
     */
    LinkedHashMap<Integer, ArrayList<Comment>> replyMap;

    public CommentsListRecyclerViewAdapter(Context context, ArrayList<Comment> items, LinkedHashMap<Integer, ArrayList<Comment>> replies) {
        this.context = context;
        this.items = items;
        this.replyMap = replies;

    }

    @Override
    public void update(ArrayList<Comment> items) {
        // Copies the incoming list before clearing, because a caller passing this adapter's own
        // list would otherwise have it emptied by clear() before addAll runs. The reply map is
        // left as it was.
        ArrayList<Comment> newItems = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void update(ArrayList<Comment> items, LinkedHashMap<Integer, ArrayList<Comment>> replies) {

        // Unlike the single-argument update, this keeps the caller's lists themselves, so later
        // changes the caller makes to them show up on the next bind.
        this.items = items;
        this.replyMap = replies;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored here: each position gets its own type from getItemViewType, but
        // every row inflates the same layout.
        View parentView = LayoutInflater.from(context).inflate(R.layout.view_comments_list_item, parent, false);
        return new ParentViewHolder(parentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // The cast holds because onCreateViewHolder only ever creates ParentViewHolder instances.
        final ParentViewHolder parentHolder = (ParentViewHolder) holder;
        final Comment comment = items.get(position);


        ImageLoader.load(parentHolder.iv_profile_pic, comment.getUser().getProfilePicUrl());
        parentHolder.tv_name.setText(comment.getUser().getName());
        parentHolder.tv_comment.setText(comment.getContent());
        parentHolder.tv_comment_time.setText(DateUtil.format(context, comment.getCreatedAt()));

        bindLikes(parentHolder, items.get(position));

        // Listeners are set again on each bind and capture this position's comment, so a rebound
        // holder never posts events for a comment it showed before.
        parentHolder.ll_root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CommentDeleteEvent commentDeleteEvent = new CommentDeleteEvent();
                commentDeleteEvent.setComment(comment);
                AppContext.getInstance().eventBus.post(commentDeleteEvent);

                return true;
            }
        });
        parentHolder.tv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentLikeEvent commentLikeEvent = new CommentLikeEvent();
                commentLikeEvent.setComment(comment);
                AppContext.getInstance().eventBus.post(commentLikeEvent);
            }
        });

        parentHolder.tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentReplyEvent commentReplyEvent = new CommentReplyEvent();
                commentReplyEvent.setComment(comment);
                AppContext.getInstance().eventBus.post(commentReplyEvent);
            }
        });

        // Reply views are rebuilt from scratch on every bind; clearing first keeps a rebind from
        // stacking a second copy of the replies.
        parentHolder.ll_reply_add_view.removeAllViews();
        if (replyMap != null && replyMap.size() > 0 && replyMap.get(position) != null && replyMap.size() > 0) {


            for (int i = 0; i < replyMap.get(position).size(); i++) {
                final Comment reply = replyMap.get(position).get(i);
                // Each reply gets a fresh view inflated from the comment layout and wrapped in a
                // ChildViewHolder, so the same fields are bound; these views are not recycled.
                View replyView = LayoutInflater.from(context).inflate(R.layout.view_comments_list_item, null);
                ChildViewHolder childholder = new ChildViewHolder(replyView);
                ImageLoader.load(childholder.iv_profile_pic, reply.getUser().getProfilePicUrl());
                childholder.tv_name.setText(reply.getUser().getName());
                childholder.tv_comment.setText(reply.getContent());

                // The blank avatar, made visible only on replies, sets a reply row apart from a
                // top-level one, and the vertical line is hidden.
                childholder.iv_profile_pic_blank.setVisibility(View.VISIBLE);
                childholder.vLine.setVisibility(View.GONE);
                childholder.tv_reply_divider.setVisibility(View.VISIBLE);


                childholder.tv_comment_time.setText(DateUtil.format(context, reply.getCreatedAt()));


                bindLikes(childholder, reply);


                childholder.ll_root.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        CommentDeleteEvent commentDeleteEvent = new CommentDeleteEvent();
                        commentDeleteEvent.setComment(reply);
                        AppContext.getInstance().eventBus.post(commentDeleteEvent);
                        return true;
                    }
                });
                childholder.tv_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommentLikeEvent commentLikeEvent = new CommentLikeEvent();
                        commentLikeEvent.setComment(reply);
                        AppContext.getInstance().eventBus.post(commentLikeEvent);
                    }
                });

                // ChildViewHolder.onViewClicked does nothing, so these listeners replace the
                // binding's ones on all three views and report the reply's author rather than the
                // top-level comment's.
                View.OnClickListener userNameListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (userClickListener != null) {
                            userClickListener.onUserClick(reply.getUser());
                        }
                    }
                };
                childholder.iv_profile_pic.setOnClickListener(userNameListener);
                childholder.iv_profile_pic_blank.setOnClickListener(userNameListener);
                childholder.tv_name.setOnClickListener(userNameListener);

                childholder.tv_reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommentReplyEvent commentReplyEvent = new CommentReplyEvent();
                        commentReplyEvent.setComment(comment);
                        AppContext.getInstance().eventBus.post(commentReplyEvent);
                    }
                });

                // Replies cannot be answered from their own row, so the reply button and its
                // divider end up hidden.
                childholder.tv_reply.setVisibility(View.GONE);
                childholder.tv_reply_divider.setVisibility(View.GONE);
                parentHolder.ll_reply_add_view.addView(replyView);
            }
        }

    }

    /**
     * Fills a row's like label and count from the comment's reaction counts. Only entries of type
     * 1 count; if several match, the last one wins, and with none the label is empty and total is
     * 0. Example: counts [{type 2, count 5}, {type 1, count 3}] give total 3, so the count, its
     * icon and the divider are shown; counts with no type-1 entry hide all three.
     */
    private void bindLikes(ParentViewHolder parentHolder, Comment comment) {
        int total = 0;
        String likes = "";

        for (int i = 0; i < comment.getReactionCounts().length; i++) {

            ReactionCount reactionCount = comment.getReactionCounts()[i];
            if (reactionCount.getType() == 1) {//like reaction
                total = reactionCount.getCount();
                likes = reactionCount.getLabel();

            }
        }

        parentHolder.tv_like.setText(likes);
        // A non-null user reaction marks that the current user has reacted, shown by a blue label
        // instead of black.
        if (comment.getUserReaction() != null) {
            parentHolder.tv_like.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            parentHolder.tv_like.setTextColor(context.getResources().getColor(R.color.black));
        }

        // Both branches set all three views, so a holder rebound after its count drops to 0 does
        // not keep them visible.
        if (total > 0) {
            //bind visibility of UI
            parentHolder.tv_like_total.setText(String.valueOf(total));

            parentHolder.tv_divide_2.setVisibility(View.VISIBLE);
            parentHolder.iv_like_no.setVisibility(View.VISIBLE);
            parentHolder.tv_like_total.setVisibility(View.VISIBLE);


        } else {
            parentHolder.tv_divide_2.setVisibility(View.GONE);
            parentHolder.iv_like_no.setVisibility(View.GONE);
            parentHolder.tv_like_total.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        // A null list reports no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only for the position it was created for and keeps a separate pool for each
        // position.
        return position;

    }


    /**
     * May be null or set at any time; the click handlers read it when the click happens, so
     * setting it late still takes effect.
     */
    public void setUserClickListener(CommentsListRecyclerViewAdapter.UserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }


    public interface UserClickListener {
        void onUserClick(User user);
    }

    public class ParentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        RelativeLayout ll_root;
        @BindView(R.id.iv_profile_pic_blank)
        ImageView iv_profile_pic_blank;
        @BindView(R.id.iv_profile_pic)
        ImageView iv_profile_pic;
        @BindView(R.id.iv_like_no)
        ImageView iv_like_no;
        @BindView(R.id.tv_name)
        CustomTextView tv_name;
        @BindView(R.id.tv_comment)
        CustomTextView tv_comment;
        @BindView(R.id.tv_like)
        CustomTextView tv_like;
        @BindView(R.id.tv_reply)
        CustomTextView tv_reply;
        @BindView(R.id.tv_like_total)
        CustomTextView tv_like_total;
        @BindView(R.id.tv_divide_2)
        CustomTextView tv_divide_2;
        @BindView(R.id.tv_comment_time)
        CustomTextView tv_comment_time;
        @BindView(R.id.ll_reply_add_view)
        LinearLayout ll_reply_add_view;
        @BindView(R.id.vLine)
        View vLine;
        @BindView(R.id.tv_reply_divider)
        TextView tv_reply_divider;


        public ParentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * NO_POSITION is returned while the holder's row is being removed or the data changed
         * without a new layout pass, and indexing items with it would throw.
         */
        @OnClick({R.id.iv_profile_pic_blank, R.id.iv_profile_pic, R.id.tv_name})
        public void onViewClicked() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (userClickListener != null) {
                userClickListener.onUserClick(items.get(getAdapterPosition()).getUser());
            }
        }
    }

    /**
     * Wraps a reply's view, which is added to a parent row's container rather than held by the
     * RecyclerView, so adapter positions do not describe it.
     */
    public class ChildViewHolder extends ParentViewHolder {

        public ChildViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        @OnClick({R.id.iv_profile_pic_blank, R.id.iv_profile_pic, R.id.tv_name})
        public void onViewClicked() {
            // Reply rows get their own user click listeners in onBindViewHolder.
        }
    }

}
