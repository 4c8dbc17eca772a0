/*
 * Lists MessageInfoUser entries, where each entry's view type decides whether it is drawn as a
 * section header or as a user row with avatar, display name and username. updateItems replaces the
 * whole list and refreshes it. getItemViewType, onCreateViewHolder and onBindViewHolder all read
 * the same per-item type. Whoever builds the list therefore decides where headers fall between
 * users. Types 0, 1 and 2 use the header layout, and every other value uses the user row layout.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.message_info;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.ImageLoader;
import com.ixrivel.helper.util.ImageUtil;
import com.ixrivel.model.MessageInfoUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MessageInfoStatusRecyclerViewAdapter extends BaseRecyclerAdapter<MessageInfoUser> {

    /**
     * Owned by the adapter; updateItems copies the entries into it instead of keeping the caller's
     * list.
     */
    private ArrayList<MessageInfoUser> items = new ArrayList<>();

    private Context context;

    public MessageInfoStatusRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself. For example, an entry with type 0 gets a header
        // holder, while one with type 3 gets a user row.
        return items.get(position).getView_type();
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter what the adapter shows.
     */
    public ArrayList<MessageInfoUser> getItems() {
        return items;
    }

    @Override
    public void updateItems(ArrayList<MessageInfoUser> items) {
        // The argument must be a list other than this one, since clearing first would empty it
        // before it is copied.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view types 0 to 2 are section headers, all others are user rows
        switch (viewType) {
            case 0:
            case 1:
            case 2: {
                // Headers reuse the contact list's header layout.
                View view = LayoutInflater.from(context).inflate(R.layout.view_contact_header, parent, false);
                return new MessageInfoHeaderViewHolder(view);
            }
            default: {
                View view = LayoutInflater.from(context).inflate(R.layout.view_message_info_item, parent, false);
                return new MessageInfoItemViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageInfoUser user = getItems().get(position);
        // Uses the same type ranges as onCreateViewHolder, so each cast matches the holder that
        // was created for that type.
        switch (getItemViewType(position)) {
            case 0:
            case 1:
            case 2:
                bindHeader((MessageInfoHeaderViewHolder) holder, user);
                break;
            default:
                bindItem((MessageInfoItemViewHolder) holder, user);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void bindHeader(MessageInfoHeaderViewHolder holder, MessageInfoUser user) {
        // Type 0 gets the read-by label and type 1 the delivered label. Type 2 sets no text, so it
        // keeps whatever a recycled holder or the layout default last showed.
        switch (user.getView_type()) {
            case 0:
                holder.tv_header.setText(context.getString(R.string.message_info_read_by));
                break;
            case 1:
                holder.tv_header.setText(context.getString(R.string.message_info_delivered));
                break;
            default:
                break;
        }
    }

    private void bindItem(MessageInfoItemViewHolder holder, MessageInfoUser user) {
        // Clears the avatar view before the new load, because holders are recycled across rows.
        ImageLoader.with(context).clear(holder.iv_pic);
        ImageUtil.loadAvatar(holder.iv_pic, user.getUser().getProfile_pic_url());

        // User rows require getUser() to be non-null, since the avatar, name and username are all
        // read from it.
        holder.tv_nickname.setText(user.getUser().getDisplayNameOrNickName());
        holder.tv_user_name.setText(user.getUser().getUsername());
    }

    /**
     * Binds tv_header in the constructor through the matching generated binding class.
     */
    protected class MessageInfoHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header)
        TextView tv_header;

        MessageInfoHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds its four row views in the constructor, once per inflated row.
     */
    protected class MessageInfoItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_root)
        RelativeLayout rl_root;
        @BindView(R.id.iv_pic)
        CircleImageView iv_pic;
        @BindView(R.id.tv_nickname)
        TextView tv_nickname;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;

        MessageInfoItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
