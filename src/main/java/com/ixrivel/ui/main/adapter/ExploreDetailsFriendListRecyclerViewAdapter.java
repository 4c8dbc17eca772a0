/*
 * Lists friends, one row each, showing a friend's profile picture, display or nick name, and
 * username. Rows come from the friends list, which nothing in this class assigns, so code in the
 * same package must set it before rows appear. The context is not injected; it is taken from the
 * parent when the first holder is created and then reused by Glide in every bind. A tap reports
 * the row's adapter position to the optional listener.
 */
package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.response.FriendGoingInfo;
import com.ixrivel.view.font.SourceSansTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Recycler View adapter for {@link android.support.v7.widget.RecyclerView}.
 */
public class ExploreDetailsFriendListRecyclerViewAdapter
        extends BaseRecyclerAdapter<User> {
    private Context context;
    private OnItemClickListener listener;
    /**
     * Package-private and null until assigned; while null the adapter shows no rows.
     */
    ArrayList<FriendGoingInfo> friends;

    @Override
    public void updateItems(ArrayList<User> oldList, ArrayList<User> newList) {
        super.updateItems(oldList, newList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Binding relies on this assignment, which is why Glide.with(context) in onBindViewHolder
        // works only after a holder has been created.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.view_explore_details_fd_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The position is within friends.size(), so get() stays in range; each entry's
        // getFriend_info() must be non-null or the bind throws.
        Glide.with(context)
                .load(friends.get(position).getFriend_info().getProfile_pic_url())
                .into(viewHolder.iv_profile_pic);
        viewHolder.tv_name.setText(friends.get(position).getFriend_info().getDisplayNameOrNickName());
        viewHolder.tv_user_name.setText(friends.get(position).getFriend_info().getUsername());
    }

    @Override
    public int getItemCount() {
        // Null gives zero rows; an empty list does the same.
        return friends != null ? friends.size() : 0;
    }

    @Override
    public void setItems(ArrayList<User> usersFull) {

    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never recycled across positions.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_profile_pic)
        CircleImageView iv_profile_pic;
        @BindView(R.id.tv_name)
        SourceSansTextView tv_name;
        @BindView(R.id.tv_user_name)
        SourceSansTextView tv_user_name;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener may be null, in which case taps are ignored; otherwise it gets
                    // the position current at click time.
                    if (listener != null)
                        listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
