/*
 * Fragment that inflates the forgot-password username layout and uses Butter Knife to fill
 * et_username, then releases that binding when its view is destroyed.
 */
package com.ixrivel.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.ActivityHost;
import com.ixrivel.base.BaseFragment;

public class ForgotPasswordUsernameFragment extends BaseFragment implements ActivityHost {

    AppCompatEditText et_username;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_forgot_password_username, container, false);
        // The returned Unbinder must be kept, because onDestroyView needs it to clear et_username.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView. Calling it twice on the same binding throws, since the
        // binding drops its target on first use.
        unbinder.unbind();
    }
}
