/*
 * Builds the "My" tab. onCreateView binds views through ButterKnife and fills two grids, five
 * order shortcuts and eight menu tiles, each grid with its own listener. onResume refreshes the
 * user's name and photo from AppPreferences every time the tab returns. Clicks on the profile row
 * and on the game, coupon and comment shortcuts arrive from MoreMainFragment_ViewBinding's
 * listeners; each handler first runs checkLoginAndPrompt and stops when it returns true.
 * onDestroyView must unbind so the view fields are cleared.
 */
package com.ixrivel.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.api.MoreMainBean;
import com.ixrivel.model.api.User;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.ui.activity.comment.MyCommentListActivity;
import com.ixrivel.ui.activity.coupon.CouponActivity;
import com.ixrivel.ui.activity.my.GameWebActivity;
import com.ixrivel.ui.activity.my.message.MessageActivity;
import com.ixrivel.ui.adapter.MoreMainAdapter;
import com.ixrivel.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The travel shell's "My" tab: the signed-in user's name and photo (tap: profile, or sign in),
 * the order shortcuts by status (OrderFilterListener), the game, coupons and comments, and the
 * menu of MoreMenuListener (bookmarks, language, currency, frequent travellers, share, feedback,
 * customer service).
 */
public class MoreMainFragment extends BaseFragment {
    ImageView iv_profile_pic;
    TextView tv_username;
    RecyclerView rv_order_status;
    RecyclerView rv_menu;
    Unbinder unbinder;

    public static MoreMainFragment newInstance() {
        return new MoreMainFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_more_my, container, false);
        // ButterKnife.bind creates MoreMainFragment_ViewBinding, which fills the view fields. They
        // are null until this line runs, so the grids below must be set up after it.
        unbinder = ButterKnife.bind(this, rootView);

        List<MoreMainBean> orderItems = new ArrayList<>();
        orderItems.add(new MoreMainBean(R.drawable.more_order_all, getString(R.string.business_all)));
        orderItems.add(new MoreMainBean(R.drawable.more_order_wait_start, getString(R.string.new_wait_start)));
        orderItems.add(new MoreMainBean(R.drawable.more_order_wait_pay, getString(R.string.new_user_pay)));
        orderItems.add(new MoreMainBean(R.drawable.more_order_wait_comment, getString(R.string.new_wait_comment)));
        orderItems.add(new MoreMainBean(R.drawable.more_order_refund, getString(R.string.travel_refund_slip)));
        // The span count equals the list size, five, so every order shortcut fits on one row.
        rv_order_status.setLayoutManager(new GridLayoutManager(getContext(), orderItems.size()));
        rv_order_status.setAdapter(new MoreMainAdapter(getContext(), orderItems, new OrderFilterListener(this)));

        // The order of these rows is the one MoreMenuListener switches on.
        List<MoreMainBean> menuItems = new ArrayList<>();
        menuItems.add(new MoreMainBean(R.drawable.more_menu_bookmark, getString(R.string.more_menu_bookmark)));
        menuItems.add(new MoreMainBean(R.drawable.more_menu_language, getString(R.string.more_menu_language)));
        menuItems.add(new MoreMainBean(R.drawable.more_menu_currency, getString(R.string.more_menu_currency)));
        menuItems.add(new MoreMainBean(R.drawable.more_menu_contacts, getString(R.string.more_menu_contacts)));
        menuItems.add(new MoreMainBean(R.drawable.more_menu_scan, getString(R.string.more_menu_scan)));
        menuItems.add(new MoreMainBean(R.drawable.more_menu_share, getString(R.string.more_menu_share)));
        menuItems.add(new MoreMainBean(R.drawable.more_menu_feedback, getString(R.string.more_menu_feedback)));
        menuItems.add(new MoreMainBean(R.drawable.more_menu_service, getString(R.string.more_menu_service)));
        // Four columns for eight tiles gives two rows of four.
        rv_menu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_menu.setAdapter(new MoreMainAdapter(getContext(), menuItems, new MoreMenuListener(this)));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on each resume rather than once in onCreateView, so signing in or out on another
        // screen shows when the user comes back. A null user gets the sign-in prompt and the
        // placeholder photo.
        User user = AppPreferences.getAppUser();
        if (user != null) {
            tv_username.setText(user.getNickname());
            ImageLoader.loadProfilePlaceholder(iv_profile_pic, user.getProfile_pic_url());
        } else {
            tv_username.setText(getString(R.string.more_sign_in_now));
            iv_profile_pic.setImageResource(R.drawable.more_profile_placeholder);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners. A second call would throw, because the
        // binding refuses to unbind twice.
        unbinder.unbind();
    }

    void onProfileClicked() {
        // A true result from checkLoginAndPrompt stops here; the same guard comes before each
        // shortcut in onViewClick.
        if (checkLoginAndPrompt()) {
            return;
        }
        startActivity(new Intent(getActivity(), MessageActivity.class));
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_game:
                if (checkLoginAndPrompt()) {
                    return;
                }
                // TextUtils.isEmpty treats null and empty alike, so either case fetches a token
                // with request code 1 instead of opening the game.
                if (android.text.TextUtils.isEmpty(AppPreferences.getJiawawaToken())) {
                    fetchGameToken(1);
                } else {
                    openGame(AppPreferences.getJiawawaToken());
                }
                break;
            case R.id.tv_coupon:
                if (checkLoginAndPrompt()) {
                    return;
                }
                Intent coupons = new Intent(getActivity(), CouponActivity.class);
                coupons.putExtra("from", "0");
                startActivity(coupons);
                break;
            case R.id.tv_my_comment:
                if (checkLoginAndPrompt()) {
                    return;
                }
                startActivity(new Intent(getActivity(), MyCommentListActivity.class));
                break;
        }
    }

    /** Asks the game service for the user's game token; request code 1 opens the game with it (GameClipTokenCallback). */
    void fetchGameToken(int requestCode) {
        java.util.HashMap<String, Object> params = new java.util.HashMap<>();
        // In this file fetchGameToken is called only after onViewClick's login guard, which comes
        // before this read of the user id.
        params.put("user_id", AppPreferences.getAppUser().getUser_id());
        params.put("chat_token", AppPreferences.getRongImToken());
        // HttpClient.buildRequestJson builds the request body from params, and the reply goes to
        // GameClipTokenCallback together with the request code.
        com.ixrivel.utils.HttpClient.getInstance().postJson("https://common.portal.example/home/user",
                com.ixrivel.utils.HttpClient.buildRequestJson(params), new GameClipTokenCallback(this, requestCode));
    }

    /** Opens the claw-machine game page with the user's game token. */
    void openGame(String token) {
        Intent intent = new Intent(getActivity(), GameWebActivity.class);
        intent.putExtra("title", getString(R.string.more_game_clip_doll));
        // The game_portal_base_url system property can replace the base address. The token follows
        // as a query parameter of the page route.
        intent.putExtra("url", System.getProperty("game_portal_base_url", "https://game-api.portal.example/") + "game/#/home?token=" + token);
        startActivity(intent);
    }

    /** Shares the app's download link through the system share sheet. */
    void onShareClicked() {
        Intent send = new Intent(Intent.ACTION_SEND);
        // The shared text is the download line, a newline, then the description.
        send.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_down_app) + "\n" + getString(R.string.share_down_app_desc));
        send.setType("text/plain");
        // createChooser always shows the picker, titled with the share tile's label.
        startActivity(Intent.createChooser(send, getString(R.string.more_menu_share)));
    }
}
