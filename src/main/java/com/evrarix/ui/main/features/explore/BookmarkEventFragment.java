/*
 * Shows the user's bookmarked events as a paged list, with an edit mode for selecting and deleting
 * bookmarks and a dialog for choosing the sort order. The fragment is the view side of a
 * presenter. It asks for the first page, receives the sort options through showSortOptions,
 * requests pages with the chosen sort id, and gets results back in onBookmarksLoaded and
 * onBookmarkDeleted. The fields editMode, sortId and pagingEnabled are shared by the top bar, the
 * scroll listener, item taps and the presenter callbacks. Together they decide whether a scroll
 * loads more, whether a tap navigates or selects, and which sort the next page uses.
 */
package com.evrarix.ui.main.features.explore;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.OnItemClickListener;
import com.evrarix.helper.util.DialogUtils;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.api.response.BookmarkPage;
import com.evrarix.model.api.response.BookmarkedEvent;
import com.evrarix.model.api.response.SortOption;
import com.evrarix.ui.main.adapter.BookmarkEventAdapter;
import com.evrarix.ui.main.features.business.BusinessEventDetailFragment;
import com.evrarix.view.EmptyRecyclerView;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import java.util.ArrayList;
import java.util.Locale;

public class BookmarkEventFragment extends BaseFragment implements BusinessRegisterContract.BusinessRegisterView {

    static String TAG = "BookmarkEventFragment";
    Unbinder unbinder;
    BookmarkEventAdapter adapter;
    /**
     * Holds the sort options from the last showSortOptions call; while it is null the sort button
     * does nothing.
     */
    ArrayList<SortOption> sortOptions;

    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.rl_select_all)
    RelativeLayout rl_select_all;
    @BindView(R.id.iv_select_all)
    ImageView iv_select_all;
    @BindView(R.id.rv_bookmarked_event)
    EmptyRecyclerView rv_bookmarked_event;
    @BindView(R.id.fab_sort)
    FloatingActionButton fab_sort;
    View rootView;

    private BusinessRegisterContract.BusinessRegisterPresenter presenter;

    // -1 until a sort option is chosen
    int sortId = -1;
    /**
     * editMode is true while the list is in select-and-delete mode; allSelected mirrors the
     * select-all checkbox and is reset to false each time edit mode is entered.
     */
    private boolean editMode, allSelected;
    /**
     * pagingEnabled is cleared when the scroll listener sends a next-page request and set again
     * only when a page with a non-null event list arrives, so repeated scrolls send no second
     * request before then. firstLoad makes the empty view get attached on the first successful
     * load only.
     */
    private boolean pagingEnabled = true,firstLoad = true;

    public static BookmarkEventFragment newInstance() {
        BookmarkEventFragment fragment = new BookmarkEventFragment();
        return fragment;
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // The view is inflated and given its first load only once per fragment instance.
        // Later calls bind the same cached view again and return it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_explore_bookmark_event, container, false);
            // Order matters here. The presenter and the bindings exist before setupTopBar, which
            // uses the bound views and ends by asking the presenter for the first page.
            // setupAdapter runs after it, so the adapter is still null when that request goes out,
            // and onBookmarksLoaded returns early while it is null.
            presenter = new BookmarkEventPresenter(this);
            unbinder = ButterKnife.bind(this, rootView);
            Logger.log(TAG + " onCreateView");
            setupTopBar();
            setupAdapter();
        } else {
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
        Logger.log(TAG + " onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields; rootView is kept, and the next onCreateView binds
        // it again.
        unbinder.unbind();
    }

    private void setupTopBar() {
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onClick(int type, View v) {
                // In edit mode the right button acts as remove. With a selection, edit mode is
                // left only later in onBookmarkDeleted; with none, it is left right here without
                // calling the presenter.
                if (editMode) { // remove the selected items
                    if (adapter.getSelectedItems().size() > 0) {
                        String[] bookmarkIds = new String[adapter.getSelectedItems().size()];
                        for (int i = 0; i < adapter.getSelectedItems().size(); i++) {
                            // Ids become strings by concatenation, so a bookmark id 42 is sent as
                            // "42".
                            bookmarkIds[i] = "" + ((BookmarkedEvent) adapter.getSelectedItems().get(i)).getBookmarkId();
                        }
                        presenter.deleteBookmarks(bookmarkIds);
                    } else {
                        // no selected event at all
                        editMode = false;
                        view_topbar.setRightText(getString(R.string.explore_bookmark_edit));
                        rl_select_all.setVisibility(View.GONE);
                    }
                } else {
                    // Outside edit mode the button enters edit mode, but only once the adapter
                    // exists.
                    if (adapter == null ) {
                        return;
                    }
                    editMode = true;
                    view_topbar.setRightText(getString(R.string.explore_edit_bookmark_remove));
                    rl_select_all.setVisibility(View.VISIBLE);
                    allSelected = false;
                    setSelectAll(allSelected);
                }
                if (adapter != null) {
                    adapter.setEditMode(editMode);
                }
                // The sort button is hidden for as long as edit mode lasts.
                fab_sort.setVisibility(editMode ? View.GONE : View.VISIBLE);
            }
        });

        rv_bookmarked_event.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.log("onScrollStateChanged , enablePaging : " + pagingEnabled);

                // load the next page once the list is scrolled to its end
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) &&  pagingEnabled && !editMode) {
                    presenter.loadPage(sortId, false);
                    // Stays false until onBookmarksLoaded gets a page with events, so further idle
                    // events at the bottom don't repeat the request.
                    pagingEnabled = false;

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Starts the first load; the sort options and the first page come back through the
        // presenter callbacks.
        loadBookmarks();
    }

    private void loadBookmarks() {
        presenter.fetchFirstPage();

    }

    private void setupAdapter() {
        adapter = new BookmarkEventAdapter(getAppContext(), new OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // In edit mode a tap flips the Boolean selection state at that position and
                // redraws only that row; otherwise it opens the event detail with the event id as
                // a string and the event type.
                if (editMode) {
                    //controling selected items here
                    adapter.getSelectionStates().set(index, !(Boolean) adapter.getSelectionStates().get(index));
                    adapter.notifyItemChanged(index);
                } else {
                    FragmentNavigator.navigate(getActivity(), BusinessEventDetailFragment.newInstance("" + ((BookmarkedEvent) adapter.getItems().get(index)).getEventId(),((BookmarkedEvent) adapter.getItems().get(index)).getEventType()),3);
                }

            }
        });
        LinearLayoutManager llm = RecyclerViewUtil.createLinearLayoutManager(getAppContext());
        rv_bookmarked_event.setAdapter(adapter);
        rv_bookmarked_event.setLayoutManager(llm);
        RecyclerViewUtil.disableItemAnimations(rv_bookmarked_event);
    }

    @OnClick
    public void selectAllOnClick() {
        // Each tap toggles between selecting all items and clearing all of them.
        allSelected = !allSelected;
        setSelectAll(allSelected);

    }

    public void setSelectAll(boolean isAll) {
        // The checkbox icon is updated even when there is no adapter yet.
        iv_select_all.setImageResource(isAll ? R.drawable.ic_checked : R.drawable.ic_unchecked);

        if (adapter == null) {
            return;
        }

        adapter.setAllSelected(isAll);

    }

    @OnClick
    public void sortOnClick() {
        if (sortOptions == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        CharSequence[] items = new CharSequence[sortOptions.size()];
        // Falls back to the first option when sortId matches none. For example, with option ids 5,
        // 7 and 9 and sortId 7, the dialog opens with the second entry checked.
        int sortIdx = 0;
        for (int i = 0; i < items.length; i++) {
            items[i] = sortOptions.get(i).getName();
            if (sortId == sortOptions.get(i).getId()) {
                sortIdx = i;
            }
        }

        builder.setSingleChoiceItems(items, sortIdx, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The chosen id is stored before the reload starts. showSortOptions only picks a
                // default while sortId is negative, so the user's choice survives the reload.
                sortId = sortOptions.get(which).getId();
                presenter.fetchFirstPage();

            }
        });

        builder.setTitle(getString(R.string.explore_bookmark_sorting_title));
        builder.setNegativeButton(getString(R.string.general_dialog_cancel), null);
        final AlertDialog dialog = builder.create();
        dialog.show();
        DialogUtils.adjustDialogSize(dialog);
    }

    @Override
    public void showSortOptions(ArrayList<SortOption> sortOptions) {

        this.sortOptions = sortOptions;
        // first time the sort options arrive
        if(sortId < 0){
            for (SortOption sortOption : sortOptions) {
                // find out the default option to sort by
                if(sortOption.isDefault()){
                    sortId = sortOption.getId();
                }
            }
        }

        // Requests a page with true, as onBookmarkDeleted does; the scroll listener passes false.
        presenter.loadPage(sortId, true);

    }

    @Override
    public void onBookmarkDeleted(String[] bookmarkIDs) {
        showToast("Bookmark Deleted");
        // Leaves edit mode the same way the empty-selection branch of the top bar does, shows the
        // sort button again and reloads with the current sort.
        editMode = false;
        view_topbar.setRightText(getString(R.string.explore_bookmark_edit));
        rl_select_all.setVisibility(View.GONE);
        adapter.setEditMode(editMode);
        fab_sort.setVisibility(View.VISIBLE);
        presenter.loadPage(sortId, true);
    }

    @Override
    public void onBookmarksLoaded(BookmarkPage page, boolean loadmore, int error) {
        // Drops the result while the adapter or the list is missing (before setup or after
        // unbinding), or when the page has no event list. With error 1 and a bound list, the list
        // is hidden and the title shows the plain collection name instead of a count.
        // pagingEnabled is not set again on this path.
        if (adapter == null || rv_bookmarked_event == null || page.getEvents() == null) {
            if (error == 1 && rv_bookmarked_event != null) {
                rv_bookmarked_event.setVisibility(View.INVISIBLE);
                view_topbar.setTitle(getString(R.string.business_collection));
                return;
            }
            return;
        }

        if (firstLoad) {
            firstLoad = false;
            //set empty view for empty
            rv_bookmarked_event.setEmptyView(empty_view);
        }

        rv_bookmarked_event.setVisibility(View.VISIBLE);
        pagingEnabled = true;
        // A load-more appends the page to the current items; otherwise the page replaces them.
        if (loadmore) {
            adapter.appendItems(adapter.getItems(), page.getEvents());
        } else {
            adapter.setItems(page.getEvents());
        }
        // The title is a format string filled with the page's total, formatted for the device
        // locale.
        view_topbar.setTitle(String.format(Locale.getDefault(), getString(R.string.explore_bookmark_title), page.getTotal()));
    }


}
