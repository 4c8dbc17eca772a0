/*
 * Fills one row of the explore event list: reaction icons and their total, the comment count, and
 * the like button. The button shows either the user's own reaction or the default one from the
 * session's comment settings. bind must run before a long press, since it stores the event and
 * activity that LikeBtnLongPress uses to open the reaction picker over a blurred copy of the
 * current screen. Row taps go to a listener set from outside, together with the row's adapter
 * position. bindDate sets the date text, and resetLikeBar hides the like-and-comment bar.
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
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.api.response.CommentSettings;
import com.evrarix.model.api.response.Event;
import com.evrarix.model.api.response.ReactionCount;
import com.evrarix.ui.main.MainActivity;
import com.evrarix.view.widget.CustomTextView;

public class ExploreAllEventViewHolder extends RecyclerView.ViewHolder {

    // Non view ui
    // ===========
    private Event event;
    /**
     * bind sets activity and event, and the long-press handler reads them.
     */
    private MainActivity activity;
    private OnItemClickListener itemClickListener;


    //Event main view
    // ===============
    @BindView(R.id.iv_img)
    public ImageView iv_img;
    @BindView(R.id.iv_featured)
    public ImageView iv_featured;
    @BindView(R.id.iv_selected)
    public ImageView iv_selected;
    @BindView(R.id.tv_title)
    public CustomTextView tv_title;
    @BindView(R.id.tv_date)
    public CustomTextView tv_date;
    @BindView(R.id.tv_location)
    public CustomTextView tv_location;
    @BindView(R.id.tv_organizer)
    public CustomTextView tv_organizer;

    //2nd View
    // ========
    @BindView(R.id.ll_comment)
    public LinearLayout ll_comment;
    @BindView(R.id.ll_like)
    public LinearLayout ll_like;
    @BindView(R.id.iv_like_btn)
    public ImageView iv_like_btn;
    @BindView(R.id.tv_reaction)
    public CustomTextView tv_reaction;
    @BindView(R.id.tv_like)
    public CustomTextView tv_like;
    @BindView(R.id.tv_comment)
    public CustomTextView tv_comment;
    @BindView(R.id.rl_reactions)
    public RelativeLayout rl_reactions;

    @BindView(R.id.rl_main)
    public RelativeLayout rl_main;
    @BindView(R.id.view_like_n_comment_bar)
    View view_like_n_comment_bar;
    @BindView(R.id.llIcons)
    public RelativeLayout llIcons;

    @BindView(R.id.ivLike)
    public ImageView ivLike;
    @BindView(R.id.ivLove)
    public ImageView ivLove;
    @BindView(R.id.ivHaHa)
    public ImageView ivHaHa;

    public ExploreAllEventViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // One listener per holder reads the position at click time, so it follows the row as items
        // are recycled or moved; taps are ignored while no listener is set.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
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

        ReactionFragment fragment = ReactionFragment.newInstance(true);

        // A blur is taken only when the activity has a current fragment view; without one, the
        // reaction fragment gets no blurBitmap.
        View view = activity.getCurrentFragmentView();
        if (view != null ) {
            fragment.blurBitmap = ImageLoader.getBlurBitmap(view);
        }

        fragment.eventId = event.getEventId();
        fragment.eventType = event.getEventType();
        fragment.currentReaction = event.getUserReaction();

        FragmentNavigator.addFragment(activity.getCurrentFragment(), fragment);
        // Returning true marks the long press as handled, so no normal click follows it.
        return true;
    }


    public void bind(MainActivity activity, final Event event) {
        this.event = event;
        this.activity = activity;

        // All three icons are hidden first because a recycled holder may still show them for
        // another event.
        ivLike.setVisibility(View.GONE);
        ivLove.setVisibility(View.GONE);
        ivHaHa.setVisibility(View.GONE);

        int total_num_count = 0;
        // Sums every reaction count and shows an icon for each type 1, 2 or 3 whose count is
        // positive; other types add to the total but get no icon. For example, counts of like 2,
        // love 0 and haha 3 show the like and haha icons and a total of 5.
        for (int i = 0; i <  event.getReactions().size(); i++) {
            total_num_count = total_num_count + ((ReactionCount) event.getReactions().get(i)).getCount();
            if ( ((ReactionCount) event.getReactions().get(i)).getCount() > 0 ) {
                String reaction_url = ((ReactionCount) event.getReactions().get(i)).getIconUrl();
                switch (((ReactionCount) event.getReactions().get(i)).getType()) {
                    case 1:
                        ImageLoader.loadImage(ivLike, reaction_url);
                        ivLike.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        ImageLoader.loadImage(ivLove, reaction_url);
                        ivLove.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        ImageLoader.loadImage(ivHaHa, reaction_url);
                        ivHaHa.setVisibility(View.VISIBLE);
                        break;
                }



                // This runs once per reaction with a positive count. The block after the loop
                // makes the same like-button choice again, runs even when all counts are zero, and
                // also sets the text colour.
                if( event.getUserReaction() != null ){
                    ImageLoader.loadImage(iv_like_btn, event.getUserReaction().getIconUrl());
                    tv_like.setText(event.getUserReaction().getName());
                }else {
                    if (SessionManager.getCommentSettings().size() > 0) {
                        for (int iz=0; iz < SessionManager.getCommentSettings().size(); iz++) {
                            if( ((CommentSettings) SessionManager.getCommentSettings().get(iz)).isDefault() ){
                                ImageLoader.loadImage(iv_like_btn, ((CommentSettings) SessionManager.getCommentSettings().get(iz)).getIconUrl());
                                tv_like.setText(((CommentSettings) SessionManager.getCommentSettings().get(iz)).getName());
                            }
                        }
                    }
                }
            }
        }

        // A total of zero hides the count instead of showing "0".
        if (total_num_count > 0) {
            tv_reaction.setText(Integer.toString(total_num_count));
            tv_reaction.setVisibility(View.VISIBLE);
        } else {
            tv_reaction.setVisibility(View.GONE);
        }

        // Number of comment
        // =================
        tv_comment.setText(Integer.toString(event.getCommentCount()));

        // Grey is set first so a recycled row doesn't keep another event's reaction colour; types
        // 1, 2 and 3 then get their own colour, and any other type stays grey.
        tv_like.setTextColor(activity.getResources().getColor(R.color.grey));
        if( event.getUserReaction() != null ){
            Logger.log("getUser_event_reaction:" + event.getUserReaction().getIconUrl());
            ImageLoader.loadImage(iv_like_btn, event.getUserReaction().getIconUrl());
            tv_like.setText(event.getUserReaction().getName());

            if(event.getUserReaction().getType() == 1){
                tv_like.setTextColor(activity.getResources().getColor(R.color.blue));
            }else if(event.getUserReaction().getType() == 2){
                tv_like.setTextColor(activity.getResources().getColor(R.color.colorAccent));
            }else if(event.getUserReaction().getType() == 3){
                tv_like.setTextColor(activity.getResources().getColor(R.color.yellow_haha));
            }
        }else {
            // Without a reaction from the user, the button uses the default comment setting, and
            // the last one marked default wins. If none is marked default, the button shows the
            // layout's default.
            iv_like_btn.setImageResource(R.drawable.general_icon_reminder);
            tv_like.setText(R.string.explore_like);
            if (SessionManager.getCommentSettings().size() > 0) {
                for (int iz=0; iz < SessionManager.getCommentSettings().size(); iz++) {
                    if( ((CommentSettings) SessionManager.getCommentSettings().get(iz)).isDefault() ){
                        ImageLoader.loadImage(iv_like_btn, ((CommentSettings) SessionManager.getCommentSettings().get(iz)).getIconUrl());
                        tv_like.setText(((CommentSettings) SessionManager.getCommentSettings().get(iz)).getName());
                    }
                }
            }
        }


    }

    /**
     * set date view
     *
     * @param context
     * @param event
     */
    public void bindDate(Context context, Event event) {
        // The start and end dates are shown as one range built by DateUtil.
        tv_date.setText(DateUtil.formatDateRange(context, event.getStartDate(), event.getEndDate(), 3));
    }

    public void resetLikeBar(){
        view_like_n_comment_bar.setVisibility(View.GONE);
        // Every side of rl_main gets the current top padding.
        rl_main.setPadding(rl_main.getPaddingTop(),rl_main.getPaddingTop(),rl_main.getPaddingTop(),rl_main.getPaddingTop() );
    }
}
