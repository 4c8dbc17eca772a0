/*
 * Screen for changing the user's nickname. It reads a User from its arguments, shows that user's
 * display or nick name in an input, and enables the top bar's right-hand save text only while the
 * typed name is non-empty and differs from the current one. Tapping that text passes the user and
 * the new name to the presenter. When the presenter calls returnToProfile, any
 * PersonalProfileFragment among the current fragment's children is flagged to refresh, and the
 * screen goes back.
 */
package com.ixrivel.ui.main.features.chat.profile.personal.edit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.api.User;
import com.ixrivel.ui.main.features.chat.profile.personal.PersonalProfileFragment;
import com.ixrivel.view.InputNameView;
import com.ixrivel.view.topbar.BusinessTopBarView;

import java.util.List;

public class EditNickNameFragment extends BaseFragment implements EditNickNameContract.EditNickNameView {

    Unbinder unbinder;

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.view_nickname)
    InputNameView view_nickname;

    private EditNickNameContract.EditNickNamePresenter presenter;
    private User user;

    /**
     * Stores the user under the "user" key, which onCreateView and setupViews read back, so all
     * three must use the same key.
     */
    public static Fragment newInstance(User user) {
        Fragment fragment = new EditNickNameFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("user", user);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_edit_nickname, container, false);
        presenter = new EditNickNamePresenterImpl(this);
        // Binding has to happen before setupViews, which touches view_topbar and view_nickname;
        // the unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(EditNickNameFragment.this, view);
        user = (User) getArguments().getSerializable("user");
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy is gone; a second unbind on the
        // same binder throws.
        unbinder.unbind();
    }

    @Override
    public void returnToProfile() {
        // Looks only among the child fragments of the activity's current fragment, so the profile
        // screen is found only when it lives in that child manager; each match gets
        // setNeedsRefresh(true).
        List<Fragment> fragments = getBaseActivity().getCurrentFragment().getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof PersonalProfileFragment) {
                ((PersonalProfileFragment) fragment).setNeedsRefresh(true);
            }
        }
        // Going back only after flagging lets the profile screen load the new name when it shows
        // again.
        getBaseActivity().onBackPressed();
    }

    private void setupViews() {
        user = (User) getArguments().getSerializable("user");
        if (user != null) {
            view_nickname.setName(user.getDisplayNameOrNickName());
        }

        // Save starts disabled because the field at first holds the unchanged current name.
        view_topbar.disableRightText();
        view_nickname.setTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                view_nickname.updateWordCount();
                // After a save the right text reads the "saved" string; any new edit puts back the
                // "save" label and re-enables the bar so another save can be made.
                if (view_topbar.getRightText().equals(getString(R.string.edit_nickname_saved))) {
                    view_topbar.setEnabled(true);
                    view_topbar.setRightText(getString(R.string.edit_nickname_save));
                }
                // Example: if the current name is "Ann", typing "Anna" enables save, and deleting
                // back to "Ann" or to an empty field disables it.
                if (view_nickname.getName().length() > 0 && !view_nickname.getName().equals(user.getDisplayNameOrNickName()))
                    view_topbar.enableRightText();
                else
                    view_topbar.disableRightText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 3 is the right-hand text of the top bar
        view_topbar.setTopBarOnClickListener((i, view) -> {
            // Because of the label check, a tap while the text reads "saved" does nothing; the
            // keyboard is hidden after the update is passed to the presenter.
            if (i == 3 && view_topbar.getRightText().equals(getString(R.string.edit_nickname_save))) {
                presenter.updateNickName(EditNickNameFragment.this.user, view_nickname.getName());
                getBaseActivity().hideKeyboard();
            }
        });
    }
}
