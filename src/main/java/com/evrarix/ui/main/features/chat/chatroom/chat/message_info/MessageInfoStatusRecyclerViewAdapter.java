/*
 * Lists message statuses as a mix of header rows and user rows, choosing the row kind from each
 * item's type. Types 0, 1 and 2 inflate the header layout and any other type inflates the user
 * layout; onBindViewHolder makes the same choice, so every holder cast matches what
 * onCreateViewHolder built. The items live in one list owned by the adapter, which setItems
 * refills in place and getItems hands out directly.
 */
package com.evrarix.ui.main.features.chat.chatroom.chat.message_info;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.helper.ImageLoader;
import com.evrarix.helper.util.ImageUtil;
import com.evrarix.model.MessageStatusItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MessageInfoStatusRecyclerViewAdapter extends BaseRecyclerViewAdapter<MessageStatusItem> {

    private Context context;
    /**
     * The same list instance is kept for the adapter's whole life; setItems copies into it, so a
     * caller holding the result of getItems always sees the current contents.
     */
    private ArrayList<MessageStatusItem> items = new ArrayList<>();

    public MessageInfoStatusRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public ArrayList<MessageStatusItem> getItems() {
        // Returns the live list, not a copy, so changes made through it skip notifyDataSetChanged.
        return items;
    }

    @Override public void setItems(ArrayList<MessageStatusItem> items) {
        // Because the list is cleared before addAll, passing this adapter's own getItems() list
        // would leave it empty.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0 :
            case 1 :
            case 2 : {
                // bindHeader sets text only for types 0 and 1, so a type 2 header shows whatever
                // text its view already holds.
                View view = LayoutInflater.from(context).inflate(R.layout.view_contact_header, parent, false);
                return new MessageInfoHeaderViewHolder(view);
            }

            default:
                View view = LayoutInflater.from(context).inflate(R.layout.view_message_info_item, parent, false);
                return new MessageInfoItemViewHolder(view);
        }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For example, an item of type 0 is bound as the "read by" header, while an item of type 5
        // falls to the default case and becomes a user row.
        MessageStatusItem item = getItems().get(position);

        switch (getItemViewType(position)) {
            case 0 :
            case 1 :
            case 2 : {
                bindHeader((MessageInfoHeaderViewHolder) holder, item);
                break;
            }

            default:
                bindItem((MessageInfoItemViewHolder) holder, item);
                break;
        }
    }

    @Override public int getItemCount() {
        return items.size();
    }

    private void bindHeader(MessageInfoHeaderViewHolder holder, MessageStatusItem messageStatusItem) {
        switch (messageStatusItem.getType()) {
            case 0: holder.tv_header.setText(context.getString(R.string.message_info_read_by)); break;
            case 1: holder.tv_header.setText(context.getString(R.string.message_info_delivered)); break;
        }
    }

    private void bindItem(MessageInfoItemViewHolder holder, MessageStatusItem messageStatusItem) {
        // Clears the image on the reused view before loading this user's picture into it.
        ImageLoader.with(context).clear(holder.iv_pic);
        // User rows need a non-null user; header items never reach this method.
        ImageUtil.loadProfileImage(holder.iv_pic, messageStatusItem.getUser().getProfileImageUrl());
        holder.tv_nickname.setText(messageStatusItem.getUser().getNickname());
        holder.tv_user_name.setText(messageStatusItem.getUser().getUserName());
    }

    protected class MessageInfoHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header) TextView tv_header;

        MessageInfoHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    protected class MessageInfoItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root) RelativeLayout rl_root;
        @BindView(R.id.iv_pic) CircleImageView iv_pic;
        @BindView(R.id.tv_nickname) TextView tv_nickname;
        @BindView(R.id.tv_user_name) TextView tv_user_name;

        MessageInfoItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
