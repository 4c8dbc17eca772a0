/*
 * Shows mixed search results in one list: each String is a section header, each User a person row,
 * each Conversation a group row and each SearchMessage a message row. getItemViewType picks the
 * row kind from the item's runtime class. Creation and binding dispatch on that kind, and person
 * and group rows share one layout and holder. Message rows bold the first match of the keyword set
 * by setKeyword. Taps open a private chat, a group chat or the message's conversation at its sent
 * time.
 */
package com.evrarix.ui.main.features.chat.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrarix.R;
import com.evrarix.base.AppContext;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.db.ConversationDao;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.SearchMessage;
import com.evrarix.model.entity.User;
import com.evrarix.view.widget.CustomTextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Locale;

public class ChatSearchRecyclerViewAdapter extends BaseRecyclerViewAdapter<Object> {
    /**
     * The same list instance lives as long as the adapter; setItems refills it, and getItems hands
     * out this live list.
     */
    private ArrayList<Object> items = new ArrayList<>();
    /**
     * These four values are the row kinds; -1 marks an item of any other class.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_USER = 1;
    private final int TYPE_GROUP = 2;
    private final int TYPE_MESSAGE = 3;
    private Context context;
    /**
     * bindMessage reads this value, so setKeyword has to run before any message row is bound.
     */
    private String keyword;
    public ChatSearchRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The class checks run in order: String, User, Conversation, then SearchMessage.
        Object item = items.get(position);
        if (item instanceof String) {
            return TYPE_HEADER;
        } else if (item instanceof User) {
            return TYPE_USER;
        } else if (item instanceof Conversation) {
            return TYPE_GROUP;
        } else if (item instanceof SearchMessage) {
            return TYPE_MESSAGE;
        } else {
            // -1 matches none of the cases in onCreateViewHolder or onBindViewHolder.
            return -1;
        }
    }

    public ArrayList<Object> getItems() {
        return items;
    }

    @Override
    public void setItems(ArrayList<Object> items) {
        // The list is cleared before copying, so the argument must not be the list returned by
        // getItems, or the result is empty.
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.view_search_result_header, parent, false));
            case TYPE_USER:
            // Users and groups share one layout; the separate bind methods fill it differently.
            case TYPE_GROUP:
                return new FriendsOrGroupViewHolder(LayoutInflater.from(context).inflate(R.layout.view_user_list_item, parent, false));
            case TYPE_MESSAGE:
                return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.view_search_result_message, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row kind is worked out again from the item, so the cast matches the holder that was
        // created for it.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_HEADER:
                bindHeader((HeaderViewHolder) holder, position);
                break;
            case TYPE_USER:
                bindUser((FriendsOrGroupViewHolder) holder, position);
                break;
            case TYPE_GROUP:
                bindGroup((FriendsOrGroupViewHolder) holder, position);
                break;
            case TYPE_MESSAGE:
                bindMessage((MessageViewHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void bindHeader(HeaderViewHolder holder, int position) {
        holder.tv_header.setText((String)items.get(position));
    }

    private void bindUser(FriendsOrGroupViewHolder holder, int position) {
        User user = (User) items.get(position);
        // The index label is hidden on every person and group row in this adapter.
        holder.tv_index.setVisibility(View.GONE);
        ImageLoader.loadUserImage(holder.iv_pic, user.getAvatarUrl());
        holder.tv_display_name.setText(user.getDisplayName());
        holder.tv_display_name.refresh();
        holder.tv_user_name.setText(user.getUserName());
    }

    private void bindGroup(FriendsOrGroupViewHolder holder, int position) {
        Conversation conversation = (Conversation) items.get(position);
        holder.tv_index.setVisibility(View.GONE);
        ImageLoader.loadGroupImage(holder.iv_pic, conversation.getPortraitUrl());
        holder.tv_display_name.setText(conversation.getConversationTitle());
        holder.tv_display_name.refresh();
        // The subtitle for a group is its description, looked up by target id.
        holder.tv_user_name.setText(ConversationDao.getGroupDescription(AppContext.getContext(), conversation.getTargetId()));
    }

    private void bindMessage(MessageViewHolder holder, int position) {
        SearchMessage message = (SearchMessage)items.get(position);

        holder.tv_date.setText(DateUtil.formatDate(message.getSentTime()));
        holder.tv_name.setText(message.getTitle());
        String text = message.getContent();
        // Group messages get the sender's cached name in front, for example "Bob : see you soon";
        // when the cache has no entry, the bare content is shown.
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            if (info != null) {
                text = String.format(Locale.getDefault(), "%s : %s", info.getName(), text);
            }

        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Only the first match is highlighted, and the search is case-sensitive. With "Bob : see
        // you soon" and keyword "you", start is 10 and end is 13, so bold black covers "you". With
        // no match, start is -1 and no span is added. The sender prefix is searched too.
        int start = text.indexOf(keyword);
        int end = start + keyword.length();
        if (start != -1) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.BLACK), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        holder.tv_message.setText(builder);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header)
        TextView tv_header;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FriendsOrGroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_index)
        TextView tv_index;
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.tv_display_name)
        CustomTextView tv_display_name;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        public FriendsOrGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_root)
        void onViewClicked() {
            // Taps on a row that has left the adapter are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Users open a private chat with their id and nickname; any other item here is treated
            // as a group and opens a group chat by target id and title.
            if (getItemViewType() == TYPE_USER) {
                User user = (User) items.get(getAdapterPosition());
                RongIM.getInstance().startPrivateChat(context, user.getUserId(), user.getNickname());
            } else {
                Conversation conversation = (Conversation) items.get(getAdapterPosition());
                RongIM.getInstance().startGroupChat(context, conversation.getTargetId(), conversation.getConversationTitle());
            }
        }
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_message)
        TextView tv_message;
        @BindView(R.id.tv_date)
        TextView tv_date;
        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_root)
        void onViewClicked() {
            // Ignores taps that arrive after the row has lost its adapter position.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            SearchMessage message = (SearchMessage) items.get(getAdapterPosition());
            Logger.debug("message.getSentTime() : " + message.getSentTime());
            // Opens the message's conversation, passing its sent time so the view can start from
            // that message.
            RongIM.getInstance().startConversation(context, message.getConversationType(), message.getTargetId(), message.getTitle(), message.getSentTime());
        }
    }

    /**
     * Rows already bound are not refreshed; only rows bound after this call use the new keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
