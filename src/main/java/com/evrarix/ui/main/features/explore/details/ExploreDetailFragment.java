/*
 * Shows the full detail screen of a public event inside the main activity's current tab and routes
 * the user to related screens. The factory methods store an event id or web id, an event type and
 * a popup flag in the arguments. onCreateView reads them, binds the views, prepares the map and
 * the media grid, then asks ExploreDetailPresenter to load the event. The presenter answers
 * through the View2 callbacks: onEventLoaded stores the EventInfo in eventInfo and fills every
 * section through bindEventDetail, and showMultimedia fills the media grid. Most click handlers
 * read the shared eventInfo and push a new fragment with FragmentNavigator, so they do nothing
 * until the first load arrives.
 */
package com.evrarix.ui.main.features.explore.details;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.amap.api.maps2d.AMap;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.base.BaseRecyclerViewAdapter;
import com.evrarix.base.SessionManagerHolder;
import com.evrarix.bus.message.ReactionEvent2;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.SpaceItemDecoration;
import com.evrarix.helper.util.AMapUtil;
import com.evrarix.helper.util.CameraUtil;
import com.evrarix.helper.util.DensityUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.GoogleMapAvailability;
import com.evrarix.helper.util.GoogleMapUtil;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.data.EventMedia;
import com.evrarix.model.data.event.EventCoupon;
import com.evrarix.model.data.event.EventInfo;
import com.evrarix.model.data.event.FriendEntry;
import com.evrarix.ui.main.adapter.ExploreDetailCouponRecyclerViewAdapter;
import com.evrarix.ui.main.adapter.ExploreDetailOrganizerEventRecyclerViewAdapter;
import com.evrarix.ui.main.adapter.ExploreDetailsRelatedPublicEventRecyclerViewAdapter;
import com.evrarix.ui.main.features.chat.chatroom.album.AlbumThumbRecyclerViewAdapter;
import com.evrarix.ui.main.features.chat.create_new_event.EventAddParticipants.EventAddParticipantsFragment;
import com.evrarix.ui.main.features.event.EventDetailMultimediaViewPagerFragment;
import com.evrarix.ui.main.features.explore.ReactionFragment;
import com.evrarix.ui.main.features.explore.details.coupon.ExploreDetailsEventCouponDetailsFragment;
import com.evrarix.ui.main.features.explore.details.friendlist.ExploreDetailsFriendListFragment;
import com.evrarix.ui.main.features.explore.details.organizer.ExploreDetailOrganizerDetailsFragment;
import com.evrarix.ui.main.features.explore.main.ExploreMainFragment;
import com.evrarix.ui.main.features.more.ticket.MoreMyTicketsDetailFragment;
import com.evrarix.ui.main.reaction.CommentsFragment;
import com.evrarix.ui.main.reaction.EventReactionDetailsFragment;
import com.evrarix.view.KeyValueTextView;
import com.evrarix.view.PublicEventInfoView;
import com.evrarix.view.RelatedEventListView;
import com.evrarix.view.RightArrowTextView;
import com.evrarix.view.guest_icon_list.GuestIconListView;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;
import com.evrarix.view.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnMapReadyCallback so setupMapAndTopBar can pass this to the Google map setup.
 * Implements ExploreDetailContract.View2 so the presenter created in onCreateView can deliver
 * results back here.
 */
public class ExploreDetailFragment extends BaseFragment implements OnMapReadyCallback, ExploreDetailContract.View2 {
  static String TAG = "ExploreDetailFragment";

  @BindView(R.id.view_topbar) BusinessTopBarView view_topbar;
  @BindView(R.id.nsc_detail) NestedScrollView nsc_detail;
  @BindView(R.id.layout_invite_share) View layout_invite_share;
  @BindView(R.id.tv_invite_friend)    CustomTextView tv_invite_friend;
  @BindView(R.id.tv_share_event)    View tv_share_event;
  @BindView(R.id.iv_event_banner) ImageView iv_event_banner;
  @BindView(R.id.tv_event_category) CustomTextView tv_event_category;
  @BindView(R.id.ll_like) LinearLayout ll_like;
  @BindView(R.id.iv_like_btn)
  ImageView iv_like_btn;
  @BindView(R.id.tv_like) CustomTextView tv_like;
  @BindView(R.id.view_public_event_info)    PublicEventInfoView view_public_event_info;
  @BindView(R.id.tv_got_ticket)    CustomTextView tv_got_ticket;
  @BindView(R.id.view_got_ticket_list) GuestIconListView view_got_ticket_list;
  @BindView(R.id.tv_fiends_got_ticket)    CustomTextView tv_fiends_got_ticket;
  @BindView(R.id.tv_people_got_ticket)    CustomTextView tv_people_got_ticket;

  @BindView(R.id.tv_hotline)    KeyValueTextView tv_hotline;
  @BindView(R.id.tv_website)    KeyValueTextView tv_website;

  @BindView(R.id.ll_coupon) LinearLayout ll_coupon;
  @BindView(R.id.tv_event_coupons) RightArrowTextView tv_event_coupons;
  @BindView(R.id.rv_event_coupon) RecyclerView rv_event_coupon;

  @BindView(R.id.ll_gmf) LinearLayout ll_gmf;
  @BindView(R.id.fl_explore_map) FrameLayout fl_explore_map;
  @BindView(R.id.tv_location_name) CustomTextView tv_location_name;
  @BindView(R.id.tv_location_address) CustomTextView tv_location_address;

  @BindView(R.id.tv_event_details) CustomTextView tv_event_details;
  @BindView(R.id.tv_event_details_view_more)    CustomTextView tv_event_details_view_more;
  @BindView(R.id.tv_event_tnc) CustomTextView tv_event_tnc;
  @BindView(R.id.tv_tnc_view_more)    CustomTextView tv_tnc_view_more;

  @BindView(R.id.iv_organizer_icon) ImageView iv_organizer_icon;
  @BindView(R.id.tv_organizer_name) CustomTextView tv_organizer_name;
  @BindView(R.id.tv_organizer_event) RightArrowTextView tv_organizer_event;
  @BindView(R.id.rv_organizer_event) RecyclerView rv_organizer_event;
  @BindView(R.id.rv_related_public_event) RelatedEventListView rv_related_public_event;
  @BindView(R.id.rv_multimedia) RecyclerView rv_multimedia;

  @BindView(R.id.tv_get_ticket) CustomTextView tv_get_ticket;
  @BindView(R.id.tv_ticket_price)    CustomTextView tv_ticket_price;
  @BindView(R.id.rl_bottom_bar)    View rl_bottom_bar;

  Unbinder unbinder;

  @BindView(R.id.rl_root)
  RelativeLayout rl_root;

  @BindView(R.id.ll_icons)
  RelativeLayout llIcons;

  @BindView(R.id.ll_got_ticket_info) LinearLayout ll_got_ticket_info;

  @BindView(R.id.iv_reaction)
  ImageView iv_reaction;

  @BindView(R.id.tv_comment)
  CustomTextView tv_comment;

  @BindView(R.id.tv_reaction)
  CustomTextView tv_reaction;

  @BindView(R.id.tv_multimedia)
  CustomTextView tv_multimedia;

  @BindView(R.id.llEventMedia)
  LinearLayout llEventMedia;

  @BindView(R.id.rl_organizer_info)
  RelativeLayout rl_organizer_info;

  @BindView(R.id.iv_love)
  ImageView ivLove;

  @BindView(R.id.iv_ha_ha)
  ImageView ivHaHa;

  @BindView(R.id.iv_like)
  ImageView ivLike;

  private AlbumThumbRecyclerViewAdapter albumAdapter;
  /**
   * eventId is null for web popup instances until onEventLoaded replaces it with the loaded
   * event's id. Only newWebPopupInstance puts a web_id into the arguments. Both values go into
   * every loadEventDetail call.
   */
  private String eventId, webId;

  /**
   * Read from the is_popup argument, and false when that key is absent. When true, bindEventDetail
   * puts a close icon on the left of the top bar.
   */
  private boolean isPopup = false;

  /**
   * Kept as text. It is parsed with Integer.parseInt only where another screen needs a number, and
   * a non-numeric value makes those handlers catch the exception and open nothing.
   */
  private String eventType;

  /**
   * Null until the first onEventLoaded. Guarded handlers check it before use, and bindEventDetail
   * relies on it through canInviteFriends.
   */
  EventInfo eventInfo;
  /**
   * Set in onMapReady. Only one of googleMap and aMap is ever set up, as chosen by
   * GoogleMapAvailability. The retry runnable in bindEventDetail polls whichever applies until it
   * is non-null.
   */
  private GoogleMap googleMap;
  private AMap aMap;

  private ExploreDetailContract.Presenter presenter;
  /**
   * Replaced by a fresh list on every non-empty showMultimedia, so URLs from an earlier load do
   * not pile up.
   */
  private ArrayList<String> multimediaUrls = new ArrayList<>();
  /**
   * A single handler carries every map retry runnable, so a rebind or onDestroyView can cancel all
   * pending ones with one removeCallbacksAndMessages(null).
   */
  private final Handler mapHandler = new Handler();

  /**
   * No is_popup key is stored, so the instance reads isPopup as false and keeps the default left
   * icon.
   */
  public static ExploreDetailFragment newInstance(String eventId, String eventType) {

    ExploreDetailFragment fragment = new ExploreDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putString("event_id",eventId);
    bundle.putString("event_type", eventType);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Uses the same arguments as newInstance plus is_popup=true, which gives the close icon.
   */
  public static ExploreDetailFragment newPopupInstance(String eventId, String eventType) {
    ExploreDetailFragment fragment = new ExploreDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putString("event_id", eventId);
    bundle.putString("event_type", eventType);
    bundle.putBoolean("is_popup", true);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Identifies the event by web_id instead of event_id. eventId stays null until the load returns,
   * so handlers that parse eventId open nothing before that.
   */
  public static ExploreDetailFragment newWebPopupInstance(String webId,String eventType){
    ExploreDetailFragment fragment = new ExploreDetailFragment();

    Bundle bundle = new Bundle();
    bundle.putString("web_id", webId);
    bundle.putString("event_type", eventType);
    bundle.putBoolean("is_popup",true);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Set by other screens through setNeedsRefresh and consumed on the next onHiddenChanged.
   */
  private boolean needsRefresh = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.frag_explore_detail, container, false);

    // getArguments() is non-null for instances built by the three factory methods, which is what
    // these reads depend on.
    eventId = getArguments().getString("event_id");
    webId = getArguments().getString("web_id");
    eventType = getArguments().getString("event_type");
    isPopup = getArguments().getBoolean("is_popup", false);

    presenter = new ExploreDetailPresenter(this);

    // Views must be bound before setupMapAndTopBar and setupMultimediaList touch fl_explore_map,
    // view_topbar and rv_multimedia. The load is issued last, so albumAdapter and the bound views
    // exist whenever results arrive.
    unbinder = ButterKnife.bind(this, root);

    setupMapAndTopBar();
    setupMultimediaList();
    presenter.loadEventDetail(eventType, eventId, webId);
    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pending map retries are cancelled before unbinding, so a queued runnable cannot run against
    // views released by unbind.
    mapHandler.removeCallbacksAndMessages(null);
    unbinder.unbind();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);

    // This runs on both hide and show, because hidden is not read. A pending needsRefresh takes
    // priority and causes one reload. Otherwise the static ReactionFragment.reacted flag is reset
    // before acting, so one reaction leads to a single reload and a single organizer refresh.
    if (needsRefresh) {
      presenter.loadEventDetail(eventType, eventId, webId);
      needsRefresh = false;
    } else {
      if (ReactionFragment.reacted) {
        ReactionFragment.reacted = false;
        refreshOrganizerDetails();
        presenter.loadEventDetail(eventType, eventId, webId);
      }
    }
  }

  @Override
  public boolean isNotPopup() {
    return !isPopup;
  }

  /**
   * Fills every section from one EventInfo and runs again on each reload. Most sections therefore
   * set both their visible and their gone state instead of relying on layout defaults.
   * canInviteFriends reads the eventInfo field, so callers must store eventDetail there first, as
   * onEventLoaded does. Category, organizer, friends and reaction counts are dereferenced without
   * null checks.
   */
  private void bindEventDetail(EventInfo eventDetail) {

    view_topbar.setTitle( eventDetail.getTitle());
    if (isPopup) {
      view_topbar.setLeftIcon(getResources().getDrawable(R.drawable.ic_close));
    }

    // A non-null bookmark id shows the filled icon; tapping the top bar then deletes that bookmark
    // instead of adding one.
    if (eventDetail.getBookmarkId() != null) {
      showBookmarkIcon();
    } else {
      showAddBookmarkIcon();
    }

    //header
    ImageLoader.loadBanner(iv_event_banner, eventDetail.getBannerUrl());

    tv_event_category.setText(eventDetail.getCategory().getName());
    // The category colour must be a string that Color.parseColor accepts, such as "#RRGGBB";
    // otherwise it throws IllegalArgumentException.
    tv_event_category.setBackgroundColor(Color.parseColor(eventDetail.getCategory().getColor()));
    ImageLoader.loadTextViewIcon(getBaseActivity(), tv_event_category, eventDetail.getCategory().getIconUrl());

    view_public_event_info.setEvent(eventDetail,true);

    //view got ticket
    if (eventDetail.getStatus() == 3 || eventDetail.isEnded() || eventDetail.getMyTicketCount() <= 0) {
      tv_got_ticket.setVisibility(View.GONE);
    } else {
      tv_got_ticket.setVisibility(View.VISIBLE);
      if (eventDetail.getMyTicketCount() == 1) {
        tv_got_ticket.setText(String.format(Locale.getDefault(),getString(R.string.explore_detail_ticket_count),eventDetail.getMyTicketCount()));
      } else {
        tv_got_ticket.setText(String.format(Locale.getDefault(),getString(R.string.explore_detail_ticket_count),eventDetail.getMyTicketCount()));
      }
    }
    tv_fiends_got_ticket.setText(String.format(Locale.getDefault(),getString(R.string.explore_detail_friends_ticket_count),eventDetail.getFriendsTicketCount()));
    tv_people_got_ticket.setText(String.format(Locale.getDefault(),getString(R.string.explore_detail_people_ticket_count),eventDetail.getPeopleTicketCount()));

    List<FriendEntry> friends = eventDetail.getFriends();
    // Only avatar URLs are passed on. The icon list takes generic objects, so the strings are
    // collected into an ArrayList<Object>.
    ArrayList<Object> friendList = new ArrayList<>();
    for (FriendEntry friend: friends) {
      friendList.add(friend.getAvatarUrl());
    }
    view_got_ticket_list.setItems(friendList);

    //Organizer
    tv_hotline.setValueAutoLink(Linkify.PHONE_NUMBERS);
    tv_hotline.setValue(eventDetail.getHotline());
    tv_hotline.clearSpans();

    tv_website.setValueAutoLink(Linkify.WEB_URLS);
    tv_website.setValue(eventDetail.getWebsite());
    tv_website.clearSpans();

    //Coupon
    if (eventDetail.getCouponCount() <= 0) {
      ll_coupon.setVisibility(View.GONE);
    } else {
      ll_coupon.setVisibility(View.VISIBLE);
      setCouponCountText(tv_event_coupons, eventDetail.getCouponCount());
    }


    //Map
    if (!TextUtils.isEmpty(eventDetail.getLocationName()) && !eventDetail.getLocationName().equals("null")) {
      tv_location_name.setText(eventDetail.getLocationName());
    } else {
      tv_location_name.setText(R.string.event_detail_tbc);
    }
    tv_location_address.setText(eventDetail.getAddress());

    // Coordinates arrive as strings and must parse as doubles. The map block is shown only when
    // both are present.
    if (eventDetail.getLatitude() !=null && eventDetail.getLongitude() != null) {
      ll_gmf.setVisibility(View.VISIBLE);
      final LatLng latLng = new LatLng(Double.parseDouble(eventDetail.getLatitude()), Double.parseDouble(eventDetail.getLongitude()));
      final Handler handler = mapHandler;
      // Clears any retry loop left from an earlier bind, so two loops never poll at the same time.
      handler.removeCallbacksAndMessages(null);
      // Retries every second until the map is ready
      handler.post(new Runnable() {
        @Override
        public void run() {


          // The map library is chosen the same way as in setupMapAndTopBar, so the runnable waits
          // on the map that was actually set up. For example, if the Google map becomes ready 2.5
          // s after binding, the runnable runs at 0, 1, 2 and 3 s and shows the location on the
          // fourth run.
          if (GoogleMapAvailability.isAvailable()) {
            if (googleMap == null) {
              handler.postDelayed(this, 1000);
            } else {
              GoogleMapUtil.showLocation(googleMap, latLng, tv_location_name.getText().toString(), tv_location_address.getText().toString());
            }

          } else {
            if (aMap == null) {
              handler.postDelayed(this, 1000);

            } else {
              // AMap uses its own LatLng type, so the Google coordinates are copied into one.
              com.amap.api.maps2d.model.LatLng aMapLatLng = new com.amap.api.maps2d.model.LatLng(latLng.latitude, latLng.longitude);

              AMapUtil.showLocation(aMap, aMapLatLng, tv_location_name.getText().toString(), tv_location_address.getText().toString());

              // The listener is installed each time the location is shown, replacing the previous
              // one. Locale.US keeps a dot as the decimal separator, so 22.3 formats as 22.300000.
              // The resolveActivity check skips startActivity when no app can handle a geo URI.
              aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(com.amap.api.maps2d.model.LatLng latLng) {
                  String uri = String.format(Locale.US, "geo:%f,%f?q=%s", latLng.latitude, latLng.longitude, Uri.encode(tv_location_name.getText().toString()));
                  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                  if (intent.resolveActivity(getBaseActivity().getPackageManager()) != null) {
                    getBaseActivity().startActivity(intent);
                  }
                }
              });

            }
          }
        }
      });
    } else {
      ll_gmf.setVisibility(View.GONE);
    }

    //Details

    tv_event_details.setText(Html.fromHtml(eventDetail.getDetails()));

    //TNC
    tv_event_tnc.setText(Html.fromHtml(eventDetail.getTermsAndConditions()));

    //Organizer Details
    ImageLoader.load(iv_organizer_icon, eventDetail.getOrganizer().getIconUrl());
    tv_organizer_name.setText(eventDetail.getOrganizer().getName());
    // The organizer's event count reuses the same "view all" label helper as the coupons.
    setCouponCountText(tv_organizer_event, eventDetail.getOrganizer().getEventCount());

    //Bottom Bar
    if (eventDetail.getTicketPrice() != null) {
      String priceText = "";
      if (eventDetail.getTicketPrice().getMinPrice() == eventDetail.getTicketPrice().getMaxPrice()) {
        if (eventDetail.getTicketPrice().getMinPrice() > 0) {
          priceText = String.format(getString(R.string.get_ticket_price_hkd), eventDetail.getTicketPrice().getMinPrice());
        } else {
          priceText = getString(R.string.get_ticket_detail_free);
        }

      } else {
        if (eventDetail.getTicketPrice().getMinPrice() > 0) {
          priceText = String.format(getString(R.string.get_ticket_price_range), eventDetail.getTicketPrice().getMinPrice(), eventDetail.getTicketPrice().getMaxPrice());
        } else {
          priceText = String.format(getString(R.string.get_ticket_price_range_free_to_sth), eventDetail.getTicketPrice().getMaxPrice());
        }

      }
      tv_ticket_price.setText(priceText);
    }


    // Visible only for status 1, through canInviteFriends.
    if (canInviteFriends()) {
      layout_invite_share.setVisibility(View.VISIBLE);
    } else {
      layout_invite_share.setVisibility(View.GONE);
    }

    // The bottom bar uses the same status and ended checks as the ticket label, plus ticket
    // availability.
    if (eventDetail.getStatus() == 3|| eventDetail.isEnded() || !eventDetail.isTicketAvailable()) {
      rl_bottom_bar.setVisibility(View.GONE);
    } else {
      rl_bottom_bar.setVisibility(View.VISIBLE);
    }

    // Each of these builds a new adapter on every bind, so reloaded data replaces the old lists.
    setupCouponList(eventDetail);
    setupOrganizerEvents(eventDetail);
    setupRelatedEvents(eventDetail);

    updateReactions(eventDetail);

  }

  /**
   * -1 marks "not captured yet", so the first updateReactions records the starting x of the love
   * and haha icons once.
   */
  float loveIconX = -1, hahaIconX = -1;

  /**
   * Hides all three icons, then shows again only those with a positive count, so an icon from an
   * earlier load disappears when its count drops to zero. The total sums every entry. For example,
   * like 2, love 0 and haha 1 give a total of 3 with the like and haha icons shown. Types other
   * than 1 to 3 add to the total but show no icon.
   */
  public void updateReactions(EventInfo data) {
    //Set Value
    if (loveIconX == -1) loveIconX = ivLove.getX();
    if (hahaIconX == -1) hahaIconX = ivHaHa.getX();

    ivLike.setVisibility(View.GONE);

    ivLove.setVisibility(View.GONE);

    ivHaHa.setVisibility(View.GONE);

    int totalCount = 0;


    for (int i = 0; i < data.getReactionCounts().size(); i++) {

      totalCount += data.getReactionCounts().get(i).getCount();
      if (data.getReactionCounts().get(i).getCount() > 0) {
        switch (data.getReactionCounts().get(i).getType()) {
          case 1:
            ImageLoader.load(ivLike, data.getReactionCounts().get(i).getIconUrl());
            ivLike.setVisibility(View.VISIBLE);
            break;

          case 2:
            ImageLoader.load(ivLove, data.getReactionCounts().get(i).getIconUrl());
            ivLove.setVisibility(View.VISIBLE);
            break;

          case 3:
            ImageLoader.load(ivHaHa, data.getReactionCounts().get(i).getIconUrl());
            ivHaHa.setVisibility(View.VISIBLE);
            break;
        }
      }
    }

    // A total of zero hides the counter instead of showing "0".
    if (totalCount > 0) {
      tv_reaction.setText("" + totalCount);
      tv_reaction.setVisibility(View.VISIBLE);

    } else {
      tv_reaction.setVisibility(View.GONE);
    }

    tv_comment.setText("" + data.getCommentCount());

    // The colour is reset to grey first, so a withdrawn reaction does not keep its old colour.
    // Types 1, 2 and 3 then pick blue, accent and yellow, and any other type stays grey.
    tv_like.setTextColor(getResources().getColor(R.color.grey));
    if (data.getUserReaction() != null) {
      Logger.log("getUser_event_reaction:"+data.getUserReaction().getIconUrl());

      ImageLoader.load(iv_like_btn,data.getUserReaction().getIconUrl() );
      tv_like.setText(data.getUserReaction().getName());
      if (data.getUserReaction().getType() == 1){
        tv_like.setTextColor(getResources().getColor(R.color.blue));
      } else if (data.getUserReaction().getType() == 2) {
        tv_like.setTextColor(getResources().getColor(R.color.colorAccent));

      } else if (data.getUserReaction().getType() == 3) {
        tv_like.setTextColor(getResources().getColor(R.color.yellow_haha));
      }
    } else {
      // With no user reaction, the default reaction type from the session supplies the button's
      // icon and name. If several are flagged as default, the last one in the list wins.
      if (SessionManager.getReactionTypes().size() > 0) {
        for (int i=0; i< SessionManager.getReactionTypes().size();i++) {
          if (SessionManager.getReactionTypes().get(i).isDefault()) {
            ImageLoader.load(iv_like_btn, SessionManager.getReactionTypes().get(i).getIconUrl());
            tv_like.setText(SessionManager.getReactionTypes().get(i).getName());

          }
        }

      }
    }
  }

  /**
   * A tap looks up the coupon id at that position in the coupons captured at bind time, so adapter
   * positions must follow the order of getCoupons(). The presenter then loads the coupon and
   * answers through showCouponDetail.
   */
  public void setupCouponList(final EventInfo eventDetail) {
    ExploreDetailCouponRecyclerViewAdapter adapter = new ExploreDetailCouponRecyclerViewAdapter(getBaseActivity(), eventDetail, new OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        presenter.loadCouponDetail(eventDetail.getCoupons().get(position).getId());
      }
    });

    setupGridAdapter(rv_event_coupon, adapter);
  }

  /**
   * The adapter is registered with SessionManagerHolder on every bind. A tap pushes a new
   * ExploreDetailRelatedPublicEventDetailFragment onto the current tab.
   */
  public void setupRelatedEvents(EventInfo eventDetail) {
    ExploreDetailsRelatedPublicEventRecyclerViewAdapter mAdapter = new ExploreDetailsRelatedPublicEventRecyclerViewAdapter(getBaseActivity(), rv_related_public_event, new OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        Fragment fragment = ExploreDetailRelatedPublicEventDetailFragment.newInstance();
        FragmentNavigator.push(getMainActivity().getCurrentTabFragment(), fragment);
      }
    });

    SessionManagerHolder.getInstance().register(mAdapter);

    LinearLayoutManager mLayoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());

    rv_related_public_event.setAdapter(mAdapter);
    rv_related_public_event.setLayoutManager(mLayoutManager);
  }

  /**
   * A tap opens another ExploreDetailFragment for the tapped organizer event. Its id and type are
   * turned into strings to match newInstance, and the new screen runs its own load.
   */
  public void setupOrganizerEvents(final EventInfo eventDetail) {
    ExploreDetailOrganizerEventRecyclerViewAdapter adapter = new ExploreDetailOrganizerEventRecyclerViewAdapter(getBaseActivity(), eventDetail, new OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        Fragment fragment = ExploreDetailFragment.newInstance(eventDetail.getOrganizerEvents().get(position).getId()+"",eventDetail.getOrganizerEvents().get(position).getType()+"");
        FragmentNavigator.push(getMainActivity().getCurrentTabFragment(), fragment);
      }
    });

    setupGridAdapter(rv_organizer_event, adapter);
  }

  @OnClick(R.id.ll_got_ticket_info)
  public void onGotTicketInfoClicked() {
    // Nothing opens until eventInfo is loaded. The friend list is handed over by reference.
    if (eventInfo == null) return;
    ExploreDetailsFriendListFragment frag = ExploreDetailsFriendListFragment.newInstance();
    frag.friends = eventInfo.getFriends();

    FragmentNavigator.push(getMainActivity().getCurrentTabFragment(), frag);

  }

  /**
   * Hands the loaded event to the participant screen with its public-event flag set to true.
   */
  @OnClick(R.id.tv_invite_friend)
  public void onInviteFriendClicked() {
    if (eventInfo == null) return;
    FragmentNavigator.push(getMainActivity().getCurrentTabFragment(), EventAddParticipantsFragment.createWithPublicEvent(eventInfo,true));
  }

  @OnClick(R.id.tv_event_coupons)
  public void couponViewAllOnClick() {
    shareEvent();
  }

  /**
   * Same as the organizer info click, except that initialTab is set to 2.
   */
  @OnClick(R.id.tv_organizer_event)
  public void OrganizerEventViewAllOnClick() {
    if (eventInfo == null) return;
    Fragment fragment = ExploreDetailOrganizerDetailsFragment.newInstance();
    ((ExploreDetailOrganizerDetailsFragment)fragment).organizer = eventInfo.getOrganizer();
    ((ExploreDetailOrganizerDetailsFragment)fragment).initialTab = 2;
    FragmentNavigator.push(getMainActivity().getCurrentTabFragment(), fragment);
  }

  @OnClick(R.id.rl_organizer_info)
  public void OrganizerViewAllOnClick() {
    if (eventInfo == null) return;
    Fragment fragment = ExploreDetailOrganizerDetailsFragment.newInstance();
    ((ExploreDetailOrganizerDetailsFragment)fragment).organizer = eventInfo.getOrganizer();
    FragmentNavigator.push(getMainActivity().getCurrentTabFragment(), fragment);
  }

  @OnClick(R.id.tv_event_details_view_more)
  public void EventDetailsViewMoreOnClick() {
    if (eventInfo == null) return;
    // The content screen gets a title and the raw HTML string, not the rendered text shown here;
    // the terms handler below works the same way.
    Fragment fragment = ExploreDetailContentFragment.newInstance();
    ((ExploreDetailContentFragment)fragment).title = getString(R.string.explore_detail_event_details);
    ((ExploreDetailContentFragment)fragment).content = eventInfo.getDetails();

    FragmentNavigator.push(getMainActivity().getCurrentTabFragment(), fragment);
  }

  @OnClick(R.id.tv_tnc_view_more)
  public void EventTNCViewMoreOnClick() {
    if (eventInfo == null) return;
    Fragment fragment = ExploreDetailContentFragment.newInstance();
    ((ExploreDetailContentFragment)fragment).title = getString(R.string.explore_detail_terms_and_conditions);
    ((ExploreDetailContentFragment)fragment).content = eventInfo.getTermsAndConditions();
    FragmentNavigator.push(getMainActivity().getCurrentTabFragment(), fragment);
  }

  /**
   * The ticket flow receives the same EventInfo object this screen holds.
   */
  @OnClick(R.id.tv_get_ticket)
  public void GetTicketPress() {
    if (eventInfo != null) {
      Fragment fragment = ExploreDetailGetTicketFragment.newInstance();
      ((ExploreDetailGetTicketFragment)fragment).eventInfo = eventInfo;
      FragmentNavigator.push(getMainActivity().getCurrentTabFragment(), fragment);
    }
  }

  /**
   * eventType and eventId are parsed here. Any parse failure is caught and printed, and nothing is
   * pushed.
   */
  @OnClick(R.id.ll_icons)
  public void llIconsBtnPress() {
    if (eventInfo != null) {
      try {
        EventReactionDetailsFragment frag = new EventReactionDetailsFragment();

        frag.title = eventInfo.getTitle();
        frag.eventType = Integer.parseInt(eventType);
        frag.eventId = Long.parseLong(eventId);

        FragmentNavigator.push(getMainActivity().getCurrentTabFragment(), frag);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  int touchedY;

  /**
   * A screenshot of rl_root becomes the reaction screen's background. If eventInfo is still null,
   * the resulting NullPointerException is caught like the parse errors. Returning true consumes
   * the long press, so the ll_like click handler does not also run.
   */
  @OnLongClick(R.id.ll_like)
  public boolean LikeBtnLongPress() {

    try {
      ReactionFragment frag = ReactionFragment.newInstance(true);
      frag.background = ImageLoader.captureView(rl_root);
      frag.touchedY = touchedY;
      frag.eventId = Long.parseLong(eventId);
      frag.eventType = Integer.parseInt(eventType);

      frag.userReaction = eventInfo.getUserReaction();

      Logger.log("reactionTouchedY:"+touchedY);
      FragmentNavigator.push(getMainActivity().getCurrentTabFragment(), frag);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return true;
  }

  @OnClick(R.id.ll_like)
  public void LikeBtnPress() {
    if (eventInfo == null) {
      return;
    }
    Logger.log("getUser_event_reaction:"+(eventInfo.getUserReaction() != null) + ", true=" + "3");


    // An existing reaction is sent again with its own type and "3". Otherwise one request is sent
    // for each default reaction type, with "1". Either way, the organizer screens in the current
    // tab are then told to refresh.
    if (eventInfo.getUserReaction() != null) {
      presenter.sendReaction(eventType + "", eventId + "", eventInfo.getUserReaction().getType()+"", "3");
    } else {
      if (SessionManager.getReactionTypes().size() > 0) {
        for (int i=0; i< SessionManager.getReactionTypes().size();i++) {
          if (SessionManager.getReactionTypes().get(i).isDefault()) {
            presenter.sendReaction(eventType + "", eventId + "", SessionManager.getReactionTypes().get(i).getType()+"", "1");
          }
        }

      }
    }

    refreshOrganizerDetails();
  }

  @OnClick(R.id.tv_got_ticket)
  public void showMyTickets() {
    // Both ids must be numeric. A failed parse is caught and no ticket screen opens.
    try {
      Fragment frag = MoreMyTicketsDetailFragment.newInstance(Integer.parseInt(eventType), Long.parseLong(eventId));
      FragmentNavigator.push(getMainActivity().getCurrentTabFragment(), frag);

    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @OnClick(R.id.ll_comment)
  public void CommentBtnPress() {
    // Both ids must be numeric. A failed parse is caught and no comment screen opens.
    try {

      CommentsFragment frag = new CommentsFragment();
      frag.eventType = Integer.parseInt(eventType);
      frag.eventId = Long.parseLong(eventId);

      FragmentNavigator.push(getMainActivity().getCurrentTabFragment(), frag);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onEventLoaded(EventInfo data) {
    this.eventInfo = data;
    eventId = data.getId() + "";
    bindEventDetail(data);
  }

  @Override
  public void showCouponDetail(EventCoupon coupon) {
    Fragment fragment = ExploreDetailsEventCouponDetailsFragment.newInstance();
    ((ExploreDetailsEventCouponDetailsFragment)fragment).coupon = coupon;
    FragmentNavigator.push(getMainActivity().getCurrentTabFragment(), fragment);
  }

  @Override
  public void onBookmarkDeleted(Object data) {
    // The add icon is shown at once. The reload then fetches the server's bookmark state.
    showToast(getActivity().getResources().getString(R.string.deleted_bookmark));
    showAddBookmarkIcon();
    presenter.loadEventDetail(eventType, eventId, webId);
  }

  @Override
  public void showMultimedia(List<EventMedia> multimedia) {
    ArrayList<Object> list = new ArrayList<>();
    list.addAll(multimedia);

    if (multimedia.size() == 0) {
      tv_multimedia.setText(getBaseActivity().getString(R.string.event_detail_multimedia_empty));
      llEventMedia.setVisibility(View.GONE);
    } else {
      tv_multimedia.setText(String.format(Locale.getDefault(), getBaseActivity().getString(R.string.event_detail_multimedia), multimedia.size()));
      llEventMedia.setVisibility(View.VISIBLE);

      multimediaUrls = new ArrayList<>();

      for (int i=0; i< multimedia.size(); i++) {
        multimediaUrls.add(multimedia.get(i).getUrl());
      }

      albumAdapter.updateItems(albumAdapter.getItems(), list);
    }
  }

  /**
   * Reloads with the current type and ids, including an eventId that onEventLoaded may have
   * replaced.
   */
  @Override
  public void onRefreshRequested(Object data) {
    presenter.loadEventDetail(eventType, eventId, webId);
  }

  /**
   * Builds the media grid once per view: 3 columns, 5 dp gaps and at most 10 visible thumbnails.
   * showMultimedia only feeds items into this adapter. A tap reads eventInfo's multimedia list at
   * the tapped position.
   */
  private void setupMultimediaList() {
          int spaceSize = DensityUtil.dpToPx(5, getBaseActivity());

    albumAdapter = new AlbumThumbRecyclerViewAdapter(getBaseActivity());
    albumAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
                // Type 3 is a file, which is downloaded instead of shown in the viewer
                if (eventInfo.getMultimedia().get(position).getType() == 3) {
          String url = eventInfo.getMultimedia().get(position).getUrl();

                  // The file name is guessed from the URL alone, because no content disposition or
                  // MIME type is passed.
                  String filename = URLUtil.guessFileName(url, null, null);
                  CameraUtil.downloadFile(getBaseActivity(), url, filename);
                } else {
          // The viewer opens at the index of the tapped adapter item within eventInfo's
          // multimedia, found with indexOf. The adapter items must therefore be the same objects
          // as those entries, or equal to them.
          Object object = albumAdapter.getItems().get(position);
          Fragment f = EventDetailMultimediaViewPagerFragment.newInstance(new ArrayList<EventMedia>(eventInfo.getMultimedia()), eventInfo.getMultimedia().indexOf(object));
          FragmentNavigator.push(getMainActivity().getCurrentTabFragment(), f);
        }
      }
    });
          albumAdapter.setMaxVisibleCount(10);

    rv_multimedia.setAdapter(albumAdapter);
          rv_multimedia.addItemDecoration(new SpaceItemDecoration(3, spaceSize, false));
          rv_multimedia.setLayoutManager(new GridLayoutManager(getContext(), 3));

          RecyclerViewUtil.disableItemAnimations(rv_multimedia);
          RecyclerViewUtil.setNestedScrollingEnabledCompat(rv_multimedia);
  }

  /**
   * Sets up either the Google map or AMap, never both. Both setups deliver their map later:
   * googleMap arrives through onMapReady because this fragment is the callback, and aMap through
   * the anonymous callback.
   */
  private void setupMapAndTopBar() {
    if (GoogleMapAvailability.isAvailable()) {
      if (googleMap == null) {
        GoogleMapUtil.setupMap(getBaseActivity(), getChildFragmentManager(), fl_explore_map, R.id.fl_explore_map, true,this);
      }
    } else {
      if (aMap == null) {
        AMapUtil.setupMap(getBaseActivity(), getChildFragmentManager(), fl_explore_map, R.id.fl_explore_map, true, new AMapUtil.AMapReadyCallback() {
          @Override
          public void onAMapReady(AMap map) {
            aMap = map;
          }
        });
      }
    }


    view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
      @Override
      public void onTopBarClick(int id, View view) {
        // A bookmark id toggles the icon to delete, otherwise to add. Nothing happens until
        // eventInfo is loaded.
        if (eventInfo == null) return;
        // deleteBookmarks takes an array, so the single bookmark id is wrapped in one. Adding a
        // bookmark passes the numeric event id as text.
        if (eventInfo.getBookmarkId() != null) {
          String [] ids = new String[1];
          ids [0] = eventInfo.getBookmarkId();
          presenter.deleteBookmarks(ids);
        } else {
          presenter.addBookmark(eventInfo.getId() + "");
        }
      }
    });
  }

  private void showAddBookmarkIcon() {
    view_topbar.setRightIcon(getResources().getDrawable(R.drawable.topbar_btn_add_bookmark));
  }

  private void showBookmarkIcon() {
    view_topbar.setRightIcon(getResources().getDrawable(R.drawable.topbar_btn_bookmark));
  }



  /**
   * Formats a count into the "view all" label, for example 5, and greys the value. It is used for
   * both the coupon count and the organizer's event count.
   */
  private void setCouponCountText(RightArrowTextView tv_coupons, int count) {
    tv_coupons.setValue(String.format(Locale.getDefault(), getResources().getString(R.string.explore_detail_view_all), count));
    tv_coupons.setValueTextColor(getResources().getColor(R.color.edit_text_grey));
  }

  /**
   * Uses 4 columns with 8 dp gaps. The decoration is added only while the recycler still has no
   * adapter, which is on the first bind. Later binds replace the layout manager and adapter
   * without stacking another decoration, which would double the gaps.
   */
  private void setupGridAdapter(RecyclerView recycler, BaseRecyclerViewAdapter adapter) {

          GridLayoutManager mLayoutManager = new GridLayoutManager(getBaseActivity(), 4);

          int spaceSize = DensityUtil.dpToPx(8, getBaseActivity());

          if (recycler.getAdapter() == null) {
            recycler.addItemDecoration(new SpaceItemDecoration(4, spaceSize, false));
          }
          recycler.setLayoutManager(mLayoutManager);

          recycler.setAdapter(adapter);

          RecyclerViewUtil.setNestedScrollingEnabledCompat(recycler);
  }

  @Override
  public void onMapReady(GoogleMap map) {
          // All gestures are disabled, so the map is a fixed preview inside the scroll view. A tap
          // opens an external map app with a geo URI built from the tapped point and eventInfo's
          // location name.
          googleMap = map;

          googleMap.getUiSettings().setAllGesturesEnabled(false);
          googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
              String uri = String.format(Locale.US, "geo:%f,%f?q=%s", latLng.latitude, latLng.longitude, Uri.encode(eventInfo.getLocationName()));
              Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
              if (intent.resolveActivity(getBaseActivity().getPackageManager()) != null) {
                getBaseActivity().startActivity(intent);
              }
            }
          });
  }

  /**
   * eventId must parse as a long; otherwise the method returns without doing anything. It then
   * walks the child fragments of the current tab. For each ExploreDetailOrganizerDetailsFragment,
   * its event fragment is flagged for refresh and given this event's id.
   */
  private void refreshOrganizerDetails() {
    long id;
    try {
      id = Long.parseLong(eventId);
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }

    List<Fragment>  fragments = getMainActivity().getCurrentTabFragment().getChildFragmentManager().getFragments();

    if (fragments != null && fragments.size() > 0) {
      for (Fragment fragment : fragments) {

        if (fragment instanceof ExploreMainFragment) {
          ExploreMainFragment f = (ExploreMainFragment) fragment;
        }
        if (fragment instanceof ExploreDetailOrganizerDetailsFragment) {
          ExploreDetailOrganizerDetailsFragment f= (ExploreDetailOrganizerDetailsFragment) fragment;
          f.getEventFragment().setNeedsRefresh(true);
          f.getEventFragment().updateEvent(id);
        }
      }

    }
  }

  /**
   * Shares only once the event is loaded and has a non-empty share link. The plain-text message
   * combines fixed strings, the title, the date from the info view, the displayed location (which
   * may be the TBC text) and the share link, and is sent through a chooser.
   */
  private void shareEvent() {
    if (eventInfo != null && !TextUtils.isEmpty(eventInfo.getShareLink())) {
      String text = String.format(getString(R.string.event_detail_share_text), "🎈", eventInfo.getTitle(), view_public_event_info.getEventDate(), tv_location_name.getText(), eventInfo.getShareLink(), "https://www.eventshare.example");
      Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_SEND);
      sendIntent.putExtra(Intent.EXTRA_TEXT, text);
      sendIntent.setType("text/plain");
      startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.event_detail_share_event)));
    }
  }

  /**
   * The flag is read and cleared on the next onHiddenChanged.
   */
  public void setNeedsRefresh(boolean needsRefresh) {
    this.needsRefresh = needsRefresh;
  }

  @OnClick
  public void llIconsClicked() {

  }

  @Override
  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onMessageEvent(ReactionEvent2 messageEvent2) {

  }

  /**
   * True only for status 1. It reads the eventInfo field, so it must not run before onEventLoaded
   * has stored the event.
   */
  private boolean canInviteFriends() {
    return eventInfo.getStatus() == 1;
  }
}
