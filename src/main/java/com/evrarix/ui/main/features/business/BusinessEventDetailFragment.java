/*
 * Shows one business event's details: poster, price, refund and sign-up status, organizer, time,
 * address, reviews, friends holding tickets and reaction counts. It also lets the user react,
 * bookmark, share, open a map, join, invite, and open the organizer, friend, reaction and comment
 * screens. onCreateView binds the views, creates the presenter and asks it for the event by the id
 * passed to newInstance. The presenter answers through showEvent. The first call fills every
 * widget and records eventId and eventTypeId; later calls only refresh the reaction widgets. The
 * reaction and bookmark handlers read the shared flags liked, bookmarked and collectionId and
 * write them back when their API calls succeed.
 */
package com.evrarix.ui.main.features.business;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.DialogUtils;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.PriceFormatter;
import com.evrarix.model.entity.CountedGuest;
import com.evrarix.model.entity.EventMedia;
import com.evrarix.model.entity.EventSummary;
import com.evrarix.model.entity.business.EventInfo;
import com.evrarix.model.entity.business.EventReview;
import com.evrarix.model.entity.business.UserReaction;
import com.evrarix.network.ApiCallback;
import com.evrarix.network.ApiClient;
import com.evrarix.ui.main.MainActivity;
import com.evrarix.ui.main.features.BusinessEventInvitationFragment;
import com.evrarix.ui.main.features.business.adapter.EventDetailAdapter;
import com.evrarix.ui.main.features.business.event.MyTicketEvent;
import com.evrarix.ui.main.features.business.model.BookmarkResult;
import com.evrarix.ui.main.features.business.model.LikeResult;
import com.evrarix.ui.main.features.event.EventPresenterImpl;
import com.evrarix.ui.main.features.event.EventView;
import com.evrarix.ui.main.features.explore.ReactionFragment;
import com.evrarix.ui.main.features.explore.details.friendlist.ExploreDetailsFriendListFragment;
import com.evrarix.ui.main.features.explore.details.organizer.ExploreDetailOrganizerDetailsFragment;
import com.evrarix.ui.main.features.explore.main.ExploreMainFragment;
import com.evrarix.ui.main.reaction.CommentsFragment;
import com.evrarix.ui.main.reaction.EventReactionDetailsFragment;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessEventDetailFragment extends BaseFragment implements BusinessScrollView.ScrollViewListener,
        EventView.EventViewListener {
    @BindView(R.id.iv_posters)
    ImageView iv_posters;
    @BindView(R.id.tv_event_name)
    TextView tv_event_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_type_name)
    TextView tv_type_name;
    @BindView(R.id.tv_reback)
    TextView tv_reback;
    @BindView(R.id.tv_is_join)
    TextView tv_is_join;
    @BindView(R.id.tv_create_name)
    TextView tv_create_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rev_detail)
    RecyclerView rev_detail;
    @BindView(R.id.tv_join_people)
    TextView tv_join_people;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.ll_creator_name)
    LinearLayout ll_creator_name;
    @BindView(R.id.fl_top)
    FrameLayout fl_top;
    @BindView(R.id.tv_has_friends_num)
    TextView tv_has_friends_num;
    @BindView(R.id.tv_like_num)
    TextView tv_like_num;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.rv_has_tickets)
    RecyclerView rv_has_tickets;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_comment)
    ImageView iv_comment;
    @BindView(R.id.iv_bookmark)
    ImageView iv_bookmark;
    @BindView(R.id.tv_to_join)
    TextView tv_to_join;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.iv_has_tickets_more)
    ImageView iv_has_tickets_more;

    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.scrollView)
    BusinessScrollView scrollView;

    @BindView(R.id.tv_comment)
    public CustomTextView tv_comment;

    @BindView(R.id.tv_reaction)
    CustomTextView tv_reaction;

    @BindView(R.id.tv_like)
    CustomTextView tv_like;

    @BindView(R.id.ll_like)
    public LinearLayout ll_like;

    @BindView(R.id.ll_comment)
    public LinearLayout ll_comment;

    @BindView(R.id.llIcons)
    public RelativeLayout llIcons;

    @BindView(R.id.ivHaHa)
    public ImageView ivHaHa;

    @BindView(R.id.ivLove)
    public ImageView ivLove;

    @BindView(R.id.ivLike)
    public ImageView ivLike;

    @BindView(R.id.iv_like_btn)
    public ImageView iv_like_btn;

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    Unbinder unbinder;

    /**
     * Stays null until the first showEvent; showEvent uses that null to tell the first full fill
     * from later reaction-only refreshes, and the click handlers that read it fail (and catch the
     * exception) if tapped before it arrives.
     */
    EventInfo event;
    EventDetailAdapter reviewAdapter;
    FriendTicketAdapter ticketAdapter;

    public EventView.EventPresenter presenter;
    List<EventReview> reviews;
    /**
     * The id from the fragment arguments, used only for the first load; later reloads use eventId,
     * which is taken from the loaded event itself.
     */
    private String requestedEventId;
    private String eventId;
    private String eventTypeId;
    private String shareContent;
    /**
     * Local view of the user's state. liked is set from the user reaction and updated by
     * reactToEvent. bookmarked is set from the collection id and updated by addBookmark and
     * removeBookmark. The click handlers read both to choose between add and remove.
     */
    boolean liked, bookmarked;
    /**
     * Scroll distance over which the top bar fades in; computed once after the poster is laid out,
     * before the scroll listener is attached, so onScrollChanged never sees it unset.
     */
    private int headerHeight;
    /**
     * Id of the user's collection entry for this event, needed by removeBookmark; filled either
     * from the event data or from the addBookmark response.
     */
    private String collectionId;
    private boolean isReady = false;
    /**
     * Order id received from MyTicketEvent; while non-empty, the next onStart opens the order
     * screen, and onStart clears it.
     */
    String pendingTicketEvent = "";

    UserReaction userReaction;

    /**
     * Packs the event id and a poster URL into the arguments under "id" and "image_url";
     * onCreateView reads both keys back, so renaming either key must be done in both places.
     */
    public static Fragment newInstance(String eventId, String imageUrl) {
        Fragment fragment = new BusinessEventDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", eventId);
        args.putString("image_url", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_event_detail_business, container, false);
        // Views must be bound before anything below touches them, since setupListeners and the
        // presenter callbacks use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // The presenter is created before loadEvent, which calls it. At that point eventTypeId is
        // still null, so the first request carries only the requested id.
        presenter = new EventPresenterImpl(this);
        requestedEventId = getArguments().getString("id");
        // Shows the poster passed in by the caller right away, so the header is not blank while
        // the details load; showEvent later loads the event's own image URL into the same view.
        ImageLoader.load(iv_posters, getArguments().getString("image_url"));
        setupListeners();
        loadEvent();
        setupScrollHeader();
        return view;
    }

    private void setupScrollHeader() {
        // The listener removes itself on its first layout pass, so the header height is measured
        // once. Attaching the scroll listener only here means no scroll event is handled with an
        // unset height.
        iv_posters.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                iv_posters.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Example: a poster 537 px high at density 3 gives 537 - ceil(60) - 10 = 467 px of
                // fade distance.
                headerHeight = iv_posters.getHeight() - (int) Math.ceil(20 * getActivity().getResources().getDisplayMetrics().density) - 10;
                scrollView.setScrollViewListener(BusinessEventDetailFragment.this);
            }
        });
    }

    @OnClick({R.id.tv_like_num, R.id.tv_to_join, R.id.iv_share, R.id.iv_back, R.id.ll_creator_name, R.id.ll_address,
            R.id.ll_has_tickets, R.id.iv_like_num, R.id.ll_collection, R.id.tv_invitation})
    public void onBindClick(View view) {
        // Dispatches on the clicked view's id; each navigation branch wraps its work in try/catch
        // so a missing event or host activity only prints a stack trace.
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.iv_like:
            case R.id.tv_like:
                try {
                    // When already liked, sends reaction type "3"; otherwise "1". reactToEvent
                    // then sets the liked state from that type once the server answers.
                    if (liked) {
                        reactToEvent(eventTypeId, eventId, "1", "3");
                    } else {
                        reactToEvent(eventTypeId, eventId, "1", "1");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.iv_like_num:
            case R.id.tv_like_num:
                try {
                    EventReactionDetailsFragment frag = new EventReactionDetailsFragment();
                    frag.eventName = event.getName();
                    frag.eventTypeId = event.getTypeId();
                    frag.eventId = event.getId();
                    // Pushes the reaction-details screen onto the main activity's current
                    // fragment, passing the name and ids read from the loaded event.
                    FragmentNavigator.push(getMainActivity().getCurrentFragment(), frag);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.iv_share:
                // Only when the session locale equals simplified Chinese does the user get the
                // share dialog with platform targets; its platform callbacks do nothing, and its
                // system-share option falls back to the same plain-text share used for every other
                // locale.
                if (SessionManager.getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
                    DialogUtils.showShareDialog(getActivity(), 6, event.getName(),
                            "云帆，您的人工智能活动助理\n约啥都行！",
                            shareContent, event.getImageUrl(),
                            new DialogUtils.ShareCallback() {
                                @Override
                                public void onSystemShare() {
                                    shareEvent();
                                }
                            },
                            new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                }

                                @Override
                                public void onError(Platform platform, int i, Throwable throwable) {
                                }

                                @Override
                                public void onCancel(Platform platform, int i) {
                                }
                            });
                } else {
                    shareEvent();
                }
                break;
            case R.id.ll_address:
                try {
                    // Builds a geo URI that centres on the coordinates and labels the pin with the
                    // shown address, e.g. lat 31.2, lng 121.5, address "A" gives
                    // geo:31.2,121.5?q=31.2,121.5(A). If no app handles it, startActivity throws
                    // and the catch prints it.
                    String uri = String.format(Locale.getDefault(), "geo:%s,%s?q=%s,%s(%s)",
                            event.getLatitude(), event.getLongitude(), event.getLatitude(), event.getLongitude(),
                            tv_address.getText().toString());
                    Intent map = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    getActivity().startActivity(map);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.ll_collection:
                // The bookmarked flag picks the call; the icon and flag only change in the success
                // callbacks, so a failed request leaves the screen as it was.
                if (bookmarked) {
                    removeBookmark();
                } else {
                    addBookmark();
                }
                break;
            case R.id.ll_creator_name:
                try {
                    ExploreDetailOrganizerDetailsFragment detailFragment = ExploreDetailOrganizerDetailsFragment.newInstance();
                    detailFragment.organizer = event.getOrganizer();
                    // The organizer screen is pushed onto whichever host activity type is running;
                    // for any other host nothing is pushed.
                    if (getActivity() instanceof MainActivity) {
                        FragmentNavigator.push(getMainActivity().getCurrentFragment(), detailFragment);
                    } else if (getActivity() instanceof BusinessMainActivity) {
                        FragmentNavigator.push(getBusinessMainActivity().currentFragment(), detailFragment);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.ll_has_tickets:
                try {
                    ExploreDetailsFriendListFragment friendListFragment = ExploreDetailsFriendListFragment.newInstance();
                    // Hands the friend list from the loaded event to the list screen; this branch
                    // always uses the main activity's current fragment.
                    friendListFragment.friends = event.getTicketFriends();
                    FragmentNavigator.push(getMainActivity().getCurrentFragment(), friendListFragment);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.tv_invitation:
                if (getActivity() instanceof MainActivity) {
                    FragmentNavigator.push(getMainActivity().getCurrentFragment(), BusinessEventInvitationFragment.newInstance(event, true));
                } else if (getActivity() instanceof BusinessMainActivity) {
                    FragmentNavigator.push(getBusinessMainActivity().currentFragment(), BusinessEventInvitationFragment.newInstance(event, true));
                }
                break;
            case R.id.tv_to_join:
                // Opens the join screen for a result with request code 2.
                FragmentNavigator.startForResult(getActivity(), BusinessEventToJoinFragment.newInstance(event), 2);
                break;
        }
    }

    /**
     * Sends shareContent, taken from the event on the first showEvent, as plain text through the
     * system chooser with the tell-a-friend string as subject and title.
     */
    private void shareEvent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.more_tell_a_friend));
        intent.putExtra(Intent.EXTRA_TEXT, shareContent);
        intent.setType("text/plain");

        getActivity().startActivity(Intent.createChooser(intent, getString(R.string.more_tell_a_friend)));
    }

    /**
     * Posts a reaction and, on success, updates the like icon, colour and count only if the host
     * is still active, so a response that arrives after the screen is gone does not touch views.
     */
    private void reactToEvent(String eventTypeId, String eventId, String commentTypeId, final String reactionType) {
        ApiClient.getInstance().sendReaction(
                new ApiCallback<LikeResult>(requestHost()) {
                    @Override
                    public void onSuccess(LikeResult response) {
                        if (getHost().isActive()) {
                            // Type "1" means the reaction was added and marks the event liked; any
                            // other type is treated as removal and resets to the grey state.
                            if ("1".equals(reactionType)) {
                                liked = true;
                                iv_like.setImageResource(R.drawable.business_detail_smail);
                                tv_like.setTextColor(getResources().getColor(R.color.blue));
                            } else {
                                liked = false;
                                iv_like.setImageResource(R.drawable.business_detail_smail_grey);
                                tv_like.setTextColor(getResources().getColor(R.color.grey));
                            }
                            // The count shown is the one returned by the server, not a local
                            // increment, so it reflects other users' reactions too.
                            tv_like_num.setText(response.getCount() + "");
                        }
                    }
                },
                eventTypeId, eventId, commentTypeId, reactionType);
    }

    private void addBookmark() {
        // Adds the event to the user's collection with type "4"; the returned id is kept because
        // removal needs it.
        ApiClient.getInstance().addCollection(
                new ApiCallback<BookmarkResult>(requestHost()) {
                    @Override
                    public void onSuccess(BookmarkResult response) {
                        bookmarked = true;
                        iv_bookmark.setImageResource(R.drawable.business_detail_delete);
                        collectionId = response.getId() + "";
                    }
                },
                eventId, "4"
        );
    }

    private void removeBookmark() {
        // Deletes by collectionId with the same type "4" used when adding; the id comes from
        // showEvent or a prior successful addBookmark.
        ApiClient.getInstance().deleteCollections(
                new ApiCallback(requestHost()) {
                    @Override
                    public void onSuccess(Object object) {
                        bookmarked = false;
                        iv_bookmark.setImageResource(R.drawable.business_detail_add);
                    }
                },
                new String[]{collectionId}, "4"
        );
    }

    private void loadEvent() {
        presenter.loadEventDetail(requestedEventId, eventTypeId);
    }

    /**
     * These presenter callbacks are left empty; this screen's content arrives through showEvent
     * and reloads are triggered by onEventChanged and onHiddenChanged.
     */
    @Override
    public void onSummaryLoaded(EventSummary info) {

    }

    @Override
    public void onInfoLoaded(EventSummary info) {

    }

    @Override
    public void onItemLoaded(String eventTypeId, EventSummary info) {

    }

    @Override
    public void onParticipantsLoaded(List<EventMedia> medias) {

    }

    @Override
    public void onAttendeesLoaded(ArrayList<CountedGuest> attendees) {

    }

    @Override
    public void onActionSuccess(String typeId, String eventId, String actionId, String value) {

    }

    @Override
    public void onEventSaved(String createdBy, String createdDate, String eventName,
                             String eventTypeId, String attendeeId, String invitedName, String datetimeLabel) {

    }

    @Override
    public void onFailure(String errorMessage) {

    }

    @Override
    public void onErrorMessage(String message) {

    }

    @Override
    public void onToast(String message) {

    }

    @Override
    public void onWarning(String message) {

    }

    @Override
    public void onVisibleChanged(boolean visible) {

    }

    @Override
    public void onEnabledChanged(boolean enabled) {

    }

    @Override
    public void onLoadingChanged(boolean refreshing) {

    }

    @Override
    public void onRefreshChanged(boolean refreshing) {

    }

    @Override
    public void onFinished() {

    }

    private void setupListeners() {
        // Keeps the poster at a 16:9 ratio of its width.
        iv_posters.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                iv_posters.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.LayoutParams params = iv_posters.getLayoutParams();
                params.width = iv_posters.getWidth();
                params.height = iv_posters.getWidth() * 9 / 16;
                iv_posters.setLayoutParams(params);
                return true;
            }
        });

        ll_like.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    ReactionFragment detailsFragment = ReactionFragment
                            .newInstance(true);
                    detailsFragment.background = ImageLoader.captureView(rl_root);
                    detailsFragment.eventId = event.getId();
                    detailsFragment.eventTypeId = event.getTypeId();
                    detailsFragment.userReaction = event.getUserReaction();
                    FragmentNavigator.push(getMainActivity().getCurrentFragment(), detailsFragment);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            }
        });
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An existing user reaction is sent again with action "3", using that
                    // reaction's own id; otherwise every reaction type flagged as default in the
                    // session is sent with action "1", one call per default type.
                    if (event.getUserReaction() != null) {
                        presenter.react(
                                event.getTypeId() + "",
                                event.getId() + "",
                                event.getUserReaction().getReactionId() + "",
                                "3");
                    } else {
                        if (SessionManager.getReactionTypes().size() > 0) {

                            for (int i = 0; i < SessionManager.getReactionTypes().size(); i++) {
                                if (SessionManager.getReactionTypes().get(i).isDefault()) {
                                    presenter.react(
                                            event.getTypeId() + "",
                                            event.getId() + "",
                                            SessionManager.getReactionTypes().get(i).getId() + "",
                                            "1");
                                }
                            }

                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        llIcons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    EventReactionDetailsFragment frag = new EventReactionDetailsFragment();
                    frag.eventName = event.getName();
                    // The ids are parsed from the strings set by showEvent; before the event has
                    // loaded they are null and the parse throws, which the catch absorbs.
                    frag.eventTypeId = Integer.parseInt(eventTypeId);
                    frag.eventId = Long.parseLong(eventId);
                    FragmentNavigator.push(getMainActivity().getCurrentFragment(), frag);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CommentsFragment frag = new CommentsFragment();
                    frag.eventTypeId = Integer.parseInt(eventTypeId);
                    frag.eventId = Long.parseLong(eventId);
                    FragmentNavigator.push(getMainActivity().getCurrentFragment(), frag);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    // Fades the top bar in while the poster scrolls out of view.
    @Override
    public void onScrollChanged(BusinessScrollView scrollView, int x, int y, int oldX, int oldY) {
        // Three bands: at or above the top the bar is fully transparent; inside the header height
        // its alpha grows with the scroll; past it the bar is opaque and the divider appears.
        // Example: headerHeight 467, y 233 gives scale 0.499 and alpha 127.
        if (y <= 0) {
            fl_top.setBackgroundColor(Color.argb(0, 255, 255, 255));
            tv_title.setTextColor(Color.argb(0, 0, 0, 0));
            divider.setVisibility(View.GONE);
        } else if (y > 0 && y <= headerHeight) {
            float scale = (float) y / headerHeight;
            float alpha = (255 * scale);
            fl_top.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            tv_title.setTextColor(Color.argb((int) alpha, 0, 0, 0));
            divider.setVisibility(View.GONE);
        } else {
            fl_top.setBackgroundColor(Color.argb(255, 255, 255, 255));
            tv_title.setTextColor(Color.argb(255, 0, 0, 0));
            divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag on ReactionFragment is shared; it is cleared before reloading so the next hide
        // or show does not reload again unless another reaction was made.
        if (ReactionFragment.reacted) {
            ReactionFragment.reacted = false;
            presenter.loadEventDetail(eventId, eventTypeId);
            refreshChildFragments();
        }
    }

    @Override
    public void onEventChanged(Object action) {
        // Reloads by the loaded event's own ids and tells any organizer screen in the stack to
        // refresh too, so both show the new state.
        presenter.loadEventDetail(eventId, eventTypeId);
        refreshChildFragments();
    }

    private void refreshChildFragments() {
        // Looks through the child fragments of the current tab in whichever host activity type is
        // running and marks each organizer-details screen for a refresh of this event.
        final Fragment current = getActivity() instanceof BusinessMainActivity
                ? getBusinessMainActivity().currentFragment() : getMainActivity().getCurrentFragment();
        final List<Fragment> fragments = current.getChildFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment frag : fragments) {
                if (frag instanceof ExploreMainFragment) {
                    ExploreMainFragment mainFragment = (ExploreMainFragment) frag;
                }
                if (frag instanceof ExploreDetailOrganizerDetailsFragment) {
                    ExploreDetailOrganizerDetailsFragment organizerFragment = (ExploreDetailOrganizerDetailsFragment) frag;
                    organizerFragment.getPresenter().setNeedRefresh(true);
                    organizerFragment.getPresenter().refreshEvent(Long.parseLong(eventId));
                }
            }
        }
    }

    @Override
    public void showEvent(EventInfo info) {
        String baseUrl = ApiClient.baseUrl;
        // Only the first delivery fills the static details; later deliveries skip this block and
        // only redraw the reaction row below.
        if (event == null) {
            shareContent = info.getShareContent();
            eventId = info.getId() + "";
            eventTypeId = info.getTypeId() + "";

            ImageLoader.load(iv_posters, info.getImageUrl());
            tv_event_name.setText(info.getName());
            tv_price.setText(PriceFormatter.format(getContext(), info.getPrice(), info.getCurrency()));
            tv_type_name.setText(info.getCategory().getName());
            // A refundable value of "0" shows the supports-refund text, and a sign-up status of
            // "0" shows the did-not-sign-up text; any other value, including null, selects the
            // other string.
            if ("0".equals(info.getRefundable())) {
                tv_reback.setText(getString(R.string.business_support_ticket));
            } else {
                tv_reback.setText(getString(R.string.business_not_support_ticket));
            }
            if ("0".equals(info.getSignUpStatus())) {
                tv_is_join.setText(getString(R.string.business_did_not_sign_up));
            } else {
                tv_is_join.setText(getString(R.string.business_have_not_sign_up));
            }
            // A ticket status of "0" takes priority over an event status of "0"; when neither is
            // "0", tv_finish keeps whatever visibility and text it had.
            if ("0".equals(info.getTicketStatus())) {
                tv_finish.setText(getString(R.string.business_event_end));
                tv_finish.setVisibility(View.VISIBLE);
            } else if ("0".equals(info.getEventStatus())) {
                tv_finish.setText(getString(R.string.end_of_event));
                tv_finish.setVisibility(View.VISIBLE);
            }

            // A non-null collection id means the event is already bookmarked and is kept for later
            // removal.
            if (info.getCollectionId() != null) {
                bookmarked = true;
                iv_bookmark.setImageResource(R.drawable.business_detail_delete);
                collectionId = info.getCollectionId();
            } else {
                bookmarked = false;
                iv_bookmark.setImageResource(R.drawable.business_detail_add);
            }

            userReaction = info.getUserReaction();

            if (userReaction != null) {
                liked = true;
                iv_like.setImageResource(R.drawable.business_detail_smail);
                tv_like.setTextColor(getResources().getColor(R.color.blue));
            } else {
                liked = false;
                iv_like.setImageResource(R.drawable.business_detail_smail_grey);
                tv_like.setTextColor(getResources().getColor(R.color.grey));
            }

            tv_join_people.setText(info.getJoinedCount() + "/" + info.getCapacity() + getString(R.string.business_has_join));
            tv_create_name.setText(String.format(Locale.getDefault(), getString(R.string.explore_bookmark_by_organizer), info.getOrganizer().getName()));
            tv_create_name.setText(String.format(Locale.getDefault(), getString(R.string.event_organizer_by_organizer), info.getOrganizer().getName()));
            tv_time.setText(DateUtil.formatRange(getContext(), info.getStartTime(), info.getEndTime(), 3));
            tv_address.setText(info.getRegion() + info.getAddress());
            // The like counter shows only the first entry of the reaction counts; it assumes that
            // list is non-empty.
            tv_like_num.setText(info.getReactionCounts().get(0).getCount() + "");
            tv_comment_num.setText(info.getCommentCount() + "");

            reviews = info.getReviews();

            try {
                reviewAdapter = new EventDetailAdapter(getActivity(), reviews, new EventDetailAdapter.EventDetailAdapterListener() {

                });
                rev_detail.setLayoutManager(new LinearLayoutManager(getActivity()));
                rev_detail.setAdapter(reviewAdapter);
                rev_detail.setHasFixedSize(true);
                rev_detail.setNestedScrollingEnabled(false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // A null friend list becomes empty so the size and adapter work below. The grid shows
            // five per row, and the more icon appears from six friends on; e.g. 7 friends shows
            // "7" plus the label and the icon.
            ArrayList ticketFriends = info.getTicketFriends() != null ? info.getTicketFriends() : new ArrayList();
            if (ticketFriends != null && ticketFriends.size() > 5) {
                iv_has_tickets_more.setVisibility(View.VISIBLE);
            } else {
                iv_has_tickets_more.setVisibility(View.GONE);
            }
            tv_has_friends_num.setText(ticketFriends.size() + getString(R.string.business_have_ticket_friend));
            ticketAdapter = new FriendTicketAdapter(getActivity(), ticketFriends, new FriendTicketAdapter.FriendTicketAdapterListener() {
            });

            rv_has_tickets.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            rv_has_tickets.setAdapter(ticketAdapter);
            rv_has_tickets.setHasFixedSize(true);
            rv_has_tickets.setNestedScrollingEnabled(false);


        }

        // Storing the event here, after the first-fill block, is what makes every later call skip
        // that block.
        event = info;

        // All three reaction icons are hidden first, then only those with a positive count are
        // shown again, so an icon whose count dropped to zero disappears on refresh.
        ivLike.setVisibility(View.GONE);
        ivLove.setVisibility(View.GONE);
        ivHaHa.setVisibility(View.GONE);

        int totalReactionCount = 0;

        if (info != null && info.getReactionCounts() != null) {
            // Sums every reaction count and shows an icon for ids 1, 2 and 3 only; other ids add
            // to the total without an icon. Example: counts 3, 0, 2 for ids 1 to 3 give a total of
            // 5 with the like and haha icons visible.
            for (int i = 0; i < info.getReactionCounts().size(); i++) {
                totalReactionCount += info.getReactionCounts().get(i).getCount();
                if (info.getReactionCounts().get(i).getCount() > 0) {
                    String url = info.getReactionCounts().get(i).getIconUrl();
                    switch (info.getReactionCounts().get(i).getReactionId()) {
                        case 1:
                            ImageLoader.load(ivLike, url);
                            ivLike.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            ImageLoader.load(ivLove, url);
                            ivLove.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            ImageLoader.load(ivHaHa, url);
                            ivHaHa.setVisibility(View.VISIBLE);
                            break;
                    }
                    if (info.getUserReaction() != null) {
                        ImageLoader.load(iv_like_btn, info.getUserReaction().getIconUrl());
                        tv_like.setText(info.getUserReaction().getName());
                    } else {
                        // With several default reaction types, the last one in the session list
                        // decides the button icon and label.
                        if (SessionManager.getReactionTypes().size() > 0) {
                            for (int j = 0; j < SessionManager.getReactionTypes().size(); j++) {
                                if (SessionManager.getReactionTypes().get(j).isDefault()) {
                                    ImageLoader.load(iv_like_btn, SessionManager.getReactionTypes().get(j).getIconUrl());
                                    tv_like.setText(SessionManager.getReactionTypes().get(j).getName());
                                }
                            }
                        }
                    }
                }
            }

        }

        if (totalReactionCount > 0) {
            tv_reaction.setText(Integer.toString(totalReactionCount));
            tv_reaction.setVisibility(View.VISIBLE);
        } else {
            tv_reaction.setVisibility(View.GONE);
        }
        tv_comment.setText(Integer.toString(info.getCommentCount()));

        // The colour is reset to grey on every call and only a user reaction with id 1, 2 or 3
        // changes it, which overrides the liked colour set in the first-fill block.
        tv_like.setTextColor(getResources().getColor(R.color.grey));


        if (info.getUserReaction() != null) {
            Logger.log("getUser_event_reaction:" + info.getUserReaction().getIconUrl());
            ImageLoader.load(iv_like_btn, info.getUserReaction().getIconUrl());
            tv_like.setText(info.getUserReaction().getName());
            if (info.getUserReaction().getReactionId() == 1) {
                tv_like.setTextColor(getResources().getColor(R.color.blue));
            } else if (info.getUserReaction().getReactionId() == 2) {
                tv_like.setTextColor(getResources().getColor(R.color.colorAccent));
            } else if (info.getUserReaction().getReactionId() == 3) {
                tv_like.setTextColor(getResources().getColor(R.color.yellow_haha));
            }
        } else {
            if (SessionManager.getReactionTypes().size() > 0) {
                for (int j = 0; j < SessionManager.getReactionTypes().size(); j++) {
                    if (SessionManager.getReactionTypes().get(j).isDefault()) {
                        ImageLoader.load(iv_like_btn, SessionManager.getReactionTypes().get(j).getIconUrl());
                        tv_like.setText(SessionManager.getReactionTypes().get(j).getName());
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToMyTicketEvent(MyTicketEvent event) {
        pendingTicketEvent = event.orderId;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the order screen when a ticket event arrived since the last start; the id is
        // cleared either way, so it fires at most once per event.
        if (!TextUtils.isEmpty(pendingTicketEvent)) {
            FragmentNavigator.start((Activity) getActivity(), BusinessOrderFragment.newInstance());
        }
        pendingTicketEvent = "";
    }
}
