/*
 * Lets the user find other people in three ways: a text search submitted from the keyboard, a
 * mobile-contacts screen, or a QR-code scan. The presenter receives the search text, and the three
 * view callbacks switch the screen between the shortcut prompt, an empty result and a user list.
 * Shortcut clicks go through AddNewFriendActions helpers, and permission results are forwarded to
 * the same class. scheduleQrScan and openMobileContacts are public so that work can be run from
 * outside. A scanned code returns through onActivityResult, is decoded, and is opened as a link
 * only if it has the expected prefix.
 */
package com.ixrivel.ui.main.features.chat.create_new.friend;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.QrCodeDecoder;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.MarketUtil;
import com.ixrivel.model.api.User;
import com.ixrivel.ui.main.features.chat.create_new.friend.mobile_contact.AddNewFriendMobileContactFragment;
import com.ixrivel.ui.main.features.chat.create_new.friend.my_qrcode.AddNewFriendMyQRCodeFragment;
import com.ixrivel.ui.main.features.chat.profile.personal.PersonalProfileFragment;
import com.ixrivel.ui.main.features.more.Profile.MoreViewProfileFragment;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.EmptyResultView;
import com.ixrivel.view.ImageTextView;
import com.ixrivel.view.scan_qr_code.CustomCaptureActivity;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.user_list.UserListRecyclerView;

import java.util.ArrayList;

public class AddNewFriendFragment extends BaseFragment implements AddNewFriendContract.AddNewFriendView {

    public static Fragment newInstance() {
        return new AddNewFriendFragment();
    }

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.view_search)
    CustomSearchView view_search;
    @BindView(R.id.tv_mobile_contacts)
    ImageTextView tv_mobile_contacts;
    @BindView(R.id.tv_scan_qr_code) ImageTextView tv_scan_qr_code;
    @BindView(R.id.view_empty_result)
    EmptyResultView view_empty_result;
    @BindView(R.id.view_user_list)
    UserListRecyclerView view_user_list;

    Unbinder unbinder;
    private AddNewFriendContract.AddNewFriendPresenter presenter;
    /**
     * True only between scheduleQrScan setting it and launchQrScanner clearing it; onResume
     * launches the scanner while it is still true.
     */
    private boolean scanPending = false;

    public AddNewFriendFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_add_new_friend, container, false);
        // setupSearch and setupUserList need bound views, so they must follow the bind call.
        presenter = new AddNewFriendPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);
        setupSearch();
        setupUserList();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper gets the request code and grant results so it can act on the outcome of its
        // own permission requests.
        AddNewFriendActions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns null when the request code is not the scanner's, in which case the result falls
        // through to super below.
        final IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Non-null contents mean a code was read; the raw contents go through QrCodeDecoder
            // before any prefix check.
            if (result.getContents() != null) {
                try {
                    String text = QrCodeDecoder.decode(getCurrentContext(), result.getContents());
                    // Only text beginning with "evrarix" is opened. Empty or other text is
                    // ignored.
                    if (!TextUtils.isEmpty(text) && text.startsWith("evrarix")) {
                        MarketUtil.openLink(getBaseActivity(), Uri.parse(text));
                    }
                } catch (Exception e) {
                    // Any failure while decoding or opening the link is only printed, and the
                    // screen stays as it is.
                    e.printStackTrace();
                }
            } else if (resultCode == 10) {
                FragmentNavigator.pushFragment(getBaseActivity().getNavigationContainer(), AddNewFriendMyQRCodeFragment.newInstance());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relaunches the scanner on resume if a scheduled scan has not yet been started.
        if (scanPending) {
            launchQrScanner();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void openProfile(String userId) {
        // The keyboard is hidden before pushing the profile, here and in openMyProfile.
        getBaseActivity().hideKeyboard();
        FragmentNavigator.pushFragment(getBaseActivity().getNavigationContainer(), PersonalProfileFragment.newInstance(userId));
    }

    @Override
    public void openMyProfile() {
        getBaseActivity().hideKeyboard();
        FragmentNavigator.pushFragment(getBaseActivity().getNavigationContainer(), MoreViewProfileFragment.newInstance());
    }

    @Override
    public void showSearchPrompt() {
        // Prompt state: both shortcuts visible, with the empty view and the list hidden.
        tv_mobile_contacts.setVisibility(View.VISIBLE);
        tv_scan_qr_code.setVisibility(View.VISIBLE);
        view_empty_result.hide();
        view_user_list.setVisibility(View.GONE);
    }

    @Override
    public void showNoResults() {
        // No-results state: only the empty-result view is shown.
        tv_mobile_contacts.setVisibility(View.GONE);
        tv_scan_qr_code.setVisibility(View.GONE);
        view_user_list.setVisibility(View.GONE);
        view_empty_result.show();
    }

    @Override
    public void showUsers(final ArrayList<User> users) {
        tv_mobile_contacts.setVisibility(View.GONE);
        tv_scan_qr_code.setVisibility(View.GONE);
        view_empty_result.hide();
        view_user_list.setVisibility(View.VISIBLE);
        // The listener below is rebuilt on every call and indexes this same users list, so a
        // position assumes the list view shows the entries in this order; setupUserList turns
        // sorting off for this list.
        view_user_list.setUserList(users);

        getBaseActivity().hideKeyboard();

        view_user_list.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping your own entry opens your own profile rather than the personal profile
                // screen; the tapped user's id must be non-null for equals.
                if (users.get(position).getUser_id().equals(UserSession.getCurrentUser().getUser_id())) {
                    openMyProfile();
                } else {
                    openProfile(users.get(position).getUser_id());
                }
            }
        });
    }

    @OnClick({R.id.tv_mobile_contacts, R.id.tv_scan_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mobile_contacts:
                // Both shortcuts go through permission-check helpers instead of calling
                // openMobileContacts or scheduleQrScan directly.
                AddNewFriendActions.openMobileContactsWithPermissionCheck(this);
                break;
            case R.id.tv_scan_qr_code:
                AddNewFriendActions.scheduleQrScanWithPermissionCheck(this);
                break;
        }
    }

    private void setupSearch() {
        view_search.init();
        view_search.setListener(new CustomSearchView.TextChangeListener() {
            @Override
            public void onSearchTextChanged(String text) {
                // Clearing the text returns to the prompt, while non-empty text triggers no search
                // until the keyboard action below.
                if (TextUtils.isEmpty(text)) {
                    showSearchPrompt();
                }
            }
        });
        view_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on a hardware Enter key event or the IME Done action, and returns true
                // to consume it; other actions are passed on.
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.searchUsers(view_search.getSearchText());
                    return true;
                }
                return false;
            }
        });
    }

    private void setupUserList() {
        // The list is flat: no sticky index, a divider, no nested scrolling and no sorting.
        view_user_list.setDisableStickyIndex(true);
        RecyclerViewUtil.addDivider(view_user_list.getRecyclerView(), RecyclerViewUtil.createLinearLayoutManager(getCurrentContext()));
        RecyclerViewUtil.disableNestedScrolling(view_user_list.getRecyclerView());
        view_user_list.setSorting(false);
    }

    public void scheduleQrScan() {
        // The flag is set and then cleared straight away by launchQrScanner, so it stays true only
        // if launching does not get that far.
        scanPending = true;
        launchQrScanner();
    }

    public void openMobileContacts() {
        // A loading indicator is shown before the contacts screen is pushed.
        getBaseActivity().showLoading();
        FragmentNavigator.pushFragment(getBaseActivity().getNavigationContainer(), AddNewFriendMobileContactFragment.newInstance());
    }

    private void launchQrScanner() {
        // Cleared before launching so onResume does not start a second scan.
        scanPending = false;
        // Tying the integrator to this support fragment sends the result back to this fragment's
        // onActivityResult; it uses the custom capture activity, an unlocked orientation, no beep
        // and QR codes only.
        IntentIntegrator.forSupportFragment(this)
            .setCaptureActivity(CustomCaptureActivity.class)
            .setOrientationLocked(false)
            .setBeepEnabled(false)
            .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
            .initiateScan();
    }

    public void resetTopBar() {
        // Collapses the search in the business top bar.
        view_topbar.collapseSearch();
    }
}
