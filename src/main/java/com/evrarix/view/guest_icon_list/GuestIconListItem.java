/*
 * Fills one cell of a guest icon row. The cell shows either a guest's picture and name or, in the
 * last cell of an overfull row, a "more" icon with the count of guests left out. Its creator sets
 * name visibility first, then calls bind with the cell's index, its item, the full list size and
 * the row capacity.
 */
package com.evrarix.view.guest_icon_list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.b.d.a.j;
import com.bumptech.glide.e_2;
import com.bumptech.glide.k;
import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.helper.ImageLoader;
import com.evrarix.model.entity.CountedGuest;
import com.evrarix.model.entity.GuestStatusItem;
import com.evrarix.model.entity.User;
import com.evrarix.view.widget.CustomTextView;

import java.util.Locale;

public class GuestIconListItem extends BaseCustomView {
    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    @BindView(R.id.rl_initial)
    RelativeLayout rl_initial;

    @BindView(R.id.tv_initial)
    CustomTextView tv_initial;

    @BindView(R.id.tv_name)
    CustomTextView tv_name;

    @BindView(R.id.tv_more_count)
    CustomTextView tv_more_count;

    /**
     * Read only inside bindUser, so setShowName must be called before bind to take effect.
     */
    private boolean showName = true;

    public GuestIconListItem(Context context) {
        super(context);
    }

    @Override
    protected void init(AttributeSet attrs, int defStyle) {
        inflate(getBaseActivity(), R.layout.view_guest_icon_list_item, this);
        ButterKnife.a(this);
    }

    public void bind(int index, Object item, int totalCount, int maxRowItem) {
        if (item != null) {
            // Example: maxRowItem 5 and totalCount 8 make index 4 the overflow cell with a count
            // of 8 - 4 = 4, so four pictures plus that count cover eight guests. With totalCount 5
            // or less, every cell shows a user.
            if (index == maxRowItem - 1 && totalCount > maxRowItem) {
                int moreCount = totalCount - (maxRowItem - 1);
                showMoreCount(moreCount);
            } else {
                bindUser(item);
            }
        }
    }

    private void showMoreCount(int moreCount) {
        ImageLoader.with(this).b(R.drawable.event_details_participant_icon_more).a(new j()).a(iv_icon);
        tv_more_count.setText(String.format(Locale.getDefault(), getResources().getString(R.string.event_detail_count_plus), moreCount));
        tv_more_count.setVisibility(VISIBLE);
        tv_name.setVisibility(GONE);
    }

    private void bindUser(final Object item) {
        User user = null;
        // Type 2 is the default for User and GuestStatusItem, a CountedGuest supplies its own, and
        // -1 marks any other class so nothing below is bound.
        int type = 2;

        if (item instanceof CountedGuest) {
            CountedGuest countedGuest = (CountedGuest) item;
            type = countedGuest.getType();
            user = countedGuest.getUser();
        } else if (item instanceof User) {
            user = (User) item;
        } else if (item instanceof GuestStatusItem) {
            GuestStatusItem guestStatusItem = (GuestStatusItem) item;
            user = guestStatusItem.getUser();
            int status = guestStatusItem.getStatus();

            // only statuses 2 and 4 are shown fully opaque
            if (status != 2 && status != 4) {
                tv_name.setAlpha(0.5F);
                iv_icon.setAlpha(0.5F);
            } else {
                // Opacity is set in both branches, so rebinding a GuestStatusItem never keeps an
                // earlier dim state.
                tv_name.setAlpha(1.0F);
                iv_icon.setAlpha(1.0F);
            }
        } else {
            type = -1;
        }

        // A CountedGuest or GuestStatusItem whose user is null is skipped as well, leaving the
        // cell as inflated.
        if (type != -1 && user != null) {
            k<Drawable> placeholder = e_2.a(iv_icon)
                    .a(R.drawable.general_profile_empty)
                    .a(new com.bumptech.glide.f.e().i());
            ImageLoader.with(this).b(user.getImageUrl()).a(new j()).b(placeholder).a(iv_icon);
            tv_more_count.setVisibility(GONE);

            if (showName) {
                tv_name.setVisibility(VISIBLE);
                tv_name.setText(user.getDisplayName());
            } else {
                tv_name.setVisibility(GONE);
            }

            // Only type 1 gets a blue name; every other type, including the default 2, is black.
            if (type == 1) {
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
