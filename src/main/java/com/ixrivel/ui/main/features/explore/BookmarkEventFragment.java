/*
 * Shows the user's bookmarked events in a paged list, with a sort choice and an edit mode for
 * deleting several bookmarks at once. Loading always starts with the sort options: loadBookmarks
 * asks the presenter for sortings, onSortingsLoaded settles sortId and requests the first page,
 * and onBookmarksLoaded replaces or extends the adapter's items. The top bar toggles edit mode; a
 * second tap with selections sends a delete, and onBookmarkDeleted leaves edit mode and reloads
 * the first page. The fields editMode, sortId and enablePaging are shared by the listeners and
 * presenter callbacks and decide which requests may be sent.
 */
package com.ixrivel.ui.main.features.explore;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.OnItemClickListener;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.response.Bookmark;
import com.ixrivel.model.api.response.BookmarkSorting;
import com.ixrivel.ui.main.adapter.BookmarkEventAdapter;
import com.ixrivel.ui.main.features.business.BusinessEventDetailFragment;
import com.ixrivel.view.EmptyViewRecyclerView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.Locale;

public class BookmarkEventFragment extends BaseFragment implements BookmarkEventContract.View {

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.rl_select_all)
    RelativeLayout rl_select_all;

    @BindView(R.id.iv_select_all)
    ImageView iv_select_all;

    @BindView(R.id.rv_bookmarked_event)
    EmptyViewRecyclerView rv_bookmarked_event;

    @BindView(R.id.fab_sort)
    FloatingActionButton fab_sort;

    @BindView(R.id.empty_view)
    View empty_view;

    static String TAG = "BookmarkEventFragment";

    private BookmarkEventContract.Presenter presenter;

    /**
     * Kept across view destruction so the inflated layout, presenter and adapter survive and are
     * only rebound later.
     */
    View rootView;
    Unbinder unbinder;
    BookmarkEventAdapter adapter;

    private boolean editMode;
    private boolean allSelected;
    /**
     * A negative value means no sort chosen yet; onSortingsLoaded then replaces it with the
     * default sort's id.
     */
    int sortId = -1;
    ArrayList<BookmarkSorting> sortings;

    /**
     * Cleared when a next-page request is sent and set again only when a page arrives
     * successfully, so repeated idle events at the bottom cannot send duplicate requests.
     */
    private boolean enablePaging = true;

    /**
     * The empty view is attached once, on the first successful load.
     */
    private boolean emptyViewPending = true;

    public static BookmarkEventFragment newInstance() {
        return new BookmarkEventFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and set up only once; later calls rebind the same root view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_explore_bookmark_event, container, false);
            presenter = new BookmarkEventPresenter(this);
            unbinder = ButterKnife.bind(this, rootView);
            LogUtil.log(TAG + " onCreateView");
            setupListeners();
            setupRecyclerView();
        } else {
            // Rebinding is needed because onDestroyView unbinds, which nulls every bound view
            // field.
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
            LogUtil.log(TAG + " onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners; rootView stays so the next onCreateView can
        // rebind it.
        unbinder.unbind();
    }

    private void setupListeners() {
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int position, View view) {
                String[] event_bookmark_ids;

                // In edit mode the tap either deletes the selected bookmarks, staying in edit mode
                // until onBookmarkDeleted, or simply leaves edit mode when nothing is selected.
                if (editMode) {
                    if (adapter.getSelectedItems().size() > 0) {
                        // Bookmark ids are sent as strings, for example selected ids 12 and 40
                        // become {"12", "40"}.
                        event_bookmark_ids = new String[adapter.getSelectedItems().size()];
                        for (int i = 0; i < adapter.getSelectedItems().size(); i++) {
                            event_bookmark_ids[i] = "" + adapter.getSelectedItems().get(i).getEvent_bookmark_id();
                        }
                        presenter.deleteBookmarks(event_bookmark_ids);
                    } else {
                        editMode = false;
                        view_topbar.setRightText(getString(R.string.explore_bookmark_edit));
                        rl_select_all.setVisibility(View.GONE);
                    }
                } else {
                    // Edit mode cannot be entered before the adapter exists.
                    if (adapter == null)
                        return;
                    editMode = true;
                    view_topbar.setRightText(getString(R.string.explore_edit_bookmark_remove));
                    rl_select_all.setVisibility(View.VISIBLE);
                    // Each entry into edit mode starts with select-all off.
                    allSelected = false;
                    setAllSelected(allSelected);
                }
                if (adapter != null)
                    adapter.setEditMode(editMode);

                // Sorting is hidden while editing so the list is not reloaded under the
                // selections.
                fab_sort.setVisibility(editMode ? View.GONE : View.VISIBLE);
            }
        });

        rv_bookmarked_event.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.log("onScrollStateChanged , enablePaging : " + enablePaging);

                // Load the next page once the list has stopped at its bottom
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        !recyclerView.canScrollVertically(1) &&
                        enablePaging && !editMode) {
                    // Next pages use reset=false, so onBookmarksLoaded appends them rather than
                    // replacing the list.
                    presenter.loadBookmarks(sortId, false);
                    enablePaging = false;
                }
            }
        });

        // Sortings are loaded first because the bookmark request needs a sort id.
        loadBookmarks();
    }

    private void loadBookmarks() {
        presenter.loadSortings();
    }

    private void setupRecyclerView() {

        adapter = new BookmarkEventAdapter(getFragmentContext(), new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // In edit mode a tap flips that row's selection flag; otherwise it opens the event
                // detail with the event's id and square image.
                if (editMode) {
                    adapter.getSelections().set(position, !adapter.getSelections().get(position));
                    adapter.notifyItemChanged(position);
                } else {
                    FragmentNavigator.navigate(
                            getActivity(),
                            BusinessEventDetailFragment.newInstance("" + adapter.getItems().get(position).getEvent_id(), adapter.getItems().get(position).getEvent_square_image_url()),
                            3);
                }
            }
        });

        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getFragmentContext());
        rv_bookmarked_event.setAdapter(adapter);
        rv_bookmarked_event.setLayoutManager(layoutManager);
        RecyclerViewUtil.disableItemAnimations(rv_bookmarked_event);

    }

    @OnClick
    public void selectAllOnClick() {
        // Each tap inverts the current select-all state and applies it to every row.
        allSelected = !allSelected;
        setAllSelected(allSelected);
    }

    public void setAllSelected(boolean selected) {
        // The icon is updated even when the adapter is absent.
        iv_select_all.setImageResource(selected ? R.drawable.ic_checked : R.drawable.ic_unchecked);
        if (adapter == null)
            return;
        adapter.setAllSelected(selected);
    }

    @OnClick
    public void sortOnClick() {
        // The dialog can open only after the sortings have arrived.
        if (sortings == null)
            return;

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        CharSequence[] items = new CharSequence[sortings.size()];
        // Falls back to the first option when sortId matches none; with ids [5, 7, 9] and sortId 7
        // the checked index is 1.
        int checkedIndex = 0;
        for (int i = 0; i < items.length; i++) {
            items[i] = sortings.get(i).getName();
            if (sortId == sortings.get(i).getId())
                checkedIndex = i;
        }

        mBuilder.setSingleChoiceItems(items, checkedIndex, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                sortId = sortings.get(i).getId();
                // Reloading sortings then requests the first page with the new sortId; since it is
                // no longer negative it is not replaced by the default, unless the chosen id is
                // itself negative.
                presenter.loadSortings();
            }
        });

        mBuilder.setTitle(getString(R.string.explore_bookmark_sorting_title));
        mBuilder.setNegativeButton(getString(R.string.general_dialog_cancel), null);
        AlertDialog mDialog = mBuilder.create();
        mDialog.show();
        DialogUtil.applyStyle(mDialog);
    }

    @Override
    public void onSortingsLoaded(ArrayList<BookmarkSorting> sortings) {
        this.sortings = sortings;
        // Only a not-yet-chosen sort is set to the default; if several sortings are marked
        // default, the last one in the list wins.
        if (sortId < 0) {
            for (BookmarkSorting sorting : sortings) {
                if (sorting.isDefault())
                    this.sortId = sorting.getId();
            }
        }

        // reset=true makes onBookmarksLoaded replace the list with the first page.
        presenter.loadBookmarks(sortId, true);
    }

    @Override
    public void onBookmarkDeleted(String[] args) {
        showMessage(getString(R.string.chat_msg_to_do_list_deleted));
        editMode = false;
        view_topbar.setRightText(getString(R.string.explore_bookmark_edit));
        rl_select_all.setVisibility(View.GONE);
        adapter.setEditMode(false);
        fab_sort.setVisibility(View.VISIBLE);

        // Reloads from the first page so deleted rows disappear.
        presenter.loadBookmarks(sortId, true);
    }

    @Override
    public void onBookmarksLoaded(Bookmark bookmark, boolean reset, int errorType) {
        // A successful load needs the adapter, the list view and non-null event records; the view
        // may be gone if the response arrives after onDestroyView.
        if (adapter != null && rv_bookmarked_event != null && bookmark.getEventRecords() != null) {
            rv_bookmarked_event.setVisibility(View.VISIBLE);
            if (emptyViewPending) {
                emptyViewPending = false;
                rv_bookmarked_event.setEmptyView(empty_view);
            }

            enablePaging = true;
            if (reset)
                adapter.updateItems(adapter.getItems(), bookmark.getEventRecords());
            else
                adapter.addItems(bookmark.getEventRecords());

            // The title is formatted with the server's total count, not the number of rows loaded.
            view_topbar.setTitle(String.format(Locale.getDefault(), getString(R.string.explore_bookmark_title), bookmark.getTotalCount()));
        } else if (errorType == 1 && rv_bookmarked_event != null) {
            rv_bookmarked_event.setVisibility(View.INVISIBLE);

            view_topbar.setTitle(getString(R.string.business_collection));
        }
    }
}
