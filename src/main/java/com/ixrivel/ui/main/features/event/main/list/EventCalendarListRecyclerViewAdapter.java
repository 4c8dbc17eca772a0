/*
 * Backs an agenda list with one row per day, each row holding a nested list of that day's children
 * shown by its own EventChildAdapter. Rows arrive in two ways. setData replaces everything with a
 * built display list, using whatever setShowTypes and setLoadedRange last stored. mergeItems folds
 * a further page into the current rows by date, filters and sorts them, then tells the
 * ChildItemSelectionListener which row and child to point at. Both paths end with
 * notifyDataSetChanged. Every nested list shares one view pool and one divider.
 */
package com.ixrivel.ui.main.features.event.main.list;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseRecyclerAdapter;
import com.ixrivel.helper.util.CalendarListUtil;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.DeviceCalendarEvent;
import com.ixrivel.model.api.CalendarListItem;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.view.font.SourceSansTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class EventCalendarListRecyclerViewAdapter extends BaseRecyclerAdapter<CalendarListItem> {

    private Context context;
    /**
     * Reassigned by mergeItems and setData, so a list obtained from getItems before those calls is
     * no longer the adapter's data afterwards.
     */
    private ArrayList<CalendarListItem> items = new ArrayList<>();
    private DividerItemDecoration divider;
    private ChildItemSelectionListener itemSelectionListener;
    /**
     * Replaced on every bind, so it only refers to the last row bound.
     */
    private EventChildAdapter childAdapter;
    /**
     * Shared by every row's nested list so child holders from one day can be reused in another.
     */
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Only used as the recent-search argument to filterItems in mergeItems.
     */
    private ArrayList<String> recentSearches = new ArrayList<>();
    /**
     * Null until setShowTypes runs; it is passed as is to buildDisplayList.
     */
    private ArrayList<String> showTypes;
    private String loadedStart, loadedEnd;

    public EventCalendarListRecyclerViewAdapter(Context context, ChildItemSelectionListener childItemSelectionListener) {
        this.context = context;
        itemSelectionListener = childItemSelectionListener;
        // One decoration instance serves all nested lists; bindChildList removes it before adding
        // it, so a recycled row never carries it twice.
        divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        viewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_calendar_list, viewGroup, false);
        return new CalendarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CalendarViewHolder calendarViewHolder = (CalendarViewHolder) viewHolder;
        Date eventDate = DateUtil.parseHeaderDate(
            items.get(position).getDate()
        );
        calendarViewHolder.tvDateMonth.setText(DateUtil.formatDateMonth(eventDate));
        calendarViewHolder.tvWeekdayName.setText(DateUtil.formatWeekdayName(eventDate));

        bindChildList(calendarViewHolder.rv_child, items.get(position).getChildList());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ArrayList<CalendarListItem> getItems() {
        return items;
    }

    @Override
    public void setItems(ArrayList<CalendarListItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void mergeItems(ArrayList<CalendarListItem> newItems, String listSortDirection, String searchTerm, boolean filterDeviceEvents, boolean filterActivities, boolean filterEvents) {
        // Taken before merging so the row count after filtering can be compared with it.
        int initialSize = items.size();
        boolean listChanged = false;
        ArrayList<String> filledDates = new ArrayList<>();

        items = CalendarListUtil.prepareForMerge(items);

        for (CalendarListItem bItem : items) {
            String bItemCompareDate = CalendarListUtil.toCompareDate(bItem.getDate());
            ArrayList<Object> bChildList = bItem.getChildList();
            // Keys join id and type with an underscore, so the same id under two types stays two
            // children. For example, existing children 7_1 and 9_2 plus new children 9_2 and 11_1
            // leave 7_1, 9_2 and 11_1, and listChanged becomes true.
            ArrayList<String> bChildIds = new ArrayList<>();

            for (Object bObject : bChildList) {
                bChildIds.add(bItem.getItemIdFromObject(bObject) + "_" + bItem.getItemTypeFromObject(bObject));
            }

            for (CalendarListItem bNewItem : newItems) {

                String bNewCompareDate = CalendarListUtil.toCompareDate(bNewItem.getDate());

                if (bItemCompareDate.equals(bNewCompareDate)) {
                    for (Object childObject : bNewItem.getChildList()) {
                        String newId = bNewItem.getItemIdFromObject(childObject) + "_" + bNewItem.getItemTypeFromObject(childObject);
                        if (!bChildIds.contains(newId)) {
                            bChildList.add(childObject);
                            bChildIds.add(newId);
                            listChanged = true;
                        }
                    }

                    bItem.setChildList(bChildList);
                    filledDates.add(bNewCompareDate);

                    // Only the first new item with this compare date merges. That date is then in
                    // filledDates, so any later new item with the same date is neither merged nor
                    // appended below.
                    break;
                }
            }
        }

        //append unfilled
        for (CalendarListItem newItem : newItems) {
            // A new day that matched no existing row is added whole at the end; sortItems sets its
            // place later.
            if (!filledDates.contains(CalendarListUtil.toCompareDate(newItem.getDate()))) {
                items.add(newItem);
                listChanged = true;
            }
        }

        items = CalendarListUtil.finishMerge(items);

        String startDate = null;
        String endDate = null;

        // With no rows or just one, both bounds stay null for filterItems; otherwise they are the
        // first and last dates in finishMerge's order, before any sorting.
        if (items != null && items.size() > 1) {
            startDate = items.get(0).getDate();
            endDate = items.get(items.size() - 1).getDate();
        }

        //filtering
        items = CalendarListUtil.filterItems(items, null, searchTerm, startDate, endDate, filterDeviceEvents, filterActivities, filterEvents, recentSearches);

        // A change in row count from filtering counts as a change even when no child was merged,
        // for example 5 rows before and 4 after.
        if (items.size() != initialSize) {
            listChanged = true;
        }

        //normal sort
        for (CalendarListItem item : items) {
            item.sortDataList();
        }

        sortItems();

        // Observers are notified every time, whether or not listChanged is set.
        notifyDataSetChanged();

        if (listChanged) {

            // Report the position of the boundary item of the merged page
            CalendarListItem itemToFind = null;
            Object objectToFind = null;
            int objectId = 0;
            String itemDateToFind = null;
            if (newItems.size() > 0) {
                // Direction "1" points at the last child of the last new item, and any other value
                // at the first child of the first new item. The chosen item needs at least one
                // child, since get on an empty child list throws.
                if (listSortDirection.equals("1")) {
                    itemToFind = newItems.get(newItems.size() - 1);
                    objectToFind = itemToFind.getChildList().get(itemToFind.getChildList().size() - 1);
                } else {
                    itemToFind = newItems.get(0);
                    objectToFind = itemToFind.getChildList().get(0);
                }
                itemDateToFind = itemToFind.getDate();
                objectId = itemToFind.getItemIdFromObject(objectToFind);
                for (int i = 0; i < items.size(); i++) {
                    // This lookup compares compare dates, like the matching used during the merge.
                    if (CalendarListUtil.toCompareDate(items.get(i).getDate()).equals(CalendarListUtil.toCompareDate(itemDateToFind))) {
                        for (int childIndex = 0; childIndex < items.get(i).getChildList().size(); childIndex++) {

                            // Matches on id and type, and the first match on that date wins. If the
                            // boundary child was filtered out, nothing is reported.
                            Object child = items.get(i).getChildList().get(childIndex);
                            if (objectId == items.get(i).getItemIdFromObject(child)
                                    && itemToFind.getItemTypeFromObject(objectToFind) == items.get(i).getItemTypeFromObject(child)) {
                                itemSelectionListener.onChildItemSelected(i, childIndex);
                                break;
                            }

                        }
                        // Stops after the first row on that date, whether or not a child in it
                        // matched.
                        break;
                    }
                }
            } else {
                if (filterDeviceEvents) {

                    // index stays -1 when every child of every row is a DeviceCalendarEvent, and
                    // then nothing is reported.
                    int index = -1;
                    for (int i = 0; i < items.size(); i++) {
                        for (Object object : items.get(i).getChildList()) {
                            if (!(object instanceof DeviceCalendarEvent)) {
                                index = i;
                                break;
                            }
                        }

                        if (index != -1) {
                            break;
                        }
                    }

                    if (index != -1) {
                        // Requires an earlier row. A first non-device child in row 3 reports
                        // row 2; one in row 1 reports row 0; one in row 0 reports nothing.
                        if ((index - 1) >= 0) {
                            itemSelectionListener.onChildItemSelected(
                                (index - 1),
                                items.get(index - 1).getChildList().size() - 1
                            );
                        }
                    }
                }
            }
        }

    }

    public void sortItems() {
        sortByDate(items);
    }

    public void sortByDate(ArrayList<CalendarListItem> currentItems) {

        // Sorts in place by the millisecond time from parseSortDate; Collections.sort is stable,
        // so rows with equal times keep their previous order.
        Collections.sort(currentItems, new Comparator<CalendarListItem>() {
            @Override
            public int compare(CalendarListItem object1, CalendarListItem object2) {
                Date dateObject1 = DateUtil.parseSortDate(object1.getDate());
                Date dateObject2 = DateUtil.parseSortDate(object2.getDate());

                return Long.compare(dateObject1.getTime(), dateObject2.getTime());
            }
        });
    }

    public void bindChildList(RecyclerView childList, ArrayList<Object> childObjects) {
        // A new child adapter is made on every bind; the cast means the constructor's context must
        // be a MainActivity, or binding throws ClassCastException.
        childAdapter = new EventChildAdapter((MainActivity) context);

        childList.setLayoutManager(RecyclerViewUtil.createLinearLayoutManager(context));
        childList.setAdapter(childAdapter);
        childList.setRecycledViewPool(viewPool);

        // The fresh adapter's own current list goes in as the old list and the row's children as
        // the new one.
        childAdapter.updateItems(childAdapter.getItems(), childObjects);
        childList.removeItemDecoration(divider);
        childList.addItemDecoration(divider);
        childList.setFocusable(false);

        RecyclerViewUtil.disableItemAnimations(childList);
    }

    /** The item types the agenda shows ("1".."4"); device events always show. */
    public void setShowTypes(ArrayList<String> showTypes) {
        this.showTypes = showTypes;
    }

    /** The first and last day of the page that setData gets next: the phone's events of all those days merge in. */
    public void setLoadedRange(String startDate, String endDate) {
        loadedStart = startDate;
        loadedEnd = endDate;
    }

    /**
     * Replaces the rows by a loaded page: only the shown types, the device calendar's events of
     * those days when sync is on, in date order; then points at the first child when asked to.
     */
    public void setData(ArrayList<CalendarListItem> page, String loadMode, String searchTerm, boolean isSelectNearDate,
                        boolean isSync, boolean isSelectFirstItem) {
        // Reads showTypes as stored when this runs, so setShowTypes must come first for it to take
        // effect.
        ArrayList<CalendarListItem> rows = CalendarListUtil.buildDisplayList(CalendarListUtil.copy(page), null, null,
                null, null, isSelectNearDate, isSync, false, showTypes);
        if (isSync) {
            // Uses the range from the last setLoadedRange call; if that was never called, both
            // bounds are null.
            rows = CalendarListUtil.mergeDeviceEvents(context, rows, searchTerm, loadedStart, loadedEnd);
        }
        items = CalendarListUtil.sortByDate(rows);
        notifyDataSetChanged();
        if (isSelectFirstItem && !items.isEmpty()) {
            // Reports row 0, child 0 whenever there is at least one row, even if that row has no
            // children.
            itemSelectionListener.onChildItemSelected(0, 0);
        }
    }

    public void setRecentSearches(ArrayList<String> recentSearches) {
        // Keeps the caller's list itself, so later changes to it show up in the next mergeItems.
        this.recentSearches = recentSearches;
    }

    protected class CalendarViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date_month)
        SourceSansTextView tvDateMonth;
        @BindView(R.id.tv_weekday_name)
        SourceSansTextView tvWeekdayName;
        @BindView(R.id.rv_child)
        RecyclerView rv_child;

        CalendarViewHolder(View itemView) {
            super(itemView);
            // Fills the three fields from the row view; a missing id throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
