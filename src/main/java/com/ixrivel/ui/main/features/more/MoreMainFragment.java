/*
 * Runs the "more" menu screen for either a personal account or, when hosted by
 * BusinessMainActivity, a single business account, which `businessId` tells apart. onCreateView
 * creates the presenter, binds views, quietly prefetches a game token when none is stored and then
 * calls refreshAccountViews, which it also calls each time the fragment is unhidden.
 * refreshAccountViews sets up the account area and calls presenter.refresh(), and the presenter
 * answers through showUser, showFriendCount and showPollingCount. Menu taps mostly push other
 * fragments through FragmentNavigator. A switch into business mode can be queued with
 * requestBusinessSwitch and only runs on the next onResume.
 */
package com.ixrivel.ui.main.features.more;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import okhttp3.Call;
import okhttp3.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.gson.Gson;
import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseMvpFragment;
import com.ixrivel.model.event.MoreUpdateEvent;
import com.ixrivel.helper.AppConstants;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.HttpClient;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.model.api.GameClipDollBean;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.BusinessInfo;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.calendar.CalendarFragment;
import com.ixrivel.ui.main.common.GameWebViewFragment;
import com.ixrivel.ui.main.features.business.BusinessAccountFragment;
import com.ixrivel.ui.main.features.business.BusinessMainActivity;
import com.ixrivel.ui.main.features.business.FirstTimeBusinessFragment;
import com.ixrivel.ui.main.features.explore.BookmarkEventFragment;
import com.ixrivel.ui.main.features.more.Profile.MoreViewProfileFragment;
import com.ixrivel.ui.main.features.more.business.MoreBusinessSignUpFragment;
import com.ixrivel.ui.main.features.more.language.LanguageFragment;
import com.ixrivel.ui.main.features.more.polling.FirstTimePollingFragment;
import com.ixrivel.ui.main.features.more.polling.main.PollingFragment;
import com.ixrivel.ui.main.features.more.setting.CurrencyFragment;
import com.ixrivel.ui.main.features.more.setting.SettingFragment;
import com.ixrivel.ui.main.features.more.ticket.MoreMyOrderPagerFragment;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.more.SettingsItemView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreMainFragment extends BaseMvpFragment implements MoreMainContract.MoreMainView {

    static String TAG = "MoreMainFragment";

    @BindView(R.id.rl_view_profile)
    RelativeLayout rl_view_profile;
    @BindView(R.id.tv_username)
    SourceSansTextView tv_username;
    @BindView(R.id.tv_view_profile)
    SourceSansTextView tv_view_profile;
    @BindView(R.id.ll_choose_account_container)
    LinearLayout ll_choose_account_container;
    @BindView(R.id.ll_account_list)
    LinearLayout ll_account_list;
    @BindView(R.id.ll_user_setting_container)
    LinearLayout ll_user_setting_container;
    @BindView(R.id.rl_toolbar_icon)
    RelativeLayout rl_toolbar_icon;
    @BindView(R.id.iv_profile_pic)
    CircleImageView iv_profile_pic;
    @BindView(R.id.tv_friend)
    SettingsItemView tv_friend;

    @BindView(R.id.tv_polling)
    SettingsItemView tv_polling;

    @BindView(R.id.tv_company_ac)
    SettingsItemView tv_company_ac;

    @BindView(R.id.tv_tell_fd)
    LinearLayout tv_tell_fd;

    @BindView(R.id.tv_game_wawaji)
    SettingsItemView tv_game_wawaji;

    @BindView(R.id.tv_setting)
    LinearLayout tv_setting;

    @BindView(R.id.tv_circle)
    TextView tv_circle;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, after which every
     * bound view field is null.
     */
    Unbinder unbinder;

    private MoreMainContract.MoreMainPresenter presenter;
    /**
     * Null in personal mode and set only when the host is BusinessMainActivity;
     * refreshAccountViews and showUser both branch on it.
     */
    private String businessId = null;
    /**
     * Written only through setAutoRefresh.
     */
    private boolean autoRefresh = true;

    /**
     * Stays null unless the host activity is a MainActivity.
     */
    MainActivity mainActivity;

    // Init
    public static Fragment newInstance() {
        Fragment fragment = new MoreMainFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter must exist and the views must be bound before refreshAccountViews runs
        // below, because it touches bound fields and calls presenter.refresh().
        View view = inflater.inflate(R.layout.frag_more_main, container, false);

        presenter = new MoreMainPresenterImpl(this);

        unbinder = ButterKnife.bind(this, view);

        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }

        // Type 0 is a silent prefetch: no loading dialog, and on success the token is only stored,
        // with no game opened.
        if (TextUtils.isEmpty(UserSession.getGameToken())) {
            fetchUserInfo(0);
        }

        // Read before the visibility check so that refreshAccountViews already sees business mode
        // on its first run.
        if (getBaseActivity() instanceof BusinessMainActivity) {
            businessId = getBusinessActivity().getBusinessId();
        }


        // When the fragment is not visible yet, refreshing is left to onHiddenChanged(false).
        if (isFragmentVisible()) {
            refreshAccountViews();
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextUtils.isEmpty(businessId);
        FragmentNavigator.moreMainShown = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Refreshes on every unhide so that counts and the account list pick up changes made on
        // screens pushed over this one.
        if (!hidden) {
            refreshAccountViews();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    /**
     * Set by requestBusinessSwitch and consumed once in onResume; it is cleared before the launch
     * so a later resume does not start the activity again.
     */
    private boolean pendingBusinessSwitch = false;

    @Override
    public void onResume() {
        super.onResume();

        if (pendingBusinessSwitch) {
            pendingBusinessSwitch = false;

            Intent intent = getBaseActivity().createIntent(BusinessMainActivity.class, true);
            getBaseActivity().startActivity(intent);
        }
    }

    /**
     * Show my profile
     */
    @OnClick(R.id.rl_view_profile)
    public void onProfileClicked() {
        // Personal mode opens the user's profile, and business mode opens the business account
        // screen.
        if (TextUtils.isEmpty(businessId)) {
            FragmentNavigator.addFragment(getActivity(), MoreViewProfileFragment.newInstance());
        } else {
            FragmentNavigator.addFragment(getActivity(), BusinessAccountFragment.newInstance());
        }
    }

    /**
     * Register a company account
     */
    @OnClick(R.id.tv_company_ac)
    public void tvCompanyAcOnClicked() {
        // The first-time flag sends the user to the intro fragment instead of the sign-up form.
        if (UserSession.isFirstTimeBusiness()) {
            //not yet register
            FragmentNavigator.addFragment(getActivity(), FirstTimeBusinessFragment.newInstance());
        } else {
            FragmentNavigator.addFragment(getActivity(), MoreBusinessSignUpFragment.newInstance());
        }
    }

    /**
     * Friend Listing
     */
    @OnClick(R.id.tv_friend)
    public void tvFriendOnClicked() {
        FragmentNavigator.addFragment(getActivity(), MoreFriendFragment.newInstance());
    }

    @OnClick(R.id.tv_calendar)
    public void tvCalendar() {
        FragmentNavigator.addFragment(getActivity(), CalendarFragment.newInstance());
    }

    @OnClick(R.id.tv_bookmark)
    public void tvBookMark() {
        FragmentNavigator.addFragment(getActivity(), BookmarkEventFragment.newInstance());
    }

    @OnClick(R.id.ll_lang)
    public void llLang() {
        FragmentNavigator.addFragment(getActivity(), LanguageFragment.newInstance(), 2);
    }

    @OnClick(R.id.ll_currency)
    public void llCurrency() {
        FragmentNavigator.addFragment(getActivity(), CurrencyFragment.newInstance(), 2);
    }

    @OnClick(R.id.tv_my_orider)
    public void toMyOrder() {
        FragmentNavigator.addFragment(getActivity(), MoreMyOrderPagerFragment.newInstance(""));
    }
    /**
     * Polling List
     */
    @OnClick(R.id.tv_polling)
    public void tvPollingOnClicked() {
        // Same first-time pattern as the company account entry: the intro fragment first, then the
        // polling list.
        if (UserSession.isFirstTimePolling()) {
            //not yet register
            FragmentNavigator.addFragment(getActivity(), FirstTimePollingFragment.newInstance());
        } else {
            FragmentNavigator.addFragment(getActivity(), PollingFragment.newInstance());
        }
    }

    /**
     * Setting
     */
    @OnClick(R.id.tv_setting)
    public void tvSetting() {
        FragmentNavigator.addFragment(getActivity(), SettingFragment.newInstance());
    }

    /**
     * Contact
     */
    @OnClick(R.id.tv_contact)
    public void tvContact() {

        // The dialog only asks for confirmation; the dial happens on the positive button.
        AlertDialog.Builder builder = new AlertDialog.Builder(getSafeContext());
        builder.setMessage(getString(R.string.service_officer_p));
        builder.setNegativeButton(getString(R.string.dialog_unsave_change_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.dialog_unsave_change_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Traditional Chinese picks the alternate contact number, and every other locale
                // uses the default one. ACTION_DIAL opens the dialer with the number filled in but
                // does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + (!UserSession.getLocale().equals(Locale.TRADITIONAL_CHINESE) ? AppConstants.CONTACT_PHONE :
                                AppConstants.CONTACT_PHONE_TRADITIONAL_CHINESE)));
                startActivity(intent);
                dialogInterface.dismiss();
            }
        });


        builder.create()
                .show();
    }

    /**
     * 夹公仔
     */
    @OnClick(R.id.tv_game_wawaji)
    public void tvGameWawajiOnClicked() {
        // The badge is cleared and the dot hidden before the token check, so the dot goes away
        // even if the token fetch below fails.
        UserSession.setGameBadgeState(0);
        tv_circle.setVisibility(View.GONE);

        String token = UserSession.getGameToken();

        // A cached token opens the game at once; otherwise type 1 fetches it with a loading dialog
        // and opens the game when the fetch succeeds.
        if (!TextUtils.isEmpty(token)) {
            openGameClip(token);
        } else {
            fetchUserInfo(1);
        }
    }

    /**
     * `type` 1 means a user tap (show loading, open the game on success) and 0 means a silent
     * prefetch. It returns at once with no signed-in user. It posts the user id and chat token,
     * and only a response code of 100 stores the new token.
     */
    private void fetchUserInfo(final int type) {
        if (UserSession.getUser() == null) {
            return;
        }
        if (type == 1) {
            // If the three-argument showLoading throws, the one-argument form is tried instead.
            try {
                DialogUtil.showLoading(getContext(), "", true);
            } catch (Exception e) {
                e.printStackTrace();
                DialogUtil.showLoading(getContext());
            }
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", UserSession.getUser().getUser_id());
        map.put("chat_token", UserSession.getChatToken());

        String params = HttpClient.buildParams(map);
        HttpClient.getInstance()
                .post("https://common.service.example/home/user", params, new HttpClient.Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        if (type == 1) {
                            // Called only for type 1, matching the loading dialog shown above, on
                            // success and failure alike.
                            DialogUtil.init();
                        }
                        try {
                            String body = response.body()
                                    .string();
                            final GameClipDollBean bean = new Gson().fromJson(body, GameClipDollBean.class);
                            // A body that Gson cannot map, or a missing response object, throws
                            // into the catch below and is only logged; any code other than 100
                            // leaves the stored token as it was.
                            if (bean.getResponse()
                                    .getCode() == 100) {
                                UserSession.setGameToken(bean.getResponse()
                                        .getData()
                                        .getToken());
                                if (type == 1) {
                                    // Opens with the value just stored in UserSession instead of
                                    // reading the bean again.
                                    openGameClip(UserSession.getGameToken());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (type == 1) {
                            DialogUtil.init();
                        }
                        e.printStackTrace();
                    }
                });
    }

    /**
     * The base URL comes from the system property game_service_base_url, with a built-in default.
     * For a token "abc" the page loaded is that base followed by "game/#/home?token=abc". The
     * badge is reset again here because this is also reached from the asynchronous fetch.
     */
    private void openGameClip(final String token) {
        FragmentNavigator.addFragment(getActivity(), GameWebViewFragment.newInstance(getString(R.string.more_game_clip_doll),
                System.getProperty("game_service_base_url", "https://game-api.service.example/") + "game/#/home?token=" + token));
        UserSession.setGameBadgeState(0);
        tv_circle.setVisibility(View.GONE);
    }

    /**
     * Tell a friend
     */
    @OnClick(R.id.tv_tell_fd)
    public void tvTellFdOnClicked() {
        // A Simplified Chinese locale shows the share dialog with platform choices, and its
        // system-share option falls back to shareApp; every other locale goes straight to
        // shareApp. The platform listener callbacks do nothing.
        if (UserSession.getLocale()
                .equals(Locale.SIMPLIFIED_CHINESE)) {
            DialogUtil.showShareDialog(getActivity(), 6, String.format(Locale.getDefault(), "下载行书Funspot，香港大湾区玩乐平台", "https://www.service.example"),
                    getString(R.string.app_download_description), "https://www.service.example", "", new DialogUtil.ShareCallback() {
                        @Override
                        public void onSystemShare() {
                            shareApp();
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
        } else {
            shareApp();
        }
    }

    /**
     * Sends plain text through a chooser; the text is a format resource filled with the download
     * site link.
     */
    private void shareApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.more_tell_a_friend));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, String.format(Locale.getDefault(),
                BaseApplication.getInstance().getString(R.string.app_download_link_with_description), "https://www.service.example"));
        sharingIntent.setType("text/plain");
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.more_tell_a_friend)));
    }

    /**
     * In business mode it builds one account row with a placeholder avatar and keeps its avatar
     * and name views in fields, so showUser can later fill the row with the personal profile.
     * Tapping the container finishes the business activity and returns to the screen below it.
     * Personal mode just shows the user-setting container.
     */
    private void refreshAccountViews() {
        if (getBaseActivity() instanceof BusinessMainActivity) {
            tv_tell_fd.setVisibility(View.GONE);
        }

        if (businessId != null) {
            tv_view_profile.setText(getString(R.string.business_more_view_profile));

            View v = LayoutInflater.from(getActivity())
                    .inflate(R.layout.view_more_account_list_item, null);
            // The list is cleared before adding, so repeated refreshes (one per unhide) do not
            // stack duplicate rows.
            ll_account_list.removeAllViews();

            accountAvatar = (CircleImageView) v.findViewById(R.id.iv_account_img);
            accountName = (SourceSansTextView) v.findViewById(R.id.tv_account_name);

            accountAvatar.setImageResource(R.drawable.general_profile_empty);

            ll_account_list.addView(v);
            ll_choose_account_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) getActivity().finish();
                }
            });

            ll_choose_account_container.setVisibility(View.VISIBLE);
        } else {
            ll_user_setting_container.setVisibility(View.VISIBLE);
        }
        // The presenter's refresh leads to the showUser and count callbacks below.
        presenter.refresh();


        // Badge states 1 and 2 show the dot; this method never hides it, which only the game tap
        // does.
        if (UserSession.getGameBadgeState() == 1 || UserSession.getGameBadgeState() == 2) {
            tv_circle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUser(User user) {
        // In personal mode, each business the user belongs to gets its own row, and tapping a row
        // launches BusinessMainActivity with that business id as the "businessId" extra. A null or
        // empty list leaves the account area as it was.
        if (businessId == null) {
            tv_username.setText(user.getNickname());
            ImageLoader.loadImage(iv_profile_pic, user.getProfile_pic_url());

            if (user.getBusinesses() != null) {
                if (user.getBusinesses()
                        .size() > 0) {
                    ll_choose_account_container.setVisibility(View.VISIBLE);
                    // The rows are rebuilt from scratch on each call, so a business removed on the
                    // server disappears here.
                    ll_account_list.removeAllViews();
                    for (final BusinessInfo business : user.getBusinesses()) {
                        View v = LayoutInflater.from(getActivity())
                                .inflate(R.layout.view_more_account_list_item, null);

                        CircleImageView accountAvatar = (CircleImageView) v.findViewById(R.id.iv_account_img);
                        SourceSansTextView accountName = (SourceSansTextView) v.findViewById(R.id.tv_account_name);

                        ImageLoader.loadImage(accountAvatar, business.getLogo_image_url());
                        accountName.setText(business.getName());

                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = getBaseActivity().createIntent(BusinessMainActivity.class, true);
                                intent.putExtra("businessId", business.getBusiness_id());
                                getBaseActivity().startActivity(intent);
                            }
                        });
                        ll_account_list.addView(v);
                    }
                }
            }
        } else {
            // In business mode the header shows the matching business's name and logo. If no
            // business matches `businessId`, the screen backs out and returns before the account
            // row is touched.
            if (user.getBusinesses() != null) {
                if (user.getBusinesses()
                        .size() > 0) {
                    boolean found = false;
                    for (BusinessInfo business : user.getBusinesses()) {
                        if (business != null && businessId.equals(business.getBusiness_id())) {
                            tv_username.setText(business.getName());
                            ImageLoader.loadImage(iv_profile_pic, business.getLogo_image_url());
                            found = true;
                            break;
                        }
                    }

                    if (!found) {
                        getBaseActivity().onBackPressed();
                        return;
                    }

                    // Fills the account row that refreshAccountViews created earlier with the
                    // personal nickname and avatar, so the row stands for the way back to the
                    // personal account.
                    ImageLoader.loadImage(accountAvatar, user.getProfile_pic_url());
                    accountName.setText(user.getNickname());
                }
            }
        }
    }

    /**
     * Assigned only in the business branch of refreshAccountViews and read only in the business
     * branch of showUser.
     */
    private CircleImageView accountAvatar;
    private SourceSansTextView accountName;

    @Override
    public void showFriendCount(String sum) {
        // Results can arrive after the fragment is detached; they are then dropped instead of
        // touching views.
        if (!isAdded()) {
            return;
        }

        tv_friend.setContent(sum);
    }

    @Override
    public void showPollingCount(int sum) {
        if (!isAdded()) {
            return;
        }

        // The int is shown as text, for example 3 becomes "3".
        tv_polling.setContent(String.valueOf(sum));
    }

    @Override
    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    @Override
    public boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to the permissions dispatcher after the default handling.
        MoreMainFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Only queues the switch; BusinessMainActivity is started on the next onResume.
     */
    public void requestBusinessSwitch() {
        pendingBusinessSwitch = true;
    }

    /**
     * Delivered on the main thread. The presenter check covers an event that arrives before
     * onCreateView has created the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMoreMainFragmentEvent(MoreUpdateEvent event) {
        if (presenter != null) {
            presenter.reloadUser();
            presenter.reloadCounts();
        }
    }
}
