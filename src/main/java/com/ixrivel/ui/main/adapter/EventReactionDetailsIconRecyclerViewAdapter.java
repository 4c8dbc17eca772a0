/*
 * Lists the users who reacted to an event, with header rows mixed in. reactions is the only source
 * of rows: getItemViewType inspects each entry to choose a header, friend or plain row.
 * onCreateViewHolder inflates a header or user layout from that type, and onBindViewHolder fills
 * the holder from the same entry. Row taps go to an optional OnItemClickListener as an adapter
 * position, which indexes reactions including its header entries.
 */
package com.ixrivel.ui.main.adapter;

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
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.response.UserEventReaction;
import com.ixrivel.view.font.SourceSansTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class EventReactionDetailsIconRecyclerViewAdapter extends BaseRecyclerAdapter<User> {


    final int TYPE_HEADER = 0;
    final int TYPE_ITEM = 1;
    final int TYPE_FRIEND_ITEM = 2;
    private ArrayList<User> users = new ArrayList<>();
    private Context context;
    private OnItemClickListener itemClickListener;

    /**
     * Public and stored by reference, so a caller's changes appear only after the adapter is
     * notified.
     */
    public ArrayList<UserEventReaction> reactions;

    public EventReactionDetailsIconRecyclerViewAdapter(Context context, ArrayList<UserEventReaction> reactions) {
        super();
        this.context = context;
        this.reactions = reactions;
    }

    @Override
    public void setData(ArrayList<User> users) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Friend rows and plain rows share the user layout; only the header type gets the header
        // layout.
        if (viewType == TYPE_HEADER) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.view_guest_list_user_list_header, parent, false);
            return new HeaderViewHolder(contentView);
        } else {
            View contentView = LayoutInflater.from(context).inflate(R.layout.view_guest_list_user_list, parent, false);
            return new EventReactionViewHolder(contentView);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                final HeaderViewHolder headerViewHolder = (HeaderViewHolder) genericHolder;
                // The header text is a fixed string, so every header entry shows the same label
                // whatever the entry holds.
                headerViewHolder.tv_header.setText(context.getString(R.string.reaction_list_friends_of_friends));
                break;
            // Friend rows fall through to the plain-row case and are bound the same way.
            case TYPE_FRIEND_ITEM:

            case TYPE_ITEM:
                EventReactionViewHolder holder = (EventReactionViewHolder) genericHolder;
                LogUtil.log(" : " + users.size());
                // The user is read from reactions at the same position the view type came from, so
                // this index stays in step with getItemViewType.
                User user = reactions.get(position).getUser_info();

                ImageLoader.load(holder.ivPic, user.getProfile_pic_url());
                holder.tvNicknameUl.setText(user.getNickname());
                holder.tvUserNameUl.setText(user.getUsername());
                holder.tvAdminUl.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return reactions.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A header is an entry whose reaction name is exactly HEADER. That test runs first, so a
        // header entry's user info is never read here. Example: [HEADER, A with friendship set, B
        // with empty friendship] gives types 0, 2 and 1.
        if (reactions.get(position).getReaction_name().equals("HEADER")) {
            return TYPE_HEADER;
        } else {
            if (!TextUtils.isEmpty(reactions.get(position).getUser_info().getFriendship())) {
                return TYPE_FRIEND_ITEM;
            }
            return TYPE_ITEM;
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

    protected class EventReactionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        CircleImageView ivPic;
        @BindView(R.id.tv_nickname_ul)
        SourceSansTextView tvNicknameUl;
        @BindView(R.id.tv_user_name_ul)
        SourceSansTextView tvUserNameUl;
        @BindView(R.id.tv_admin_ul)
        SourceSansTextView tvAdminUl;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        EventReactionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_root)
        void onViewClicked() {
            // Reports the raw adapter position, which counts header rows and can be NO_POSITION
            // for a row that is being removed.
            if (itemClickListener != null)
                itemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
