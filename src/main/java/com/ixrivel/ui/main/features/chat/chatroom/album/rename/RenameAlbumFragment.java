/*
 * Lets the user rename an album: the input is prefilled with the current name, and the top bar's
 * right text is enabled only while the entry is non-empty and differs from that name. A top bar
 * click passes the old name, new name and album id to the presenter, and the presenter reports
 * back through onRenameSuccess. That callback hands the updated album to the target fragment
 * through onActivityResult with request code 17 and result code 120, then hides the keyboard and
 * closes the screen.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.rename;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.api.Album;
import com.ixrivel.view.InputNameView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

public class RenameAlbumFragment extends BaseFragment implements RenameAlbumContract.RenameAlbumViewContract {


    private RenameAlbumContract.RenameAlbumPresenterContract presenter;

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.tv_album_name)
    InputNameView tv_album_name;

    Unbinder unbinder;

    private Album album;

    /**
     * The album is stored as a Parcelable under "album", the key onCreateView reads back.
     */
    public static Fragment newInstance(Album album) {
        Fragment fragment = new RenameAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("album", album);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frag_rename_album, container, false);
        // The presenter is created before initViews, because the top bar listener installed there
        // calls it.
        presenter = new RenameAlbumPresenter(this);
        unbinder= ButterKnife.bind(this,contentView);
        album= (Album) getArguments().getParcelable("album");
        initViews();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initViews() {
        // Starts disabled, since the prefilled text equals the current name.
        view_topbar.disableRightText();

        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int viewId, View view) {
                // viewId is not checked, so each click this listener receives starts a rename
                // using the text currently in the input.
                presenter.renameAlbum(album.getName(),tv_album_name.getName(),album.getAlbum_id());
            }
        });


        // Set before the watcher is attached, so the prefill does not run the enable check.
        tv_album_name.setName(album.getName());

        // Save is enabled only once the name is non-empty and differs from the current one
        tv_album_name.setTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_album_name.updateWordCount();
                // Example: with current name "Trip", typing "Trip" or clearing the field disables
                // the button, while "Trip 2" enables it.
                if (!TextUtils.isEmpty(tv_album_name.getName()) && !album.getName().equals(tv_album_name.getName())) {
                    view_topbar.enableRightText();
                } else {
                    view_topbar.disableRightText();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onRenameSuccess(Album album) {
        // Keeps the album returned by the presenter, which is then passed on to the target
        // fragment.
        this.album=album;
        Intent data = new Intent();
        data.putExtra("album", (Parcelable) album);
        // Needs a target fragment set by the caller, and that fragment's onActivityResult must
        // match request code 17 and result code 120 to pick up the renamed album.
        getTargetFragment().onActivityResult(17, 120, data);
        getHostActivity().hideKeyboard();
        getHostActivity().onBackPressed();
    }
}
