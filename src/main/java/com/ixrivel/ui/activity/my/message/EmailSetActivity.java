/*
 * Screen for entering a new email address. Each text change hands the field to an input presenter,
 * which reports back through showFieldResult: that sets the status icon, stores a message in the
 * field's tag, and enables or dims the submit button. Submitting hides the keyboard and asks the
 * presenter to check the normalized text. In onValidated, the trimmed address goes to
 * SetEmailActivity and this screen closes. Tapping the status icon shows the stored message.
 */
package com.ixrivel.ui.activity.my.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.presenter.EmailSetPresenterImpl;
import com.ixrivel.ui.contract.InputPresenter;
import com.ixrivel.ui.contract.PasswordView;
import com.ixrivel.ui.view.SourceSansTextView;
import com.ixrivel.utils.PriceFormatter;

public class EmailSetActivity extends BaseActivity implements PasswordView {
    private InputPresenter presenter;
    AppCompatEditText et_new_email;
    SourceSansTextView tv_submit;

    @Override
    public void showFieldResult(AppCompatEditText editText, boolean isOk, String result) {
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
            isOk ? R.drawable.ic_checked : R.drawable.sign_in_icon_bad, 0);
        // The tag carries the message that onTouch later shows; an empty message means an icon tap
        // opens no dialog.
        editText.setTag(result);
        // Submit follows only the most recent check, so one failing result disables it until a
        // later one passes.
        tv_submit.setEnabled(isOk);
        tv_submit.setAlpha(isOk ? 1F: 0.5F);
    }

    @Override
    public void onValidated() {
        String email = et_new_email.getText().toString();
        if(!TextUtils.isEmpty(email)){
            // Empty text skips trimming; the trimmed value travels as the "email" extra.
            email = email.trim();
        }

        Intent intent = new Intent(this, SetEmailActivity.class);
        intent.putExtra("email", email);
        startActivity(intent);
        // finish() removes this screen from the back stack, so going back from the next screen
        // does not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_more_view_profile_change_email);
        ButterKnife.bind(this);
        presenter = new EmailSetPresenterImpl(this);
        // Submit starts disabled at half alpha until the presenter reports a passing field.
        tv_submit.setEnabled(false);
        tv_submit.setAlpha(0.5f);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onTextChanged() {
        presenter.bindInput(et_new_email);
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // A tap on the trailing status icon shows the message stored in the view's tag
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            final AppCompatEditText editText = (AppCompatEditText) view;
            if (editText.getCompoundDrawables()[2] != null) {
                // The touch zone is twice the icon width, measured in from the right edge. For
                // example, a 40px icon on a 600px field reacts to x >= 520.
                if (motionEvent.getX() >= (view.getWidth() - editText.getCompoundDrawables()[2]
                    .getBounds().width() * 2)) {
                    String tag = (String) view.getTag();
                    if (tag.length() > 0) {
                        getBaseActivity2().showMessageDialog(tag);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public void tv_submitClicked() {
        // Focus is cleared and the keyboard hidden before the check, and the presenter gets the
        // normalized text rather than the raw input.
        et_new_email.clearFocus();
        InputMethodManager imm = (InputMethodManager) getBaseActivity2()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_new_email.getWindowToken(), 0);

        presenter.showInputError(PriceFormatter.normalize(et_new_email.getText().toString()));
    }

}
