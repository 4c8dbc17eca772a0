/*
 * Lists friends as rows, each with a profile picture loaded by Glide, a name and a user name. All
 * three values are read from the user of each FriendEntry. Rows come from the friends field, and a
 * null list counts as zero rows. The Context used by Glide is taken from the parent each time a
 * holder is created, which happens before that holder can be bound. Row taps report the adapter
 * position to clickListener when one is set.
 */
package com.evrarix.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.model.api.User;
import com.evrarix.model.api.response.FriendEntry;
import com.evrarix.view.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ExploreDetailsFriendListRecyclerViewAdapter extends BaseRecyclerViewAdapter<User> {
    private Context context;
    /**
     * Package-private, so code in this package can supply the rows. A null list means no rows.
     */
    ArrayList<FriendEntry> friends;
    private OnItemClickListener clickListener;
    @Override
    public void setItems(ArrayList<User> events) {


    }
    @Override
    public void updateItems(ArrayList<User> events, ArrayList<User> oldList) {
        super.updateItems(events, oldList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores the parent's Context for the Glide call in onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.view_explore_details_fd_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // friends.get(position).getUser() is fetched three times in this method. A null user
        // throws NullPointerException at its first use.
        Glide.with(context)
                .load(friends.get(position).getUser().getProfilePicUrl())
                .into(holder1.iv_profile_pic);

        holder1.tv_name.setText(friends.get(position).getUser().getName());
        holder1.tv_user_name.setText(friends.get(position).getUser().getUserName());
    }

    @Override
    public int getItemCount() {

        return  friends != null ?friends.size():0;
    }



    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_profile_pic)
        CircleImageView iv_profile_pic;
        @BindView(R.id.tv_name)
        CustomTextView tv_name;
        @BindView(R.id.tv_user_name)
        CustomTextView tv_user_name;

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
