/*
 * Shows the signed-in user's own QR code with their picture and name, and offers a button that
 * opens a QR scanner. The presenter is created with this fragment as its view. The fragment asks
 * it to load the current user's profile and to build the text encoded in the QR image, and
 * showProfilePic and showUserName fill the header. Bound views are only usable between
 * onCreateView and onDestroyView.
 */
package com.ixrivel.ui.main.features.chat.create_new.friend.my_qrcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.WriterException;
import com.google.zxing.integration.android.IntentIntegrator;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.view.ProfilePicNameView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.scan_qr_code.CustomCaptureActivity;

public class AddNewFriendMyQRCodeFragment extends BaseFragment implements AddNewFriendMyQRCodeContract.View {

    @BindView(R.id.view_profile_pic_name)
    ProfilePicNameView view_profile_pic_name;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.tv_qr_code_scanner)
    SourceSansTextView tv_qr_code_scanner;

    public static Fragment newInstance() {
        return new AddNewFriendMyQRCodeFragment();
    }

    private AddNewFriendMyQRCodeContract.Presenter presenter;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_add_new_friend_my_qr_code,container, false);
        // The presenter is built before binding but first used in onActivityCreated, after the
        // views exist.
        presenter = new AddNewFriendMyQRCodePresenter(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // UserSession.getCurrentUser() is dereferenced directly, so a signed-in user is required
        // here.
        presenter.loadUserProfile(UserSession.getCurrentUser().getUser_id());

        try {
            // getDimension returns pixels as a float and the int cast truncates it, so 240.75
            // becomes a 240 pixel bitmap size.
            Bitmap bitmap = ImageLoader.createQrCodeBitmap((int) getResources().getDimension(R.dimen.my_qr_code_width),
                    presenter.buildQrCodeContent(getHostContext()));
            iv_qr_code.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // On an encoding failure the trace is printed and iv_qr_code gets no image, while the
            // rest of the screen still loads.
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void showProfilePic(String picUrl) {
        view_profile_pic_name.setPicUrl(picUrl);
    }

    @Override
    public void showUserName(String userName) {
        view_profile_pic_name.setName(userName);
    }

    @OnClick(R.id.tv_qr_code_scanner)
    public void onViewClicked(View view) {
        // The scan is started from the first fragment held by the current fragment's
        // FragmentManager, so the ZXing result is delivered to that fragment's onActivityResult.
        // Only QR codes are accepted, and the scanner is free to rotate.
        IntentIntegrator.forSupportFragment((Fragment) getMainActivity().getCurrentFragment().getFragmentManager().getFragments()
                .get(0))
                .setCaptureActivity(CustomCaptureActivity.class)
                .setOrientationLocked(false)
                .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                .initiateScan();
    }
}
