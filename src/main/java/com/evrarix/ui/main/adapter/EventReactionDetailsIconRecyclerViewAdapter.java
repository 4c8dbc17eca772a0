/*
 * Lists the users who reacted to an event, with header entries mixed into the same list. Each
 * position of reactions is one row: getItemViewType reads its type and user, onCreateViewHolder
 * picks the header or user layout from that result, and onBindViewHolder fills the row. Row taps
 * go to the optional OnItemClickListener with the row's position.
 */
package com.evrarix.ui.main.adapter;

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

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.data.User;
import com.evrarix.model.data.item.UserReaction;
import com.evrarix.view.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class EventReactionDetailsIconRecyclerViewAdapter extends BaseRecyclerViewAdapter<User> {

    /**
     * VIEW_TYPE_USER and VIEW_TYPE_FRIEND both inflate and bind the same user layout; only the
     * header type differs.
     */
    final int VIEW_TYPE_HEADER = 0;
    final int VIEW_TYPE_USER = 1;
    final int VIEW_TYPE_FRIEND = 2;
    private Context context;
    private ArrayList<User> users = new ArrayList<>();
    private OnItemClickListener listener;
    public ArrayList<UserReaction> reactions;

    public EventReactionDetailsIconRecyclerViewAdapter(Context context, ArrayList<UserReaction> reactions) {
        this.context = context;
        this.reactions = reactions;

    }

    /**
     * Does nothing: rows come only from the reactions list passed to the constructor.
     */
    @Override
    public void update(ArrayList<User> items) { }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_HEADER) {
            View headerView = LayoutInflater.from(context).inflate(R.layout.view_guest_list_user_list_header, parent, false);
            return new HeaderViewHolder(headerView);
        }
        View userView = LayoutInflater.from(context).inflate(R.layout.view_guest_list_user_list, parent, false);
        return new EventReactionViewHolder(userView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Header entries take the else branch before any user is read, so a header entry needs no
        // user.
        if (getItemViewType(position) != VIEW_TYPE_HEADER) {
            final EventReactionViewHolder userViewHolder = (EventReactionViewHolder) holder;

            Logger.debug(" : " + users.size());

            // Row positions index reactions directly, headers included, so a header at position 0
            // shifts the first user to position 1.
            User user = reactions.get(position).getUser();
            ImageLoader.load(userViewHolder.ivPic, user.getProfilePicUrl());
            userViewHolder.tvNicknameUl.setText(user.getName());
            userViewHolder.tvUserNameUl.setText(user.getUsername());
            userViewHolder.tvAdminUl.setVisibility(View.GONE);
        } else {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The header text is a fixed string resource, the same for every header entry.
            headerViewHolder.tv_header.setText(context.getString(R.string.reaction_list_friends_of_friends));
        }
    }

    @Override
    public int getItemCount() {
        return reactions.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Order matters: the HEADER type is checked before getUser() is called, and then a user
        // with a non-empty mutual friend name counts as a friend. Example: type "HEADER" gives 0;
        // otherwise a mutual friend name gives 2, and an empty or null one gives 1.
        if (reactions.get(position).getType().equals("HEADER")) {
            return VIEW_TYPE_HEADER;
        } else if (!TextUtils.isEmpty(reactions.get(position).getUser().getMutualFriendName())) {
            return VIEW_TYPE_FRIEND;
        } else {
            return VIEW_TYPE_USER;
        }
    }

    protected class EventReactionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        CircleImageView ivPic;
        @BindView(R.id.tv_nickname_ul)
        CustomTextView tvNicknameUl;
        @BindView(R.id.tv_user_name_ul)
        CustomTextView tvUserNameUl;
        @BindView(R.id.tv_admin_ul)
        CustomTextView tvAdminUl;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        EventReactionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_root)
        void onViewClicked() {
            // The position passed counts header rows, so it serves as an index into reactions.
            if (listener != null)
                listener.onItemClick(getAdapterPosition());
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header)
        TextView tv_header;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
