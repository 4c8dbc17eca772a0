/*
 * Profile screen that shows the current user's picture, nickname, username, email and phone from
 * AppPreferences and lets the user change them. A new picture comes from the camera (request 10)
 * or a gallery picker (request 11). Its location is kept in pendingPicPath, which survives
 * recreation through the saved state and is sent to the register presenter after an OK result. The
 * presenter answers through showToken, which stores a new picture URL and redraws, and through
 * showRegisteredUser, which saves the returned user. Email and phone changes made elsewhere arrive
 * as ChangeMessageEvent on the main thread.
 */
package com.ixrivel.ui.activity.my.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.presenter.ProfileEditPresenter;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.model.api.User;
import com.ixrivel.model.event.ChangeMessageEvent;
import com.ixrivel.ui.activity.my.contacts.SelectContactsActivity;
import com.ixrivel.ui.contract.RegisterPresenter;
import com.ixrivel.ui.contract.RegisterView;
import com.ixrivel.ui.view.BusinessTopBarView;
import com.ixrivel.ui.view.CommonBottomSheetDialog;
import com.ixrivel.ui.view.KeyValueEditTextView;
import com.ixrivel.ui.view.SettingsItemView;
import com.ixrivel.utils.ImageLoader;
import com.ixrivel.utils.ImagePickerHelper;
import com.ixrivel.utils.MediaFileUtils;
import com.ixrivel.utils.UriFileUtils;
import com.zhihu.matisse.Matisse;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity implements RegisterView {
    String nickname;
    String profilePicUrl;
    RegisterPresenter presenter;
    private boolean pickReturned = false;
    /**
     * Holds the camera output URI string while the camera is open, then a file path once a result
     * arrives; it is null after a cancelled result.
     */
    private String pendingPicPath = null;
    BusinessTopBarView view_topBar;
    CircleImageView iv_profile_pic;
    KeyValueEditTextView et_nickname;
    SettingsItemView tv_username;
    SettingsItemView tv_email;
    SettingsItemView tv_phone;
    SettingsItemView tv_change_password;

    private void showProfilePicDialog() {
        // A photo counts as present only when the URL is neither null nor empty. That choice picks
        // the option array for the sheet and is also passed to the option listener.
        boolean hasCurrentPhoto =
            AppPreferences.getAppUser().getProfile_pic_url() != null && !AppPreferences.getAppUser()
                .getProfile_pic_url()
                .equals("");
        CommonBottomSheetDialog dialog = new CommonBottomSheetDialog(getBaseActivity2());
        ArrayList<String> options;
        if (hasCurrentPhoto) {
            options = new ArrayList<>(Arrays
                .asList(getBaseActivity2().getResources().getStringArray(R.array.change_pic_with_current_pic_sheet)));
        } else {
            options =
                new ArrayList<>(Arrays.asList(getBaseActivity2().getResources().getStringArray(R.array.change_pic_sheet)));
        }
        dialog.addOptions(options);
        dialog.setItemClickListener(new MessageOptionListener(this, hasCurrentPhoto));
        dialog.show();
    }

    /**
     * Runs from onCreate and again on every showToken, so listeners are set again and the
     * presenter call repeats with the current URL and nickname.
     */
    final void initView() {
        view_topBar.setTopBarOnClickListener(new MessageRefreshListener(this));
        view_topBar.setIvLeftIconOnClickListener(new MessageBackListener(this));

        User user = AppPreferences.getAppUser();

        ImageLoader.loadUrl(iv_profile_pic, profilePicUrl);
        et_nickname.setValue(nickname);

        tv_username.setContent(user.getUsername());
        tv_email.setContent(user.getEmail());
        // The phone shows as "+", the region code, a space, then the number; for example, region
        // 44 and 7700900 give "+44 7700900".
        tv_phone.setContent("+" + user.getRegion_code() + " " + user.getPhone_number());
        et_nickname.setValueOnTextChangedListener(new NicknameTextWatcher(this));
        presenter.onRegisterWithFlag(AppPreferences.getAppUser(), profilePicUrl, nickname, true);
    }

    public void openGallery() {
        // Request code 11 is the one matched in onActivityResult.
        ImagePickerHelper.pickImages(this, 11, 1);
    }

    public void openCamera() {
        Uri imageUri = MediaFileUtils.createImageUri(getBaseActivity2());
        // The URI is stored before launch because onActivityResult reads it back from
        // pendingPicPath, which onSaveInstanceState also preserves.
        pendingPicPath = imageUri.toString();

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // URI access is set up differently by API level: intent flags from Lollipop on, and an
        // explicit grant through UriFileUtils below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            UriFileUtils.addReadWriteFlags(intent);
        } else {
            UriFileUtils.grantUriToApps(getBaseActivity2(), intent, imageUri);
        }
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // EXTRA_OUTPUT directs the capture to imageUri instead of returning it in the result
        // intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 10);
    }

    public void markPickReturned() {
        pickReturned = true;
    }

    public void addFrquently() {
        Intent intent = new Intent(this, SelectContactsActivity.class);
        intent.putExtra("position", -2);
        startActivity(intent);
    }

    public void changePhoneNumber() {
        Intent intent = new Intent(this, PhoneSetActivity.class);
        startActivity(intent);
    }

    @Override
    public void showToken(String token) {
        // The token is stored as the picture URL and the whole view is rebuilt through initView.
        this.profilePicUrl = token;
        initView();
    }

    @Override
    public void onFinish() {
        view_topBar.disableRightText();
        view_topBar.hideRightText();
    }

    @Override
    public void onInit() {
        view_topBar.enableRightText();
        view_topBar.showRightText();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 10: camera capture, 11: gallery pick
            switch (requestCode) {
                case 10:
                    // Here pendingPicPath still holds the URI string set by openCamera; it is
                    // replaced by the path returned for a local copy.
                    Uri uri = Uri.parse(pendingPicPath);
                    pendingPicPath = UriFileUtils.copyUriToFile(getBaseActivity2(), uri);
                    ImageLoader.loadFile(iv_profile_pic, pendingPicPath);
                    break;
                case 11:
                    Uri contentUri;
                    // Only the first picked item is used.
                    contentUri = Matisse.obtainResult(data).get(0);
                    pendingPicPath = UriFileUtils.resolveFilePath(getBaseActivity2(), contentUri);
                    ImageLoader.loadFile(iv_profile_pic, pendingPicPath);
                    break;
                default:
                    break;
            }
            // Runs for every OK result, including an unmatched request code, with whatever
            // pendingPicPath then holds.
            presenter.onRegister(AppPreferences.getAppUser(), pendingPicPath);
        } else {
            // Any non-OK result discards the pending value, including a camera URI.
            pendingPicPath = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMessageEvent(final ChangeMessageEvent event) {
        // Type 1 updates the email row; every other type updates the phone row.
        if (event.type == 1) {
            tv_email.setContent(event.content);
        } else {
            tv_phone.setContent(event.content);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pending value is restored before anything else, so a camera result delivered to a
        // recreated activity still finds its URI.
        if (savedInstanceState != null) {
            pendingPicPath = savedInstanceState.getString("pendingPicPath");
        }
        setContentView(R.layout.frag_more_view_profile);
        ButterKnife.bind(this);

        presenter = new ProfileEditPresenter(this);
        User user = AppPreferences.getAppUser();
        profilePicUrl = user.getProfile_pic_url();
        nickname = user.getNickname();
        initView();
    }

    @Override
    public void onRequestPermissionsResult(
            final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission outcomes are handed to MessageActivityPermissions with this activity.
        MessageActivityPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pendingPicPath", pendingPicPath);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void iv_profile_picClicked() {

    }

    public void tv_change_passwordClicked() {
        Intent intent = new Intent(this, PasswordSetActivity.class);
        startActivity(intent);
    }

    public void tv_change_profile_picClicked() {
        showProfilePicDialog();
    }

    public void tv_emailClicked() {
        Intent intent = new Intent(this, EmailSetActivity.class);
        startActivity(intent);
    }

    @Override
    public void showRegisteredUser(final User user) {
        AppPreferences.setAppUser(user);
        profilePicUrl = user.getProfile_pic_url();
        nickname = user.getNickname();
        // The chat SDK's current user is updated only when the saved user has a non-empty picture
        // URL, using its id, username and that URL.
        if (!TextUtils.isEmpty(AppPreferences.getAppUser().getProfile_pic_url())) {
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(AppPreferences.getAppUser().getUser_id(),
                AppPreferences.getAppUser().getUsername(), Uri.parse(AppPreferences.getAppUser().getProfile_pic_url
                ())));
        }
    }

}
