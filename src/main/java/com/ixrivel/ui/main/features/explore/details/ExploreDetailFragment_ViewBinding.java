/*
 * Connects ExploreDetailFragment to its event detail layout. The constructor resolves each id to a
 * required view, writes it into the matching fragment field, and for clickable ids attaches
 * listeners that forward to fragment methods. Twelve of those clickable views are also kept in
 * private fields of this binding. unbind nulls every fragment field the constructor set, then
 * detaches each listener and drops the kept views. Whoever holds this Unbinder may call unbind
 * only once, because a second call throws.
 */
package com.ixrivel.ui.main.features.explore.details;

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
import com.ixrivel.R;
import com.ixrivel.view.KeyValueTextView;
import com.ixrivel.view.NonClickableRecyclerView;
import com.ixrivel.view.PublicEventInfoView;
import com.ixrivel.view.RightArrowTextView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.guest_icon_list.GuestIconListView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class ExploreDetailFragment_ViewBinding implements Unbinder {
  private ExploreDetailFragment target;

  /**
   * Each of these fields keeps a clicked view so unbind can remove its listeners after the
   * fragment's own field has been nulled; ll_comment is reachable only through viewLlComment,
   * since no fragment field receives it.
   */
  private View viewLlLike;

  private View viewLlIcons;

  private View viewLlGotTicketInfo;

  private View viewTvInviteFriend;

  private View viewTvShareEvent;

  private View viewTvOrganizerEvent;

  private View viewRlOrganizerInfo;

  private View viewTvEventDetailsViewMore;

  private View viewTvTncViewMore;

  private View viewTvGetTicket;

  private View viewTvGotTicket;

  private View viewLlComment;

  /**
   * Lookups run in sequence, so a missing or mistyped view throws partway through, leaving the
   * earlier fragment fields already assigned.
   */
  @UiThread
  public ExploreDetailFragment_ViewBinding(final ExploreDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is not found under source
    // or the view is not of the given class, with the quoted field name in the message.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.iv_event_banner = Utils.findRequiredViewAsType(source, R.id.iv_event_banner, "field 'iv_event_banner'", ImageView.class);
    target.tv_event_category = Utils.findRequiredViewAsType(source, R.id.tv_event_category, "field 'tv_event_category'", SourceSansTextView.class);
    target.view_public_event_info = Utils.findRequiredViewAsType(source, R.id.view_public_event_info, "field 'view_public_event_info'", PublicEventInfoView.class);
    target.iv_reaction = Utils.findRequiredViewAsType(source, R.id.iv_reaction, "field 'iv_reaction'", ImageView.class);
    target.iv_like_btn = Utils.findRequiredViewAsType(source, R.id.iv_like_btn, "field 'iv_like_btn'", ImageView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", SourceSansTextView.class);
    target.tv_reaction = Utils.findRequiredViewAsType(source, R.id.tv_reaction, "field 'tv_reaction'", SourceSansTextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", SourceSansTextView.class);
    // ivHaHa, ivLove and ivLike get no listeners from this binding; only the containers ll_like
    // and llIcons are wired to taps here.
    target.ivHaHa = Utils.findRequiredViewAsType(source, R.id.ivHaHa, "field 'ivHaHa'", ImageView.class);
    target.ivLove = Utils.findRequiredViewAsType(source, R.id.ivLove, "field 'ivLove'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    // For views that are both fields and click targets, findRequiredView fetches the plain View
    // first, castView then checks the type for the field, and the uncast View is what receives the
    // listeners and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'll_like', method 'LikeBtnPress', and method 'LikeBtnLongPress'");
    target.ll_like = Utils.castView(view, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    viewLlLike = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap calls LikeBtnPress
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LikeBtnPress();
      }
    });
    // The long-click listener is not debounced; the boolean from LikeBtnLongPress goes straight
    // back to Android, where true consumes the long press so no click follows it, and false lets
    // the normal click fire when the finger lifts.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.LikeBtnLongPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.llIcons, "field 'llIcons', method 'llIconsClicked', and method 'llIconsBtnPress'");
    target.llIcons = Utils.castView(view, R.id.llIcons, "field 'llIcons'", RelativeLayout.class);
    viewLlIcons = view;
    // One tap runs llIconsClicked and then llIconsBtnPress, in that order, inside one debounced
    // handler, so the second sees any state the first changed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llIconsClicked();
        target.llIconsBtnPress();
      }
    });
    // ll_got_ticket_info is cast to LinearLayout; if the layout uses another class for this id,
    // castView throws when the fragment binds.
    view = Utils.findRequiredView(source, R.id.ll_got_ticket_info, "field 'll_got_ticket_info' and method 'onGotTicketInfoClicked'");
    target.ll_got_ticket_info = Utils.castView(view, R.id.ll_got_ticket_info, "field 'll_got_ticket_info'", LinearLayout.class);
    viewLlGotTicketInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotTicketInfoClicked();
      }
    });
    target.tv_fiends_got_ticket = Utils.findRequiredViewAsType(source, R.id.tv_fiends_got_ticket, "field 'tv_fiends_got_ticket'", SourceSansTextView.class);
    target.tv_people_got_ticket = Utils.findRequiredViewAsType(source, R.id.tv_people_got_ticket, "field 'tv_people_got_ticket'", SourceSansTextView.class);
    target.view_got_ticket_list = Utils.findRequiredViewAsType(source, R.id.view_got_ticket_list, "field 'view_got_ticket_list'", GuestIconListView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_friend, "field 'tv_invite_friend' and method 'onInviteFriendClicked'");
    target.tv_invite_friend = Utils.castView(view, R.id.tv_invite_friend, "field 'tv_invite_friend'", SourceSansTextView.class);
    viewTvInviteFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteFriendClicked();
      }
    });
    // Tapping tv_share_event calls couponViewAllOnClick; the field takes the plain View without
    // castView, so any view class with this id is accepted.
    view = Utils.findRequiredView(source, R.id.tv_share_event, "field 'tv_share_event' and method 'couponViewAllOnClick'");
    target.tv_share_event = view;
    viewTvShareEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.couponViewAllOnClick();
      }
    });
    // layout_invite_share uses findRequiredView without a type, so only its presence is checked.
    target.layout_invite_share = Utils.findRequiredView(source, R.id.layout_invite_share, "field 'layout_invite_share'");
    target.tv_hotline = Utils.findRequiredViewAsType(source, R.id.tv_hotline, "field 'tv_hotline'", KeyValueTextView.class);
    target.tv_website = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tv_website'", KeyValueTextView.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.tv_event_coupons = Utils.findRequiredViewAsType(source, R.id.tv_event_coupons, "field 'tv_event_coupons'", RightArrowTextView.class);
    target.tv_location_name = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tv_location_name'", SourceSansTextView.class);
    target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", SourceSansTextView.class);
    target.ll_gmf = Utils.findRequiredViewAsType(source, R.id.ll_gmf, "field 'll_gmf'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_organizer_event, "field 'tv_organizer_event' and method 'OrganizerEventViewAllOnClick'");
    target.tv_organizer_event = Utils.castView(view, R.id.tv_organizer_event, "field 'tv_organizer_event'", RightArrowTextView.class);
    viewTvOrganizerEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OrganizerEventViewAllOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_organizer_info, "field 'rl_organizer_info' and method 'OrganizerViewAllOnClick'");
    target.rl_organizer_info = Utils.castView(view, R.id.rl_organizer_info, "field 'rl_organizer_info'", RelativeLayout.class);
    viewRlOrganizerInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OrganizerViewAllOnClick();
      }
    });
    target.iv_organizer_icon = Utils.findRequiredViewAsType(source, R.id.iv_organizer_icon, "field 'iv_organizer_icon'", ImageView.class);
    target.tv_organizer_name = Utils.findRequiredViewAsType(source, R.id.tv_organizer_name, "field 'tv_organizer_name'", SourceSansTextView.class);
    target.tv_event_details = Utils.findRequiredViewAsType(source, R.id.tv_event_details, "field 'tv_event_details'", SourceSansTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_event_details_view_more, "field 'tv_event_details_view_more' and method 'EventDetailsViewMoreOnClick'");
    target.tv_event_details_view_more = Utils.castView(view, R.id.tv_event_details_view_more, "field 'tv_event_details_view_more'", SourceSansTextView.class);
    viewTvEventDetailsViewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EventDetailsViewMoreOnClick();
      }
    });
    target.tv_event_tnc = Utils.findRequiredViewAsType(source, R.id.tv_event_tnc, "field 'tv_event_tnc'", SourceSansTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tnc_view_more, "field 'tv_tnc_view_more' and method 'EventTNCViewMoreOnClick'");
    target.tv_tnc_view_more = Utils.castView(view, R.id.tv_tnc_view_more, "field 'tv_tnc_view_more'", SourceSansTextView.class);
    viewTvTncViewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EventTNCViewMoreOnClick();
      }
    });
    target.tv_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tv_ticket_price'", SourceSansTextView.class);
    // The type check accepts subclasses, so any RecyclerView subclass with these ids binds as
    // well.
    target.rv_event_coupon = Utils.findRequiredViewAsType(source, R.id.rv_event_coupon, "field 'rv_event_coupon'", RecyclerView.class);
    target.rv_organizer_event = Utils.findRequiredViewAsType(source, R.id.rv_organizer_event, "field 'rv_organizer_event'", RecyclerView.class);
    // rv_related_public_event must be a NonClickableRecyclerView in the layout, not a plain
    // RecyclerView, or the typed lookup throws.
    target.rv_related_public_event = Utils.findRequiredViewAsType(source, R.id.rv_related_public_event, "field 'rv_related_public_event'", NonClickableRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_ticket, "field 'tv_get_ticket' and method 'GetTicketPress'");
    target.tv_get_ticket = Utils.castView(view, R.id.tv_get_ticket, "field 'tv_get_ticket'", SourceSansTextView.class);
    viewTvGetTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GetTicketPress();
      }
    });
    target.nsc_detail = Utils.findRequiredViewAsType(source, R.id.nsc_detail, "field 'nsc_detail'", NestedScrollView.class);
    // Here the field name llEventMedia differs from the id ll_event_media; the quoted text names
    // the field, so an error message shows llEventMedia.
    target.llEventMedia = Utils.findRequiredViewAsType(source, R.id.ll_event_media, "field 'llEventMedia'", LinearLayout.class);
    target.tv_multimedia = Utils.findRequiredViewAsType(source, R.id.tv_multimedia, "field 'tv_multimedia'", SourceSansTextView.class);
    target.rv_multimedia = Utils.findRequiredViewAsType(source, R.id.rv_multimedia, "field 'rv_multimedia'", RecyclerView.class);
    // tv_got_ticket calls showMyTickets; like every click handler here it runs on the main thread,
    // where Android delivers clicks.
    view = Utils.findRequiredView(source, R.id.tv_got_ticket, "field 'tv_got_ticket' and method 'showMyTickets'");
    target.tv_got_ticket = Utils.castView(view, R.id.tv_got_ticket, "field 'tv_got_ticket'", SourceSansTextView.class);
    viewTvGotTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMyTickets();
      }
    });
    target.fl_explore_map = Utils.findRequiredViewAsType(source, R.id.fl_explore_map, "field 'fl_explore_map'", FrameLayout.class);
    // rl_bottom_bar is filled from the id rlBottomBar and, like layout_invite_share, is checked
    // only for presence, not type.
    target.rl_bottom_bar = Utils.findRequiredView(source, R.id.rlBottomBar, "field 'rl_bottom_bar'");
    // ll_comment gets only a listener: the description lists a method and no field, so the
    // fragment never holds this view.
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'CommentBtnPress'");
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CommentBtnPress();
      }
    });
  }

  /**
   * Should run before the views passed to the constructor are discarded; afterwards every bound
   * fragment field reads null, so fragment code touching them after unbind meets null references.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExploreDetailFragment target = this.target;
    // A binding can be cleared only once; the second call finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the clearing work means a call that fails partway still counts as
    // cleared.
    this.target = null;

    // Fields are cleared in the same order the constructor set them, covering every fragment field
    // it assigned, including those also kept in this binding.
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

    // Listeners are removed through the kept views, which are still set even though the fragment's
    // matching fields are already null.
    viewLlLike.setOnClickListener(null);
    // ll_like is the only view given a long-click listener, so it is the only one needing this
    // extra reset.
    viewLlLike.setOnLongClickListener(null);
    viewLlLike = null;
    viewLlIcons.setOnClickListener(null);
    viewLlIcons = null;
    viewLlGotTicketInfo.setOnClickListener(null);
    viewLlGotTicketInfo = null;
    viewTvInviteFriend.setOnClickListener(null);
    viewTvInviteFriend = null;
    viewTvShareEvent.setOnClickListener(null);
    viewTvShareEvent = null;
    viewTvOrganizerEvent.setOnClickListener(null);
    viewTvOrganizerEvent = null;
    viewRlOrganizerInfo.setOnClickListener(null);
    viewRlOrganizerInfo = null;
    viewTvEventDetailsViewMore.setOnClickListener(null);
    viewTvEventDetailsViewMore = null;
    viewTvTncViewMore.setOnClickListener(null);
    viewTvTncViewMore = null;
    viewTvGetTicket.setOnClickListener(null);
    viewTvGetTicket = null;
    viewTvGotTicket.setOnClickListener(null);
    viewTvGotTicket = null;
    viewLlComment.setOnClickListener(null);
    // Dropping the last kept view releases the binding's final reference to the layout.
    viewLlComment = null;
  }
}
