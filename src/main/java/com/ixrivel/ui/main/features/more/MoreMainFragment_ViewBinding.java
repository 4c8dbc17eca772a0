/*
 * Connects MoreMainFragment to its inflated layout. The constructor looks up each required id,
 * checks its type and stores it on the fragment's fields. For each id that has a click handler, it
 * attaches a debouncing listener that calls the matching fragment method. Views that have only a
 * handler and no field are kept in this class so their listeners can be removed later. unbind
 * clears the fragment's fields, detaches every listener, drops its own references, and throws if
 * it is called a second time.
 */
package com.ixrivel.ui.main.features.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.more.SettingsItemView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoreMainFragment_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind; null means the bindings are already released.
     */
    private MoreMainFragment target;

    /**
     * Each clickable view is held here only so that unbind can detach its listener.
     */
    private View rlViewProfileView;
    private View tvFriendView;
    private View tvPollingView;
    private View tvCompanyAcView;
    private View tvTellFdView;
    private View tvGameWawajiView;
    private View tvSettingView;
    private View tvCalendarView;
    private View tvBookmarkView;
    private View llLangView;
    private View llCurrencyView;
    private View tvMyOrderView;
    private View tvContactView;

    /**
     * Must run on the main thread, since it reads and changes views.
     */
    @UiThread
    public MoreMainFragment_ViewBinding(final MoreMainFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, so a renamed layout id shows up at bind time.
        view = Utils.findRequiredView(source, R.id.rl_view_profile, "field 'rl_view_profile' and method 'onProfileClicked'");
        // castView checks that the found view has the expected class before it is assigned.
        target.rl_view_profile = Utils.castView(view, R.id.rl_view_profile, "field 'rl_view_profile'", RelativeLayout.class);
        rlViewProfileView = view;
        // The debouncing listener suppresses rapid repeated clicks before calling the fragment's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProfileClicked();
            }
        });
        // Views with no click handler are looked up and type-checked in one call and are not kept
        // here.
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", SourceSansTextView.class);
        target.tv_view_profile = Utils.findRequiredViewAsType(source, R.id.tv_view_profile, "field 'tv_view_profile'", SourceSansTextView.class);
        target.ll_choose_account_container = Utils.findRequiredViewAsType(source, R.id.ll_choose_account_container, "field 'll_choose_account_container'", LinearLayout.class);
        target.ll_account_list = Utils.findRequiredViewAsType(source, R.id.ll_account_list, "field 'll_account_list'", LinearLayout.class);
        target.ll_user_setting_container = Utils.findRequiredViewAsType(source, R.id.ll_user_setting_container, "field 'll_user_setting_container'", LinearLayout.class);
        target.rl_toolbar_icon = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_icon, "field 'rl_toolbar_icon'", RelativeLayout.class);
        target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_friend, "field 'tv_friend' and method 'tvFriendOnClicked'");
        target.tv_friend = Utils.castView(view, R.id.tv_friend, "field 'tv_friend'", SettingsItemView.class);
        tvFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvFriendOnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_polling, "field 'tv_polling' and method 'tvPollingOnClicked'");
        target.tv_polling = Utils.castView(view, R.id.tv_polling, "field 'tv_polling'", SettingsItemView.class);
        tvPollingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvPollingOnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_company_ac, "field 'tv_company_ac' and method 'tvCompanyAcOnClicked'");
        target.tv_company_ac = Utils.castView(view, R.id.tv_company_ac, "field 'tv_company_ac'", SettingsItemView.class);
        tvCompanyAcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvCompanyAcOnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tell_fd, "field 'tv_tell_fd' and method 'tvTellFdOnClicked'");
        target.tv_tell_fd = Utils.castView(view, R.id.tv_tell_fd, "field 'tv_tell_fd'", LinearLayout.class);
        tvTellFdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvTellFdOnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_game_wawaji, "field 'tv_game_wawaji' and method 'tvGameWawajiOnClicked'");
        target.tv_game_wawaji = Utils.castView(view, R.id.tv_game_wawaji, "field 'tv_game_wawaji'", SettingsItemView.class);
        tvGameWawajiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvGameWawajiOnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tv_setting' and method 'tvSetting'");
        target.tv_setting = Utils.castView(view, R.id.tv_setting, "field 'tv_setting'", LinearLayout.class);
        tvSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvSetting();
            }
        });
        // tv_circle is the game badge dot that the fragment shows and hides.
        target.tv_circle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tv_circle'", TextView.class);
        // This id has a handler but no field, so the view is reachable only through this class's
        // reference.
        view = Utils.findRequiredView(source, R.id.tv_calendar, "method 'tvCalendar'");
        tvCalendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvCalendar();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bookmark, "method 'tvBookMark'");
        tvBookmarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvBookMark();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_lang, "method 'llLang'");
        llLangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llLang();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_currency, "method 'llCurrency'");
        llCurrencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llCurrency();
            }
        });
        // The id spelling must match the fragment's @OnClick annotation exactly, or the lookup
        // fails.
        view = Utils.findRequiredView(source, R.id.tv_my_orider, "method 'toMyOrder'");
        tvMyOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toMyOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact, "method 'tvContact'");
        tvContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvContact();
            }
        });
    }

    /**
     * Subclasses that override this must call it.
     */
    @Override
    @CallSuper
    public void unbind() {
        MoreMainFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the guard above catches any later call.
        this.target = null;

        // After this every bound view field on the fragment is null, so fragment code that runs
        // after onDestroyView must not touch these fields.
        target.rl_view_profile = null;
        target.tv_username = null;
        target.tv_view_profile = null;
        target.ll_choose_account_container = null;
        target.ll_account_list = null;
        target.ll_user_setting_container = null;
        target.rl_toolbar_icon = null;
        target.iv_profile_pic = null;
        target.tv_friend = null;
        target.tv_polling = null;
        target.tv_company_ac = null;
        target.tv_tell_fd = null;
        target.tv_game_wawaji = null;
        target.tv_setting = null;
        target.tv_circle = null;

        // Removing the listeners drops the anonymous listeners that reference the fragment, so the
        // released views no longer keep it reachable.
        rlViewProfileView.setOnClickListener(null);
        rlViewProfileView = null;
        tvFriendView.setOnClickListener(null);
        tvFriendView = null;
        tvPollingView.setOnClickListener(null);
        tvPollingView = null;
        tvCompanyAcView.setOnClickListener(null);
        tvCompanyAcView = null;
        tvTellFdView.setOnClickListener(null);
        tvTellFdView = null;
        tvGameWawajiView.setOnClickListener(null);
        tvGameWawajiView = null;
        tvSettingView.setOnClickListener(null);
        tvSettingView = null;
        tvCalendarView.setOnClickListener(null);
        tvCalendarView = null;
        tvBookmarkView.setOnClickListener(null);
        tvBookmarkView = null;
        llLangView.setOnClickListener(null);
        llLangView = null;
        llCurrencyView.setOnClickListener(null);
        llCurrencyView = null;
        tvMyOrderView.setOnClickListener(null);
        tvMyOrderView = null;
        tvContactView.setOnClickListener(null);
        tvContactView = null;
    }
}
