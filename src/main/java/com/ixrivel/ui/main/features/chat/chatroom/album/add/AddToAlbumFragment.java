/*
 * Lets the user pick one or more albums and add a set of photo URIs to all of them. newInstance
 * stores the album and URI lists in the fragment arguments, and onCreateView reads them back,
 * creates the presenter, binds the views and runs setupViews. Tapping a row toggles that album,
 * and the top bar's right text is enabled only while at least one album is selected. A top-bar tap
 * passes the selected albums and every URI to the presenter. When the presenter calls
 * finishSending, each ChatRoomFragment under the host's current fragment reloads its albums, and
 * then this screen closes.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.add;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.Album;
import com.ixrivel.ui.main.features.chat.chatroom.ChatRoomFragment;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.List;

public class AddToAlbumFragment extends BaseFragment implements AddToAlbumContract.View {

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.rv_album)
    RecyclerView rv_album;
    Unbinder unbinder;

    private AddToAlbumContract.Presenter presenter;
    private AddToAlbumRecyclerViewAdapter adapter;

    /**
     * Starts empty but is replaced by the argument list in onCreateView, where it becomes null if
     * the "albumList" key is absent.
     */
    private ArrayList<Album> albums = new ArrayList<>();
    /**
     * Holds every photo to add. The same list goes to the presenter on each send, whatever albums
     * are selected.
     */
    private ArrayList<Uri> uris = new ArrayList<>();

    /**
     * The keys "albumList" and "uriList" must match the ones onCreateView reads, or both lists
     * come back null.
     */
    public static Fragment newInstance(ArrayList<Album> albumList, ArrayList<Uri> photoUris) {
        Fragment resultFragment = new AddToAlbumFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList("albumList", albumList);
        args.putParcelableArrayList("uriList", photoUris);
        resultFragment.setArguments(args);

        return resultFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_add_to_album, container, false);
        presenter = new AddToAlbumPresenterImpl(this);
        // Binding must happen before setupViews, because setupViews uses view_topbar and rv_album
        // at once.
        unbinder = ButterKnife.bind(this, view);

        Bundle args = getArguments();
        albums = args.getParcelableArrayList("albumList");
        uris = args.getParcelableArrayList("uriList");

        setupViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupViews() {
        // Starts disabled because no album is selected yet, so sending an empty selection is not
        // offered at first.
        view_topbar.disableRightText();
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int iconType, View view) {
                // The listener ignores iconType, so any top-bar click sends. The selection is read
                // at the moment of the click, not when the listener is created.
                presenter.addPhotosToAlbums(adapter.getSelectedAlbums(), uris);
            }
        });

        adapter = new AddToAlbumRecyclerViewAdapter(getBaseActivity(), new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The toggle runs before the size check, so the check sees the new state. For
                // example, selecting the first album moves the count from 0 to 1 and enables the
                // text, and deselecting it moves the count back to 0 and disables it.
                adapter.toggleItem(position);
                if (adapter.getSelectedAlbums().size() > 0) {
                    view_topbar.enableRightText();
                } else {
                    view_topbar.disableRightText();
                }
            }
        });
        adapter.setData(adapter.getCurrentList(), albums);

        LinearLayoutManager manager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());
        rv_album.setAdapter(adapter);
        rv_album.setLayoutManager(manager);
    }

    @Override
    public void finishSending() {
        // Searches the child fragments of the host's current fragment, not this fragment's own
        // child manager.
        List<Fragment> fragmentList = getHostActivity().getCurrentFragment().getChildFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof ChatRoomFragment) {
                ((ChatRoomFragment) fragment).getAlbumFragment().refreshAlbums();
            }
        }

        // Removes this fragment through the host and then also sends a back press to the host
        // activity.
        getHostActivity().popFragment();

        getHostActivity().onBackPressed();
    }

}
