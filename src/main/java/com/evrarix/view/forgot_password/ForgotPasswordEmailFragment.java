/*
 * Fragment for the email step of password recovery: it inflates its layout and binds et_email. The
 * Unbinder from onCreateView is released in onDestroyView, so et_email is usable only between
 * those two callbacks.
 */
package com.evrarix.view.forgot_password;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.base.ScreenCallback;

public class ForgotPasswordEmailFragment extends BaseFragment implements ScreenCallback {
    @BindView(R.id.et_email)
    AppCompatEditText et_email;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_forgot_password_email, container, false);
        // Kept for onDestroyView; each newly created view gets a fresh binding.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases this view's binding; calling unbind twice on the same binding throws.
        unbinder.unbind();
    }
}
