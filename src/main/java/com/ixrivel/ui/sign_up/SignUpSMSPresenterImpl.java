/*
 * The view drives each step: startCountdown after a code goes out, a send method to resend, then
 * register or submitForgotPassword with the typed code. Each server call goes through APIManager
 * with a callback bound to the view's activity, and each success is handed back to a view method.
 * The only state is the timer, which is kept across calls so that a new countdown can stop the
 * last one.
 */
package com.ixrivel.ui.sign_up;

import android.os.CountDownTimer;

import com.ixrivel.R;
import com.ixrivel.model.api.LoginResponse;
import com.ixrivel.network.APIException;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.APIResult;
import com.ixrivel.network.BaseCallback;

import java.util.HashMap;

import retrofit2.Call;

/**
 * SMS code presenter: counts down to the resend button, resends codes, and submits the code either
 * to register or to check a password-reset code. A refused code is shown as an invalid code.
 */
public class SignUpSMSPresenterImpl implements SignUpSMSContract.SignUpSMSPresenter {
    /** Seconds before a new code may be asked for. */
    static final int RESEND_SECONDS = 60;

    private final SignUpSMSContract.SignUpSMSView view;
    private CountDownTimer timer;

    public SignUpSMSPresenterImpl(SignUpSMSContract.SignUpSMSView view) {
        this.view = view;
    }

    @Override
    public void startCountdown(int elapsedSeconds) {
        // Cancelling first keeps a single timer running; two timers would both write the countdown
        // text and call hideCallYouShowResend.
        if (timer != null) {
            timer.cancel();
        }
        // Runs for the seconds left of the 60: with 15 already elapsed it lasts 45000 ms and ticks
        // once a second.
        timer = new CountDownTimer((RESEND_SECONDS - elapsedSeconds) * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division turns the remaining milliseconds into whole seconds for the
                // countdown string.
                view.setCallYouText(view.getActivity().getString(R.string.sign_up_sms_resend_countdown, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                view.hideCallYouShowResend();
            }
        }.start();
    }

    @Override
    public void sendForgotPasswordCode(HashMap<String, Object> params) {
        APIManager.getInstance().sendPasswordCode(new BaseCallback<Void>(view.getActivity()) {
            @Override
            public void onAPISuccess(Void response) {
                view.onCodeResent();
            }
        }, params);
    }

    @Override
    public void sendSignUpCode(String regionCode, String phoneNumber) {
        APIManager.getInstance().sendRegisterCode(new BaseCallback<Void>(view.getActivity()) {
            @Override
            public void onAPISuccess(Void response) {
                view.onCodeResent();
            }
        }, regionCode, phoneNumber, SignUpPresenterImpl.SEND_TYPE_REGISTER);
    }

    @Override
    public void submitForgotPassword(String username, String email, String regionCode, String phoneNumber, final String code) {
        HashMap<String, Object> params = new HashMap<>();
        // A username is sent when given, an email only when there is no username, and neither when
        // both are null.
        if (username != null) {
            params.put("username", username);
        } else if (email != null) {
            params.put("email", email);
        }
        params.put("region_code", regionCode);
        params.put("phone_number", phoneNumber);
        params.put("code", code);
        // On success the typed code is handed back to the view for the next step.
        APIManager.getInstance().checkPasswordCode(new InvalidCodeCallback<Object>() {
            @Override
            public void onAPISuccess(Object response) {
                view.onVerificationSuccess(code);
            }
        }, params);
    }

    @Override
    public void register(String username, String password, String nickname, String regionCode, String phoneNumber, String code) {
        // Uses InvalidCodeCallback, so a refused code reaches onInvalidCode instead of the default
        // failure handling.
        APIManager.getInstance().register(new InvalidCodeCallback<LoginResponse>() {
            @Override
            public void onAPISuccess(LoginResponse response) {
                view.onRegisterSuccess(response);
            }
        }, username, password, nickname, regionCode, phoneNumber, code);
    }

    /** Shows a code the server refused as an invalid code; other failures go the usual way. */
    private abstract class InvalidCodeCallback<T> extends BaseCallback<T> {
        InvalidCodeCallback() {
            // As an inner class it reads the presenter's view, and the activity is taken when the
            // callback is built.
            super(view.getActivity());
        }

        @Override
        public void onFailure(Call<APIResult<T>> call, Throwable t) {
            // Every APIException counts as a wrong code here; any other throwable goes to
            // BaseCallback's own onFailure.
            if (t instanceof APIException) {
                view.onInvalidCode();
                return;
            }
            super.onFailure(call, t);
        }
    }
}
