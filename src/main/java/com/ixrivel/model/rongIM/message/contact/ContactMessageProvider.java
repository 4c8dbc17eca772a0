/*
 * Shows a contact message as a chat bubble with the referenced user's picture, nickname and
 * username, and opens that user's profile on tap. bindView styles the bubble by direction and
 * stamps the user id onto the name view as a tag. It then fills the card from the local database
 * and, when the user is absent or not marked cached, fetches the profile from the server, saves it
 * and repaints. The tag check in updateViewImpl ties each paint to the row's current user id.
 * bindView and onItemClick cast the view's context to MainActivity, so these views must live in
 * that activity.
 */
package com.ixrivel.model.rongIM.message.contact;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.db.UserEntity;
import com.ixrivel.helper.util.CalendarUtil;
import com.ixrivel.helper.util.ConversationLauncher;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.MessageSummaryUtil;
import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.features.chat.profile.personal.PersonalProfileFragment;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = ContactMessage.class, showReadState = true)
public class ContactMessageProvider extends IContainerItemProvider.MessageProvider<ContactMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rong_im_contact_message, group, false);
        // The holder is stored as the view's tag and read back by bindView each time this view is
        // reused.
        ViewHolder holder = new ViewHolder();
        holder.ll_root = view.findViewById(R.id.ll_root);
        holder.iv_profile_pic = view.findViewById(R.id.iv_profile_pic);
        holder.tv_display_name = view.findViewById(R.id.tv_display_name);
        holder.tv_user_name = view.findViewById(R.id.tv_user_name);
        holder.view_divider = view.findViewById(R.id.view_divider);
        holder.tv_view_contact_info = view.findViewById(R.id.tv_view_contact_info);
        view.setTag(holder);
        return view;
    }


    @Override
    public void bindView(View v, int position, ContactMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();

        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            // 显示为右侧对话背景框
            holder.ll_root.setBackgroundResource(R.drawable.rc_ic_message_bg_right);
        } else {
            // 显示成左侧对话背景框
            holder.ll_root.setBackgroundResource(R.drawable.rc_ic_message_bg_left);
        }

        // Setting a background drawable can replace the view's padding with the drawable's own, so
        // the 5dp padding is applied after the background.
        int padding = DensityUtil.dpToPx(5f, v.getContext());
        holder.ll_root.setPadding(padding, padding, padding, padding);

        // The tag must be set before updateView, because updateViewImpl compares it with the user
        // id and paints only on a match.
        holder.tv_display_name.setTag(content.getUserId());
        updateView((MainActivity) v.getContext(), holder, content.getUserId());
    }


    @Override
    public Spannable getContentSummary(ContactMessage data) {
        return MessageSummaryUtil.buildSummary(data, data.getUserNickname());
    }

    @Override
    public void onItemClick(View view, int position, ContactMessage content, UIMessage message) {
        FragmentNavigator.showFragment(((MainActivity) view.getContext()).getCurrentFragment(),
                PersonalProfileFragment.newInstance(content.getUserId()));
    }


    /**
     * Paints at once from the database when a row exists; otherwise it clears the card so a reused
     * view shows no previous user. A network fetch follows when there is no row or the id is not
     * marked cached, so a known but uncached user is shown from the database first and then
     * refreshed.
     */
    private void updateView(final MainActivity activity, final ViewHolder holder, final String user_id) {
        UserEntity user = CalendarDbHelper.getUser(BaseApplication.getAppContext(), user_id);
        if (user != null) {
            updateViewImpl(holder, user);
        } else {
            holder.iv_profile_pic.setImageDrawable(null);
            holder.tv_display_name.setText("");
            holder.tv_user_name.setText("");
        }

        if (user == null || !CalendarUtil.isCached(user_id)) {
            getProfile(activity, holder, user_id);
        }
    }

    private void updateViewImpl(final ViewHolder holder, final UserEntity user) {
        // If the holder's view now belongs to another message, or was never tagged, the user data
        // is dropped. Example: a row tagged A is reused and retagged B before A's profile request
        // returns; A's reply fails the equals check and changes nothing.
        if (holder.tv_display_name.getTag() == null || !holder.tv_display_name.getTag().equals(user.getUserId())) {
            return;
        }

        ImageLoader.displayImage(holder.iv_profile_pic, user.getProfilePicUrl());
        if (!TextUtils.isEmpty(user.getNickname())) {
            holder.tv_display_name.setText(user.getNickname());
        } else {
            holder.tv_display_name.setText("");
        }
        holder.tv_user_name.setText(user.getUsername());
    }

    private void getProfile(final MainActivity activity, final ViewHolder holder, final String user_id) {
        APIManager.getInstance().getProfile(new BaseCallback<User>(activity) {
            @Override
            public void onAPISuccess(User user) {
                // Only a non-null result is stored and marked cached; a null user leaves the card
                // as updateView left it, and the next bind requests it again.
                if (user != null) {
                    ConversationLauncher.saveUser(user);
                    CalendarUtil.markCached(user_id);

                    updateViewImpl(holder, new UserEntity(user));
                }
            }
        }, user_id, false);
    }

    private static class ViewHolder {
        private LinearLayout ll_root;
        private ImageView iv_profile_pic;
        private TextView tv_display_name;
        private TextView tv_user_name;
        private View view_divider;
        private TextView tv_view_contact_info;
    }
}
