/*
 * Connects an ExploreDetailFragment to the views of its inflated layout, and later undoes that
 * connection. The constructor looks up each view by resource id inside source, casts it to the
 * type the fragment field expects, and stores it on the fragment. For clickable views it also
 * attaches listeners that call back into fragment methods. Each view that gets a listener is kept
 * in a private field of this binder so that unbind can detach it later. The binder holds the
 * fragment in target until unbind runs; unbind then clears the fragment's view fields and the
 * listeners, and a second unbind call throws.
 */
package com.evrarix.ui.main.features.explore.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.KeyValueTextView;
import com.evrarix.view.PublicEventInfoView;
import com.evrarix.view.RelatedEventListView;
import com.evrarix.view.RightArrowTextView;
import com.evrarix.view.guest_icon_list.GuestIconListView;
import com.evrarix.view.text.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;

/**
 * Implements Unbinder so the owner can release all view references and listeners through one
 * unbind call once the fragment's view is gone.
 */
public class ExploreDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how unbind detects that it has
   * already run.
   */
  private ExploreDetailFragment target;

  /**
   * Only the views that get listeners are kept here, because unbind needs them to remove those
   * listeners. The like view has both a click and a long-click listener.
   */
  private View likeView;

  private View iconsView;

  private View gotTicketInfoView;

  private View inviteFriendView;

  private View shareEventView;

  private View organizerEventView;

  private View organizerInfoView;

  private View eventDetailsViewMoreView;

  private View tncViewMoreView;

  private View getTicketView;

  private View gotTicketView;

  /**
   * This is the only listener view with no matching fragment field, so this reference is unbind's
   * only way to reach it.
   */
  private View commentView;

  /**
   * Must run on the main thread because it touches views and sets listeners. Every lookup is a
   * required one: if an id is missing from source, or a view is not of the requested class,
   * construction fails. The descriptive string passed with each lookup goes into that failure
   * message.
   */
  @UiThread
  public ExploreDetailFragment_ViewBinding(final ExploreDetailFragment target, View source) {
    this.target = target;

    // This local is reused for each view that needs both a fragment field and a listener, so the
    // same instance can be cast, stored and wired up.
    View view;
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.iv_event_banner = Utils.findRequiredViewAsType(source, R.id.iv_event_banner, "field 'iv_event_banner'", ImageView.class);
    target.tv_event_category = Utils.findRequiredViewAsType(source, R.id.tv_event_category, "field 'tv_event_category'", CustomTextView.class);
    target.view_public_event_info = Utils.findRequiredViewAsType(source, R.id.view_public_event_info, "field 'view_public_event_info'", PublicEventInfoView.class);
    target.iv_reaction = Utils.findRequiredViewAsType(source, R.id.iv_reaction, "field 'iv_reaction'", ImageView.class);
    target.iv_like_btn = Utils.findRequiredViewAsType(source, R.id.iv_like_btn, "field 'iv_like_btn'", ImageView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", CustomTextView.class);
    target.tv_reaction = Utils.findRequiredViewAsType(source, R.id.tv_reaction, "field 'tv_reaction'", CustomTextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", CustomTextView.class);
    target.ivHaHa = Utils.findRequiredViewAsType(source, R.id.ivHaHa, "field 'ivHaHa'", ImageView.class);
    target.ivLove = Utils.findRequiredViewAsType(source, R.id.ivLove, "field 'ivLove'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    // The description names the field and both handler methods, so a missing ll_like view points
    // at all three uses.
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'll_like', method 'LikeBtnPress', and method 'LikeBtnLongPress'");
    target.ll_like = Utils.castView(view, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    likeView = view;
    // A debouncing listener drops a click that arrives right after another, so a quick double tap
    // runs LikeBtnPress only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LikeBtnPress();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // Android uses the returned value. If it is true, the long press is consumed. If it is
        // false, releasing the finger also delivers a click, so LikeBtnPress runs after
        // LikeBtnLongPress.
        return target.LikeBtnLongPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.llIcons, "field 'llIcons', method 'llIconsClicked', and method 'llIconsBtnPress'");
    target.llIcons = Utils.castView(view, R.id.llIcons, "field 'llIcons'", RelativeLayout.class);
    iconsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each click on the icons view runs both handlers in this order, llIconsClicked first and
        // then llIconsBtnPress.
        target.llIconsClicked();
        target.llIconsBtnPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_got_ticket_info, "field 'll_got_ticket_info' and method 'onGotTicketInfoClicked'");
    target.ll_got_ticket_info = Utils.castView(view, R.id.ll_got_ticket_info, "field 'll_got_ticket_info'", LinearLayout.class);
    gotTicketInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGotTicketInfoClicked();
      }
    });
    target.tv_fiends_got_ticket = Utils.findRequiredViewAsType(source, R.id.tv_fiends_got_ticket, "field 'tv_fiends_got_ticket'", CustomTextView.class);
    target.tv_people_got_ticket = Utils.findRequiredViewAsType(source, R.id.tv_people_got_ticket, "field 'tv_people_got_ticket'", CustomTextView.class);
    target.view_got_ticket_list = Utils.findRequiredViewAsType(source, R.id.view_got_ticket_list, "field 'view_got_ticket_list'", GuestIconListView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_friend, "field 'tv_invite_friend' and method 'onInviteFriendClicked'");
    target.tv_invite_friend = Utils.castView(view, R.id.tv_invite_friend, "field 'tv_invite_friend'", CustomTextView.class);
    inviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInviteFriendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_event, "field 'tv_share_event' and method 'couponViewAllOnClick'");
    // The view is stored with no castView call, so the fragment field takes a plain View and no
    // type check happens here.
    target.tv_share_event = view;
    shareEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A click on the share-event view goes to couponViewAllOnClick, so changing that method
        // changes what this view does.
        target.couponViewAllOnClick();
      }
    });
    // This view is bound as a plain View, so any widget class with this id is accepted.
    target.layout_invite_share = Utils.findRequiredView(source, R.id.layout_invite_share, "field 'layout_invite_share'");
    target.tv_hotline = Utils.findRequiredViewAsType(source, R.id.tv_hotline, "field 'tv_hotline'", KeyValueTextView.class);
    target.tv_website = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tv_website'", KeyValueTextView.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.tv_event_coupons = Utils.findRequiredViewAsType(source, R.id.tv_event_coupons, "field 'tv_event_coupons'", RightArrowTextView.class);
    target.tv_location_name = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tv_location_name'", CustomTextView.class);
    target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", CustomTextView.class);
    target.ll_gmf = Utils.findRequiredViewAsType(source, R.id.ll_gmf, "field 'll_gmf'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_organizer_event, "field 'tv_organizer_event' and method 'OrganizerEventViewAllOnClick'");
    target.tv_organizer_event = Utils.castView(view, R.id.tv_organizer_event, "field 'tv_organizer_event'", RightArrowTextView.class);
    organizerEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OrganizerEventViewAllOnClick();
      }
    });
    // The whole organizer info row is the click target, so taps anywhere on it call
    // OrganizerViewAllOnClick.
    view = Utils.findRequiredView(source, R.id.rl_organizer_info, "field 'rl_organizer_info' and method 'OrganizerViewAllOnClick'");
    target.rl_organizer_info = Utils.castView(view, R.id.rl_organizer_info, "field 'rl_organizer_info'", RelativeLayout.class);
    organizerInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OrganizerViewAllOnClick();
      }
    });
    target.iv_organizer_icon = Utils.findRequiredViewAsType(source, R.id.iv_organizer_icon, "field 'iv_organizer_icon'", ImageView.class);
    target.tv_organizer_name = Utils.findRequiredViewAsType(source, R.id.tv_organizer_name, "field 'tv_organizer_name'", CustomTextView.class);
    target.tv_event_details = Utils.findRequiredViewAsType(source, R.id.tv_event_details, "field 'tv_event_details'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_event_details_view_more, "field 'tv_event_details_view_more' and method 'EventDetailsViewMoreOnClick'");
    target.tv_event_details_view_more = Utils.castView(view, R.id.tv_event_details_view_more, "field 'tv_event_details_view_more'", CustomTextView.class);
    eventDetailsViewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.EventDetailsViewMoreOnClick();
      }
    });
    target.tv_event_tnc = Utils.findRequiredViewAsType(source, R.id.tv_event_tnc, "field 'tv_event_tnc'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tnc_view_more, "field 'tv_tnc_view_more' and method 'EventTNCViewMoreOnClick'");
    target.tv_tnc_view_more = Utils.castView(view, R.id.tv_tnc_view_more, "field 'tv_tnc_view_more'", CustomTextView.class);
    tncViewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.EventTNCViewMoreOnClick();
      }
    });
    target.tv_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tv_ticket_price'", CustomTextView.class);
    target.rv_event_coupon = Utils.findRequiredViewAsType(source, R.id.rv_event_coupon, "field 'rv_event_coupon'", RecyclerView.class);
    target.rv_organizer_event = Utils.findRequiredViewAsType(source, R.id.rv_organizer_event, "field 'rv_organizer_event'", RecyclerView.class);
    target.rv_related_public_event = Utils.findRequiredViewAsType(source, R.id.rv_related_public_event, "field 'rv_related_public_event'", RelatedEventListView.class);
    // The get-ticket and got-ticket views each have their own listener and handler method, and
    // they are bound independently of each other.
    view = Utils.findRequiredView(source, R.id.tv_get_ticket, "field 'tv_get_ticket' and method 'GetTicketPress'");
    target.tv_get_ticket = Utils.castView(view, R.id.tv_get_ticket, "field 'tv_get_ticket'", CustomTextView.class);
    getTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GetTicketPress();
      }
    });
    target.nsc_detail = Utils.findRequiredViewAsType(source, R.id.nsc_detail, "field 'nsc_detail'", NestedScrollView.class);
    // The field name llEventMedia does not follow the id name ll_event_media, so renaming either
    // one means updating this line.
    target.llEventMedia = Utils.findRequiredViewAsType(source, R.id.ll_event_media, "field 'llEventMedia'", LinearLayout.class);
    target.tv_multimedia = Utils.findRequiredViewAsType(source, R.id.tv_multimedia, "field 'tv_multimedia'", CustomTextView.class);
    target.rv_multimedia = Utils.findRequiredViewAsType(source, R.id.rv_multimedia, "field 'rv_multimedia'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_got_ticket, "field 'tv_got_ticket' and method 'showMyTickets'");
    target.tv_got_ticket = Utils.castView(view, R.id.tv_got_ticket, "field 'tv_got_ticket'", CustomTextView.class);
    gotTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMyTickets();
      }
    });
    target.fl_explore_map = Utils.findRequiredViewAsType(source, R.id.fl_explore_map, "field 'fl_explore_map'", FrameLayout.class);
    // The field rl_bottom_bar maps to the id rlBottomBar. It is stored as a plain View, with no
    // cast.
    target.rl_bottom_bar = Utils.findRequiredView(source, R.id.rlBottomBar, "field 'rl_bottom_bar'");
    // ll_comment is only wired to a click handler and is never stored on the fragment; the
    // description mentions just the method for that reason.
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'CommentBtnPress'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.CommentBtnPress();
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the fields and listeners below would stay
   * set.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExploreDetailFragment target = this.target;
    // Guards against a second call. Without it, a repeat call would fail later on the
    // already-nulled listener references instead of with this clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails at the guard above.
    this.target = null;

    // Nulling these lets the fragment drop its references to the view hierarchy. Code that reads
    // these fields after unbind sees null, not stale views.
    target.rl_root = null;
    target.view_topbar = null;
    target.iv_event_banner = null;
    target.tv_event_category = null;
    target.view_public_event_info = null;
    target.iv_reaction = null;
    target.iv_like_btn = null;
    target.tv_like = null;
    target.tv_reaction = null;
    target.tv_comment = null;
    target.ivHaHa = null;
    target.ivLove = null;
    target.ivLike = null;
    target.ll_like = null;
    target.llIcons = null;
    target.ll_got_ticket_info = null;
    target.tv_fiends_got_ticket = null;
    target.tv_people_got_ticket = null;
    target.view_got_ticket_list = null;
    target.tv_invite_friend = null;
    target.tv_share_event = null;
    target.layout_invite_share = null;
    target.tv_hotline = null;
    target.tv_website = null;
    target.ll_coupon = null;
    target.tv_event_coupons = null;
    target.tv_location_name = null;
    target.tv_location_address = null;
    target.ll_gmf = null;
    target.tv_organizer_event = null;
    target.rl_organizer_info = null;
    target.iv_organizer_icon = null;
    target.tv_organizer_name = null;
    target.tv_event_details = null;
    target.tv_event_details_view_more = null;
    target.tv_event_tnc = null;
    target.tv_tnc_view_more = null;
    target.tv_ticket_price = null;
    target.rv_event_coupon = null;
    target.rv_organizer_event = null;
    target.rv_related_public_event = null;
    target.tv_get_ticket = null;
    target.nsc_detail = null;
    target.llEventMedia = null;
    target.tv_multimedia = null;
    target.rv_multimedia = null;
    target.tv_got_ticket = null;
    target.fl_explore_map = null;
    target.rl_bottom_bar = null;

    // The anonymous listeners capture target. Removing them keeps any view that outlives this
    // binding from holding on to the fragment and calling into it.
    likeView.setOnClickListener(null);
    // The like view is the only one with a long-click listener, so it is the only one that needs
    // this second removal.
    likeView.setOnLongClickListener(null);
    likeView = null;
    iconsView.setOnClickListener(null);
    iconsView = null;
    gotTicketInfoView.setOnClickListener(null);
    gotTicketInfoView = null;
    inviteFriendView.setOnClickListener(null);
    inviteFriendView = null;
    shareEventView.setOnClickListener(null);
    shareEventView = null;
    organizerEventView.setOnClickListener(null);
    organizerEventView = null;
    organizerInfoView.setOnClickListener(null);
    organizerInfoView = null;
    eventDetailsViewMoreView.setOnClickListener(null);
    eventDetailsViewMoreView = null;
    tncViewMoreView.setOnClickListener(null);
    tncViewMoreView = null;
    getTicketView.setOnClickListener(null);
    getTicketView = null;
    gotTicketView.setOnClickListener(null);
    gotTicketView = null;
    // The comment view is cleared last. It has no fragment field, so this is the only place its
    // listener can be removed.
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
