/*
 * Shows one event row in the explore list and turns the event's reaction data into the like bar.
 * The constructor binds the views and forwards row taps to a listener. bindReactions must run
 * before any long press on the like area, because LikeBtnLongPress reads the activity and event
 * that bindReactions stores. A long press opens ReactionFragment over a blurred capture of the
 * current screen and passes it the event's id, type and the user's current reaction. bindDate and
 * hideLikeCommentBar change the date line and the bottom bar and do not depend on the reaction
 * data.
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
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.response.PublicEvents;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.view.font.SourceSansTextView;

/**
 * ViewHolder for the event
 */
public class ExploreAllEventViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    public SourceSansTextView tv_title;

    @BindView(R.id.tv_date)
    public SourceSansTextView tv_date;

    @BindView(R.id.tv_organizer)
    public SourceSansTextView tv_organizer;

    @BindView(R.id.tv_location)
    public SourceSansTextView tv_location;

    @BindView(R.id.tv_reaction)
    public SourceSansTextView tv_reaction;

    @BindView(R.id.tv_comment)
    public SourceSansTextView tv_comment;

    @BindView(R.id.tv_like)
    public SourceSansTextView tv_like;

    @BindView(R.id.ll_like)
    public LinearLayout ll_like;

    @BindView(R.id.ll_comment)
    public LinearLayout ll_comment;

    @BindView(R.id.rl_reactions)
    public RelativeLayout rl_reactions;

    @BindView(R.id.rl_main)
    public RelativeLayout rl_main;

    @BindView(R.id.llIcons)
    public RelativeLayout llIcons;

    @BindView(R.id.ivHaHa)
    public ImageView ivHaHa;

    @BindView(R.id.ivLove)
    public ImageView ivLove;

    @BindView(R.id.ivLike)
    public ImageView ivLike;

    @BindView(R.id.iv_img)
    public ImageView iv_img;

    @BindView(R.id.iv_selected)
    public ImageView iv_selected;

    @BindView(R.id.iv_like_btn)
    public ImageView iv_like_btn;

    @BindView(R.id.iv_featured)
    public ImageView iv_featured;

    /**
     * Package-private rather than public like the other fields; the generated binding in the same
     * package can still assign it.
     */
    @BindView(R.id.view_like_n_comment_bar)
    View view_like_n_comment_bar;

    /**
     * Set by bindReactions and read by LikeBtnLongPress; it is null until the first bind.
     */
    private MainActivity mainActivity;

    /**
     * Null until setOnItemClickListener is called; row taps are ignored while it is null.
     */
    private OnItemClickListener listener;

    /**
     * The event last passed to bindReactions; the long press reads its id, type and the user's
     * reaction from here.
     */
    private PublicEvents publicEvents;

    public ExploreAllEventViewHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields and attaches the long press on ll_like through
        // ExploreAllEventViewHolder_ViewBinding.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so the listener gets the row's current
                    // place in the adapter. RecyclerView reports NO_POSITION (-1) for a row that
                    // has just been removed, and that value is passed on unchanged.
                    listener.onItemClick(getAdapterPosition());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @OnLongClick
    public boolean LikeBtnLongPress() {
        // true marks the picker as a blur menu; the fragment stores the flag in its arguments.
        ReactionFragment fragment = ReactionFragment.newInstance(true);
        View currentFragmentView = mainActivity.getCurrentFragmentView();
        if (currentFragmentView != null) {
            // The capture is taken only when the activity has a current fragment view; otherwise
            // blurBitmap stays null.
            fragment.blurBitmap = ImageLoader.captureBlurBitmap(currentFragmentView);
        }
        fragment.eventId = publicEvents.getEvent_id();
        fragment.eventType = publicEvents.getEvent_type();
        fragment.userEventReaction = publicEvents.getUser_event_reaction();
        // The fields are set on the fragment before it is shown, because ReactionFragment reads
        // them in onCreateView and in its click handlers rather than from arguments.
        FragmentNavigator.showFragment(mainActivity.getCurrentFragment(), fragment);
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }

    /**
     * Recycled rows still carry the previous event's state, so every view touched here is reset
     * first: the three icons are hidden, the total is recomputed and the like label colour goes
     * back to grey.
     */
    public void bindReactions(MainActivity mainActivity, PublicEvents publicEvents) {
        this.publicEvents = publicEvents;
        this.mainActivity = mainActivity;

        ivLike.setVisibility(View.GONE);
        ivLove.setVisibility(View.GONE);
        ivHaHa.setVisibility(View.GONE);

        // Counts from every record are added, including zero counts; only records with a positive
        // count show an icon. Example: records (id 1, 3), (id 2, 0), (id 3, 2) give a sum of 5,
        // show ivLike and ivHaHa, and leave ivLove hidden.
        int reactionSum = 0;
        for (int i = 0; i < publicEvents.getReaction_count_record().size(); i++) {
            reactionSum += publicEvents.getReaction_count_record().get(i).getReaction_count();
            if (publicEvents.getReaction_count_record().get(i).getReaction_count() > 0) {
                String reaction_image_url = publicEvents.
                        getReaction_count_record().get(i).getReaction_image_url();

                // Only reaction ids 1, 2 and 3 have an icon slot; any other id still adds to the
                // sum but shows nothing.
                switch (publicEvents.getReaction_count_record().get(i).getReaction_id()) {
                    case 1:
                        ImageLoader.loadImage(ivLike, reaction_image_url);
                        ivLike.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        ImageLoader.loadImage(ivLove, reaction_image_url);
                        ivLove.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        ImageLoader.loadImage(ivHaHa, reaction_image_url);
                        ivHaHa.setVisibility(View.VISIBLE);
                        break;
                }

                // The block after the loop sets the like button again for every event, including
                // events with no positive count, so the button's final image and label are decided
                // there.
                if (publicEvents.getUser_event_reaction() != null) {
                    ImageLoader.loadImage(iv_like_btn,
                            publicEvents.getUser_event_reaction().getReaction_image_url());
                    tv_like.setText(publicEvents.getUser_event_reaction().getReaction_name());
                } else {
                    if (UserSession.getReactions().size() > 0) {
                        for (int j = 0; j < UserSession.getReactions().size(); j++) {
                            if (UserSession.getReactions().get(j).is_default()) {
                                ImageLoader.loadImage(iv_like_btn,
                                        UserSession.getReactions().get(j).getReaction_empty_image_url());
                                tv_like.setText(UserSession.getReactions().get(j).getReaction_name());
                            }
                        }
                    }
                }
            }
        }

        // A zero total hides the counter instead of showing 0.
        if (reactionSum > 0) {
            tv_reaction.setText(Integer.toString(reactionSum));
            tv_reaction.setVisibility(View.VISIBLE);
        } else {
            tv_reaction.setVisibility(View.GONE);
        }

        // The comment count is always shown, even when it is 0.
        tv_comment.setText(Integer.toString(publicEvents.getComment_count()));

        // Grey is the fallback colour; a user reaction with an id other than 1, 2 or 3 keeps it.
        tv_like.setTextColor(mainActivity.getResources().getColor(R.color.grey));
        if (publicEvents.getUser_event_reaction() != null) {
            LogUtil.d("getUser_event_reaction:"
                    + publicEvents.getUser_event_reaction().getReaction_image_url());
            ImageLoader.loadImage(iv_like_btn, publicEvents.getUser_event_reaction().getReaction_image_url());
            tv_like.setText(publicEvents.getUser_event_reaction().getReaction_name());
            // Each of the three reaction ids gets its own label colour, matching the icon slots
            // above.
            if (publicEvents.getUser_event_reaction().getReaction_id() == 1) {
                tv_like.setTextColor(mainActivity.getResources().getColor(R.color.blue));
            } else if (publicEvents.getUser_event_reaction().getReaction_id() == 2) {
                tv_like.setTextColor(mainActivity.getResources().getColor(R.color.colorAccent));
            } else if (publicEvents.getUser_event_reaction().getReaction_id() == 3) {
                tv_like.setTextColor(mainActivity.getResources().getColor(R.color.yellow_haha));
            }
        } else {
            // With no reaction from the user, the button shows the default reaction's empty image
            // and name. If several reactions are marked default, the last one wins. With none
            // marked default the button shows the layout's default.
            iv_like_btn.setImageResource(R.drawable.general_icon_reminder);
            tv_like.setText(R.string.explore_like);
            if (UserSession.getReactions().size() > 0) {
                for (int j = 0; j < UserSession.getReactions().size(); j++) {
                    if (UserSession.getReactions().get(j).is_default()) {
                        ImageLoader.loadImage(iv_like_btn,
                                UserSession.getReactions().get(j).getReaction_empty_image_url());
                        tv_like.setText(UserSession.getReactions().get(j).getReaction_name());
                    }
                }
            }
        }
    }

    /**
     * Fills tv_date from the event's start and end times through DateUtil.formatEventDateRange; it
     * can be called independently of bindReactions.
     */
    public void bindDate(Context context, PublicEvents publicEvent) {
        tv_date.setText(DateUtil.formatEventDateRange(context,
                publicEvent.getStart_datetime(),
                publicEvent.getEnd_datetime(),
                3));
    }

    public void hideLikeCommentBar() {
        view_like_n_comment_bar.setVisibility(View.GONE);
        // The top padding is reused on all four sides so that, once the bar is gone, the bottom
        // and sides match the top. Example: top 10 and bottom 0 become 10 on every side.
        int padding_10dp = rl_main.getPaddingTop();
        rl_main.setPadding(padding_10dp, padding_10dp, padding_10dp, padding_10dp);
    }
}
