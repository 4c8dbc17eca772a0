/*
 * Lets the user edit their profile picture, nickname and friend-request setting, and opens
 * separate fragments for email, phone and password changes. The working values live in
 * profilePicUrl, nickname and the selected state of iv_commit_friend_request, seeded from
 * UserSession in onCreateView. Every edit passes them to presenter.updateProfile, and enableSave
 * turns the top bar's save text on or off. A new picture comes from the camera (request 10) or the
 * gallery (request 11). Its path is kept in profileImagePath across recreation and sent with
 * updateProfilePicture. The back key and the top bar's back icon both check isSaveEnabled and ask
 * before leaving with unsaved edits.
 */
package com.ixrivel.ui.main.features.more.Profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.helper.util.DocumentOpenUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.GalleryPermissionUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.UriUtils;
import com.ixrivel.model.api.User;
import com.ixrivel.ui.main.features.business.SeleteContactsFragment;
import com.ixrivel.ui.main.features.more.Profile.change_email.MoreViewProfileChangeEmailFragment;
import com.ixrivel.ui.main.features.more.Profile.change_password.MoreViewProfileChangePasswordFragment;
import com.ixrivel.ui.main.features.more.Profile.change_phone.MoreViewProfileChangePhoneFragment;
import com.ixrivel.view.KeyValueEditTextView;
import com.ixrivel.view.bottomSheet.BottomSheetItemListener;
import com.ixrivel.view.bottomSheet.CommonBottomSheetDialog;
import com.ixrivel.view.more.SettingsItemView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;
import com.zhihu.matisse.Matisse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;

public class MoreViewProfileFragment extends BaseFragment implements ProfileContract.ProfileView {
    static String TAG = "MoreViewProfileFragment";

    Unbinder unbinder;

    @BindView(R.id.view_topBar)
    BusinessTopBarView view_topBar;

    @BindView(R.id.iv_profile_pic)
    CircleImageView iv_profile_pic;

    @BindView(R.id.tv_username)
    SettingsItemView tv_username;

    @BindView(R.id.tv_email)
    SettingsItemView tv_email;

    @BindView(R.id.tv_phone)
    SettingsItemView tv_phone;

    @BindView(R.id.et_nickname)
    KeyValueEditTextView et_nickname;

    @BindView(R.id.iv_commit_friend_request)
    ImageView iv_commit_friend_request;

    @BindView(R.id.tv_change_password)
    SettingsItemView tv_change_password;

    /**
     * Working copy of the picture URL, which bindProfileViews shows; choosing remove sets it to an
     * empty string until the user saves.
     */
    String profilePicUrl;

    /**
     * Working copy of the nickname, rewritten from the field on every keystroke.
     */
    String nickname;


    private ProfileContract.Presenter presenter;
    private boolean hasPendingChanges = false;
    /**
     * Holds a content URI string between openCamera and its result, then a file path once a result
     * arrives; it is null after a cancelled pick.
     */
    private String profileImagePath = null;

    public MoreViewProfileFragment() {

    }

    public static Fragment newInstance() {
        MoreViewProfileFragment fragment = new MoreViewProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_more_view_profile_events, container, false);
        presenter = new ProfilePresenter(this);
        unbinder = ButterKnife.bind(this, view);

        User u = UserSession.getCurrentUser();
        profilePicUrl = u.getProfile_pic_url();
        nickname = u.getNickname();
        // Selected means friend requests are not accepted, the same inversion used in
        // showUserProfile.
        iv_commit_friend_request.setSelected(!u.isAccept_friend_request());
        bindProfileViews();
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.log(TAG + " onCreateView");

        // The root view takes focus so it receives key events. The same listener also goes on the
        // nickname EditText, because while typing that view holds focus and gets the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        View.OnKeyListener k = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Unsaved edits are judged only by whether the top bar's save text is
                        // enabled.
                        if (!view_topBar.isSaveEnabled()) {
                            getBaseActivity().onBackPressed();
                        } else {
                            showUnsavedChangesDialog();
                        }
                        // Consuming the back key stops default handling, so the dialog is not
                        // bypassed or followed by a second back.
                        return true;
                    }
                }
                return false;
            }
        };
        getView().setOnKeyListener(k);
        et_nickname.getValueEditText().setOnKeyListener(k);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Rebinding reads username, email and phone fresh from UserSession, so a change made
            // in the email or phone fragment shows on return. The picture and nickname still come
            // from the working fields.
            bindProfileViews();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity can be recreated while the camera app is in front, and the URI stored by
        // openCamera is still needed when the result for request 10 arrives.
        if (savedInstanceState != null) {
            profileImagePath = savedInstanceState.getString("profileImagePath");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("profileImagePath", profileImagePath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ProfileImagePicker.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    // For the camera, profileImagePath still holds the URI string set in
                    // openCamera, where the image was written; it is turned into a file path and
                    // shown at once.
                    profileImagePath = UriUtils.getFilePath(getBaseActivity(), Uri.parse(profileImagePath));
                    LogUtil.log("profileImagePath :" + profileImagePath);
                    ImageLoader.loadLocalImage(iv_profile_pic, profileImagePath);
                    break;
                case 11:
                    // For the gallery, only the first item Matisse returns is used.
                    profileImagePath = UriUtils.getRealPath(getBaseActivity(), Matisse.obtainResult(data).get(0));
                    LogUtil.log("profileImagePath :" + profileImagePath);
                    ImageLoader.loadLocalImage(iv_profile_pic, profileImagePath);
                    break;
                default:
                    break;
            }

            // Sent for every OK result, after the switch has set the path for codes 10 and 11.
            presenter.updateProfilePicture(UserSession.getCurrentUser(), profileImagePath);
        } else {
            // Any non-OK result, such as a cancelled camera or gallery pick, drops the pending
            // path.
            profileImagePath = null;
        }
    }

    @OnClick(R.id.iv_profile_pic)
    public void iv_profile_picClicked() {
    }

    @OnClick(R.id.tv_change_profile_pic)
    public void tv_change_profile_picClicked() {
        showProfilePicChooser();
    }

    @OnClick(R.id.tv_email)
    public void tv_emailClicked() {
        FragmentNavigator.navigateTo(getActivity(), MoreViewProfileChangeEmailFragment.newInstance(), 2);
    }

    @OnClick(R.id.tv_change_password)
    public void tv_change_passwordClicked() {
        FragmentNavigator.navigateTo(getActivity(), MoreViewProfileChangePasswordFragment.newInstance(), 2);
    }

    @OnClick(R.id.tv_phone)
    public void changePhoneNumber(){
        FragmentNavigator.navigateTo(getActivity(), MoreViewProfileChangePhoneFragment.newInstance(), 2);
    }

    @OnClick(R.id.tv_add_frquently)
    public void addFrquently(){
        FragmentNavigator.navigateTo(getActivity(), SeleteContactsFragment.newInstance(-2), 2);
    }

    @OnClick(R.id.iv_commit_friend_request)
    public void changeFriendRequest(){
         // Flip first, then send, so the presenter receives the post-toggle value: for example, an
         // unselected image becomes selected and true is passed, meaning requests are turned off.
         iv_commit_friend_request.setSelected(!iv_commit_friend_request.isSelected());
        presenter.updateProfile(UserSession.getCurrentUser(), profilePicUrl,nickname,iv_commit_friend_request.isSelected());
    }
    /**
     * Runs on create, on each show, on setProfilePicUrl and after a picture removal. Each run
     * reinstalls the top bar listeners and refills every field from the working values and
     * UserSession. It then attaches the nickname watcher and ends with updateProfile, so the save
     * state matches what is shown.
     */
    private void bindProfileViews() {
        view_topBar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int resId, View view) {
                hideKeyboard();
                // Saving passes the push setting from the session unchanged. Nickname comes before
                // the URL here, the reverse of the updateProfile argument order.
                presenter.updateProfileWithPush(UserSession.getCurrentUser(), nickname, profilePicUrl,UserSession.getCurrentUser().isPush_notification(),iv_commit_friend_request.isSelected());
            }
        });
        view_topBar.setIvLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!view_topBar.isSaveEnabled()) {
                    getBaseActivity().onBackPressed();
                } else {
                    showUnsavedChangesDialog();
                }
            }
        });
        User u = UserSession.getCurrentUser();
        // profilePicUrl may be an empty string after the user chose to remove the picture.
        ImageLoader.loadImage(iv_profile_pic, profilePicUrl);
        et_nickname.setValue(nickname);
        tv_username.setContent(u.getUsername());
        tv_email.setContent(u.getEmail());
        // Formatted as plus, region code, space, number: region 65 and number 91234567 give "+65
        // 91234567".
        tv_phone.setContent("+" +u.getRegion_code()+ " " + u.getPhone_number());

        et_nickname.setValueOnTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole value from the view rather than the changed span, then re-runs
                // updateProfile so the save text tracks every keystroke.
                nickname = et_nickname.getValue();
                presenter.updateProfile(UserSession.getCurrentUser(), profilePicUrl, nickname,iv_commit_friend_request.isSelected());
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        presenter.updateProfile(UserSession.getCurrentUser(), profilePicUrl, nickname,iv_commit_friend_request.isSelected());
    }

    private void showProfilePicChooser() {
        // Checks the URL stored in the session, not the working one, so after choosing remove but
        // before saving, the remove option is still offered.
        boolean hasCurrentPic = (UserSession.getCurrentUser().getProfile_pic_url() != null && !UserSession.getCurrentUser().getProfile_pic_url().equals(""));
        CommonBottomSheetDialog sheet = new CommonBottomSheetDialog(getBaseActivity());
        ArrayList<String> options = new ArrayList<>(Arrays.asList(getBaseActivity().getResources().getStringArray(R.array.change_pic_sheet)));
        // Only the current-picture array is assumed to hold a third, remove entry; the plain array
        // is used when there is no stored picture.
        sheet.setStringOptions(hasCurrentPic ? new ArrayList<>(Arrays.asList(getBaseActivity().getResources().getStringArray(R.array.more_change_pic_with_current_pic_sheet))) : options);
        sheet.setListener(new BottomSheetItemListener() {
            @Override
            public void onItemClick(CommonBottomSheetDialog dialog, int position) {
                // Positions map to camera, gallery and, only when a stored picture exists, remove.
                if (position == 0) {
                    ProfileImagePicker.openCameraWithCheck(MoreViewProfileFragment.this);
                } else if (position == 1) {
                    ProfileImagePicker.openGalleryWithCheck(MoreViewProfileFragment.this);
                } else if (position == 2 && hasCurrentPic) {
                    // Removal is local: the URL is blanked and views rebound, and nothing reaches
                    // the presenter as a save until the save text is tapped.
                    profilePicUrl = "";
                    bindProfileViews();
                }
            }
        });
        sheet.show();
    }

    void showUnsavedChangesDialog() {
        hideKeyboard();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getBaseContext());
        alertDialog.setTitle(getString(R.string.dialog_unsave_change_title));
        alertDialog.setMessage(getString(R.string.dialog_unsave_change_content));
        alertDialog.setNegativeButton(getString(R.string.dialog_unsave_change_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.setPositiveButton(getString(R.string.dialog_unsave_change_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming leaves the screen without saving; nothing is written to UserSession
                // here.
                getBaseActivity().onBackPressed();
            }
        });
        AlertDialog dialog = alertDialog.create();
        dialog.show();
        DialogUtil.fitDialog(dialog);
    }

    void hideKeyboard() {
        // Focus is requested and then cleared so the nickname field ends unfocused; the keyboard
        // is then hidden through that field's window token.
        et_nickname.getValueEditText().requestFocus();
        et_nickname.getValueEditText().clearFocus();
        ((InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(et_nickname.getValueEditText().getWindowToken(), 0);
    }


    public void openCamera(){
        Intent intent;
        // The output URI is stored before launching so the result for request code 10 can find the
        // captured file.
        Uri uri = DocumentOpenUtil.createImageFile(getBaseActivity());
        profileImagePath = uri.toString();
        intent = new Intent("android.media.action.IMAGE_CAPTURE"); // Implicit intent, both android.provider.MediaStore.ACTION_IMAGE_CAPTURE and "android.media.action.IMAGE_CAPTURE" works
        // On Lollipop and later UriUtils.toCaptureIntent prepares the intent; older versions call
        // UriUtils.grantUriPermission with the intent and URI instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent = UriUtils.toCaptureIntent(intent);
        } else {
            UriUtils.grantUriPermission(getBaseActivity(), intent, uri);
        }
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1); // Tells camera app to open front facing camera
        intent.putExtra(MediaStore.EXTRA_OUTPUT , uri);
        // Request code 10 must match the camera branch in onActivityResult.
        startActivityForResult(intent, 10);
    }

    public void openGallery(){
        // Request code 11 must match the gallery branch in onActivityResult.
        GalleryPermissionUtil.requestGalleryPermission(this, 11, 1);
    }

    public void markChangesPending() {
        hasPendingChanges = true;
    }

    @Override
    public void showLoading() {
        // The progress indicator replaces the action button while a request runs, and hideLoading
        // swaps them back.
        view_topBar.showProgress();
        view_topBar.hideActionButton();
    }

    @Override
    public void hideLoading() {
        view_topBar.hideProgress();
        view_topBar.showActionButton();
    }

    @Override
    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
        // Rebinding also calls updateProfile, so the save state reflects the new URL.
        bindProfileViews();
    }

    @Override
    public void showUserProfile(User user) {
        // The server's copy is stored first, so later reads from UserSession see it; the working
        // fields are then reset from the same user.
        UserSession.saveUser(user);
        profilePicUrl = user.getProfile_pic_url();
        nickname = user.getNickname();
        // Same inversion as onCreateView: selected means friend requests are not accepted.
        iv_commit_friend_request.setSelected(!user.isAccept_friend_request());
        presenter.updateProfile(user, profilePicUrl, nickname, iv_commit_friend_request.isSelected());
    }

    @Override
    public void enableSave(boolean changed) {
        if (changed) {
            view_topBar.enableRightText();
        } else {
            view_topBar.disableRightText();
        }
    }
}
