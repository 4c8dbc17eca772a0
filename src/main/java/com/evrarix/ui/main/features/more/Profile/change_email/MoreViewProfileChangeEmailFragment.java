/*
 * Lets the user enter a new email address and hands it to a ChangeEmailPresenterImpl, which
 * answers through the ChangeEmailView callbacks. Each edit goes to presenter.validateEmail. The
 * presenter replies with showFieldState, which draws a check or error icon, stores the message in
 * the field's tag and turns the submit button on or off. Submitting passes the text to
 * presenter.submitEmail, and openVerifyCode then opens the verify-code screen with the same
 * address. The presenter is created before ButterKnife.bind, so the bound listeners that call it
 * find it set.
 */
package com.evrarix.ui.main.features.more.Profile.change_email;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.PriceFormatter;
import com.evrarix.view.custom.CustomTextView;

public class MoreViewProfileChangeEmailFragment extends BaseFragment implements ChangeEmailContract.ChangeEmailView {
    Unbinder unbinder;
    static String TAG = MoreViewProfileChangeEmailFragment.class.getSimpleName();
    @BindView(R.id.et_new_email)
    AppCompatEditText et_new_email;
    @BindView(R.id.tv_submit)
    CustomTextView tv_submit;

    private ChangeEmailContract.ChangeEmailPresenter presenter;


    /**
     * The arguments bundle is empty, because this screen needs no input.
     */
    public static Fragment newInstance(){
        Fragment fragment=new MoreViewProfileChangeEmailFragment();
        Bundle bundle=new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frag_more_view_profile_change_email,container,false);
        presenter=new ChangeEmailPresenterImpl(this);
        unbinder= ButterKnife.bind(this,view);
        // Submit starts disabled and half transparent, and only a showFieldState call with isOK
        // true enables it.
        tv_submit.setEnabled(false);
        tv_submit.setAlpha(0.5f);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(TAG + " onCreateView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears et_new_email and tv_submit and detaches the listeners, so no handler runs against
        // the views once they are gone.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_submit)
    public void tv_submitClicked(){
        et_new_email.clearFocus();
        // Hides the soft keyboard using the field's window token, so the keyboard is closed before
        // the presenter call.
        InputMethodManager imm = (InputMethodManager)getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_new_email.getWindowToken(), 0);
        // The presenter gets the text after PriceFormatter.normalize. openVerifyCode re-reads the
        // field and normalizes it the same way, so both see the same address.
        presenter.submitEmail(PriceFormatter.normalize(et_new_email.getText().toString()));

    }

    @OnTextChanged(R.id.et_new_email)
    public void onTextChanged(){
        // Runs on every edit, from the first character on, so the icon and button state follow the
        // text as it is typed.
        presenter.validateEmail(et_new_email);
    }

    // A tap on the right-hand status icon shows the message stored in the field's tag.
    @OnTouch(R.id.et_new_email)
    public boolean onTouch(View v, MotionEvent event){
        // Only the finger-up event is handled. Other actions return false, so the EditText keeps
        // its normal touch handling, such as placing the cursor.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final AppCompatEditText et = (AppCompatEditText) v;
            // Index 2 of getCompoundDrawables is the right-hand drawable. Until showFieldState has
            // run there is none, and the touch is left to the field.
            if (et.getCompoundDrawables()[2] == null) {
                return false;
            }
            // The hit zone spans twice the icon's width from the right edge. With a 600 px field
            // and a 48 px icon, a release at x 504 or more counts, and returning true consumes it.
            if (event.getX() >= v.getWidth() - et.getCompoundDrawables()[2].getBounds().width() * 2) {
                String message = (String) v.getTag();
                if (message.length() > 0) {
                    getBaseActivity().showMessage(message);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void showFieldState(AppCompatEditText view,boolean isOK, String message) {
        // The icon goes in the right-hand slot, which is the slot onTouch checks.
        view.setCompoundDrawablesWithIntrinsicBounds(0,0,isOK?R.drawable.ic_checked:R.drawable.sign_in_icon_bad,0);
        view.setTag(message);
        if(isOK)
        {
            tv_submit.setEnabled(true);
            tv_submit.setAlpha(1.0f);
        }
        else{
            tv_submit.setEnabled(false);
            tv_submit.setAlpha(0.5f);
        }
    }

    @Override
    public void openVerifyCode() {
        String email=et_new_email.getText().toString();
        // TextUtils.isEmpty also covers null, so normalize is only called on a non-empty string.
        if(!TextUtils.isEmpty(email)) email=PriceFormatter.normalize(email);
        // The verify-code screen gets the address as its argument and shows it there.
        FragmentNavigator.addFragment(getMainActivity().getContainerFragment(),MoreViewProfileChangeEmailVerifyCodeFragment.newInstance(email));
    }
}
