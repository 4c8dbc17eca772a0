/*
 * Adapter for the friend request list. It holds FriendRequest items, fills each row with the
 * sender's nickname, message and profile picture, and reports row taps to one
 * OnItemActionListener. The holder's onItemClick tells a tap on the accept text from a tap on the
 * row body by view id and passes that choice, with the adapter position, to the listener.
 */
package com.ixrivel.ui.main.features.chat.friend_request;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.FriendRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FriendRequestRecyclerViewAdapter extends BaseRecyclerAdapter<FriendRequest> {
    /**
     * Live list returned by getRequests; the fragment indexes it for row actions and passes it to
     * updateItems.
     */
    private ArrayList<FriendRequest> requests = new ArrayList<>();
    private Context context;
    private OnItemActionListener listener;

    interface OnItemActionListener {
        /**
         * isAccept is true only for the accept text; pos is the holder's adapter position at click
         * time.
         */
        void onItemAction(boolean isAccept, int pos);
    }

    public FriendRequestRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<FriendRequest> getRequests() {
        return requests;
    }

    @Override
    public void setItems(ArrayList<FriendRequest> requests) {
        this.requests.clear();
        this.requests.addAll(requests);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_friend_request_item, parent, false);
        return new FriendRequestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FriendRequestViewHolder friendRequestViewHolder = (FriendRequestViewHolder) holder;
        FriendRequest friendRequest = requests.get(position);
        friendRequestViewHolder.tv_name.setText(friendRequest.getNickname());
        friendRequestViewHolder.tv_desc.setText(friendRequest.getMessage());
        ImageLoader.loadImage(friendRequestViewHolder.iv_pic, friendRequest.getProfile_pic_url());
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    /**
     * Must be set before any row is tapped, because onItemClick calls the listener without a null
     * check.
     */
    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    class FriendRequestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_left_section) RelativeLayout rl_left_section;
        @BindView(R.id.iv_pic) CircleImageView iv_pic;
        @BindView(R.id.tv_name) TextView tv_name;
        @BindView(R.id.tv_desc) TextView tv_desc;
        @BindView(R.id.tv_accept) TextView tv_accept;

        public FriendRequestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.rl_left_section, R.id.tv_accept})
        void onItemClick(View view) {
            // A tap on tv_accept gives true; a tap on rl_left_section gives false, which the
            // fragment treats as opening the profile.
            listener.onItemAction(view.getId() == R.id.tv_accept ? true : false, getAdapterPosition());
        }
    }
}
