/*
 * Shows an event's media paths as a selectable grid and returns the chosen paths to the fragment
 * that opened it. Paths from the arguments are held in multimediaList, and refreshList pushes them
 * into the album adapter followed by an add-more entry. Taps on the grid start a
 * permission-checked picker, open a document, or open MultimediaViewPagerFragment, whose delete
 * result removes an entry here. Any top-bar tap sends the selected paths back and closes the
 * screen.
 */
package com.ixrivel.ui.main.features.chat.create_new_event;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.MultimediaView;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.helper.util.UriUtils;
import com.ixrivel.helper.util.DocumentOpenUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.PickerUtil;
import com.ixrivel.ui.main.features.chat.chatroom.album.AlbumThumbRecyclerViewAdapter;
import com.ixrivel.ui.main.features.chat.chatroom.album.OnAlbumChangeListener;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;

public class MultimediaFragment extends BaseFragment implements MultimediaView {
    @BindView(R.id.view_topBar)         BusinessTopBarView view_topBar;
    @BindView(R.id.rv_multimedia)       RecyclerView rv_multimedia;

    /**
     * Working list of paths. Positions in it are the ones handed to the pager, and the index the
     * pager sends back for deletion refers to it.
     */
    private ArrayList<String> multimediaList = new ArrayList<>();
    private AlbumThumbRecyclerViewAdapter adapter;
    Unbinder unbinder;

    /**
     * The list is stored under "multimedia". If that key is absent, getStringArrayList returns
     * null and addAll in onCreateView throws NullPointerException.
     */
    public static Fragment newInstance(ArrayList<String> multimedia) {
        Fragment frag = new MultimediaFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("multimedia", multimedia);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_multimedia, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The elements are appended into this fragment's own list, so later additions and removals
        // leave the argument list unchanged.
        multimediaList.addAll(this.getArguments().getStringArrayList("multimedia"));

        setupViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results go to the dispatcher that guards pickMedia, which the add-more tap starts.
        MultimediaFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 19 is the request code pickMedia uses. The returned URIs are converted to local paths,
        // appended to the list, and the grid is rebuilt.
        if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> list = UriUtils.getResultUris(getHostActivity(), data);
            ArrayList<String> images = PickerUtil.toLocalPaths(getHostActivity(), list);
            multimediaList.addAll(images);
            refreshList();
        }
        // MultimediaViewPagerFragment.deleteAndReturn sends the 2007/2017 pair, with the index
        // under "deleteMedia" in the "bundle" extra. The same index is removed from the list and
        // from the adapter; for example, index 1 turns [a, b, c] into [a, c].
        if(requestCode == 2007 && resultCode == 2017){
            Bundle b = data.getBundleExtra("bundle");
            int deletedIndex = b.getInt("deleteMedia");
            LogUtil.log("MultiMediaFragment , deleteMedia : " + deletedIndex);
            multimediaList.remove(deletedIndex);

            adapter.removeItem(deletedIndex);

            refreshList();
            updateTitle();
        }
    }

    private void setupViews() {
        // setup top bar
        view_topBar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int viewId, View view) {
                finishWithResult();
            }
        });

        setupAdapter();

        updateTitle();
    }
    //region Top Bar
    private void finishWithResult() {
        // Each selected item is cast to String. The result is passed by calling the target's
        // onActivityResult directly with 2006/2016, and only when this fragment was opened with
        // request code 2006. The back press closes the screen in every case.
        Intent i = new Intent();
        Bundle b = new Bundle();
        ArrayList<String> ms = new ArrayList<>();
        for(Object o : adapter.getSelectedItems()){
            ms.add((String)o);
        }
        b.putStringArrayList("multimedia", ms);
        i.putExtra("bundle", b);

        if(getTargetRequestCode() == 2006 && getTargetFragment() != null){
            getTargetFragment().onActivityResult(2006, 2016, i);
        }

        getHostActivity().onBackPressed();
    }
    /**
     * Puts the selected count into the title resource; for example, 3 selected items pass 3 to the
     * format. Does nothing while adapter is still null.
     */
    private void updateTitle(){
        if(adapter != null) {
            String title = String.format(
                getString(R.string.create_new_event_multimedia),
                adapter.getSelectedItems().size()
            );

            view_topBar.setTitle(title);
        }
    }
    //endregion

    private void setupAdapter(){
        adapter = new AlbumThumbRecyclerViewAdapter(getHostActivity());
        adapter.setItemCheckListener(new OnAlbumChangeListener() {
            @Override
            public void onCheckChanged(int position) {
                updateTitle();
                updateTopBar();
            }
        });
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Object item = adapter.getItems().get(position);
                // Non-String items are ignored. The add-more entry is recognised by equality with
                // its resource string.
                if (item instanceof String) {
                    String uri = (String) item;
                    if (uri.equals(getString(R.string.create_new_event_multimedia_add_more))) {
                        MultimediaFragmentPermissionsDispatcher.pickMediaWithPermissionCheck(MultimediaFragment.this);
                    } else if(DocumentOpenUtil.isDocument(getHostActivity(), null, uri)){
                        DocumentOpenUtil.openDocument(getBaseActivity(), uri);
                    } else {
                        // Opens the pager with the whole list and the tapped position under
                        // request code 2007, so its delete result returns to onActivityResult
                        // here.
                        Fragment frag = MultimediaViewPagerFragment.newInstance(multimediaList, position);
                        showFragmentForResult(frag, 2007);
                    }
                }
            }
        });
        // Selection mode is set before the grid is built, and selectAll runs only after
        // refreshList has filled the adapter.
        adapter.setSelectionMode(true);
        rv_multimedia = RecyclerViewUtil.setupAlbumGrid(getHostActivity(), rv_multimedia, adapter);

        refreshList();

        adapter.selectAll();
    }
    private void updateTopBar(){
        // Only a count above 10 disables the right text: 10 keeps it enabled, 11 disables it.
        if(adapter.getSelectedItems().size() > 10) {
            view_topBar.disableRightText();
        } else {
            view_topBar.enableRightText();
        }
    }
    private void refreshList(){
        // The adapter takes Objects, so the paths are copied into a fresh list. The add-more entry
        // is added after the items are set, and then the title and top bar are recomputed.
        ArrayList<Object> items = new ArrayList<>();
        items.addAll(multimediaList);
        // the adapter's own setItems gives each new item its key; updateItems then redraws the grid
        adapter.setItems(items);
        adapter.updateItems(adapter.getItems(), items);
        adapter.addMoreItem();

        updateTitle();
        updateTopBar();
    }
    private void showFragmentForResult(Fragment frag, int requestCode){
        // The opened fragment checks this request code with getTargetRequestCode before it reports
        // back.
        frag.setTargetFragment(this, requestCode);
        FragmentNavigator.addFragment(getBaseActivity().getContentFragmentManager(), frag);
    }
    public void pickMedia(){
        // Public so the permissions dispatcher can call it. The result comes back with request
        // code 19.
        Intent i = PickerUtil.createPickIntent();
        startActivityForResult(i, 19);
    }
}
