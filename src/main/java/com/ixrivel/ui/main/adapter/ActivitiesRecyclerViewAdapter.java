/*
 * Feeds a RecyclerView with a mixed list in which String items become section headers and every
 * other item is cast to EventInfo and drawn as an event card. getItemViewType picks type 0 or 1
 * from each item's runtime class, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the shared ActivityMainViewHolder. A tap on a whole row goes to the
 * OnItemClickListener with its adapter position. Taps on the like, reaction-icon and comment areas
 * post events on the application event bus, and a long press on like opens ReactionFragment.
 * Binding reads the signed-in user and the reaction list from UserSession and edits member info of
 * the bound events in place.
 */
package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.model.event.ActivityReactionEvent;
import com.ixrivel.model.event.CommentClickEvent;
import com.ixrivel.model.event.IconsClickEvent;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.EventMember;
import com.ixrivel.model.api.User;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.features.explore.ReactionFragment;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.guest_icon_list.GuestIconListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class ActivitiesRecyclerViewAdapter extends BaseRecyclerAdapter<Object> {

  /**
   * Backing list of header Strings and EventInfo objects. setItems stores the caller's list
   * itself, so later changes the caller makes to that list are seen by the adapter.
   */
  private ArrayList<Object> items = new ArrayList<>();
  private Context context;
  RecyclerView recyclerView;
  /**
   * May be null; the holder checks it before forwarding a row click.
   */
  private OnItemClickListener clickListener;

  public ActivitiesRecyclerViewAdapter(Context context, RecyclerView recyclerView, OnItemClickListener clickListener) {
    super();
    this.context = context;
    this.recyclerView = recyclerView;
    this.clickListener = clickListener;
  }

  /**
   * Returns the live list, or a new empty list when items is null. That empty list is not stored,
   * so adding to it does not change the adapter.
   */
  public ArrayList getItems() {

    return items == null ? new ArrayList<>() : items;
  }

  @Override
  public void setItems(ArrayList<Object> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Stays 0 only for a view type other than 0 or 1, which getItemViewType never returns.
    int layoutId = 0;
    switch (viewType) {
      case 0:
        layoutId = R.layout.view_activity_header;
        break;
      case 1:
        layoutId = R.layout.view_activity_event;
        break;
    }
    // attachToRoot is false so the RecyclerView adds the view itself, while the parent still
    // supplies the layout params.
    View view = LayoutInflater.from(parent.getContext())
            .inflate(layoutId, parent, false);

    // Both view types use the same holder class; the views missing from each layout stay null in
    // it.
    return new ActivityMainViewHolder(view);
  }

  @Override
  public int getItemViewType(int i) {
    int viewType = 0;
    if (items.get(i) instanceof String) {
      viewType = 0;
    } else {
      viewType = 1;
    }
    return viewType;
  }


  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    int type = getItemViewType(position);
    ActivityMainViewHolder activityHolder = (ActivityMainViewHolder) holder;
    // Reset first so that a header row never carries an EventInfo; only event rows set it again
    // below.
    activityHolder.event = null;
    if (type == 0) {
      String title = (String) items.get(position);
      activityHolder.tv_header.setText(title);
    } else {
      final EventInfo event = (EventInfo) items.get(position);
      activityHolder.event = event;
      // Holders are recycled, so every visibility is reset to a default here and then adjusted by
      // the member count further down.
      activityHolder.view_guest_icon_list.setVisibility(View.GONE);
      activityHolder.iv_single_participant.setVisibility(View.GONE);
      activityHolder.tv_single_participant.setVisibility(View.VISIBLE);

      //show only friends
      ArrayList<EventMember> tempInviteMember = new ArrayList<>();
      ArrayList<EventMember> tempMember = new ArrayList<>();
      ArrayList<EventMember> hiddenMember = new ArrayList<>();

      // Keeps members whose status is 2 and whose friendship is "20". A member stays visible if
      // they share tracking, the event role is 1, or they are the signed-in user; otherwise they
      // are anonymised. For example, a friend with share_track false at a role-0 event becomes
      // "User" with no picture. UserSession.getUser() must be non-null here.
      for (EventMember eventMember : event.getMember_list()) {
        if (eventMember.getEvent_user_status() == 2) {
          if (eventMember.getUser_info().getFriendship() != null && eventMember.getUser_info().getFriendship().equals("20")) {
            if (eventMember.getShare_track() || event.getRole() == 1 || eventMember.getUser_info().getUser_id().equals(UserSession.getUser().getUser_id())) {
              tempInviteMember.add(eventMember);
            } else {
              //hide user profile
              eventMember.getUser_info().setProfile_pic_url(null);
              // This changes the shared EventInfo member object itself, so the anonymised name and
              // picture remain on later rebinds and anywhere else the same object is used.
              eventMember.getUser_info().setNickname("User");
              hiddenMember.add(eventMember);
            }
          }
        }
      }

      // Sorts only the visible members by nickname, ignoring case, so "bob" and "Alice" end up as
      // Alice, bob. Every visible member needs a non-null nickname, or the comparison throws.
      Collections.sort(tempInviteMember, new Comparator<EventMember>() {
        @Override
        public int compare(EventMember obj1, EventMember obj2) {
          return compareNicknames(obj1, obj2);
        }

        public int compareNicknames(EventMember o1, EventMember o2) {
          return o1.getUser_info().getNickname().compareToIgnoreCase(o2.getUser_info().getNickname());
        }
      });

      // Visible members come first in sorted order, followed by the anonymised ones in their
      // original list order.
      tempMember.addAll(tempInviteMember);
      tempMember.addAll(hiddenMember);


      // The creator supplies the avatar and name, and the start time supplies the date line.
      User member = event.getCreated_by();
      ImageLoader.loadProfilePic(activityHolder.iv_head,member.getProfile_pic_url());
      activityHolder.tv_name.setText(member.getNickname());
      activityHolder.tv_date.setText(DateUtil.formatDate(event.getStart_datetime()));


      activityHolder.view_guest_icon_list.setShowName(false);
      // The icon list gets a copy of the member list, so later changes to tempMember do not reach
      // the view.
      activityHolder.view_guest_icon_list.setItems(new ArrayList<Object>(tempMember));

      // With 0 members the text is hidden. With 1, the text names that member. With 2 or more, the
      // icon list appears and the text shows the count, for example 3 formatted into
      // activity_friends_going_count.
      if (tempMember.size()==0){
        activityHolder.tv_single_participant.setVisibility(View.GONE);
      }else {
        if (tempMember.size() == 1) {
          String name;
          // The display name is preferred and the nickname is the fallback. An anonymised member
          // without a display name therefore shows as "User".
          if (tempMember.get(0).getUser_info().getDisplay_name() == null){
            name = tempMember.get(0).getUser_info().getNickname();
          }else {
            name = tempMember.get(0).getUser_info().getDisplay_name();
          }
          activityHolder.tv_single_participant.setText(String.format(Locale.getDefault(), context.getString(R.string.activity_single_friend_going), name));
        } else {
          activityHolder.view_guest_icon_list.setVisibility(View.VISIBLE);
          activityHolder.tv_single_participant.setText(String.format(Locale.getDefault(), context.getString(R.string.activity_friends_going_count), tempMember.size()));
        }
      }

      ImageLoader.loadBanner(activityHolder.iv_event_banner, event.getBanner_image_url());
      activityHolder.tv_event_title.setText(event.getName());

      //event time
      String datetime = DateUtil.formatEventTime(context, event.getStart_datetime(), event.getEnd_datetime(), 2);
      activityHolder.tv_event_time.setText(datetime);
      // An empty location title or the literal text "null" both fall back to the to-be-confirmed
      // string.
      if (!TextUtils.isEmpty(event.getLocation_title()) && (!event.getLocation_title().equals("null"))) {
        activityHolder.tv_event_location.setText(event.getLocation_title());
      } else {
        activityHolder.tv_event_location.setText(R.string.event_detail_tbc);
      }
      // All three reaction icons start hidden, and the loop below shows only those with a positive
      // count.
      activityHolder.ivLike.setVisibility(View.GONE);
      activityHolder.ivLove.setVisibility(View.GONE);
      activityHolder.ivHaHa.setVisibility(View.GONE);
      int totalReaction = 0;
      // Sums every record's count into the total, while only records with a count above zero show
      // an icon. For example, like 2, love 0 and haha 1 give a total of 3 with the like and haha
      // icons shown. Ids other than 1, 2 and 3 still add to the total but show no icon.
      for (int i = 0; i < event.getReaction_count_record().size(); i++) {
        totalReaction = totalReaction + event.getReaction_count_record().get(i).getReaction_count();
        if (event.getReaction_count_record().get(i).getReaction_count() > 0) {
          String emptyImageUrl = event.getReaction_count_record().get(i).getReaction_image_url();
          switch (event.getReaction_count_record().get(i).getReaction_id()) {
            case 1:
              ImageLoader.loadReactionIcon(activityHolder.ivLike,emptyImageUrl);
              activityHolder.ivLike.setVisibility(View.VISIBLE);
              break;
            case 2:
              ImageLoader.loadReactionIcon(activityHolder.ivLove,emptyImageUrl);
              activityHolder.ivLove.setVisibility(View.VISIBLE);
              break;
            case 3:
              ImageLoader.loadReactionIcon(activityHolder.ivHaHa,emptyImageUrl);
              activityHolder.ivHaHa.setVisibility(View.VISIBLE);
              break;
          }
          // Chooses the like button's icon and label inside the loop. The block after the loop
          // applies the same choice whether or not any record has a positive count, so the final
          // icon and label come from there.
          if (event.getUser_event_reaction() != null) {
            ImageLoader.loadReactionIcon(activityHolder.iv_like_btn,event.getUser_event_reaction().getReaction_image_url());
            activityHolder.tv_like.setText(event.getUser_event_reaction().getReaction_name());
          } else if (UserSession.getReactions().size() > 0) {
            // If several reactions are marked default, the last one in the session list wins.
            for (int j = 0; j < UserSession.getReactions().size(); j++) {
              if (UserSession.getReactions().get(j).is_default()) {
                ImageLoader.loadReactionIcon(activityHolder.iv_like_btn,UserSession.getReactions().get(j).getReaction_empty_image_url());
                activityHolder.tv_like.setText(UserSession.getReactions().get(j).getReaction_name());
              }
            }
          }
        }
      }


      //  set reaction_count
      if (totalReaction > 0) {
        // The total is shown only when it is positive; a zero total hides the view.
        activityHolder.tv_reaction.setText(Integer.toString(totalReaction));
        activityHolder.tv_reaction.setVisibility(View.VISIBLE);
      } else {
        activityHolder.tv_reaction.setVisibility(View.GONE);
      }
      activityHolder.tv_comment.setText(Integer.toString(event.getComment_count()));
      // Reset to grey first because a recycled holder may still have the previous row's colour.
      // Only reaction ids 1, 2 and 3 change it below.
      activityHolder.tv_like.setTextColor(context.getResources().getColor(R.color.grey));
      // set user selected reaction
      if (event.getUser_event_reaction() != null) {
        LogUtil.debug("getUser_event_reaction:" + event.getUser_event_reaction().getReaction_image_url());
        ImageLoader.loadReactionIcon(activityHolder.iv_like_btn,event.getUser_event_reaction().getReaction_image_url());
        activityHolder.tv_like.setText(event.getUser_event_reaction().getReaction_name());
        // Colours the label by the user's own reaction: id 1 gives blue, 2 gives the accent colour
        // and 3 gives the haha yellow.
        if (event.getUser_event_reaction().getReaction_id() == 1) {
          activityHolder.tv_like.setTextColor(context.getResources().getColor(R.color.blue));
        } else if (event.getUser_event_reaction().getReaction_id() == 2) {
          activityHolder.tv_like.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else if (event.getUser_event_reaction().getReaction_id() == 3) {
          activityHolder.tv_like.setTextColor(context.getResources().getColor(R.color.yellow_haha));
        }
      } else if (UserSession.getReactions().size() > 0) {
        // With no reaction of the user's own, the button shows the default reaction's empty icon
        // and its name.
        for (int j = 0; j < UserSession.getReactions().size(); j++) {
          if (UserSession.getReactions().get(j).is_default()) {
            ImageLoader.loadReactionIcon(activityHolder.iv_like_btn,UserSession.getReactions().get(j).getReaction_empty_image_url());
            activityHolder.tv_like.setText(UserSession.getReactions().get(j).getReaction_name());
          }
        }
      }
      // The context must be a MainActivity because of the casts here. A snapshot of the current
      // fragment's view is taken for the fragment's blurBitmap only when that view exists.
      // Returning true consumes the long press, so the normal click listener does not also fire.
      activityHolder.ll_like.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          ReactionFragment fragment = ReactionFragment.newInstance(true);
          View curView = ((MainActivity) context).getCurrentFragmentView();
          if (curView != null) {
            fragment.blurBitmap = ImageLoader.captureView(curView);
          }
          fragment.eventId = event.getEvent_id();
          fragment.eventType = event.getEvent_type();
          fragment.userEventReaction = event.getUser_event_reaction();
          FragmentNavigator.showFragment(((MainActivity) context).getCurrentFragment(), fragment);
          return true;
        }
      });
      // position is the value captured when the row was bound, not the holder's current adapter
      // position. Receivers on the event bus get it together with the event.
      activityHolder.ll_like.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          ActivityReactionEvent reactionEvent = new ActivityReactionEvent();
          reactionEvent.setPosition(position);
          reactionEvent.setEventInfo(event);
          BaseApplication.getInstance().eventBus.post(reactionEvent);
        }
      });
      // Same pattern as the like tap, but posts an IconsClickEvent for the reaction-icon area.
      activityHolder.llIcons.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          IconsClickEvent reactionEvent = new IconsClickEvent();
          reactionEvent.setPosition(position);
          reactionEvent.setEventInfo(event);
          BaseApplication.getInstance().eventBus.post(reactionEvent);
        }
      });
      // Posts a CommentClickEvent carrying the bound position and the event.
      activityHolder.ll_comment.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          CommentClickEvent commentClickEvent = new CommentClickEvent();
          commentClickEvent.setPosition(position);
          commentClickEvent.setEventInfo(event);
          BaseApplication.getInstance().eventBus.post(commentClickEvent);
        }
      });
    }

  }


  @Override
  public int getItemCount() {
    // Throws if setItems was given null.
    return items.size();
  }

  /**
   * Inner (non-static) class, so its row click handler can read the adapter's clickListener.
   */
  public class ActivityMainViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    @BindView(R.id.tv_header)
    TextView tv_header;

    @Nullable
    @BindView(R.id.view_guest_icon_list)
    GuestIconListView view_guest_icon_list;
    @Nullable
    @BindView(R.id.iv_single_participant)
    ImageView iv_single_participant;
    @Nullable
    @BindView(R.id.tv_single_participant)
    TextView tv_single_participant;


    @Nullable
    @BindView(R.id.iv_event_banner)
    ImageView iv_event_banner;
    @Nullable
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @Nullable
    @BindView(R.id.tv_event_title)
    TextView tv_event_title;
    @Nullable
    @BindView(R.id.tv_event_time)
    TextView tv_event_time;
    @Nullable
    @BindView(R.id.tv_event_location)
    TextView tv_event_location;
    @Nullable
    @BindView(R.id.tv_name)
    TextView tv_name;
    @Nullable
    @BindView(R.id.tv_date)
    TextView tv_date;
    @Nullable
    @BindView(R.id.iv_like_btn)
    public ImageView iv_like_btn;
    @Nullable
    @BindView(R.id.tv_like)
    public SourceSansTextView tv_like;
    @Nullable
    @BindView(R.id.tv_reaction)
    public SourceSansTextView tv_reaction;
    @Nullable
    @BindView(R.id.tv_comment)
    public SourceSansTextView tv_comment;
    @Nullable
    @BindView(R.id.ivHaHa)
    public ImageView ivHaHa;
    @Nullable
    @BindView(R.id.ivLove)
    public ImageView ivLove;
    @Nullable
    @BindView(R.id.ivLike)
    public ImageView ivLike;
    @Nullable
    @BindView(R.id.ll_like)
    public LinearLayout ll_like;
    @Nullable
    @BindView(R.id.llIcons)
    public RelativeLayout llIcons;
    @Nullable
    @BindView(R.id.ll_comment)
    public LinearLayout ll_comment;
    @Nullable
    @BindView(R.id.rl_reactions)
    public RelativeLayout rl_reactions;
    @Nullable
    @BindView(R.id.iv_featured)
    public ImageView iv_featured;
    @Nullable
    @BindView(R.id.rl_main)
    public RelativeLayout rl_main;
    @Nullable
    @BindView(R.id.view_like_n_comment_bar)
    View view_like_n_comment_bar;

    /**
     * Set only while an event row is bound, and null for header rows.
     */
    EventInfo event;

    public ActivityMainViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (clickListener != null) {
            // getAdapterPosition reflects the row's current place in the list, and it can be
            // RecyclerView.NO_POSITION (-1) while a removal is pending.
            clickListener.onItemClick(getAdapterPosition());
          }
        }
      });
    }
  }

}
