/*
 * Wires MessageActivity's views after its layout is set. Seven activity fields get typed view
 * references. Six views get click listeners built from this binding and the activity: the picture,
 * email, phone, change-password, change-picture and add-frequent views. The last two are looked up
 * only for their listeners and are not stored on the activity. unbind clears the fields, detaches
 * each listener, and throws if called twice.
 */
package com.ixrivel.ui.activity.my.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.view.BusinessTopBarView;
import com.ixrivel.ui.view.KeyValueEditTextView;
import com.ixrivel.ui.view.SettingsItemView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; doubles as the already-cleared flag.
     */
    private MessageActivity messageActivity;

    /**
     * Views that carry listeners are kept so unbind can remove each listener.
     */
    private View profilePicView,emailView,phoneView,changePasswordView,changeProfilePicView,addFrequentlyView;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity messageActivity, View view) {
        this.messageActivity = messageActivity;
        // findRequiredViewAsType finds and casts in one step where no listener is needed.
        messageActivity.view_topBar = Utils.findRequiredViewAsType(view, R.id.view_topBar, "field 'view_topBar'", BusinessTopBarView.class);
        // Fields with listeners use findRequiredView and then castView, so the raw View can also
        // be kept. The description names the field and the handler and appears in the error when
        // the id is missing.
        View profilePic = Utils.findRequiredView(view, R.id.iv_profile_pic, "field 'iv_profile_pic' and method 'iv_profile_picClicked'");
        messageActivity.iv_profile_pic = Utils.castView(profilePic, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircleImageView.class);
        profilePicView = profilePic;
        profilePic.setOnClickListener(new ProfilePicClickListener(this, messageActivity));
        messageActivity.et_nickname = Utils.findRequiredViewAsType(view, R.id.et_nickname, "field 'et_nickname'", KeyValueEditTextView.class);
        messageActivity.tv_username = Utils.findRequiredViewAsType(view, R.id.tv_username, "field 'tv_username'", SettingsItemView.class);
        View email = Utils.findRequiredView(view, R.id.tv_email, "field 'tv_email' and method 'tv_emailClicked'");
        messageActivity.tv_email = Utils.castView(email, R.id.tv_email, "field 'tv_email'", SettingsItemView.class);
        emailView = email;
        email.setOnClickListener(new EmailClickListener(this, messageActivity));
        View phone = Utils.findRequiredView(view, R.id.tv_phone, "field 'tv_phone' and method 'changePhoneNumber'");
        messageActivity.tv_phone = Utils.castView(phone, R.id.tv_phone, "field 'tv_phone'", SettingsItemView.class);
        phoneView = phone;
        phone.setOnClickListener(new ChangePhoneClickListener(this, messageActivity));
        View changePassword = Utils.findRequiredView(view, R.id.tv_change_password, "field 'tv_change_password' and method 'tv_change_passwordClicked'");
        messageActivity.tv_change_password = Utils.castView(changePassword, R.id.tv_change_password, "field 'tv_change_password'", SettingsItemView.class);
        changePasswordView = changePassword;
        changePassword.setOnClickListener(new ChangePasswordClickListener(this, messageActivity));
        // Only a handler is bound here; the activity holds no field for this view.
        View changeProfilePic = Utils.findRequiredView(view, R.id.tv_change_profile_pic, "method 'tv_change_profile_picClicked'");
        changeProfilePicView = changeProfilePic;
        changeProfilePic.setOnClickListener(new ChangeProfilePicClickListener(this, messageActivity));
        View addFrequently = Utils.findRequiredView(view, R.id.tv_add_frquently, "method 'addFrquently'");
        addFrequentlyView = addFrequently;
        addFrequently.setOnClickListener(new AddFrequentlyClickListener(this, messageActivity));
    }

    @CallSuper
    @Override
    public void unbind() {
        MessageActivity messageActivity = this.messageActivity;
        // A null activity means unbind already ran, so a second call throws.
        if (messageActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.messageActivity = null;
            // All seven bound fields are cleared before the listeners are removed.
            messageActivity.view_topBar = null;
            messageActivity.iv_profile_pic = null;
            messageActivity.et_nickname = null;
            messageActivity.tv_username = null;
            messageActivity.tv_email = null;
            messageActivity.tv_phone = null;
            messageActivity.tv_change_password = null;
            // Each listener is detached before its view is dropped, so the view keeps no reference
            // to the activity.
            this.profilePicView.setOnClickListener(null);
            this.profilePicView = null;
            this.emailView.setOnClickListener(null);
            this.emailView = null;
            this.phoneView.setOnClickListener(null);
            this.phoneView = null;
            this.changePasswordView.setOnClickListener(null);
            this.changePasswordView = null;
            this.changeProfilePicView.setOnClickListener(null);
            this.changeProfilePicView = null;
            this.addFrequentlyView.setOnClickListener(null);
            this.addFrequentlyView = null;
        }
    }
}
