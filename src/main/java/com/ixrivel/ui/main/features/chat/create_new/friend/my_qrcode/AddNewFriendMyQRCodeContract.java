package com.ixrivel.ui.main.features.chat.create_new.friend.my_qrcode;

import android.content.Context;

/** The user's own QR code, which others scan to open the user's profile. */
public interface AddNewFriendMyQRCodeContract {

    interface View {
        void showProfilePic(String picUrl);

        void showUserName(String userName);
    }

    interface Presenter {
        void loadUserProfile(String userId);

        String buildQrCodeContent(Context context);
    }
}
