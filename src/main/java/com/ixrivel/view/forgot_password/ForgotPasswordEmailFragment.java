/*
 * Fragment for the forgot-password email screen. It inflates its layout, binds the email field
 * with ButterKnife and clears that binding when its view is destroyed.
 */
package com.ixrivel.view.forgot_password;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.ScreenView;

public class ForgotPasswordEmailFragment extends BaseFragment implements ScreenView {
    Unbinder unbinder;

    @BindView(R.id.et_email)
    AppCompatEditText et_email;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.frag_forgot_password_email, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls et_email so a fragment that outlives its view keeps no stale view reference.
        unbinder.unbind();
    }
}
