/*
 * Shows one event's detail page. Its arguments carry an event id or a web id, an event type and a
 * popup flag. It sets up the map and the multimedia grid, then asks ExploreDetailPresenter to load
 * the event. The presenter answers through the ExploreDetailContract.View callbacks:
 * onEventDetailsLoaded stores the response in eventDetails and bindEventDetails fills every
 * section from it, and most click handlers do nothing until eventDetails is set. The map arrives
 * asynchronously, as Google Maps when GoogleServiceUtil reports it available and as AMap
 * otherwise, and a shared Handler polls until that map object exists before showing the location.
 * Reloads follow a deleted bookmark, a reload request, or a hidden-state change while needsReload
 * or ReactionFragment.reactionChanged is set.
 */
package com.ixrivel.ui.main.features.explore.details;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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
import com.ixrivel.R;
import com.ixrivel.model.event.MessageEvent;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.GridSpacingItemDecoration;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.AMapUtil;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.helper.util.DocumentOpenUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.GoogleMapUtil;
import com.ixrivel.helper.util.GoogleServiceUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.Multimedia;
import com.ixrivel.model.api.Coupon;
import com.ixrivel.model.api.response.FriendGoingInfo;
import com.ixrivel.model.api.ListEventsDetailsResponse;
import com.ixrivel.ui.main.adapter.ExploreDetailCouponRecyclerViewAdapter;
import com.ixrivel.ui.main.adapter.ExploreDetailOrganizerEventRecyclerViewAdapter;
import com.ixrivel.ui.main.adapter.ExploreDetailsRelatedPublicEventRecyclerViewAdapter;
import com.ixrivel.ui.main.features.chat.chatroom.album.AlbumThumbRecyclerViewAdapter;
import com.ixrivel.ui.main.features.chat.create_new_event.EventAddParticipants.EventAddParticipantsFragment;
import com.ixrivel.ui.main.features.event.EventDetailMultimediaViewPagerFragment;
import com.ixrivel.ui.main.features.explore.ReactionFragment;
import com.ixrivel.ui.main.features.explore.details.coupon.ExploreDetailsEventCouponDetailsFragment;
import com.ixrivel.ui.main.features.explore.details.friendlist.ExploreDetailsFriendListFragment;
import com.ixrivel.ui.main.features.explore.details.organizer.ExploreDetailOrganizerDetailsFragment;
import com.ixrivel.ui.main.features.explore.main.ExploreMainFragment;
import com.ixrivel.ui.main.features.more.ticket.MoreMyTicketsDetailFragment;
import com.ixrivel.ui.main.reaction.CommentsFragment;
import com.ixrivel.ui.main.reaction.EventReactionDetailsFragment;
import com.ixrivel.view.KeyValueTextView;
import com.ixrivel.view.NonClickableRecyclerView;
import com.ixrivel.view.PublicEventInfoView;
import com.ixrivel.view.RightArrowTextView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.guest_icon_list.GuestIconListView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreDetailFragment extends BaseFragment implements OnMapReadyCallback, ExploreDetailContract.View {
	static String TAG = "ExploreDetailFragment";

	/**
	 * Builds a normal, non-popup page: with no is_popup argument, onCreateView reads false, so
	 * isBackEnabled returns true.
	 */
	public static ExploreDetailFragment newInstance(String eventId, String eventType) {
		ExploreDetailFragment fragment = new ExploreDetailFragment();

		Bundle args = new Bundle();
		args.putString("event_id", eventId);
		args.putString("event_type", eventType);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Same as newInstance but with is_popup set, which turns off back navigation and makes
	 * bindEventDetails swap the top bar's left icon for a close icon.
	 */
	public static ExploreDetailFragment newPopupInstance(String eventId, String eventType) {
		ExploreDetailFragment fragment = new ExploreDetailFragment();

		Bundle args = new Bundle();
		args.putString("event_id", eventId);
		args.putString("event_type", eventType);
		args.putBoolean("is_popup", true);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Identifies the event by web id instead of event id, so getString("event_id") in onCreateView
	 * yields null. eventId stays null until onEventDetailsLoaded replaces it with the id from the
	 * response.
	 */
	public static ExploreDetailFragment newWebPopupInstance(String webId, String eventType) {
		ExploreDetailFragment fragment = new ExploreDetailFragment();

		Bundle args = new Bundle();
		args.putString("web_id", webId);
		args.putString("event_type", eventType);
		args.putBoolean("is_popup", true);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Starts as the argument value and is overwritten on every load with the response's event id.
	 * It is parsed as a long by the reaction, comment, ticket and refresh paths.
	 */
	private String eventId;
	private String webId;
	private String eventType;
	/**
	 * Read once from the arguments. It controls both isBackEnabled and the close icon in the top
	 * bar.
	 */
	private boolean isPopup = false;

	// Presenter
	private ExploreDetailContract.Presenter presenter;

	// ViewBinder
	Unbinder unbinder;

	@BindView(R.id.view_topbar)
	BusinessTopBarView view_topbar;

	@BindView(R.id.nsc_detail)
	NestedScrollView nsc_detail;

	@BindView(R.id.iv_event_banner)
	ImageView iv_event_banner;

	@BindView(R.id.tv_event_category)
	SourceSansTextView tv_event_category;
	@BindView(R.id.view_public_event_info)
	PublicEventInfoView view_public_event_info;
	@BindView(R.id.tv_get_ticket)
	SourceSansTextView tv_get_ticket;
	@BindView(R.id.ll_got_ticket_info)
	LinearLayout ll_got_ticket_info;
	@BindView(R.id.tv_got_ticket)
	SourceSansTextView tv_got_ticket;

	@BindView(R.id.tv_fiends_got_ticket)
	SourceSansTextView tv_fiends_got_ticket;
	@BindView(R.id.view_got_ticket_list)
	GuestIconListView view_got_ticket_list;
	@BindView(R.id.tv_people_got_ticket)
	SourceSansTextView tv_people_got_ticket;
	@BindView(R.id.tv_invite_friend)
	SourceSansTextView tv_invite_friend;
	@BindView(R.id.tv_hotline)
	KeyValueTextView tv_hotline;
	@BindView(R.id.tv_website)
	KeyValueTextView tv_website;

	@BindView(R.id.ll_coupon)
	LinearLayout ll_coupon;
	@BindView(R.id.tv_event_coupons)
	RightArrowTextView tv_event_coupons;
	@BindView(R.id.rv_event_coupon)
	RecyclerView rv_event_coupon;

	@BindView(R.id.fl_explore_map)
	FrameLayout fl_explore_map;
	@BindView(R.id.ll_gmf)
	LinearLayout ll_gmf;
	@BindView(R.id.tv_location_name)
	SourceSansTextView tv_location_name;
	@BindView(R.id.tv_location_address)
	SourceSansTextView tv_location_address;

	@BindView(R.id.tv_event_details)
	SourceSansTextView tv_event_details;
	@BindView(R.id.tv_event_details_view_more)
	SourceSansTextView tv_event_details_view_more;

	@BindView(R.id.tv_event_tnc)
	SourceSansTextView tv_event_tnc;
	@BindView(R.id.tv_tnc_view_more)
	SourceSansTextView tv_tnc_view_more;

	@BindView(R.id.iv_organizer_icon)
	ImageView iv_organizer_icon;

	@BindView(R.id.tv_organizer_name)
	SourceSansTextView tv_organizer_name;
	@BindView(R.id.rl_organizer_info)
	RelativeLayout rl_organizer_info;

	@BindView(R.id.tv_organizer_event)
	RightArrowTextView tv_organizer_event;
	@BindView(R.id.rv_organizer_event)
	RecyclerView rv_organizer_event;

	@BindView(R.id.rv_related_public_event)
	NonClickableRecyclerView rv_related_public_event;

	@BindView(R.id.tv_ticket_price)
	SourceSansTextView tv_ticket_price;
	@BindView(R.id.layout_invite_share)
	View layout_invite_share;

	@BindView(R.id.tv_share_event)
	View tv_share_event;
	@BindView(R.id.rl_bottom_bar)
	View rl_bottom_bar;


	@BindView(R.id.llIcons)
	RelativeLayout llIcons;
	@BindView(R.id.iv_reaction)
	ImageView iv_reaction;
	@BindView(R.id.tv_reaction)
	SourceSansTextView tv_reaction;
	@BindView(R.id.tv_comment)
	SourceSansTextView tv_comment;

	@BindView(R.id.rl_root)
	RelativeLayout rl_root;

	@BindView(R.id.ll_like)
	LinearLayout ll_like;

	@BindView(R.id.tv_like)
	SourceSansTextView tv_like;

	@BindView(R.id.iv_like_btn)
	ImageView iv_like_btn;

	@BindView(R.id.ivLike)
	ImageView ivLike;     //like

	@BindView(R.id.ivLove)
	ImageView ivLove;      //love

	@BindView(R.id.ivHaHa)
	ImageView ivHaHa;     //HA HA

	/**
	 * Handed to ReactionFragment as touchY when the like button is long-pressed.
	 */
	int reactionTouchY;

	@BindView(R.id.rv_multimedia)
	RecyclerView rv_multimedia;
	@BindView(R.id.tv_multimedia)
	SourceSansTextView tv_multimedia;
	@BindView(R.id.llEventMedia)
	LinearLayout llEventMedia;

	private AlbumThumbRecyclerViewAdapter multimediaAdapter;

	/**
	 * Rebuilt in onMultimediaLoaded, holding one URL per loaded item in the same order.
	 */
	private ArrayList<String> multimediaUrls = new ArrayList<>();
	private GoogleMap googleMap;
	private AMap amap;
	/**
	 * Shared by every map-polling runnable that bindEventDetails posts. It is emptied before each
	 * new post, so a reload leaves at most one polling chain, and emptied in onDestroyView so no
	 * pending retry runs against unbound views.
	 */
	private final Handler mapHandler = new Handler();

	/**
	 * Null until the first onEventDetailsLoaded. Click handlers check it before opening screens
	 * that need event data.
	 */
	ListEventsDetailsResponse eventDetails;

	/**
	 * Set from outside through setNeedsReload and consumed by the next onHiddenChanged, which
	 * reloads once and clears it.
	 */
	private boolean needsReload = false;
	/**
	 * -1 marks "not captured yet". updateReactions records each icon's layout X the first time it
	 * runs.
	 */
	float loveIconX = -1;
	float hahaIconX = -1;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.frag_explore_detail, container, false);
		// getArguments is dereferenced directly, so the fragment must be created through one of
		// the factory methods.
		eventId = getArguments().getString("event_id");
		webId = getArguments().getString("web_id");
		eventType = getArguments().getString("event_type");
		isPopup = getArguments().getBoolean("is_popup", false);
		presenter = new ExploreDetailPresenter(this);
		// Binding has to come before setupMap and setupMultimedia, because both use bound views
		// such as fl_explore_map, view_topbar and rv_multimedia.
		unbinder = ButterKnife.bind(this, layout);

		setupMap();
		setupMultimedia();

		// The load starts last, so the presenter's callbacks always find the views bound and the
		// multimedia adapter created.
		presenter.loadEventDetails(eventType, eventId, webId);
		return layout;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pending map retries are dropped before the views are unbound, so no retry touches
		// unbound views.
		mapHandler.removeCallbacksAndMessages(null);
		unbinder.unbind();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// This runs on both hide and show. A pending needsReload takes priority and skips the
		// reaction check. Otherwise the static ReactionFragment.reactionChanged flag is cleared
		// before reloading, so it is handled only once, and organizer pages are told to refresh
		// too.
		if (needsReload) {
			presenter.loadEventDetails(eventType, eventId, webId);
			needsReload = false;
		} else if (ReactionFragment.reactionChanged) {
			ReactionFragment.reactionChanged = false;
			refreshParentEventDetails();
			presenter.loadEventDetails(eventType, eventId, webId);
		}
	}


	@Override
	public boolean isBackEnabled() {
		// Popup instances disable back navigation; they rely on the close icon in the top bar
		// instead.
		return !isPopup;
	}

	/**
	 * Fills every section from one response, and runs again on each reload. It dereferences
	 * getCategory_info, getBusiness_info, getFriend_going_info and getReaction_count_record
	 * directly, so those must be non-null in the response.
	 */
	private void bindEventDetails(ListEventsDetailsResponse response) {
		view_topbar.setTitle(response.getName());
		if (isPopup)
			view_topbar.setLeftIcon(getResources().getDrawable(R.drawable.ic_close));

		// A non-null bookmark id means the event is already bookmarked. The same test decides
		// whether a top bar click deletes the bookmark or adds one.
		if (response.getBookmark_id() != null) {
			showBookmarkIcon();
		} else {
			showAddBookmarkIcon();
		}

		ImageLoader.loadBanner(iv_event_banner, response.getHorizontal_image_url());
		tv_event_category.setText(response.getCategory_info().getName());
		// Color.parseColor throws IllegalArgumentException for strings it cannot parse, so the
		// color code must be in a form such as "#RRGGBB".
		tv_event_category.setBackgroundColor(Color.parseColor(response.getCategory_info().getColor_code()));
		ImageLoader.loadTextViewIcon(getActivityContext(), tv_event_category, response.getCategory_info().getImage_url());

		view_public_event_info.bindEvent(response, true);

		// The "you have tickets" line appears only when status is not 3, tickets are not sold out
		// and the user holds at least one ticket code. For example, a count of 2 is formatted into
		// explore_detail_ticket_count as 2. The count-1 branch passes a literal 1, which gives the
		// same text.
		if (response.getStatus() != 3 && !response.isTicket_sold_out() && response.getUser_ticket_code_count() > 0) {
			tv_got_ticket.setVisibility(View.VISIBLE);
			if (response.getUser_ticket_code_count() == 1) {
				tv_got_ticket.setText(String.format(Locale.getDefault(), getString(R.string.explore_detail_ticket_count), 1));
			} else {
				tv_got_ticket.setText(String.format(Locale.getDefault(), getString(R.string.explore_detail_ticket_count), response.getUser_ticket_code_count()));
			}
		} else {
			tv_got_ticket.setVisibility(View.GONE);
		}
		tv_fiends_got_ticket.setText(String.format(Locale.getDefault(), getString(R.string.explore_detail_friends_ticket_count), response.getFriend_going_count()));
		tv_people_got_ticket.setText(String.format(Locale.getDefault(), getString(R.string.explore_detail_people_ticket_count), response.getAll_user_going_count()));
		ArrayList<Object> friends = new ArrayList<>();
		// Unwraps each FriendGoingInfo to its friend info object, because GuestIconListView takes
		// a plain list of objects.
		for (FriendGoingInfo friendGoingInfo : response.getFriend_going_info()) {
			friends.add(friendGoingInfo.getFriend_info());
		}
		view_got_ticket_list.setItems(friends);

		tv_hotline.setValueAutoLink(Linkify.PHONE_NUMBERS);
		tv_hotline.setValue(response.getContact_number());
		tv_hotline.clearValueLinks();

		tv_website.setValueAutoLink(Linkify.WEB_URLS);
		tv_website.setValue(response.getWebsite());
		tv_website.clearValueLinks();
		if (response.getCoupon_count() > 0) {
			ll_coupon.setVisibility(View.VISIBLE);
			setViewAllCount(tv_event_coupons, response.getCoupon_count());
		} else {
			ll_coupon.setVisibility(View.GONE);
		}

		// A title that is empty, or that is the literal text "null", is shown as the "to be
		// confirmed" string instead.
		if (TextUtils.isEmpty(response.getLocation_title()) || response.getLocation_title().equals("null")) {
			tv_location_name.setText(R.string.event_detail_tbc);
		} else {
			tv_location_name.setText(response.getLocation_title());
		}
		tv_location_address.setText(response.getLocation_address());
		// The coordinates arrive as strings. Double.parseDouble throws NumberFormatException if
		// either one is non-numeric, so only a null pair hides the map.
		if (response.getLocation_lat() != null && response.getLocation_long() != null) {
			ll_gmf.setVisibility(View.VISIBLE);
			LatLng latLng = new LatLng(Double.parseDouble(response.getLocation_lat()), Double.parseDouble(response.getLocation_long()));

			// Retry every second until the map is ready
			final Handler handler = mapHandler;
			// Removes any chain left from an earlier load before posting a new one.
			handler.removeCallbacksAndMessages(null);
			handler.post(new Runnable() {
				@Override
				public void run() {
					// Provider availability is checked again on each run and follows the same test
					// setupMap used. So the runnable waits for whichever map object setupMap
					// requested.
					if (GoogleServiceUtil.isAvailable()) {
						if (googleMap == null)
							handler.postDelayed(this, 1000);
						else {
							// The marker text is read from the location labels as they are now, so
							// those labels must be filled before this runnable first runs; the
							// code above does that.
							GoogleMapUtil.showLocation(googleMap, latLng, tv_location_name.getText().toString(), tv_location_address.getText().toString());
						}
					} else {
						if (amap == null)
							handler.postDelayed(this, 1000);
						else {
							com.amap.api.maps2d.model.LatLng latLng_amap = new com.amap.api.maps2d.model.LatLng(latLng.latitude, latLng.longitude);
							AMapUtil.showLocation(amap, latLng_amap, tv_location_name.getText().toString(), tv_location_address.getText().toString());
							amap.setOnMapClickListener(new AMap.OnMapClickListener() {
								@Override
								public void onMapClick(com.amap.api.maps2d.model.LatLng latLng) {
									// Builds a geo URI from the tapped point. Locale.US keeps a
									// decimal point, and %f gives six decimals, so 22.3, 114.1
									// becomes "geo:22.300000,114.100000?q=" followed by the
									// encoded location label.
									String uri = String.format(Locale.US, "geo:%f,%f?q=%s", latLng.latitude,
											latLng.longitude, Uri.encode(tv_location_name.getText().toString()));
									Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
											Uri.parse(uri));
									// resolveActivity returns null when no installed app handles
									// the geo URI. Checking it first avoids the
									// ActivityNotFoundException that startActivity would throw.
									if (intent.resolveActivity(getActivityContext().getPackageManager()) != null) {
										getActivityContext().startActivity(intent);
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

		// The description and the terms are stored as HTML and rendered through Html.fromHtml. The
		// view-more screens receive the raw strings instead.
		tv_event_details.setText(Html.fromHtml(response.getDescription()));

		tv_event_tnc.setText(Html.fromHtml(response.getTnc()));

		ImageLoader.loadImage(iv_organizer_icon, response.getBusiness_info().getLogo_image_url());
		tv_organizer_name.setText(response.getBusiness_info().getName());
		setViewAllCount(tv_organizer_event, response.getBusiness_info().getUpcoming_event_count());
		if (response.getTicket_price_ranges() != null) {
			// Four cases. If min equals max and both are 100, the single-price string is formatted
			// with 100. If min equals max at 0, the text says free. If min is 50 and max is 200,
			// the range string gets both values. If min is 0 and max is 200, the "free to" string
			// gets 200.
			String priceText = response.getTicket_price_ranges().getMin_ticket_price() == response.getTicket_price_ranges().getMax_ticket_price() ?
					response.getTicket_price_ranges().getMin_ticket_price() > 0 ?
							String.format(getString(R.string.get_ticket_price_hkd), response.getTicket_price_ranges().getMin_ticket_price()) :
							getString(R.string.get_ticket_detail_free) :
					response.getTicket_price_ranges().getMin_ticket_price() > 0 ?
					String.format(getString(R.string.get_ticket_price_range), response.getTicket_price_ranges().getMin_ticket_price(),
							response.getTicket_price_ranges().getMax_ticket_price()) :
					String.format(getString(R.string.get_ticket_price_range_free_to_sth), response.getTicket_price_ranges().getMax_ticket_price());
			tv_ticket_price.setText(priceText);
		}

		// isEventPublished reads the eventDetails field, not the response parameter. This relies
		// on onEventDetailsLoaded assigning eventDetails before it calls this method.
		if (isEventPublished())
			layout_invite_share.setVisibility(View.VISIBLE);
		else
			layout_invite_share.setVisibility(View.GONE);

		// The bottom bar uses the same status and sold-out tests as the ticket-count line. It also
		// requires ticket sales to be open.
		if (response.getStatus() != 3 && !response.isTicket_sold_out() && response.isTicket_sales_open())
			rl_bottom_bar.setVisibility(View.VISIBLE);
		else
			rl_bottom_bar.setVisibility(View.GONE);

		// The grids are rebuilt with new adapters on every bind. setupGrid guards against stacking
		// item decorations across reloads.
		setupCouponList(response);
		setupOrganizerEvents(response);
		setupRelatedEvents(response);
		updateReactions(response);

	}

	/**
	 * Hides all three summary icons, then shows only those reaction ids (1, 2 or 3) whose count is
	 * above zero. Every record adds to the total, so counts 2 for id 1, 0 for id 2 and 5 for id 9
	 * give a total of 7 with only ivLike shown.
	 */
	public void updateReactions(ListEventsDetailsResponse response) {
		if (loveIconX == -1)
			loveIconX = ivLove.getX();
		if (hahaIconX == -1)
			hahaIconX = ivHaHa.getX();
		ivLike.setVisibility(View.GONE);
		ivLove.setVisibility(View.GONE);
		ivHaHa.setVisibility(View.GONE);

		int totalReaction = 0;
		for (int i = 0; i < response.getReaction_count_record().size(); i++) {
			totalReaction += response.getReaction_count_record().get(i).getReaction_count();
			if (response.getReaction_count_record().get(i).getReaction_count() > 0)
				switch (response.getReaction_count_record().get(i).getReaction_id()) {
					case 1:
						ImageLoader.loadImage(ivLike, response.getReaction_count_record().get(i).getReaction_image_url());
						ivLike.setVisibility(View.VISIBLE);
						break;

					case 2:
						ImageLoader.loadImage(ivLove, response.getReaction_count_record().get(i).getReaction_image_url());
						ivLove.setVisibility(View.VISIBLE);
						break;

					case 3:
						ImageLoader.loadImage(ivHaHa, response.getReaction_count_record().get(i).getReaction_image_url());
						ivHaHa.setVisibility(View.VISIBLE);
						break;

					default:
						break;
				}
		}

		if (totalReaction > 0) {
			tv_reaction.setText("" + totalReaction);
			tv_reaction.setVisibility(View.VISIBLE);
		} else {
			tv_reaction.setVisibility(View.GONE);
		}
		tv_comment.setText("" + response.getComment_count());

		// Resets the color to grey first. Otherwise a color from an earlier reaction would stay
		// when the user has none, or has an id outside 1 to 3.
		tv_like.setTextColor(getResources().getColor(R.color.grey));
		if (response.getUser_event_reaction() != null) {
			LogUtil.log("getUser_event_reaction:" + response.getUser_event_reaction().getReaction_image_url());
			ImageLoader.loadImage(iv_like_btn, response.getUser_event_reaction().getReaction_image_url());
			tv_like.setText(response.getUser_event_reaction().getReaction_name());
			if (response.getUser_event_reaction().getReaction_id() == 1)
				tv_like.setTextColor(getResources().getColor(R.color.blue));
			else if (response.getUser_event_reaction().getReaction_id() == 2)
				tv_like.setTextColor(getResources().getColor(R.color.colorAccent));
			else if (response.getUser_event_reaction().getReaction_id() == 3)
				tv_like.setTextColor(getResources().getColor(R.color.yellow_haha));
		} else if (UserSession.getReactions().size() > 0) {
			// The loop does not stop at the first match, so if several session reactions are
			// marked default, the last one sets the button.
			for (int i = 0; i < UserSession.getReactions().size(); i++) {
				if (UserSession.getReactions().get(i).is_default()) {
					ImageLoader.loadImage(iv_like_btn, UserSession.getReactions().get(i).getReaction_empty_image_url());
					tv_like.setText(UserSession.getReactions().get(i).getReaction_name());
				}
			}
		}

	}

	/**
	 * Each tapped position is looked up in response.getCoupons(), so the adapter's positions must
	 * follow that list's order. The presenter is then asked for the coupon by its id.
	 */
	public void setupCouponList(final ListEventsDetailsResponse response) {
		ExploreDetailCouponRecyclerViewAdapter adapter = new ExploreDetailCouponRecyclerViewAdapter(getActivityContext(), response, new OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				presenter.loadCouponDetails(response.getCoupons().get(position).getEvent_coupon_id());
			}
		});

		setupGrid(rv_event_coupon, adapter);
	}

	/**
	 * Every tap opens the same related-event detail screen, whatever the position. The adapter is
	 * also registered with BaseApplication and set before its layout manager.
	 */
	public void setupRelatedEvents(final ListEventsDetailsResponse response) {
		ExploreDetailsRelatedPublicEventRecyclerViewAdapter adapter = new ExploreDetailsRelatedPublicEventRecyclerViewAdapter(getActivityContext(), rv_related_public_event, new OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				FragmentNavigator.navigateTo(getHostActivity().getContainerFragment(), ExploreDetailRelatedPublicEventDetailFragment.newInstance());
			}
		});
		BaseApplication.getInstance().registerAdapter(adapter);
		LinearLayoutManager layoutManager = RecyclerViewUtil.createGridLayoutManager(getActivityContext());

		rv_related_public_event.setAdapter(adapter);
		rv_related_public_event.setLayoutManager(layoutManager);
	}

	/**
	 * Each tap opens a new, non-popup ExploreDetailFragment for the organizer's event at that
	 * position, with its numeric id and type turned into strings.
	 */
	public void setupOrganizerEvents(final ListEventsDetailsResponse response) {
		ExploreDetailOrganizerEventRecyclerViewAdapter adapter = new ExploreDetailOrganizerEventRecyclerViewAdapter(getActivityContext(), response, new OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				ExploreDetailFragment fragment = ExploreDetailFragment.newInstance("" + response.getBusiness_events().get(position).getEvent_id(), "" + response.getBusiness_events().get(position).getEvent_type());
				FragmentNavigator.navigateTo(getHostActivity().getContainerFragment(), fragment);
			}
		});
		setupGrid(rv_organizer_event, adapter);
	}

	@OnClick(R.id.view_got_ticket_list)
	public void onGotTicketInfoClicked() {
		// Nothing opens until the first load has finished.
		if (eventDetails == null)
			return;
		// The list is handed over by assigning the field, so the friend list screen holds the same
		// list object as eventDetails.
		ExploreDetailsFriendListFragment fragment = ExploreDetailsFriendListFragment.newInstance();
		fragment.friendGoingInfos = eventDetails.getFriend_going_info();
		FragmentNavigator.navigateTo(getHostActivity().getContainerFragment(), fragment);
	}

	@OnClick(R.id.tv_invite_friend)
	public void onInviteFriendClicked() {
		// Nothing opens until the first load has finished.
		if (eventDetails == null)
			return;
		FragmentNavigator.navigateTo(getHostActivity().getContainerFragment(), EventAddParticipantsFragment.newInstance(eventDetails, true));
	}

	@OnClick(R.id.tv_event_coupons)
	public void couponViewAllOnClick() {
		// The coupon "view all" action shares the event
		shareEvent();
	}

	/**
	 * Opens the organizer page with selectedTab set to 2. The organizer info row opens the same
	 * page without setting a tab.
	 */
	@OnClick(R.id.tv_organizer_event)
	public void OrganizerEventViewAllOnClick() {
		if (eventDetails == null)
			return;
		ExploreDetailOrganizerDetailsFragment fragment = ExploreDetailOrganizerDetailsFragment.newInstance();
		fragment.businessInfo = eventDetails.getBusiness_info();
		fragment.selectedTab = 2;
		FragmentNavigator.navigateTo(getHostActivity().getContainerFragment(), fragment);
	}

	@OnClick(R.id.rl_organizer_info)
	public void OrganizerViewAllOnClick() {
		if (eventDetails == null)
			return;
		ExploreDetailOrganizerDetailsFragment fragment = ExploreDetailOrganizerDetailsFragment.newInstance();
		fragment.businessInfo = eventDetails.getBusiness_info();
		FragmentNavigator.navigateTo(getHostActivity().getContainerFragment(), fragment);
	}

	@OnClick(R.id.tv_event_details_view_more)
	public void EventDetailsViewMoreOnClick() {
		if (eventDetails == null)
			return;
		// Passes the raw description string, not the HTML-rendered text shown inline.
		ExploreDetailContentFragment fragment = ExploreDetailContentFragment.newInstance();
		fragment.title = getString(R.string.explore_detail_event_details);
		fragment.content = eventDetails.getDescription();
		FragmentNavigator.navigateTo(getHostActivity().getContainerFragment(), fragment);
	}

	@OnClick(R.id.tv_tnc_view_more)
	public void EventTNCViewMoreOnClick() {
		if (eventDetails == null)
			return;
		ExploreDetailContentFragment fragment = ExploreDetailContentFragment.newInstance();
		fragment.title = getString(R.string.explore_detail_terms_and_conditions);
		fragment.content = eventDetails.getTnc();
		FragmentNavigator.navigateTo(getHostActivity().getContainerFragment(), fragment);
	}

	@OnClick(R.id.tv_get_ticket)
	public void GetTicketPress() {
		if (eventDetails != null) {
			ExploreDetailGetTicketFragment fragment = ExploreDetailGetTicketFragment.newInstance();
			fragment.eventDetails = eventDetails;
			FragmentNavigator.navigateTo(getHostActivity().getContainerFragment(), fragment);
		}
	}

	@OnClick({R.id.llIcons})
	public void llIconsClicked() {

	}

	/**
	 * eventType and eventId are parsed as numbers. If parsing fails, the catch only prints the
	 * stack trace and no screen opens.
	 */
	@OnClick({R.id.llIcons})
	public void llIconsBtnPress() {
		if (eventDetails != null) {
			try {
				EventReactionDetailsFragment fragment = new EventReactionDetailsFragment();
				fragment.extraInfo = eventDetails.getName();
				fragment.targetType = Integer.parseInt(eventType);
				fragment.targetId = Long.parseLong(eventId);

				FragmentNavigator.navigateTo(getHostActivity().getContainerFragment(), fragment);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * There is no eventDetails check here. Before the first load, the dereference of eventDetails
	 * throws, and the catch only prints it, so nothing opens. Returning true consumes the long
	 * press, so the ll_like click does not also fire.
	 */
	@OnLongClick({R.id.ll_like})
	public boolean LikeBtnLongPress() {
		try {
			ReactionFragment fragment = ReactionFragment.newInstance(true);
			// Captures the whole page as a bitmap for the reaction overlay's blurred background.
			fragment.blurBitmap = ImageLoader.captureView(rl_root);
			fragment.touchY = reactionTouchY;

			fragment.eventId = Long.parseLong(eventId);
			fragment.eventType = Integer.parseInt(eventType);
			fragment.userEventReaction = eventDetails.getUser_event_reaction();
			LogUtil.log("reactionTouchedY:" + reactionTouchY);
			FragmentNavigator.navigateTo(getHostActivity().getContainerFragment(), fragment);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * With an existing user reaction, that reaction's id is sent with "3". Otherwise, the
	 * session's default reaction is sent with "1", once for each default entry. Organizer pages
	 * are asked to refresh right after the request is issued.
	 */
	@OnClick({R.id.ll_like})
	public void LikeBtnPress() {
		if (eventDetails == null) {
			return;
		}
		LogUtil.log("getUser_event_reaction:" + (eventDetails.getUser_event_reaction() != null) + ", true=" + "3");

		if (eventDetails.getUser_event_reaction() != null) {
			presenter.sendReaction("" + eventType, "" + eventId, "" + eventDetails.getUser_event_reaction().getReaction_id(),
					"3");
		} else if (UserSession.getReactions().size() > 0) {
			for (int i = 0; i < UserSession.getReactions().size(); i++) {
				if (UserSession.getReactions().get(i).is_default()) {
					presenter.sendReaction("" + eventType, "" + eventId, "" + UserSession.getReactions().get(i).getReaction_id(),
							"1");
				}
			}
		}
		refreshParentEventDetails();
	}

	@OnClick(R.id.rl_bottom_bar)
	public void showMyTickets() {
		try {
			// Parses the type and id for the tickets screen. If parsing fails, the catch only
			// prints the stack trace and no screen opens.
			FragmentNavigator.navigateTo(getHostActivity().getContainerFragment(), MoreMyTicketsDetailFragment.newInstance(Integer.parseInt(eventType), Long.parseLong(eventId)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void shareEvent() {
		// Sharing needs both loaded details and a non-empty web URL; otherwise it does nothing.
		// The format string gets two constants around the event name and its web URL.
		if (eventDetails != null && !TextUtils.isEmpty(eventDetails.getWeb_url())) {
			String shareMessage = String.format(getString(R.string.event_detail_share_text), "\uD83C\uDF88", eventDetails.getName(), eventDetails.getWeb_url(), "https://www.eventhub.example");
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
			sendIntent.setType("text/plain");
			// createChooser always shows the app picker, with event_detail_share_event as its
			// title.
			startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.event_detail_share_event)));
		}
	}

	@OnClick(R.id.tv_comment)
	public void CommentBtnPress() {
		try {
			CommentsFragment fragment = new CommentsFragment();
			fragment.targetType = Integer.parseInt(eventType);
			fragment.targetId = Long.parseLong(eventId);

			FragmentNavigator.navigateTo(getHostActivity().getContainerFragment(), fragment);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onEventDetailsLoaded(ListEventsDetailsResponse response) {
		// eventDetails is stored before binding, because bindEventDetails reads it through
		// isEventPublished. eventId is replaced from the response so that instances opened by web
		// id get a numeric id for later parsing.
		eventDetails = response;
		eventId = "" + eventDetails.getEvent_id();
		bindEventDetails(response);

	}

	@Override
	public void onCouponClicked(Coupon coupon) {
		ExploreDetailsEventCouponDetailsFragment fragment = ExploreDetailsEventCouponDetailsFragment.newInstance();
		fragment.coupon = coupon;
		FragmentNavigator.navigateTo(getHostActivity().getContainerFragment(), fragment);
	}

	@Override
	public void onBookmarkDeleted(Object response) {
		showToast(getActivity().getResources().getString(R.string.deleted_bookmark));
		showAddBookmarkIcon();
		presenter.loadEventDetails(eventType, eventId, webId);
	}

	@Override
	public void onMultimediaLoaded(List<Multimedia> multimedia) {
		ArrayList<Object> list = new ArrayList<>();
		list.addAll(multimedia);

		if (multimedia.size() == 0) {
			tv_multimedia.setText(getActivityContext().getString(R.string.event_detail_multimedia_empty));
			llEventMedia.setVisibility(View.GONE);
		} else {

			tv_multimedia.setText(String.format(Locale.getDefault(), getActivityContext().getString(R.string.event_detail_multimedia), multimedia.size()));
			llEventMedia.setVisibility(View.VISIBLE);

			multimediaUrls = new ArrayList<>();
			for (int i = 0; i < multimedia.size(); i++) {
				multimediaUrls.add(multimedia.get(i).getUrl());
			}
			multimediaAdapter.updateItems(multimediaAdapter.getItems(), list);
		}
	}

	@Override
	public void onReloadRequested(Object response) {
		presenter.loadEventDetails(eventType, eventId, webId);
	}

	/**
	 * Builds a three-column thumbnail grid with 5dp spacing. Taps read eventDetails, so the grid
	 * works only after details have loaded.
	 */
	private void setupMultimedia() {
		int spanCount = 3;
		int spacing = DensityUtil.dpToPx(5F, getActivityContext());
		multimediaAdapter = new AlbumThumbRecyclerViewAdapter(getActivityContext());
		multimediaAdapter.setItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// File type 3 is a document, opened externally
				if (eventDetails.getMultimedia().get(position).getFile_type() == 3) {
					String file_url = eventDetails.getMultimedia().get(position).getUrl();
					DocumentOpenUtil.openDocument(getActivityContext(), file_url, URLUtil.guessFileName(file_url, null, null));
				} else {
					Multimedia multimedia = (Multimedia) multimediaAdapter.getItems().get(position);
					// The pager's start index is the position of the tapped adapter item in
					// eventDetails.getMultimedia(), found by indexOf. Both lists must therefore
					// hold the same or equal objects; otherwise the index is -1.
					FragmentNavigator.navigateTo(getHostActivity().getContainerFragment(), EventDetailMultimediaViewPagerFragment.newInstance(new ArrayList<Multimedia>(eventDetails.getMultimedia()), eventDetails.getMultimedia().indexOf(multimedia)));
				}
			}
		});

		// The adapter is limited to showing at most 10 thumbnails.
		multimediaAdapter.setMaxDisplayCount(10);
		rv_multimedia.setAdapter(multimediaAdapter);
		rv_multimedia.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, false));
		rv_multimedia.setLayoutManager(new GridLayoutManager(getContext(), 3));
		RecyclerViewUtil.disableItemAnimator(rv_multimedia);
		RecyclerViewUtil.disableNestedScroll(rv_multimedia);
	}

	/**
	 * Requests only one map, Google when available and AMap otherwise. The Google map arrives
	 * through this fragment's onMapReady; the AMap map arrives through the inline callback, which
	 * stores it in amap for the polling runnable.
	 */
	private void setupMap() {
		if (GoogleServiceUtil.isAvailable()) {
			if (googleMap == null) {
				GoogleMapUtil.setupMap(getActivityContext(), getChildFragmentManager(), fl_explore_map, R.id.fl_explore_map, true, this);
			}
		} else {
			if (amap == null) {
				AMapUtil.setupMap(getActivityContext(), getChildFragmentManager(), fl_explore_map, R.id.fl_explore_map, true, new AMapUtil.AMapReadyCallback() {
					@Override
					public void onMapReady(AMap _amap) {
						amap = _amap;
					}
				});
			}
		}

		// Any top bar click toggles the bookmark, whatever the position. It does nothing until
		// eventDetails is loaded.
		view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
			@Override
			public void onTopBarClick(int position, View view) {
				if (eventDetails == null)
					return;
				if (eventDetails.getBookmark_id() != null) {
					// deleteBookmarks takes an array, so the single current bookmark id is wrapped
					// in one.
					String[] ids = {eventDetails.getBookmark_id()};
					presenter.deleteBookmarks(ids);
				} else {
					presenter.addBookmark("" + eventDetails.getEvent_id());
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
	 * Writes the count into the "view all" label in grey, for example 5 becomes
	 * explore_detail_view_all formatted with 5.
	 */
	private void setViewAllCount(RightArrowTextView view, int count) {
		view.setValue(String.format(Locale.getDefault(), getResources().getString(R.string.explore_detail_view_all), count));
		view.setValueTextColor(getResources().getColor(R.color.edit_text_grey));
	}

	/**
	 * Uses a four-column grid with 8dp spacing. The decoration is added only while the view has no
	 * adapter yet, so repeated binds on reload do not stack decorations and widen the spacing.
	 */
	private void setupGrid(RecyclerView recyclerView, BaseRecyclerAdapter adapter) {
		GridLayoutManager layoutManager = new GridLayoutManager(getActivityContext(), 4);
		if (recyclerView.getAdapter() == null) {
			recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dpToPx(8F, getActivityContext()), false));
		}
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		RecyclerViewUtil.disableNestedScroll(recyclerView);
	}

	/**
	 * Disables all gestures, so the map stays a fixed preview. A tap opens an external maps app
	 * with a geo URI built from the tapped point and the raw location title from eventDetails.
	 */
	@Override
	public void onMapReady(GoogleMap googleMap) {
		this.googleMap = googleMap;
		this.googleMap.getUiSettings().setAllGesturesEnabled(false);
		this.googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {
				String uri = String.format(Locale.US, "geo:%f,%f?q=%s", latLng.latitude,
						latLng.longitude, Uri.encode(eventDetails.getLocation_title()));
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
						Uri.parse(uri));
				if (intent.resolveActivity(getActivityContext().getPackageManager()) != null) {
					getActivityContext().startActivity(intent);
				}
			}
		});
	}

	/**
	 * Tells open organizer detail pages to refresh this event.
	 */
	private void refreshParentEventDetails() {
		// If eventId cannot be parsed as a long, it returns without touching any fragment.
		long targetId;
		try {
			targetId = Long.parseLong(eventId);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// Scans the fragments currently held by the host's container fragment.
		List<Fragment> fragments = getHostActivity().getContainerFragment().getChildFragmentManager().getFragments();
		if (fragments != null && fragments.size() > 0) {
			for (Fragment fragment : fragments) {
				if (fragment instanceof ExploreMainFragment) {
					ExploreMainFragment explore = (ExploreMainFragment) fragment;
				}
				if (fragment instanceof ExploreDetailOrganizerDetailsFragment) {
					ExploreDetailOrganizerDetailsFragment targetFragment = (ExploreDetailOrganizerDetailsFragment) fragment;
					// Marks each organizer page's event list for refresh, then asks it to refresh
					// this event by its id string.
					targetFragment.getEventFragment().setNeedsRefresh(true);
					targetFragment.getEventFragment().refreshEvent(String.valueOf(targetId));
				}
			}
		}
	}

	/**
	 * Only sets the flag; the reload happens on the next onHiddenChanged.
	 */
	public void setNeedsReload(boolean needsReload) {
		this.needsReload = needsReload;
	}

	/**
	 * Returns true only when the loaded status is 1. It dereferences eventDetails, so it must not
	 * be called before a load.
	 */
	private boolean isEventPublished() {
		return eventDetails.getStatus() == 1;
	}

	// Events are received but not handled here
	@Override
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onMessageEvent(MessageEvent event) {}
}
