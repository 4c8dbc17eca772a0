/*
 * Shows a mixed list of search results, where each element's runtime type picks its row. A String
 * becomes a section header, User and Conversation share one friend-or-group row, and
 * ChatSearchMessage gets a message row with the keyword highlighted. The adapter keeps its own
 * list, filled by setItems, and both binding and click handling read it by adapter position.
 * Tapping a user row opens a private chat, a conversation row opens a group chat, and a message
 * row opens its conversation at the message's sent time, all through RongIM.
 */
package com.ixrivel.ui.main.features.chat.search;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.ChatSearchMessage;
import com.ixrivel.model.api.User;
import com.ixrivel.view.font.SourceSansTextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Locale;

public class ChatSearchRecyclerViewAdapter extends BaseRecyclerAdapter<Object> {

    private Context context;
    /**
     * Owned by the adapter: setItems copies the given elements into this list, and getItems
     * returns this same live list.
     */
    private ArrayList<Object> items = new ArrayList<>();

    /**
     * View type codes. Users and conversations share a layout but keep separate codes, so binding
     * and clicks can tell them apart.
     */
    private final int viewTypeHeader = 0, viewTypeUser = 1, viewTypeConversation = 2, viewTypeMessage = 3;

    private String keyword;

    public ChatSearchRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);
        if (object instanceof String) {
            return viewTypeHeader;
        } else if (object instanceof User) {
            return viewTypeUser;
        } else if (object instanceof Conversation) {
            return viewTypeConversation;
        } else if (object instanceof ChatSearchMessage) {
            return viewTypeMessage;
        } else {
            return -1;
        }
    }

    public ArrayList<Object> getItems() {
        return items;
    }


    @Override
    public void setItems(ArrayList<Object> items) {
        // Clearing and then adding replaces the contents in place. This method does not itself
        // notify the RecyclerView.
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case viewTypeHeader:
                return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.view_search_result_header, parent, false));
            case viewTypeUser:
            case viewTypeConversation:
                // Users and conversations inflate the same list-item layout, so both get a
                // FriendsOrGroupViewHolder.
                return new FriendsOrGroupViewHolder(LayoutInflater.from(context).inflate(R.layout.view_user_list_item, parent, false));
            case viewTypeMessage:
                return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.view_search_result_message, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the item at this position, so each cast matches the holder
        // that onCreateViewHolder built for that same type.
        switch (getItemViewType(position)) {
            case viewTypeHeader:
                bindHeader((HeaderViewHolder) holder, position);
                break;
            case viewTypeUser:
                bindUser((FriendsOrGroupViewHolder) holder, position);
                break;
            case viewTypeConversation:
                bindConversation((FriendsOrGroupViewHolder) holder, position);
                break;
            case viewTypeMessage:
                bindMessage((MessageViewHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void bindHeader(HeaderViewHolder holder, int position) {
        holder.tv_header.setText((String) items.get(position));
    }

    private void bindUser(FriendsOrGroupViewHolder holder, int position) {
        User friend = (User) items.get(position);

        // The shared list-item layout has an index label that result rows hide.
        holder.tv_index.setVisibility(View.GONE);
        ImageLoader.loadUserAvatar(holder.iv_pic, friend.getProfile_pic_url());
        holder.tv_display_name.setText(friend.getDisplay_name());
        holder.tv_display_name.setSemiBoldFont();
        holder.tv_user_name.setText(friend.getUsername());
    }

    private void bindConversation(FriendsOrGroupViewHolder holder, int position) {
        Conversation conversation = (Conversation) items.get(position);

        holder.tv_index.setVisibility(View.GONE);
        ImageLoader.loadGroupAvatar(holder.iv_pic,
                conversation.getPortraitUrl());
        holder.tv_display_name.setText(conversation.getConversationTitle());
        holder.tv_display_name.setSemiBoldFont();
        // The second line shows a group description read through CalendarDbHelper for the
        // conversation's target id, not a username.
        holder.tv_user_name.setText(CalendarDbHelper.getGroupDesc(BaseApplication.getInstance(), conversation.getTargetId()));
    }

    private void bindMessage(MessageViewHolder holder, int position) {
        ChatSearchMessage chatSearchMessage = (ChatSearchMessage) items.get(position);

        holder.tv_date.setText(DateUtil.formatMessageTime(chatSearchMessage.getSentTime()));
        holder.tv_name.setText(chatSearchMessage.getName());
        String message = chatSearchMessage.getMessage();
        // In group chats the sender's cached name is put in front of the text. If the Rong cache
        // has no entry, the message is shown alone.
        if (chatSearchMessage.getConversationType() == Conversation.ConversationType.GROUP) {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(chatSearchMessage.getSenderUserId());
            if (userInfo != null)
                message = String.format(Locale.getDefault(), "%s : %s", userInfo.getName(), message);
        }

        // highlight the searched keyword in the message
        SpannableStringBuilder sb = new SpannableStringBuilder(message);
        // Only the first match is highlighted, and the match is case-sensitive. With keyword "lo"
        // and message "Hello lo", start is 3 and end is 5, so the "lo" inside "Hello" is bolded
        // and coloured black. With keyword "xy", start is -1, no span is set and end is never
        // used. A sender prefix is part of the text, so a keyword in the sender's name is
        // highlighted there.
        int start = message.indexOf(keyword);
        int end = start + keyword.length();
        if (start != -1) {
            sb.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(Color.BLACK), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.tv_message.setText(sb);
    }


    /**
     * bindMessage reads this for every message row, so it has to be set before message rows are
     * bound.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
        SourceSansTextView tv_display_name;

        @BindView(R.id.tv_user_name)
        TextView tv_user_name;

        @OnClick(R.id.ll_root)
        void onViewClicked() {
            // A holder that is being removed, or has not been laid out yet, has no position, so
            // its click is ignored and items.get stays in range.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The holder's view type tells apart the two item kinds that share this holder.
            if (getItemViewType() == viewTypeUser) {
                User user = (User) items.get(getAdapterPosition());
                RongIM.getInstance()
                        .startPrivateChat(context, user.getUser_id(), user.getDisplayNameOrNickName());
            } else {
                Conversation conversation = (Conversation) items.get(getAdapterPosition());
                RongIM.getInstance()
                        .startGroupChat(context, conversation.getTargetId(), conversation.getConversationTitle());
            }
        }

        public FriendsOrGroupViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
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

        @OnClick(R.id.ll_root)
        void onViewClicked() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            ChatSearchMessage chatSearchMessage = (ChatSearchMessage) items.get(getAdapterPosition());
            LogUtil.log("message.getSentTime() : " + chatSearchMessage.getSentTime());
            // The conversation type and target id come from the search message, so one holder
            // serves private and group messages alike.
            RongIM.getInstance()
                    .startConversation(context, chatSearchMessage.getConversationType(), chatSearchMessage.getTargetId(), chatSearchMessage.getName(), chatSearchMessage.getSentTime());
        }

        public MessageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
