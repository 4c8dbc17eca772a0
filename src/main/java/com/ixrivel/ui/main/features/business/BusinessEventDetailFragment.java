/*
 * Shows the detail page of a business event. On create it asks EventDetailPresenter for the event,
 * and the first showEventDetail call fills the carousel, end-state label, location, bookmark
 * state, booking notice, latest comment, ticket tabs and types, recommendations and the
 * friends-with-tickets grid. Clicks on bound views then branch to sharing, bookmarking through
 * APIManager, map intents, comments, invitations and two bottom dialogs whose views are built once
 * and refilled on each later show. Scrolling fades the top bar in up to a threshold measured from
 * the carousel after layout. Reaction changes trigger reloads, and an event-bus ticket event
 * defers a jump to the order list until onStart.
 */
package com.ixrivel.ui.main.features.business;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.gson.Gson;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.EventMember;
import com.ixrivel.model.api.Multimedia;
import com.ixrivel.model.api.AdmissionVoucher;
import com.ixrivel.model.api.response.DatePriceBean;
import com.ixrivel.model.api.response.FriendGoingInfo;
import com.ixrivel.model.api.LastComment;
import com.ixrivel.model.api.ListEventsDetailsResponse;
import com.ixrivel.model.api.RecommendActivityList;
import com.ixrivel.model.api.TicketTypes;
import com.ixrivel.model.api.response.Types;
import com.ixrivel.model.api.response.UserEventReaction;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.features.BusinessEventInvitationFragment;
import com.ixrivel.ui.main.features.business.adapter.BannerAdapter;
import com.ixrivel.ui.main.features.business.adapter.TicketTabAdapter;
import com.ixrivel.ui.main.features.business.adapter.TicketTypesAdapter;
import com.ixrivel.model.api.BookmarkId;
import com.ixrivel.ui.main.features.business.event.TicketEvent;
import com.ixrivel.ui.main.features.event.EventDetailPresenter;
import com.ixrivel.ui.main.features.event.EventDetailPresenterImpl;
import com.ixrivel.ui.main.features.explore.ReactionFragment;
import com.ixrivel.ui.main.features.explore.details.friendlist.ExploreDetailsFriendListFragment;
import com.ixrivel.ui.main.features.explore.main.Gradient;
import com.ixrivel.ui.main.features.explore.main.adapter.RecommendAdapter;
import com.ixrivel.ui.main.features.more.ticket.MoreMyOrderPagerFragment;
import com.ixrivel.ui.main.reaction.CommentsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is both the presenter's view and the scroll listener; most view callbacks are left
 * empty, and the page state lives in the fields below.
 */
public class BusinessEventDetailFragment extends BaseFragment implements ObservableScrollView.ScrollViewListener, EventDetailPresenter.EventDetailView {

    @BindView(R.id.CarouselView)
    BannerView carouselView;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.iv_bookmark)
    ImageView iv_bookmark;
    @BindView(R.id.tv_bookmark)
    TextView tv_bookmark;
    /**
     * Created in initCarousel from the poster URLs of the first response.
     */
    BannerAdapter carouselAdapter;
    @BindView(R.id.rev_order)
    RecyclerView rev_order;
    @BindView(R.id.rev_order_tab)
    RecyclerView rev_order_tab;
    @BindView(R.id.ll_route)
    LinearLayout ll_route;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    TicketTypesAdapter typesAdapter;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_event_name)
    TextView tv_event_name;
    @BindView(R.id.ll_has_tickets)
    LinearLayout ll_has_tickets;
    @BindView(R.id.rv_hot)
    RecyclerView rv_hot;
    @BindView(R.id.iv_comment_profile)
    ImageView iv_comment_profile;
    @BindView(R.id.tv_comment_name)
    TextView tv_comment_name;
    @BindView(R.id.tv_comment_time)
    TextView tv_comment_time;
    @BindView(R.id.tv_comment_content)
    TextView tv_comment_content;
    TicketTabAdapter ticketTabAdapter;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.wv_down)
    WebView wv_down;
    @BindView(R.id.rv_has_tickets)
    RecyclerView rv_has_tickets;
    @BindView(R.id.tv_has_friends_num)
    TextView tv_has_friends_num;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.iv_bottom)
    ImageView iv_bottom;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_to)
    TextView tv_to;
    @BindView(R.id.fl_top)
    FrameLayout fl_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_list_divider)
    View view_list_divider;
    @BindView(R.id.iv_has_tickets_more)
    ImageView iv_has_tickets_more;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.tv_down)
    TextView tv_down;
    @BindView(R.id.tv_to_join)
    TextView tv_to_join;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.v_devider)
    View v_devider;
    @BindView(R.id.v_devider_tichets)
    View v_devider_tichets;
    @BindView(R.id.tv_finish)
    TextView tv_finish;



    RecommendAdapter recommendAdapter;
    FriendAvatarAdapter friendAdapter;
    Unbinder unbinder;

    /**
     * Event id from the "id" argument, used only for the first load; later reloads use eventIdText
     * taken from the response.
     */
    private String eventId;
    /**
     * Static, so the latest calendar result is held across all instances of this fragment; it is
     * written just before the date selection screen is launched.
     */
    public static DatePriceBean selectedDatePrice;
    private String eventIdText;
    private String shareUrl;
    private String eventTypeText;
    private List<TicketTypes> ticketTypes;
    private List<Types> typesList;
    ListEventsDetailsResponse eventDetail;
    /**
     * Scroll offset in pixels at which the top bar becomes fully opaque; it is set before the
     * scroll listener is attached, so onScrolled never sees it unset.
     */
    private int carouselScrollThreshold;
    /**
     * Scenic type from the response: values 5 and 6 hide the address and route rows, and the type
     * also picks which booking notice is shown.
     */
    private int scenicType;
    /**
     * bookmarked mirrors the server state and picks add or remove on tap; hasReaction records
     * whether the response carried the user's reaction.
     */
    boolean hasReaction, bookmarked;
    UserEventReaction userReaction;
    Dialog voucherDialog, routeDialog;
    /**
     * Index of the ticket tab last tapped, 0 until a tab is chosen; passed with the type position
     * to the date screen.
     */
    private int selectedTicketIndex;
    ScrollView voucherScrollView;
    /**
     * Views inside the two dialogs, looked up once when each dialog is built and refilled on every
     * later show.
     */
    WebView methonWebView, contentWebView, otherWebView, routeRemarkWebView, openDateWebView;
    TextView methonTextView, contentTextView;
    View contentDivider;
    String smsMessage;
    String bookNotice;
    /**
     * 1 when the response has is_join "1", otherwise 0; handed to the comments screen as its
     * bottom bar mode.
     */
    private int joinedFlag;
    public EventDetailPresenter.Presenter presenter;
    /**
     * Bookmark id needed for deletion; set from the response or from the add-bookmark reply.
     */
    private String bookmarkIdText;
    String noticeHtml = "";
    /**
     * Coordinates kept as text from the response; an empty or "null" latitude hides the location
     * icon and makes the address click do nothing.
     */
    String latitude = "";
    String longitude = "";
    /**
     * Order tab from the latest TicketEvent; a non-empty value tells onStart to open the order
     * list once.
     */
    String pendingOrderTab = "";


    /**
     * Puts the event id and image URL into the arguments; onCreateView reads only "id" back.
     */
    public static Fragment newInstance(String id, String imgUrl) {
        Fragment fragment = new BusinessEventDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("image_url", imgUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_event_detail_business, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        presenter = new EventDetailPresenterImpl(this);
        // Requires the arguments set by newInstance.
        eventId = getArguments().getString("id");
        tv_to.setText(getString(R.string.new_opening_guide));
        // Both calls register one-shot layout listeners, so the aspect fix and threshold
        // measurement run after this method returns; the detail load arrives asynchronously
        // through the presenter.
        fixCarouselAspect();
        requestEventDetail();
        measureCarousel();
        // On this first call each dialog method only builds its dialog, since filling and showing
        // happen only once the dialog already exists.
        showRouteDialog();
        showVoucherDialog("", "", "");
        return rootView;
    }

    /**
     * Receives the ';'-split poster URLs. A single image gets a 100000 ms switch time and several
     * images switch every 3000 ms; setup is skipped for an empty array.
     */
    private void initCarousel(String[] imgs) {
        carouselAdapter = new BannerAdapter(getContext(), imgs);
        if (imgs.length != 1) {
            carouselView.setSwitchTime(3000);
        } else {
            carouselView.setSwitchTime(100000);
        }

        if (imgs.length > 0) {
            carouselView.setup(carouselAdapter, imgs[0]);
        }
    }

    /**
     * Waits for the first global layout and removes itself so it runs once. It then sets the
     * threshold to the carousel height minus 20dp rounded up minus 10 px, e.g. a 405 px carousel
     * at density 2 gives 405 - 40 - 10 = 355. The scroll listener is attached only after this.
     */
    private void measureCarousel() {
        carouselView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                carouselView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                carouselScrollThreshold = carouselView.getHeight() - (int) Math.ceil(20 * getActivity().getResources().getDisplayMetrics().density) - 10;
                scrollView.setScrollViewListener(BusinessEventDetailFragment.this);
            }
        });
    }

    /**
     * One handler for every bound click target; the bookmark, friends, invitation and comment
     * branches need a logged-in user, and without one they show the login dialog and return.
     */
    @OnClick({R.id.iv_back, R.id.tv_detail_more, R.id.tv_invitation, R.id.iv_share, R.id.ll_route, R.id.tv_comment, R.id.ll_has_tickets, R.id.ll_address, R.id.tv_to_join, R.id.ll_collection})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.iv_share:
                // Nothing to share until the first detail has arrived, since the name and image
                // come from it.
                if (eventDetail == null) return;
                // Simplified Chinese users get the share dialog with platform choices and a
                // system-share fallback; every other locale goes straight to the system chooser.
                // The platform result callbacks do nothing.
                if (UserSession.getLanguageLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
                    DialogUtil.showShareDialog(getActivity(), 6, eventDetail.getName() + "", getString(R.string.app_download_description),
                            shareUrl, eventDetail.getSquare_image_url(), new DialogUtil.ShareCallback() {
                                @Override
                                public void onSystemShare() {
                                    shareEvent();
                                }
                            }, new PlatformActionListener() {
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
                }else {
                    shareEvent();
                }
                break;
            case R.id.ll_collection:
                if (UserSession.getLoginUser() == null) {
                    getHostActivity().showLoginDialog(getString(R.string.new_login_remark), true, true);
                    return;
                }

                // The flag picks the direction, so a tap toggles; the flag itself flips only when
                // the server call succeeds.
                if (bookmarked) {
                    removeBookmark();
                } else {
                    addBookmark();
                }
                break;
            case R.id.ll_has_tickets:
                if (UserSession.getLoginUser() == null) {
                    getHostActivity().showLoginDialog(getString(R.string.new_login_remark), true, true);
                    return;
                }

                // Hands the friend list from the loaded detail to the list screen; the try also
                // covers a tap before the detail exists.
                try {
                    ExploreDetailsFriendListFragment fragment = ExploreDetailsFriendListFragment.newInstance();
                    fragment.friendGoingInfos = eventDetail.getFriend_going_info();
                    FragmentNavigator.push(getMainActivity().getFragmentHost(), fragment);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.ll_address:
                try {
                    if ("".equals(latitude) || "null".equals(latitude)) {
                        return;
                    }

                    // Builds a geo URI that centres on the point and labels it with the shown
                    // address, e.g. 31.23, 121.47 and "Park" give
                    // geo:31.23,121.47?q=31.23,121.47(Park); a failure to start the intent is
                    // caught below.
                    String addr = String.format(Locale.getDefault(), "geo:%s,%s?q=%s,%s(%s)", latitude, longitude, latitude, longitude, tv_address.getText().toString());

                    Intent location = new Intent(Intent.ACTION_VIEW, Uri.parse(addr));
                    getActivity().startActivity(location);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_route:
                try {
                    // The dialog was built in onCreateView, so this call fills it from eventDetail
                    // and shows it; the try covers a tap before the detail has arrived.
                    showRouteDialog();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.tv_to_join:
                // Scrolls so the ticket list divider lands 35dp below the top of the scroll view.
                scrollView.scrollTo(0, view_list_divider.getTop() - Gradient.dpToPx(getContext(), 35));
                break;
            case R.id.tv_invitation:
                if (UserSession.getLoginUser() == null) {
                    getHostActivity().showLoginDialog(getString(R.string.new_login_remark), true, true);
                    return;
                }

                // The invitation screen is pushed onto whichever of the two host activities holds
                // this fragment; any other host gets no navigation.
                if (getActivity() instanceof MainActivity) {
                    FragmentNavigator.push(getMainActivity().getFragmentHost(), BusinessEventInvitationFragment.newInstance(eventDetail, true));
                } else if (getActivity() instanceof BusinessMainActivity) {
                    FragmentNavigator.push(getBusinessMainActivity().getFragmentHost(), BusinessEventInvitationFragment.newInstance(eventDetail, true));
                }
                break;
            case R.id.tv_comment:
                if (UserSession.getLoginUser() == null) {
                    getHostActivity().showLoginDialog(getString(R.string.new_login_remark), true, true);
                    return;
                }

                try {
                    CommentsFragment fragment = new CommentsFragment();
                    // Both ids are text copies from the response, so parsing fails before the
                    // detail has loaded, and the catch then leaves the tap without effect.
                    fragment.targetType = Integer.parseInt(eventTypeText);
                    fragment.targetId = Long.parseLong(eventIdText);
                    fragment.bottomBarMode = joinedFlag;
                    FragmentNavigator.push(getMainActivity().getFragmentHost(), fragment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_detail_more:
                try {
                    // Opens the more-details pager with the chosen booking notice, details and bus
                    // text; concatenation turns a null details or bus field into the text "null"
                    // instead of failing.
                    FragmentNavigator.launchInMode(getActivity(), DetailMorePagerFragment.newInstance(noticeHtml, eventDetail.getDetails() + "",
                            eventDetail.getTraffic_bus() + "", eventDetail.getScenic_type()), 2);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Sends only the share URL as plain text through the system chooser, with the tell-a-friend
     * string as both subject and chooser title.
     */
    private void shareEvent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.more_tell_a_friend));
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        shareIntent.setType("text/plain");
        getActivity().startActivity(Intent.createChooser(shareIntent, getString(R.string.more_tell_a_friend)));
    }

    /**
     * Asks the server to bookmark eventIdText with type "4"; only on success does the UI switch to
     * the remove icon and black label and keep the returned id for a later delete.
     */
    private void addBookmark() {
        APIManager.getInstance().addBookmark(new BaseCallback(getHostActivity()) {
                    @Override
                    public void onAPISuccess(Object data) {
                        onBookmarkAdded((BookmarkId) data);
                    }

                    public void onBookmarkAdded(BookmarkId bookmarkId) {
                        bookmarked = true;
                        iv_bookmark.setImageResource(R.drawable.business_detail_delete);
                        tv_bookmark.setTextColor(getContext().getResources().getColor(R.color.black));
                        bookmarkIdText = bookmarkId.getBookmark_id() +"";
                    }
                },
                eventIdText,
                "4");
    }

    /**
     * Deletes by the stored bookmark id; on success the add icon and grey label return.
     * bookmarkIdText is not cleared, and the next add replaces it.
     */
    private void removeBookmark() {
        APIManager.getInstance().deleteBookmark(new BaseCallback(getHostActivity()) {
                    @Override
                    public void onAPISuccess(Object data) {
                        bookmarked = false;
                        iv_bookmark.setImageResource(R.drawable.business_detail_add);
                        tv_bookmark.setTextColor(getContext().getResources().getColor(R.color.txt_light_grey));
                    }
                },
                new String[]{bookmarkIdText},
                "4");
    }

    /**
     * Called from onCreateView, when eventTypeText is still null because only the first
     * showEventDetail sets it.
     */
    private void requestEventDetail() {
        presenter.loadEventDetail(eventId, eventTypeText);
    }

    /**
     * One-shot pre-draw listener that forces a 16:9 box at the measured width, e.g. 720 px wide
     * gives 720 * 9 / 16 = 405 px high; returning true lets this frame draw.
     */
    private void fixCarouselAspect() {
        carouselView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                carouselView.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.LayoutParams params = carouselView.getLayoutParams();
                params.width = carouselView.getWidth();
                params.height = carouselView.getWidth() * 9 / 16;
                carouselView.setLayoutParams(params);
                return true;
            }
        });
    }

    /**
     * Three bands of the offset y: at or above the top the bar is transparent with the white back
     * icon and the bottom image; inside the threshold the bar and title alpha grow linearly; past
     * it the bar is opaque and the divider shows.
     */
    @Override
    public void onScrolled(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            fl_top.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
            tv_title.setTextColor(Color.argb((int) 0, 80, 80, 80));
            divider.setVisibility(View.GONE);
            iv_bottom.setVisibility(View.VISIBLE);
            iv_back.setImageResource(R.drawable.back_while_icon);
        } else if (y > 0 && y <= carouselScrollThreshold) {
            // Example: a threshold of 355 and y of 177 give a scale of 0.4986 and an alpha of
            // (int) 127.1 = 127.
            float scale = (float) y / carouselScrollThreshold;
            fl_top.setBackgroundColor(Color.argb((int) (255 * scale), 255, 255, 255));
            tv_title.setTextColor(Color.argb((int) (255 * scale), 80, 80, 80));
            divider.setVisibility(View.GONE);
            iv_bottom.setVisibility(View.GONE);
            iv_back.setImageResource(R.drawable.back_blue);
        } else {
            fl_top.setBackgroundColor(Color.argb(255, 255, 255, 255));
            tv_title.setTextColor(Color.argb((int) 255, 80, 80, 80));
            divider.setVisibility(View.VISIBLE);
            iv_bottom.setVisibility(View.GONE);
            iv_back.setImageResource(R.drawable.back_blue);
        }
    }

    /**
     * Reloads once when ReactionFragment flagged a change; clearing the static flag first keeps
     * the next hidden change from reloading again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (ReactionFragment.reactionChanged) {
            ReactionFragment.reactionChanged = false;
            presenter.loadEventDetail(eventIdText, eventTypeText);
        }
    }

    /**
     * Reloads with the ids taken from the response, so it depends on a detail having loaded.
     */
    @Override
    public void onReactionChanged(Object obj) {
        presenter.loadEventDetail(eventIdText, eventTypeText);
    }

    /**
     * Only the first response builds the page. Later ones, from reaction reloads, only replace
     * eventDetail, which the dialogs, tab taps and navigation read.
     */
    @Override
    public void showEventDetail(ListEventsDetailsResponse detail) {
        String requestData = APIManager.RequestData;
        if (eventDetail == null) {
            scenicType = detail.getScenic_type();
            shareUrl = detail.getShare_url();
            eventIdText = detail.getEvent_id() + "";
            eventTypeText = detail.getEvent_type() + "";

            // poster_url holds image URLs separated by ';'.
            initCarousel(detail.getPoster_url().split(";"));
            tv_event_name.setText(detail.getName());
            // An is_end of "0" takes precedence over is_cut_end; if neither is "0" the finish
            // label keeps its layout state.
            if ("0".equals(detail.getIs_end())) {
                tv_finish.setText(getString(R.string.business_event_end));
                tv_finish.setVisibility(View.VISIBLE);
            } else if ("0".equals(detail.getIs_cut_end())) {
                tv_finish.setText(getString(R.string.end_of_event));
                tv_finish.setVisibility(View.VISIBLE);
            }

            // Location text is "lat,lng", with glocation first and blocation as the fallback; if
            // both are empty the fields keep their empty defaults.
            String location;
            String[] l;
            location = detail.getGlocation();
            if (!TextUtils.isEmpty(location)) {
                l = location.split(",");
                latitude = l[0];
                longitude = l[1];
            } else {
                location = detail.getBlocation();
                if (!TextUtils.isEmpty(location)) {
                    l = location.split(",");
                    latitude = l[0];
                    longitude = l[1];
                }
            }

            if ("".equals(latitude) || "null".equals(latitude)) {
                iv_location.setVisibility(View.GONE);
            } else {
                iv_location.setVisibility(View.VISIBLE);
            }

            // A non-null bookmark id from the server means the event is already bookmarked.
            if (detail.getBookmark_id() != null){
                bookmarked = true;
                iv_bookmark.setImageResource(R.drawable.business_detail_delete);
                tv_bookmark.setTextColor(getContext().getResources().getColor(R.color.black));
                bookmarkIdText = detail.getBookmark_id();
            }else {
                bookmarked = false;
                iv_bookmark.setImageResource(R.drawable.business_detail_add);
                tv_bookmark.setTextColor(getContext().getResources().getColor(R.color.txt_light_grey));
            }
            userReaction = detail.getUser_event_reaction();
            if (userReaction != null) {
                hasReaction = true;
            } else {
                hasReaction = false;
            }
            tv_address.setText(detail.getDetail_address());
            ticketTypes = detail.getTicket_types();

            // A tab tap records the index and rebuilds the type list from eventDetail, which is
            // set by the time the user can tap.
            ticketTabAdapter = new TicketTabAdapter(getActivity(), ticketTypes, new TicketTabAdapter.OnTicketTabClickListener() {
                @Override
                public void onTicketTabSelected(int position) {
                    selectedTicketIndex = position;
                    ticketTabAdapter.notifyDataSetChanged();
                    typesList = BusinessTicketTypes.typesOf(eventDetail.getTicket_types().get(position));
                    typesAdapter.setData(typesList);
                    typesAdapter.notifyDataSetChanged();
                }
            });
            LinearLayoutManager linearLayoutManagerOrder = new LinearLayoutManager(getContext());
            linearLayoutManagerOrder.setOrientation(LinearLayoutManager.HORIZONTAL);
            rev_order_tab.setLayoutManager(linearLayoutManagerOrder);

            rev_order_tab.setAdapter(ticketTabAdapter);
            // Types 5 and 6 hide the address and route rows and show a divider in their place.
            if (scenicType == 5 || scenicType == 6) {
                ll_address.setVisibility(View.GONE);
                v_devider.setVisibility(View.VISIBLE);
                ll_route.setVisibility(View.GONE);
            }
            // Types 1, 2, 5 and 6 use df_book_notice and types 3 and 4 use hp_book_notice; any
            // other type keeps an empty notice. bookNotice is set only for the first group.
            noticeHtml = "";
            if (scenicType == 2 || scenicType == 1 || scenicType == 5 || scenicType == 6){
                bookNotice = detail.getDf_book_notice();
                noticeHtml = detail.getDf_book_notice();
            }else if (scenicType == 3 || scenicType == 4){
                noticeHtml = detail.getHp_book_notice();
            }
            // The words line-height and font-size are replaced by spaces so those inline
            // declarations no longer name a property, and paragraphs become line breaks, e.g.
            // "<p>A</p>" becomes " A<br>"; the injected style caps images at the view width.
            String noticeBody = noticeHtml.replace("line-height", " ").replace("font-size"," ").replace("<p>", " ").replace("</p>", "<br>");
            wv_down.loadDataWithBaseURL(null, "<style>img{max-width: 100%; width:auto; height: auto;}</style> <body style='font-size:14.5px; line-height:180%;'>" + noticeBody + "</body>",
                    "text/html", "UTF-8", null);

            // With a latest comment, its author, text and relative time fill the preview; without
            // one the preview is hidden and the link reads no reviews.
            LastComment lastComment = detail.getLast_comment();
            if (lastComment != null) {
                LastComment.CreatedByBean createdByBean = lastComment.getCreated_by();
                ImageLoader.loadAvatar(iv_comment_profile, createdByBean.getProfile_pic_url());
                tv_comment_name.setText(createdByBean.getNickname());
                tv_comment_content.setText(lastComment.getContent());
                tv_comment_time.setText(DateUtil.formatTime(getContext(), lastComment.getCreated_at()));
                tv_comment.setText(getString(R.string.new_read_all_reviews));
            } else {
                ll_comment.setVisibility(View.GONE);
                tv_comment.setText(getString(R.string.new_no_review));
            }

            // The type list starts from the first ticket type, matching a selectedTicketIndex of
            // 0; with no ticket types it stays null.
            if (detail.getTicket_types() != null && detail.getTicket_types().size() > 0) {
                typesList = BusinessTicketTypes.typesOf(detail.getTicket_types().get(0));
            }
            // Action 1 needs a login, fetches the price calendar for the type id, stores it in
            // selectedDatePrice and opens the date screen with the tab index and type position.
            // Action -1 opens the voucher dialog with that type's notice, voucher JSON and info.
            typesAdapter = new TicketTypesAdapter(getActivity(), typesList, new TicketTypesAdapter.OnTicketTypeClickListener() {
                @Override
                public void onTicketTypeClick(int action, int position) {
                    if (action == 1) {
                        if (UserSession.getLoginUser() == null) {
                            getHostActivity().showLoginDialog(getString(R.string.new_login_remark), true, true);
                            return;
                        }
                        APIManager.getInstance().getCalendar(new BaseCallback(BusinessEventDetailFragment.this.getHostActivity()) {
                                    @Override
                                    public void onAPISuccess(Object calendarResponse) {
                                        onCalendarLoaded((DatePriceBean) calendarResponse);
                                    }

                                    public void onCalendarLoaded(DatePriceBean datePriceBean) {
                                        selectedDatePrice = datePriceBean;
                                        FragmentNavigator.launchInMode(getActivity(), SeleteDateEventFragment.newInstance(eventDetail, selectedTicketIndex, position), 2);
                                    }
                                },
                                typesList.get(position).getId(),
                                true);
                    } else if (action == -1) {
                        showVoucherDialog(typesList.get(position).getBook_notice(), typesList.get(position).getAdmission_voucher(), typesList.get(position).getInfo());
                    }
                }
            });
            // Nested scrolling is off so the outer scroll view handles the scrolling of the list.
            rev_order.setLayoutManager(new LinearLayoutManager(getActivity()));
            rev_order.setAdapter(typesAdapter);
            rev_order.setHasFixedSize(true);
            rev_order.setNestedScrollingEnabled(false);

            final ArrayList<RecommendActivityList> recommendList = detail.getRecommend_activity_list();
            if (recommendList == null || recommendList.size() == 0) {
                tv_hot.setVisibility(View.GONE);
                rv_hot.setVisibility(View.GONE);
            } else {
                recommendAdapter = new RecommendAdapter(getActivity(), recommendList, new RecommendAdapter.OnRecommendClickListener() {
                    @Override
                    public void onRecommendClick(int position) {
                        // A recommendation opens a new instance of this fragment for that event,
                        // with no image URL.
                        FragmentNavigator.launchInMode(getActivity(), newInstance(recommendList.get(position).getId() + "", ""), 3);
                    }
                });
                LinearLayoutManager linearLayoutManagerHot = new LinearLayoutManager(getContext());
                linearLayoutManagerHot.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_hot.setLayoutManager(linearLayoutManagerHot);

                rv_hot.setAdapter(recommendAdapter);
            }

            // member_count gives both the label number and the grid's column count, e.g. "4" gives
            // four columns; an empty count shows 0 and leaves the grid without an adapter.
            ArrayList<FriendGoingInfo> friendGoingInfos = detail.getFriend_going_info();
            String numFriendWhoHasTicket = detail.getMember_count();
            if (TextUtils.isEmpty(detail.getMember_count())) {
                iv_has_tickets_more.setVisibility(View.GONE);
                numFriendWhoHasTicket = "0";
            } else {
                friendAdapter = new FriendAvatarAdapter(getActivity(), friendGoingInfos);
                rv_has_tickets.setLayoutManager(new GridLayoutManager(getActivity(), Integer.parseInt(numFriendWhoHasTicket)));
                rv_has_tickets.setAdapter(friendAdapter);
                rv_has_tickets.setHasFixedSize(true);
                rv_has_tickets.setNestedScrollingEnabled(false);
            }

            tv_has_friends_num.setText(numFriendWhoHasTicket + getString(R.string.business_have_ticket_friend));
            if ("1".equals(detail.getIs_join())) {
                joinedFlag = 1;
            } else {
                joinedFlag = 0;
            }
        }
        // Stored after the first-time setup; the setup above reads the new response through
        // detail, while the tab listener and dialogs read eventDetail later.
        eventDetail = detail;
    }

    /**
     * Runs on the main thread and only records the tab; navigation waits for onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToMyTicketEvent(TicketEvent event){
        this.pendingOrderTab = event.orderTab;
    }

    /**
     * Opens the order pager once when a tab is pending and clears the tab in every case; the pager
     * gets an empty string, so only whether a tab arrived matters here.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!TextUtils.isEmpty(pendingOrderTab)){
            FragmentNavigator.launch(getActivity(), MoreMyOrderPagerFragment.newInstance(""));
        }
        pendingOrderTab = "";
    }

    /**
     * Works in two phases. The first call inflates the bottom dialog, keeps its web views and
     * wires the close button and outer frame to dismiss, without showing it. Each later call fills
     * the open time and bus text from eventDetail, using a placeholder string when either is
     * empty, then shows the dialog.
     */
    private void showRouteDialog() {
        if (routeDialog == null) {
            routeDialog = new Dialog(getActivity(), R.style.ActionScrollDialogStyle);
            View root = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_business_detail, null);

            openDateWebView = root.findViewById(R.id.wv_open_date);
            routeRemarkWebView = root.findViewById(R.id.wv_route_remark);

            routeDialog.setContentView(root);
            Window win = routeDialog.getWindow();
            win.setGravity(Gravity.BOTTOM);

            root.findViewById(R.id.diss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    routeDialog.dismiss();
                }
            });

            root.findViewById(R.id.fl_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    routeDialog.dismiss();
                }
            });

        } else {

            // Inline line-height is blanked and images are capped to the view width, as in the
            // notice view.
            openDateWebView.loadDataWithBaseURL(null, (TextUtils.isEmpty(eventDetail.getOpen_time()) ? "<body style='font-size:14.5px'>" + getString(R.string.new_no_rote_methon) : ("<style>img{max-width: 100%; width:auto; height: auto;}</style> <body style='font-size:14.5px'>" + eventDetail.getOpen_time().replace("line-height", " "))) + "</body>", "text/html", "UTF-8", null);
            routeRemarkWebView.loadDataWithBaseURL(null, (TextUtils.isEmpty(eventDetail.getTraffic_bus()) ? "<body style='font-size:14.5px'>" + getString(R.string.new_no_rote_methon) : ("<style>img{max-width: 100%; width:auto; height: auto;}</style> <body style='font-size:14.5px'>" + eventDetail.getTraffic_bus().replace("line-height", " "))) + "</body>", "text/html", "UTF-8", null);

            routeDialog.show();
        }
    }

    /**
     * Uses the same two-phase pattern as the route dialog, so the arguments of the first call go
     * unused. Later calls reset the scroll position and fill three web views from the chosen
     * ticket type.
     */
    private void showVoucherDialog(String book_notice, String admission_voucher, String info) {
        if (voucherDialog == null) {
            voucherDialog = new Dialog(getActivity(), R.style.ActionScrollDialogStyle);
            View root = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_business_detail_selete, null);

            voucherScrollView = root.findViewById(R.id.sv_content);
            methonWebView = root.findViewById(R.id.wv_mothon);
            contentWebView = root.findViewById(R.id.wv_content);
            otherWebView = root.findViewById(R.id.wv_other);
            contentTextView = root.findViewById(R.id.tv_content);
            methonTextView = root.findViewById(R.id.tv_methon);
            contentDivider = root.findViewById(R.id.v_devider_1);

            voucherDialog.setContentView(root);
            Window win = voucherDialog.getWindow();
            win.setGravity(Gravity.BOTTOM);

            root.findViewById(R.id.diss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    voucherDialog.dismiss();
                }
            });

            root.findViewById(R.id.fl_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    voucherDialog.dismiss();
                }
            });

        } else {
            // Returns to the top, since the dialog and its scroll view are reused between types.
            voucherScrollView.scrollTo(0, 0);
            // Types 5 and 6 hide the divider and relabel the content header; other types make the
            // method row and divider visible.
            if (scenicType == 5 || scenicType == 6) {
                contentDivider.setVisibility(View.GONE);
                contentTextView.setText(getString(R.string.new_activity_information_1));
            } else {
                methonTextView.setVisibility(View.VISIBLE);
                methonWebView.setVisibility(View.VISIBLE);
                contentDivider.setVisibility(View.VISIBLE);
            }
            // The voucher is JSON read into AdmissionVoucher; any failure while reading it leaves
            // an empty SMS message, which then shows the placeholder text.
            try {
                smsMessage = new Gson().fromJson(admission_voucher, AdmissionVoucher.class).getSmsMessage();
            } catch (Exception e) {
                smsMessage = "";
                e.printStackTrace();
            }
            methonWebView.loadDataWithBaseURL(null, (TextUtils.isEmpty(smsMessage) ? "<body style='font-size:14.5px'>" + getString(R.string.new_no_rote_methon) : ("<style>img{max-width: 100%; width:auto; height: auto;}</style> <body style='font-size:14.5px'>" + smsMessage.replace("line-height", " "))) + "</body>", "text/html", "UTF-8", null);
            // The booking notice and info also turn paragraphs into line breaks, which the SMS
            // text does not.
            contentWebView.loadDataWithBaseURL(null, (TextUtils.isEmpty(book_notice) ? "<body style='font-size:14.5px'>" + getString(R.string.new_no_rote_methon) : ("<style>img{max-width: 100%; width:auto; height: auto;}</style> <body style='font-size:14.5px'>" + book_notice.replace("line-height", " ").replace("<p>", " ").replace("</p>", "<br>"))) + "</body>", "text/html", "UTF-8", null);
            otherWebView.loadDataWithBaseURL(null, (TextUtils.isEmpty(info) ? "<body style='font-size:14.5px'>" + getString(R.string.new_no_rote_methon) : ("<style>img{max-width: 100%; width:auto; height: auto;}</style> <body style='font-size:14.5px'>" + info.replace("line-height", " ").replace("<p>", " ").replace("</p>", "<br>"))) + "</body>", "text/html", "UTF-8", null);


            voucherDialog.show();
        }
    }

    /**
     * The remaining presenter view callbacks have empty bodies, so these notifications leave the
     * page unchanged; only showEventDetail and onReactionChanged act on presenter results.
     */
    @Override
    public void onEnabledChanged(boolean enabled) {

    }

    @Override
    public void onTitleShown(String title) {

    }

    @Override
    public void onDetailsReceived(String details, String departments, String schedules, String scheduleStatuses, String categories, String categories2, String sampleImages) {

    }

    @Override
    public void onTextsReceived(String openTime, String optionalItems, String grade, String text) {

    }

    @Override
    public void onEventInfoLoaded(EventInfo info) {

    }

    @Override
    public void onNoticeShown(String notice) {

    }

    @Override
    public void onMembersLoaded(ArrayList<EventMember> members) {

    }

    @Override
    public void onMediaLoaded(List<Multimedia> mediaList) {

    }

    @Override
    public void onEventInfoUpdated(EventInfo info) {

    }

    @Override
    public void onEventInfoSynced(String typeId, EventInfo info) {

    }

    @Override
    public void onJoinStateChanged(boolean joined) {

    }

    @Override
    public void onBookmarkStateChanged(boolean bookmarked) {

    }

    @Override
    public void onMessageShown(String message) {

    }

    @Override
    public void onErrorShown(String error) {

    }

    @Override
    public void onLoadingChanged(boolean loading) {

    }

    @Override
    public void onPageReset() {

    }

}
