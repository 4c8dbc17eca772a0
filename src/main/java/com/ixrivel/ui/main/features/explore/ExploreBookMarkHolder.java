/*
 * Shows one bookmarked event row. It uses the same view set as the explore row and adds a price
 * field. The constructor binds the views and forwards row taps to a listener by adapter position,
 * and a long press on the like area reaches LikeBtnLongPress through
 * ExploreBookMarkHolder_ViewBinding. The class has no method that fills the reaction bar; instead
 * it adds bindOrganizer for the organizer line.
 */
package com.ixrivel.ui.main.features.explore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.ixrivel.R;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.response.PublicEvents;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.Locale;

/**
 * ViewHolder for the event
 */
public class ExploreBookMarkHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_selected)
    public ImageView iv_selected;

    @BindView(R.id.iv_img)
    public ImageView iv_img;

    @BindView(R.id.tv_title)
    public SourceSansTextView tv_title;

    @BindView(R.id.tv_organizer)
    public SourceSansTextView tv_organizer;

    @BindView(R.id.tv_location)
    public SourceSansTextView tv_location;

    @BindView(R.id.tv_date)
    public SourceSansTextView tv_date;

    /**
     * Bound only in this holder; the explore holder has no price field.
     */
    @BindView(R.id.tv_price_web)
    public SourceSansTextView tv_price_web;

    @BindView(R.id.iv_like_btn)
    public ImageView iv_like_btn;

    @BindView(R.id.tv_like)
    public SourceSansTextView tv_like;

    @BindView(R.id.tv_reaction)
    public SourceSansTextView tv_reaction;

    @BindView(R.id.tv_comment)
    public SourceSansTextView tv_comment;

    @BindView(R.id.ll_like)
    public LinearLayout ll_like;

    @BindView(R.id.ll_comment)
    public LinearLayout ll_comment;

    @BindView(R.id.rl_reactions)
    public RelativeLayout rl_reactions;

    @BindView(R.id.llIcons)
    public RelativeLayout llIcons;

    @BindView(R.id.ivHaHa)
    public ImageView ivHaHa;

    @BindView(R.id.ivLove)
    public ImageView ivLove;

    @BindView(R.id.ivLike)
    public ImageView ivLike;

    @BindView(R.id.iv_featured)
    public ImageView iv_featured;

    @BindView(R.id.rl_main)
    public RelativeLayout rl_main;

    /**
     * Package-private; the generated binding in the same package assigns it.
     */
    @BindView(R.id.view_like_n_comment_bar)
    View view_like_n_comment_bar;

    private MainActivity mainActivity;

    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener listener;

    private PublicEvents publicEvents;

    public ExploreBookMarkHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time. A row that has just been removed reports
                    // NO_POSITION (-1), which is passed on unchanged.
                    listener.onItemClick(getAdapterPosition());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the reaction picker for this row's event. It needs mainActivity and publicEvents, and
     * nothing in this class assigns them; without them the long press is not consumed. Returning
     * true stops the row click from also firing.
     */
    @OnLongClick
    public boolean LikeBtnLongPress() {
        if (mainActivity == null || publicEvents == null) {
            return false;
        }
        // true marks the picker as a blur menu; the fragment keeps the flag in its arguments.
        ReactionFragment fragment = ReactionFragment.newInstance(true);
        View currentFragmentView = mainActivity.getCurrentFragmentView();
        if (currentFragmentView != null) {
            fragment.blurBitmap = ImageLoader.captureBlurBitmap(currentFragmentView);
        }
        // These fields are set before the fragment is shown, because it reads them in onCreateView
        // and in its click handlers.
        fragment.eventId = publicEvents.getEvent_id();
        fragment.eventType = publicEvents.getEvent_type();
        fragment.userEventReaction = publicEvents.getUser_event_reaction();
        FragmentNavigator.showFragment(mainActivity.getCurrentFragment(), fragment);
        return true;
    }

    public void hideLikeCommentBar() {
        view_like_n_comment_bar.setVisibility(View.GONE);
        // The top padding is reused on all sides so the bottom matches the top once the bar is
        // hidden. Example: top 10 and bottom 0 become 10 everywhere.
        int padding_10dp = rl_main.getPaddingTop();
        rl_main.setPadding(padding_10dp, padding_10dp, padding_10dp, padding_10dp);
    }

    public void bindOrganizer(Context context, String organizer) {
        // Formats with the device's default locale, so locale-dependent parts of the pattern
        // follow device settings; the organizer text is inserted as given.
        tv_organizer.setText(String.format(Locale.getDefault(),
                context.getString(R.string.event_organizer_by_organizer), organizer));
    }
}
