/*
 * Presents the sign-in choices: regular sign-in, registration, and third-party login through
 * ShareSDK for QQ, Wechat and Facebook, over a Gradient background built from four drawables.
 * onCreate binds views, creates a LoginPresenter and requests the region-code list, and onStart
 * clears a stored token each time the screen becomes visible. For third-party login, authorize
 * shows a loader and starts ShareSDK, whose callbacks arrive in onComplete, onError or onCancel.
 * onComplete packs the user's data into thirdLoginInfo and posts ThirdLoginRunnable. The presenter
 * answers through showMessage, which opens a confirm dialog, and mobile-number check events from
 * EventBus are passed to it.
 */
package com.ixrivel.ui.activity.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.ixrivel.R;
import com.ixrivel.presenter.LoginPresenter;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.base.EventBusPauseActivity;
import com.ixrivel.model.api.RegionCode;
import com.ixrivel.model.api.ThirdInfo;
import com.ixrivel.model.api.WechatData;
import com.ixrivel.model.event.CheckMobileNumberEvent;
import com.ixrivel.network.APIManager;
import com.ixrivel.ui.contract.MessageView;
import com.ixrivel.ui.contract.MobileCheckPresenter;
import com.ixrivel.ui.view.Gradient;
import com.ixrivel.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeleteSignInActivity extends EventBusPauseActivity implements MessageView, PlatformActionListener {
    TextView tv_desc;
    EditText tdt_data;
    Gradient gd_bg;
    private MobileCheckPresenter presenter;

    /**
     * There are exactly four drawables, matching the fixed loop bound in initBackgroundImages; a
     * shorter array would throw there, and extra entries would be ignored.
     */
    private int[] backgroundResIds = {R.drawable.login_bg_1, R.drawable.login_bg_2, R.drawable.login_bg_3,
            R.drawable.login_bg_4};
    /**
     * Compared with platform.getName() in onComplete; only this platform has its refresh token
     * read from the exported data.
     */
    String wechatPlatformName = "Wechat";

    ArrayList<RegionCode> regionCodes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called right after super.onCreate so the slide-in from the right applies to this
        // screen's entrance; finish plays the matching exit.
        overridePendingTransition(R.anim.enter_from_right, R.anim.keep_view_anim);

        setContentView(R.layout.activity_selete_sign_in);
        ButterKnife.bind(this);

        presenter = new LoginPresenter(this);

        requestRegionCodes();
        initBackgroundImages();

        tv_desc.setOnClickListener(new CopyClickListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 进入页面，清除jiaotoken
        AppPreferences.setJiawawaToken("");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sign_in:
                startActivity(createIntent(SignInActivity.class, true));
                break;
            case R.id.tv_register:
                Intent intent = new Intent(SeleteSignInActivity.this, SignUpActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("send_type", 1);
                startActivity(intent);
                break;
            case R.id.iv_qq:
                authorize(QQ.NAME);
                break;
            case R.id.fl_wechat:
                authorize(Wechat.NAME);
                break;
            case R.id.fl_facebook:
                authorize(Facebook.NAME);
                break;
        }
    }

    /**
     * 获取地区列表
     */
    private void requestRegionCodes(){
        // The result arrives asynchronously in RegionListCallback, not in this method.
        APIManager.getInstance().getRegionCode(new RegionListCallback(this, this.getBaseActivity2()));
    }

    private void initBackgroundImages() {
        List<ImageView> imageViews = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(backgroundResIds[i]);
            imageViews.add(imageView);
        }
        gd_bg.setImageViews(imageViews);
    }

    /**
     * 强制下线login
     */
    final void forceLogout(boolean isChecked){
        // Sends the presenter a single parameter, force_logout set to "1", through onDataLoaded.
        HashMap<String, Object> forceLogoutParams = new HashMap<>();
        forceLogoutParams.put("force_logout", "1");
        presenter.onDataLoaded(forceLogoutParams);
    }

    /**
     * 处理第三方登录
     */
    private void authorize(String platfromName) {
        // The loader is hidden again in onError, onCancel or the early return below.
        this.showLoading();

        Platform platform = ShareSDK.getPlatform(platfromName);
        // removeAccount(true) clears the platform's stored account data before the new attempt
        // starts.
        platform.removeAccount(true);
        // 使SSO授权生效，可以去掉，则客户端授权，授权页面不显示九宫格
        platform.SSOSetting(false);
        // 设置回调监听
        platform.setPlatformActionListener(this);
        platform.isClientValid();

        // 已有授权信息时直接返回
        if (platform.isAuthValid()) {
            // When authorization is already valid, nothing more happens and no login request is
            // sent. Otherwise showUser(null) below fetches the user's own profile, and the outcome
            // comes back through onComplete, onError or onCancel on this activity.
            this.hideLoading();
            return;
        }
        // 开始获取授权信息
        platform.showUser(null);
    }

    /**
     * 请求第三方登录
     */
    void thirdLogin2(int platform, ThirdInfo thirdLoginInfo) {
        // 请求登录
        APIManager.getInstance().thirdLogin(new SeleteSignInThirdLoginCallback(this, this.getBaseActivity2(), platform,
                thirdLoginInfo), platform, thirdLoginInfo, true);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after super.finish so the screen slides out to the right,
        // pairing with the entrance set in onCreate.
        overridePendingTransition(R.anim.keep_view_anim, R.anim.exit_to_right);
    }

    @Override
    public void showMessage(String mobile) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity2());
        builder.setMessage(mobile);
        builder.setNegativeButton(this.getString(R.string.general_dialog_cancel), new DismissClickListener(this));
        builder.setPositiveButton(this.getString(R.string.general_dialog_ok), new ConfirmClickListener(SeleteSignInActivity.this));
        Dialog dialog = builder.create();

        dialog.show();
        // Fonts and caps are adjusted after show() because an AlertDialog creates its button and
        // message views only when it is shown.
        DialogUtils.applyFonts(dialog);
        DialogUtils.disableAllCaps(dialog);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckMobileNumberEvent(CheckMobileNumberEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread even when it is posted from a
        // background thread.
        presenter.onMobileChecked(event);
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // For platforms other than Wechat, the last field stays the literal text refresh_token;
        // only Wechat replaces it with the token parsed from the exported JSON.
        String refresh_token = "refresh_token";
        if (wechatPlatformName.equals(platform.getName())) {
            final String jsonData = platform.getDb().exportData();
            WechatData wechatData = new Gson().fromJson(jsonData, WechatData.class);
            refresh_token = wechatData.getRefresh_token();
        }
        thirdLoginInfo = platform.getDb().exportData();
        Log.e("evrarix_api_req_rep", platform.getDb().getUserIcon());
        // Seven fields are joined with commas in a fixed order: platform name, user id, token,
        // user name, icon, gender and refresh token. For example, a Wechat login yields
        // Wechat,<id>,<token>,<name>,<icon>,<gender>,<refresh token>.
        String data = platform.getName() + ',' + platform.getDb().getUserId() + ',' + platform.getDb().getToken() +
                ',' + platform.getDb().getUserName() + ',' + platform.getDb().getUserIcon() + ',' + platform.getDb().getUserGender() +
                ',' + refresh_token;
        thirdLoginInfo = data;
        // ShareSDK may call back off the main thread, so the login step is posted to the UI
        // thread, after thirdLoginInfo has been set.
        runOnUiThread(new ThirdLoginRunnable(SeleteSignInActivity.this));
    }

    /**
     * Starts as an empty string and is written by onComplete before ThirdLoginRunnable is posted.
     */
    String thirdLoginInfo = "";

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // The toast and hiding the loader are posted to the UI thread for the same reason as in
        // onComplete.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SeleteSignInActivity.this, getString(R.string.activity_authorization_failed), Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    @Override
    public void onCancel(Platform platform, int i) {
        this.hideLoading();
    }

    @Override
    public void setLoading(boolean isLoadShowing) {
    }
}
