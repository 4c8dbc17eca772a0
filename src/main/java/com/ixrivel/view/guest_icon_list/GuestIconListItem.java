package com.ixrivel.view.guest_icon_list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.model.api.EventMember;
import com.ixrivel.model.api.TodoListMember;
import com.ixrivel.model.api.User;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.Locale;

public class GuestIconListItem extends BaseCustomView {

    @BindView(R.id.tv_name)
    SourceSansTextView tv_name;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_initial)
    SourceSansTextView tv_initial;
    @BindView(R.id.rl_initial)
    RelativeLayout rl_initial;
    @BindView(R.id.tv_more_count)
    SourceSansTextView tv_more_count;

    /**
     * Read only inside bindUser, so setShowName has to be called before bindItem to have any
     * effect.
     */
    private boolean showName = true;

    public GuestIconListItem(Context context) {
        super(context);
    }

    @Override
    protected void initView(AttributeSet attrs, int defStyleAttr) {
        // Inflates the tile layout into this view and binds the fields above, which both binding
        // paths write to.
        inflate(getBaseActivity(), R.layout.view_guest_icon_list_item, this);
        ButterKnife.bind(this);
    }

    public void bindItem(int position, Object item, int totalDataSize, int maxRowItemCount) {
        if (item == null) {
            return;
        }

        // Only the last slot of a full row becomes the count tile, and only when the items
        // overflow the row. With 9 items and 6 slots, positions 0 to 4 show users and position 5
        // shows 9 - (6 - 1) = 4, so five shown plus four hidden make nine. With exactly 6 items no
        // count tile appears.
        if (position == maxRowItemCount - 1 && totalDataSize > maxRowItemCount) {
            showMoreCount(totalDataSize - (maxRowItemCount - 1));
        } else {
            bindUser(item);
        }
    }

    private void showMoreCount(int moreCount) {
        Glide.with(this)
                .load(R.drawable.event_details_participant_icon_more)
                .apply(RequestOptions.circleCropTransform())
                .into(iv_icon);
        tv_more_count.setVisibility(View.VISIBLE);
        // The count is formatted into a string resource using the device locale, and the name is
        // hidden so the tile shows only the icon and the count.
        tv_more_count.setText(String.format(Locale.getDefault(), getResources().getString(R.string.event_detail_count_plus), moreCount));
        tv_name.setVisibility(View.GONE);
    }

    private void bindUser(Object item) {
        User user = null;
        // A plain User keeps role 2, so its name is drawn black; only an EventMember supplies its
        // own role.
        int role = 2;

        if (item instanceof EventMember) {
            EventMember eventMember = (EventMember) item;
            role = eventMember.getRole();
            user = eventMember.getUser_info();
        } else if (item instanceof User) {
            user = (User) item;
        } else if (item instanceof TodoListMember) {
            TodoListMember todoListMember = (TodoListMember) item;
            user = todoListMember.getUser_info();
            int status = todoListMember.getStatus();
            // Statuses 2 and 4 draw the name and icon fully opaque; any other status dims both to
            // half opacity.
            if (status == 2 || status == 4) {
                tv_name.setAlpha(1);
                iv_icon.setAlpha(1f);
            } else {
                tv_name.setAlpha(0.5f);
                iv_icon.setAlpha(0.5f);
            }
        } else {
            // Items of an unknown type are not shown
            role = -1;
        }

        // Items of unknown type and members without user info leave the tile as it is.
        if (role != -1 && user != null) {
            // The bundled empty-profile drawable is requested as a circle-cropped thumbnail, so it
            // is shown while the real profile picture loads.
            RequestBuilder<Drawable> fallBackThumbnailRequest = Glide.with(iv_icon)
                    .load(Integer.valueOf(R.drawable.general_profile_empty))
                    .apply(new RequestOptions().circleCrop());

            Glide.with(this)
                    .load(user.getProfile_pic_url())
                    .apply(RequestOptions.circleCropTransform())
                    .thumbnail(fallBackThumbnailRequest)
                    .into(iv_icon);

            // The count text is only shown by showMoreCount, so user tiles hide it here.
            tv_more_count.setVisibility(View.GONE);
            if (showName) {
                tv_name.setVisibility(View.VISIBLE);
                tv_name.setText(user.getNicknameOrUserName());
            } else {
                tv_name.setVisibility(View.GONE);
            }

            // Role 1 colors the name blue; every other role, including the default 2, uses black.
            if (role == 1) {
                tv_name.setTextColor(getBaseActivity().getResources().getColor(R.color.blue));
            } else {
                tv_name.setTextColor(getBaseActivity().getResources().getColor(R.color.black));
            }
        }
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }
}
