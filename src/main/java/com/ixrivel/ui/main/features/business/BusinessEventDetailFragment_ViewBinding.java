/*
 * Binds the views of BusinessEventDetailFragment's layout into the fragment's fields and sends
 * clicks on eleven of them to the fragment's single onBindClick handler. The constructor looks up
 * each view by id under source and casts it to the field's type. For each clickable view it also
 * keeps the view in a private field of this binding. unbind later uses those kept views to detach
 * the listeners, and it nulls every fragment field the constructor set. The binding can be cleared
 * only once: a second unbind call throws.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class BusinessEventDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private BusinessEventDetailFragment target;

  /**
   * Kept click targets. Each one holds the view that received a listener from this binding, so
   * unbind can remove that listener without looking the view up again.
   */
  private View viewRvHasTickets;

  private View viewTvToJoin;

  private View viewTvComment;

  private View viewIvShare;

  private View viewIvBack;

  private View viewLlRoute;

  private View viewLlAddress;

  private View viewLlHasTickets;

  /**
   * viewLlCollection, viewTvInvitation and viewTvDetailMore are the only handles on their views,
   * because the fragment has no field for ll_collection, tv_invitation or tv_detail_more.
   */
  private View viewLlCollection;

  private View viewTvInvitation;

  private View viewTvDetailMore;

  /**
   * Must run on the UI thread, and source must contain every id used below. A missing id, or a
   * view of the wrong type, throws IllegalStateException with the description string naming the
   * field or method, so the layout and the fragment must change together.
   */
  @UiThread
  public BusinessEventDetailFragment_ViewBinding(final BusinessEventDetailFragment target, View source) {
    this.target = target;

    // Reused for every clickable view. It holds the uncast view between the lookup, the cast into
    // the fragment field and the listener setup.
    View view;
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.rev_order_tab = Utils.findRequiredViewAsType(source, R.id.rev_order_tab, "field 'rev_order_tab'", RecyclerView.class);
    target.rev_order = Utils.findRequiredViewAsType(source, R.id.rev_order, "field 'rev_order'", RecyclerView.class);
    target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", RecyclerView.class);
    // Clickable fields take two steps, a lookup and then castView, so the uncast view can also be
    // kept and given a listener. The description names both the field and onBindClick for the
    // error message.
    view = Utils.findRequiredView(source, R.id.rv_has_tickets, "field 'rv_has_tickets' and method 'onBindClick'");
    target.rv_has_tickets = Utils.castView(view, R.id.rv_has_tickets, "field 'rv_has_tickets'", RecyclerView.class);
    viewRvHasTickets = view;
    // All eleven listeners call the same onBindClick and pass the clicked view, so the fragment
    // must tell the sources apart from v. DebouncingOnClickListener drops rapid repeated taps, so
    // one double tap does not run onBindClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_join, "field 'tv_to_join' and method 'onBindClick'");
    target.tv_to_join = Utils.castView(view, R.id.tv_to_join, "field 'tv_to_join'", TextView.class);
    viewTvToJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onBindClick'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_has_tickets_more = Utils.findRequiredViewAsType(source, R.id.iv_has_tickets_more, "field 'iv_has_tickets_more'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onBindClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBindClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
    target.tv_has_friends_num = Utils.findRequiredViewAsType(source, R.id.tv_has_friends_num, "field 'tv_has_friends_num'", TextView.class);
    target.tv_down = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tv_down'", TextView.class);
    target.tv_to = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tv_to'", TextView.class);
    target.iv_bookmark = Utils.findRequiredViewAsType(source, R.id.iv_bookmark, "field 'iv_bookmark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_route, "field 'll_route' and method 'onBindClick'");
    target.ll_route = Utils.castView(view, R.id.ll_route, "field 'll_route'", LinearLayout.class);
    viewLlRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.iv_comment_profile = Utils.findRequiredViewAsType(source, R.id.iv_comment_profile, "field 'iv_comment_profile'", ImageView.class);
    target.tv_comment_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tv_comment_name'", TextView.class);
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.tv_bookmark = Utils.findRequiredViewAsType(source, R.id.tv_bookmark, "field 'tv_bookmark'", TextView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    target.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onBindClick'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    // Plain View fields use findRequiredView with no cast, since any view type fits.
    target.v_devider_tichets = Utils.findRequiredView(source, R.id.v_devider_tichets, "field 'v_devider_tichets'");
    view = Utils.findRequiredView(source, R.id.ll_has_tickets, "field 'll_has_tickets' and method 'onBindClick'");
    target.ll_has_tickets = Utils.castView(view, R.id.ll_has_tickets, "field 'll_has_tickets'", LinearLayout.class);
    viewLlHasTickets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.v_devider = Utils.findRequiredView(source, R.id.v_devider, "field 'v_devider'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.view_list_divider = Utils.findRequiredView(source, R.id.view_list_divider, "field 'view_list_divider'");
    target.wv_down = Utils.findRequiredViewAsType(source, R.id.wv_down, "field 'wv_down'", WebView.class);
    // The field is carouselView but the id constant is R.id.CarouselView, with a capital C. A
    // rename must keep both matching the layout.
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.CarouselView, "field 'carouselView'", BannerView.class);
    // Bound for its click only: the description names just the method, and the view is stored only
    // in viewLlCollection.
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onBindClick'");
    viewLlCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitation, "method 'onBindClick'");
    viewTvInvitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_more, "method 'onBindClick'");
    viewTvDetailMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  /**
   * Clears the fragment's references to its views so they can be collected once the view is
   * destroyed. A second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    BusinessEventDetailFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling this first marks the binding as cleared, and the local copy is used for the rest of
    // the method.
    this.target = null;

    target.rl_root = null;
    target.scrollView = null;
    target.rev_order_tab = null;
    target.rev_order = null;
    target.rv_hot = null;
    target.rv_has_tickets = null;
    target.tv_finish = null;
    target.tv_to_join = null;
    target.tv_comment = null;
    target.tv_title = null;
    target.tv_event_name = null;
    target.tv_address = null;
    target.iv_has_tickets_more = null;
    target.iv_share = null;
    target.iv_back = null;
    target.iv_bottom = null;
    target.iv_location = null;
    target.tv_has_friends_num = null;
    target.tv_down = null;
    target.tv_to = null;
    target.iv_bookmark = null;
    target.ll_route = null;
    target.iv_comment_profile = null;
    target.tv_comment_name = null;
    target.tv_hot = null;
    target.tv_bookmark = null;
    target.tv_comment_content = null;
    target.tv_comment_time = null;
    target.fl_top = null;
    target.ll_address = null;
    target.ll_comment = null;
    target.v_devider_tichets = null;
    target.ll_has_tickets = null;
    target.v_devider = null;
    target.divider = null;
    target.view_list_divider = null;
    target.wv_down = null;
    target.carouselView = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures the fragment. Without it, a view that outlives this binding would keep the fragment
    // reachable and could still call onBindClick on it.
    viewRvHasTickets.setOnClickListener(null);
    viewRvHasTickets = null;
    viewTvToJoin.setOnClickListener(null);
    viewTvToJoin = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlRoute.setOnClickListener(null);
    viewLlRoute = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlHasTickets.setOnClickListener(null);
    viewLlHasTickets = null;
    viewLlCollection.setOnClickListener(null);
    viewLlCollection = null;
    viewTvInvitation.setOnClickListener(null);
    viewTvInvitation = null;
    viewTvDetailMore.setOnClickListener(null);
    viewTvDetailMore = null;
  }
}
