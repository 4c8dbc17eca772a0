/*
 * Connects the views of the more screen's layout to the fields and click handlers of a
 * MoreMainFragment, and later undoes those links. The constructor looks up each required id under
 * the source view. Where the fragment has a field for it, the view is assigned there. For each
 * clickable view it keeps a private reference and installs a debouncing click listener that
 * forwards to one fragment method. unbind is meant to run once after the constructor: it nulls the
 * fragment fields and uses the stored references to remove all fifteen listeners, so the views no
 * longer point at the fragment.
 */
package com.evrarix.ui.main.features.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.more.SettingsItemView;
import com.evrarix.view.more.SettingsSwitchItemView;

import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoreMainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private MoreMainFragment target;

  /**
   * Each clickable view is also kept in a private field because some, such as tv_calendar or
   * tv_logout, have no fragment field, and unbind needs every one to detach its listener.
   */
  private View viewRlViewProfile;

  private View viewTvFriend;

  private View viewTvMyTickets;

  private View viewTvPolling;

  private View viewTvLang;

  private View viewTvCompanyAc;

  private View viewTvSyncCalendar;

  private View viewTvTellFd;

  private View viewTvGameWawaji;

  private View viewTvSetting;

  private View viewTvCalendar;

  private View viewTvBookmark;

  private View viewTvHelp;

  private View viewTvTutor;

  private View viewTvLogout;

  /**
   * Must run on the main thread after source's layout is inflated. If an id is missing from
   * source, or its view is not the expected class, the lookup throws IllegalStateException with
   * the quoted description, so a layout mismatch fails here rather than on first use.
   */
  @UiThread
  public MoreMainFragment_ViewBinding(final MoreMainFragment target, View source) {
    this.target = target;

    // Reused for every lookup that also needs a listener: the same object is cast into the
    // fragment field, stored in the private reference and given the listener.
    View view;
    // The description names both the field and the method, so an error for a missing id reports
    // everything that depended on it.
    view = Utils.findRequiredView(source, R.id.rl_view_profile, "field 'rl_view_profile' and method 'onProfileClicked'");
    target.rl_view_profile = Utils.castView(view, R.id.rl_view_profile, "field 'rl_view_profile'", RelativeLayout.class);
    // Kept separately because unbind nulls the fragment field before it removes listeners, and it
    // cannot reach the view through the fragment afterwards.
    viewRlViewProfile = view;
    // ButterKnife's DebouncingClickListener drops a click that arrives before the previous
    // debounced click has been re-enabled on the main thread. Its enabled flag is shared by all
    // such listeners, so a rapid double tap, or a second tap on another item, runs only one
    // handler.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProfileClicked();
      }
    });
    // Display-only views are found and cast in one call, and they get no listener and no private
    // reference.
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", CustomTextView.class);
    target.tv_view_profile = Utils.findRequiredViewAsType(source, R.id.tv_view_profile, "field 'tv_view_profile'", CustomTextView.class);
    target.ll_choose_account_container = Utils.findRequiredViewAsType(source, R.id.ll_choose_account_container, "field 'll_choose_account_container'", LinearLayout.class);
    target.ll_account_list = Utils.findRequiredViewAsType(source, R.id.ll_account_list, "field 'll_account_list'", LinearLayout.class);
    target.ll_user_setting_container = Utils.findRequiredViewAsType(source, R.id.ll_user_setting_container, "field 'll_user_setting_container'", LinearLayout.class);
    target.rl_toolbar_icon = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_icon, "field 'rl_toolbar_icon'", RelativeLayout.class);
    target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_friend, "field 'tv_friend' and method 'tvFriendOnClicked'");
    target.tv_friend = Utils.castView(view, R.id.tv_friend, "field 'tv_friend'", SettingsItemView.class);
    viewTvFriend = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvFriendOnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_tickets, "field 'tv_my_tickets' and method 'tvMyTicketsOnClicked'");
    target.tv_my_tickets = Utils.castView(view, R.id.tv_my_tickets, "field 'tv_my_tickets'", SettingsItemView.class);
    viewTvMyTickets = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvMyTicketsOnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_polling, "field 'tv_polling' and method 'tvPollingOnClicked'");
    target.tv_polling = Utils.castView(view, R.id.tv_polling, "field 'tv_polling'", SettingsItemView.class);
    viewTvPolling = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvPollingOnClicked();
      }
    });
    // view_notification is bound as a field only. This binding adds no listener to it, so any
    // toggle handling lives elsewhere.
    target.view_notification = Utils.findRequiredViewAsType(source, R.id.view_notification, "field 'view_notification'", SettingsSwitchItemView.class);
    view = Utils.findRequiredView(source, R.id.tv_lang, "field 'tv_lang' and method 'tvLangOnClicked'");
    target.tv_lang = Utils.castView(view, R.id.tv_lang, "field 'tv_lang'", SettingsItemView.class);
    viewTvLang = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvLangOnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_ac, "field 'tv_company_ac' and method 'tvCompanyAcOnClicked'");
    target.tv_company_ac = Utils.castView(view, R.id.tv_company_ac, "field 'tv_company_ac'", SettingsItemView.class);
    viewTvCompanyAc = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvCompanyAcOnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sync_calendar, "field 'tv_sync_calendar' and method 'tvSyncCalendarOnClicked'");
    target.tv_sync_calendar = Utils.castView(view, R.id.tv_sync_calendar, "field 'tv_sync_calendar'", SettingsItemView.class);
    viewTvSyncCalendar = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvSyncCalendarOnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tell_fd, "field 'tv_tell_fd' and method 'tvTellFdOnClicked'");
    // tv_tell_fd is cast to LinearLayout, not SettingsItemView, so the layout must declare a
    // LinearLayout or a subclass for this id or the cast throws.
    target.tv_tell_fd = Utils.castView(view, R.id.tv_tell_fd, "field 'tv_tell_fd'", LinearLayout.class);
    viewTvTellFd = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvTellFdOnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_wawaji, "field 'tv_game_wawaji' and method 'tvGameWawajiOnClicked'");
    target.tv_game_wawaji = Utils.castView(view, R.id.tv_game_wawaji, "field 'tv_game_wawaji'", SettingsItemView.class);
    viewTvGameWawaji = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvGameWawajiOnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tv_setting' and method 'tvSetting'");
    // tv_setting is likewise a LinearLayout rather than a settings row.
    target.tv_setting = Utils.castView(view, R.id.tv_setting, "field 'tv_setting'", LinearLayout.class);
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvSetting();
      }
    });
    target.tv_circle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tv_circle'", TextView.class);
    // From here on the views are click targets only. The fragment has no field for them, so the
    // description names just the method and no cast is made.
    view = Utils.findRequiredView(source, R.id.tv_calendar, "method 'tvCalendar'");
    viewTvCalendar = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvCalendar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bookmark, "method 'tvBookMark'");
    viewTvBookmark = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvBookMark();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'tvHelpOnClicked'");
    viewTvHelp = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvHelpOnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tutor, "method 'tvTutorOnClicked'");
    viewTvTutor = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvTutorOnClicked();
      }
    });
    // tv_logout is the last binding. A new clickable item needs a private field, a lookup and
    // listener in this constructor, and a matching removal in unbind, or its listener would keep
    // the fragment reachable.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'tvLogoutOnClicked'");
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvLogoutOnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before anything else, so a repeated call throws instead of
    // touching views that were already released.
    MoreMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are nulled so the fragment does not hold on to views after its view
    // hierarchy is discarded.
    target.rl_view_profile = null;
    target.tv_username = null;
    target.tv_view_profile = null;
    target.ll_choose_account_container = null;
    target.ll_account_list = null;
    target.ll_user_setting_container = null;
    target.rl_toolbar_icon = null;
    target.iv_profile_pic = null;
    target.tv_friend = null;
    target.tv_my_tickets = null;
    target.tv_polling = null;
    target.view_notification = null;
    target.tv_lang = null;
    target.tv_company_ac = null;
    target.tv_sync_calendar = null;
    target.tv_tell_fd = null;
    target.tv_game_wawaji = null;
    target.tv_setting = null;
    target.tv_circle = null;

    // Removing each listener drops the anonymous listener object, which keeps the fragment
    // reachable through the captured final target.
    viewRlViewProfile.setOnClickListener(null);
    viewRlViewProfile = null;
    viewTvFriend.setOnClickListener(null);
    viewTvFriend = null;
    viewTvMyTickets.setOnClickListener(null);
    viewTvMyTickets = null;
    viewTvPolling.setOnClickListener(null);
    viewTvPolling = null;
    viewTvLang.setOnClickListener(null);
    viewTvLang = null;
    viewTvCompanyAc.setOnClickListener(null);
    viewTvCompanyAc = null;
    viewTvSyncCalendar.setOnClickListener(null);
    viewTvSyncCalendar = null;
    viewTvTellFd.setOnClickListener(null);
    viewTvTellFd = null;
    viewTvGameWawaji.setOnClickListener(null);
    viewTvGameWawaji = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewTvCalendar.setOnClickListener(null);
    viewTvCalendar = null;
    viewTvBookmark.setOnClickListener(null);
    viewTvBookmark = null;
    viewTvHelp.setOnClickListener(null);
    viewTvHelp = null;
    viewTvTutor.setOnClickListener(null);
    viewTvTutor = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
  }
}
