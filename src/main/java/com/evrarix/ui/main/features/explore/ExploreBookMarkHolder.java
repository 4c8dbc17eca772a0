/*
 * Holds the views of one bookmarked-event row in a RecyclerView list and turns input on it into
 * actions. A tap anywhere on the row reports the adapter position to an optional listener. A long
 * press on the like area opens a ReactionFragment over the current screen, seeded with this row's
 * event and a bitmap snapshot of the screen. Two helpers adjust the row: one collapses the
 * like/comment bar, the other fills the organizer line.
 */
package com.evrarix.ui.main.features.explore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.evrarix.R;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.model.api.response.Event;
import com.evrarix.ui.main.MainActivity;
import com.evrarix.view.widget.CustomTextView;

import java.util.Locale;

public class ExploreBookMarkHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_selected)
    public ImageView iv_selected;
    @BindView(R.id.iv_img)
    public ImageView iv_img;
    @BindView(R.id.tv_title)
    public CustomTextView tv_title;
    @BindView(R.id.tv_organizer)
    public CustomTextView tv_organizer;
    @BindView(R.id.tv_location)
    public CustomTextView tv_location;
    @BindView(R.id.tv_date)
    public CustomTextView tv_date;
    @BindView(R.id.iv_like_btn)
    public ImageView iv_like_btn;
    @BindView(R.id.tv_like)
    public CustomTextView tv_like;
    @BindView(R.id.tv_reaction)
    public CustomTextView tv_reaction;
    @BindView(R.id.tv_comment)
    public CustomTextView tv_comment;
    @BindView(R.id.ivHaHa)
    public ImageView ivHaHa;
    @BindView(R.id.ivLove)
    public ImageView ivLove;
    @BindView(R.id.ivLike)
    public ImageView ivLike;
    private Event event;
    @BindView(R.id.ll_like)
    public LinearLayout ll_like;
    @BindView(R.id.ll_comment)
    public LinearLayout ll_comment;
    @BindView(R.id.llIcons)
    public RelativeLayout llIcons;
    @BindView(R.id.rl_reactions)
    public RelativeLayout rl_reactions;
    @BindView(R.id.rl_main)
    public RelativeLayout rl_main;
    @BindView(R.id.iv_featured)
    public ImageView iv_featured;
    /**
     * Package-private rather than public, but still assignable by the binding class in the same
     * package.
     */
    @BindView(R.id.view_like_n_comment_bar)
    View view_like_n_comment_bar;


    /**
     * Null until setItemClickListener is called; taps on the row are ignored while it is null.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Taken from the item view's context on the first long press. The cast throws
     * ClassCastException if that context is not a MainActivity.
     */
    private MainActivity activity;


    public ExploreBookMarkHolder(View v) {
        super(v);
        ButterKnife.a(this, v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the item is
                    // being removed or the data is changing, so the listener has to handle -1.
                    itemClickListener.onItemClick(getAdapterPosition());
                }
            }
        });
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @OnLongClick
    public boolean LikeBtnLongPress() {
        // Without an event there is nothing to react to, so the press is reported as unhandled and
        // no picker is shown.
        if (event == null) {
            return false;
        }
        ReactionFragment pickerFragment = ReactionFragment.newInstance(true);
        if (activity == null) {
            activity = (MainActivity) itemView.getContext();
        }
        View backgroundView = activity.getCurrentFragmentView();
        // When the current fragment has no view, blurBitmap is left null.
        if (backgroundView != null) {
            pickerFragment.blurBitmap = ImageLoader.getBitmapFromView(backgroundView);
        }
        pickerFragment.eventId = event.getEventId();
        pickerFragment.eventType = event.getEventType();
        pickerFragment.currentReaction = event.getUserReaction();
        // The picker's public fields are filled before it is shown, because its emoji buttons read
        // them when tapped.
        FragmentNavigator.showFragment(activity.getCurrentFragment(), pickerFragment);
        return true;
    }

    public void hideLikeCommentBar(){
        view_like_n_comment_bar.setVisibility(View.GONE);
        // The top padding is reused on all four sides. A row with top padding 10 ends up padded 10
        // on every side, whatever its other paddings were.
        int paddingTen=rl_main.getPaddingTop();
        rl_main.setPadding(paddingTen, paddingTen, paddingTen, paddingTen);
    }

    public void setOrganizerText(Context context, String text) {
        // The resource string is a format pattern with text as its argument, formatted in the
        // device's default locale.
        tv_organizer.setText(String.format(Locale.getDefault(), context.getString(R.string.event_organizer_by_organizer), text));

    }

}
