/*
 * Shows the signed-in user's profile picture, name and a QR code, and opens a scanner when the
 * scanner label is tapped. The view is inflated and the presenter created in onCreateView. The
 * session user goes to the presenter in onActivityCreated, and the QR code is drawn there from
 * content the presenter builds. setPicUrl and setName forward presenter output to the profile
 * view. The view bindings are released in onDestroyView.
 */
package com.evrarix.ui.main.features.chat.create_new.friend.my_qrcode;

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
import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.view.ProfilePicNameView;
import com.evrarix.view.scanner.QRCodeScannerActivityFilter;
import com.evrarix.view.widget.CustomTextView;

public class AddNewFriendMyQRCodeFragment extends BaseFragment implements AddNewFriendMyQRCodeContract.View {

    @BindView(R.id.view_profile_pic_name)
    ProfilePicNameView view_profile_pic_name;

    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;

    @BindView(R.id.tv_qr_code_scanner)
    CustomTextView tv_qr_code_scanner;

    Unbinder unbinder;

    private AddNewFriendMyQRCodeContract.Presenter presenter;

    public static Fragment newInstance() {
        return new AddNewFriendMyQRCodeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_add_new_friend_my_qr_code, container, false);

        // Created before the view is returned, because onActivityCreated calls the presenter right
        // away.
        presenter = new AddNewFriendMyQRCodePresenter(this);

        // The Unbinder is kept so onDestroyView can null these view fields and drop the click
        // listener.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The session user goes to the presenter before the QR code is built.
        presenter.loadUser(SessionManager.getInstance().getUser());

        try {
            // getDimension gives a float pixel size for the current density; the cast drops the
            // fraction, so 240.75 becomes a 240-pixel square.
            int imageSize = (int) getResources().getDimension(R.dimen.my_qr_code_width);
            Bitmap qrCodeBitmap = ImageLoader.generateQrCode(imageSize, presenter.getQrCodeContent(getUser()));
            iv_qr_code.setImageBitmap(qrCodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Runs after super so the binding clears the fields and the scanner click listener once
        // the view is gone.
        unbinder.unbind();
    }

    @Override
    public void setPicUrl(String url) {
        view_profile_pic_name.setPicUrl(url);
    }

    @Override
    public void setName(String name) {
        view_profile_pic_name.setName(name);
    }

    /**
     * The binding class wires this to the scanner label through a debouncing listener, so a fast
     * double tap opens the scanner once.
     */
    @OnClick(R.id.tv_qr_code_scanner)
    public void onViewClicked(View view) {
        // start the QR code scanner from the host's first fragment
        com.google.zxing.d.a.a_2.a((Fragment) getMainHost()
                .getActivity()
                .getSupportFragmentManager()
                .getFragments()
                .get(0))
                .a(QRCodeScannerActivityFilter.class)
                .a(false)
                .b(com.google.zxing.d.a.a_2.d);
    }

}
