/*
 * Shows a list of top-level comments, and each row carries its replies as extra views added inside
 * it, not as separate adapter items. comments supplies one entry per adapter position, and replies
 * maps that same position to the replies shown under it. Binding fills the avatar, name, text and
 * time, and bindReactions sets the like state. Like, reply and long-press post an event carrying
 * the comment to the application's event bus, while taps on a user go to the optional
 * UserClickListener.
 */
package com.ixrivel.ui.main.adapter;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.model.event.CommentDeleteEvent;
import com.ixrivel.model.event.CommentLikeEvent;
import com.ixrivel.model.event.CommentReplyEvent;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.response.CommentsResponse;
import com.ixrivel.model.api.response.ReactionCountRecord;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CommentsListRecyclerViewAdapter extends BaseRecyclerAdapter<CommentsResponse> {

    private Context context;
    private ArrayList<CommentsResponse> comments;
    private UserClickListener userClickListener;
    /**
     * Keyed by the parent comment's adapter position, not by a comment id, so it has to be rebuilt
     * whenever comments are reordered, inserted or removed.
     */
    LinkedHashMap<Integer, ArrayList<CommentsResponse>> replies;

    public CommentsListRecyclerViewAdapter(Context context, ArrayList<CommentsResponse> comments, LinkedHashMap<Integer, ArrayList<CommentsResponse>> replies) {
        super();
        this.context = context;
        this.comments = comments;
        this.replies = replies;
    }

    @Override
    public void setData(ArrayList<CommentsResponse> comments) {
        // The input is copied first because a caller may pass the very list this adapter holds.
        // Clearing that list before copying would empty both, and the adapter would show nothing.
        ArrayList<CommentsResponse> newComments = new ArrayList<>(comments);
        this.comments.clear();
        this.comments.addAll(newComments);
        notifyDataSetChanged();
    }

    /**
     * Unlike setData, this adopts the caller's lists by reference, so later changes to them appear
     * here once the adapter is notified.
     */
    public void setCommentsAndReplies(ArrayList<CommentsResponse> comments, LinkedHashMap<Integer, ArrayList<CommentsResponse>> replies) {
        this.comments = comments;
        this.replies = replies;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same layout and holder type, whatever viewType is passed in.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_comments_list_item, parent, false);
        return new ParentViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
        final ParentViewHolder holder = (ParentViewHolder) genericHolder;
        final CommentsResponse comment = comments.get(position);
        ImageLoader.load(holder.iv_profile_pic, comment.getCreateBy().getProfile_pic_url());
        holder.tv_name.setText(comment.getCreateBy().getNickname());
        holder.tv_comment.setText(comment.getContent());
        holder.tv_comment_time.setText(DateUtil.format(context, comment.getCreated_at()));
        bindReactions(holder, comments.get(position));

        // Listeners are reassigned on every bind and capture this position's comment, so a rebound
        // holder never posts an event for an item it showed before.
        holder.ll_root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                CommentDeleteEvent commentDeleteEvent = new CommentDeleteEvent();
                commentDeleteEvent.setComment(comment);
                BaseApplication.getInstance().eventBus.post(commentDeleteEvent);
                return true;
            }
        });

        holder.tv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentLikeEvent commentLikeEvent = new CommentLikeEvent();
                commentLikeEvent.setComment(comment);
                BaseApplication.getInstance().eventBus.post(commentLikeEvent);
            }
        });

        holder.tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentReplyEvent commentReplyEvent = new CommentReplyEvent();
                commentReplyEvent.setComment(comment);
                BaseApplication.getInstance().eventBus.post(commentReplyEvent);
            }
        });

        // This is cleared before the early return so a rebound row never keeps the reply views of
        // an earlier bind, including when the comment now has no replies.
        holder.ll_reply_add_view.removeAllViews();

        // A position without an entry in replies gets no reply views. For example, replies {0:
        // [r1, r2]} adds two views under position 0 and none under position 1.
        if (replies == null || replies.size() <= 0 || replies.get(position) == null || replies.size() <= 0) {
            return;
        }
        for (int i = 0; i < replies.get(position).size(); i++) {

            final CommentsResponse response = replies.get(position).get(i);
            // Each reply gets a fresh view inflated without a parent, so the layout root's own
            // layout parameters are not applied. The LinearLayout gives it default parameters when
            // it is added.
            View contentView = LayoutInflater.from(context).inflate(R.layout.view_comments_list_item, null);
            // A ChildViewHolder is used so the binding's click handlers do nothing. This holder is
            // never attached to the RecyclerView, so it has no adapter position from which to find
            // the parent comment.
            ParentViewHolder holders = new ChildViewHolder(contentView);


            ImageLoader.load(holders.iv_profile_pic, response.getCreateBy().getProfile_pic_url());
            holders.tv_name.setText(response.getCreateBy().getNickname());
            holders.tv_comment.setText(response.getContent());

            holders.iv_profile_pic_blank.setVisibility(View.VISIBLE);
            holders.vLine.setVisibility(View.GONE);
            holders.tv_reply_divider.setVisibility(View.VISIBLE);
            holders.tv_comment_time.setText(DateUtil.format(context, response.getCreated_at()));
            bindReactions(holders, response);

            holders.ll_root.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    CommentDeleteEvent commentDeleteEvent = new CommentDeleteEvent();
                    commentDeleteEvent.setComment(response);
                    BaseApplication.getInstance().eventBus.post(commentDeleteEvent);
                    return true;
                }
            });

            holders.tv_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommentLikeEvent commentLikeEvent = new CommentLikeEvent();
                    commentLikeEvent.setComment(response);
                    BaseApplication.getInstance().eventBus.post(commentLikeEvent);
                }
            });
            // One listener is shared by the avatar, the blank avatar and the name, and it reports
            // the reply's author. It is set after the holder is built, so it replaces the
            // binding's listeners on those three views.
            View.OnClickListener userClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (userClickListener != null) {
                        userClickListener.onUserClick(response.getCreateBy());
                    }
                }
            };

            holders.iv_profile_pic.setOnClickListener(userClick);
            holders.iv_profile_pic_blank.setOnClickListener(userClick);
            holders.tv_name.setOnClickListener(userClick);
            holders.tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommentReplyEvent commentReplyEvent = new CommentReplyEvent();
                    commentReplyEvent.setComment(comment);
                    BaseApplication.getInstance().eventBus.post(commentReplyEvent);
                }
            });

            holders.tv_reply.setVisibility(View.GONE);
            holders.tv_reply_divider.setVisibility(View.GONE);

            holder.ll_reply_add_view.addView(contentView);
        }

    }

    /**
     * Fills the like label, colour and count for either a comment or a reply. A linear scan finds
     * the like record, and a later record with the same id overwrites an earlier one. Example:
     * records [{id 2, count 5}, {id 1, count 3, name N}] give label N and a total of 3, with the
     * count views shown. With no id-1 record the label is empty and the count views are hidden.
     */
    private void bindReactions(ParentViewHolder holder, CommentsResponse comment) {
        int like_count = 0;
        String likeName = "";
        ReactionCountRecord count;

        // Reaction id 1 is the "like" reaction
        for (int i = 0; i < comment.getReaction_count_record().length; i++) {
            count = comment.getReaction_count_record()[i];
            if (count.getReaction_id() == 1) {
                like_count = count.getReaction_count();
                likeName = count.getReaction_name();
            }
        }


        holder.tv_like.setText(likeName);

        // Blue when the comment carries a user reaction object and black otherwise, whatever kind
        // of reaction it is.
        if (comment.getUser_comment_reaction() != null) {
            holder.tv_like.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            holder.tv_like.setTextColor(context.getResources().getColor(R.color.black));
        }


        // Both branches set visibility explicitly because holders are rebound. The total's text is
        // only rewritten when it is shown.
        if (like_count > 0) {
            holder.tv_like_total.setText(String.valueOf(like_count));
            holder.tv_divide_2.setVisibility(View.VISIBLE);
            holder.iv_like_no.setVisibility(View.VISIBLE);
            holder.tv_like_total.setVisibility(View.VISIBLE);
        } else {
            holder.tv_divide_2.setVisibility(View.GONE);
            holder.iv_like_no.setVisibility(View.GONE);
            holder.tv_like_total.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null comments list counts as empty instead of throwing.
        return comments != null ? comments.size() : 0;
    }


    public void setOnUserClickListener(UserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }

    // One view type per position
    @Override
    public int getItemViewType(int position) {
        // Because each position has a distinct type, the RecyclerView reuses a holder only for the
        // position it was created for, and onCreateViewHolder runs once for each new position.
        return position;
    }

    public interface UserClickListener {
        void onUserClick(User fromUser);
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
        SourceSansTextView tv_name;
        @BindView(R.id.tv_comment)
        SourceSansTextView tv_comment;
        @BindView(R.id.tv_like)
        SourceSansTextView tv_like;
        @BindView(R.id.tv_reply)
        SourceSansTextView tv_reply;
        @BindView(R.id.tv_like_total)
        SourceSansTextView tv_like_total;
        @BindView(R.id.tv_divide_2)
        SourceSansTextView tv_divide_2;
        @BindView(R.id.tv_comment_time)
        SourceSansTextView tv_comment_time;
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


        @OnClick({R.id.iv_profile_pic_blank, R.id.iv_profile_pic, R.id.tv_name})
        public void onViewClicked() {
            // A row being removed has NO_POSITION, and indexing comments with it would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (userClickListener != null) {
                userClickListener.onUserClick(comments.get(getAdapterPosition()).getCreateBy());
            }
        }
    }

    public class ChildViewHolder extends ParentViewHolder {

        /**
         * Shares the parent's fields and layout; only the click handling differs.
         */
        public ChildViewHolder(View itemView) {
            super(itemView);
        }

        // Reply rows get their own user click listeners
        @Override
        @OnClick({R.id.iv_profile_pic_blank, R.id.iv_profile_pic, R.id.tv_name})
        public void onViewClicked() {
        }
    }
}
