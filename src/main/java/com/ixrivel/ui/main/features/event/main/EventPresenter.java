/*
 * Drives the events tab. loadCalendarList is the single path to the server for agenda pages, and
 * selectDate, loadPreviousPage and loadNextPage each reduce to it with a computed day range and a
 * load mode: "2" to reach a date, "3" for a page. Changes made on other screens edit the view's
 * row list in place, or a copy of it, and redraw it with mode "1" and no selection;
 * addObjectToList also refreshes the month dots. The only field is the view, since row lists and
 * boundary dates arrive with each call.
 */
package com.ixrivel.ui.main.features.event.main;

import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.model.api.CalendarDate;
import com.ixrivel.model.api.CalendarDatePAPT;
import com.ixrivel.model.api.CalendarEventActivity;
import com.ixrivel.model.api.CalendarListItem;
import com.ixrivel.model.api.CalendarPublicEvent;
import com.ixrivel.model.api.CalendarToDoItem;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.ToDoItem;
import com.ixrivel.model.api.response.CalendarItemListResponse;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Loads the agenda page by page (a page is a span of days) and the month's dots from the server,
 * and keeps the shown rows in step with changes made on other screens.
 */
public class EventPresenter implements EventContract.Presenter {

    /**
     * Length of a page in days. It is used when pageDays is null or not a number, and for every
     * previous and next page.
     */
    private static final int DEFAULT_PAGE_DAYS = 30;

    private final EventContract.View view;

    public EventPresenter(EventContract.View view) {
        this.view = view;
    }

    @Override
    public void loadCalendarList(final String loadMode, String startDate, String endDate, String pageDays,
                                 ArrayList<String> showTypes, String keyword, final Date selectDate,
                                 String firstItemDate, String lastItemDate, final boolean isSelectNearDate,
                                 final boolean isSync, final boolean isSelectFirstItem) {
        // A null or unparsable pageDays gives 30, while "7" gives 7.
        int days = parseDays(pageDays);
        Date from = selectDate != null ? selectDate : new Date();
        // The start defaults to the selected day, or to today when none is given. An end left null
        // becomes start plus the page length: start day D with pageDays null gives end D+30.
        if (startDate == null) startDate = DateUtil.format(from, DateUtil.API_DATE);
        if (endDate == null) endDate = DateUtil.format(addDays(DateUtil.parseDate(startDate), days), DateUtil.API_DATE);
        // Final copies, so the callback reports the range that was actually requested, defaults
        // resolved.
        final String loadedStart = startDate, loadedEnd = endDate;
        APIManager.getInstance().getCalendarList(new BaseCallback<CalendarItemListResponse>(view.getHostActivity()) {
            @Override
            public void onAPISuccess(CalendarItemListResponse response) {
                ArrayList<CalendarListItem> rows = toRows(response);
                // with Sync calendar on, each load shows the phone's events of its days too
                view.setLoadedRange(loadedStart, loadedEnd);
                // The index is -1 when no day was selected or when no loaded row has that date.
                view.showCalendarList(rows, loadMode, selectDate == null ? -1 : indexOf(rows, selectDate),
                        isSelectNearDate, isSync || UserSession.isCalendarSyncEnabled(), isSelectFirstItem);
                view.enableLoadMore();
                view.hideLoading();
            }
        }, startDate, endDate, showTypes, keyword);
    }

    @Override
    public void loadMonthDots(Date month, ArrayList<String> showTypes) {
        // The same year-month goes in as both bounds, so one call covers exactly that month.
        String yearMonth = DateUtil.format(month, "yyyy-MM");
        APIManager.getInstance().getCalendarDates(new BaseCallback<ArrayList<CalendarDate>>(view.getHostActivity()) {
            @Override
            public void onAPISuccess(ArrayList<CalendarDate> dates) {
                // left dot: items still waiting for a reply; right dot: replied items
                HashSet<CalendarDay> left = new HashSet<>(), right = new HashSet<>(), both = new HashSet<>();
                for (CalendarDate date : dates) {
                    Date day = DateUtil.parseDate(date.getDate());
                    if (day == null) continue;
                    boolean pending = date.getPending_item_count() > 0, replied = date.getReplied_item_count() > 0;
                    // Days with neither count get no dot. For example, pending 2 and replied 0
                    // lands in left, while 1 and 1 lands in both.
                    if (!pending && !replied) continue;
                    (pending && replied ? both : pending ? left : right).add(CalendarDay.from(day));
                }
                view.showCalendarDots(left, right, both);
            }
        }, yearMonth, yearMonth, showTypes);
    }

    @Override
    public void selectDate(CalendarDay day, ArrayList<CalendarListItem> items, ArrayList<String> showTypes, String keyword,
                           String firstItemDate, String lastItemDate) {
        // If the date's row is already loaded, scrolling to its index needs no request.
        int index = indexOf(items, day.getDate());
        if (index != -1) {
            view.scrollToPosition(index);
        } else {
            // Otherwise a page is loaded starting at that day (start is null, so it defaults to
            // the day) and ending 30 days on, with isSelectNearDate set.
            loadCalendarList("2", null, null, null, showTypes, keyword, day.getDate(), firstItemDate, lastItemDate,
                    true, false, false);
        }
    }

    @Override
    public void loadPreviousPage(ArrayList<CalendarListItem> items, ArrayList<String> showTypes, String keyword,
                                 String firstItemDate, String lastItemDate) {
        // With no first row date, today is used. The page is the 30 days before it: a first row on
        // day D asks for D−30 through D−1, so nothing already loaded is requested again.
        Date first = firstItemDate != null ? DateUtil.parseDate(firstItemDate) : new Date();
        loadCalendarList("3", DateUtil.format(addDays(first, -DEFAULT_PAGE_DAYS), DateUtil.API_DATE),
                DateUtil.format(addDays(first, -1), DateUtil.API_DATE), null, showTypes, keyword, null,
                firstItemDate, lastItemDate, false, false, false);
    }

    @Override
    public void loadNextPage(ArrayList<CalendarListItem> items, ArrayList<String> showTypes, String keyword,
                             String firstItemDate, String lastItemDate) {
        // Mirrors loadPreviousPage: a last row on day D asks for D+1 through D+30, counting from
        // today when lastItemDate is null.
        Date last = lastItemDate != null ? DateUtil.parseDate(lastItemDate) : new Date();
        loadCalendarList("3", DateUtil.format(addDays(last, 1), DateUtil.API_DATE),
                DateUtil.format(addDays(last, DEFAULT_PAGE_DAYS), DateUtil.API_DATE), null, showTypes, keyword, null,
                firstItemDate, lastItemDate, false, false, false);
    }

    @Override
    public void updateEventItem(EventInfo eventInfo, ArrayList<CalendarListItem> items, int action) {
        // a deleted event leaves the agenda; replies and edits come back with the reload
        if (action == 3) {
            removeChild(items, CalendarEventActivity.class, String.valueOf(eventInfo.getEvent_id()));
        }
    }

    @Override
    public void updateToDoItem(ToDoItem toDoItem, ArrayList<CalendarListItem> items, int action) {
        if (action == 3) {
            // The return keeps a deleted to-do from also being updated; removeChild has already
            // redrawn the list.
            removeChild(items, CalendarToDoItem.class, String.valueOf(toDoItem.getTodo_list_id()));
            return;
        }
        // Every matching child is updated, because toRows can list the same to-do under several
        // dates. Only the name and statuses are copied; other fields such as the expiry stay as
        // loaded, so the row does not move to another date.
        for (CalendarListItem item : items) {
            for (Object child : item.getChildList()) {
                if (child instanceof CalendarToDoItem && ((CalendarToDoItem) child).getTodo_list_id() == toDoItem.getTodo_list_id()) {
                    CalendarToDoItem row = (CalendarToDoItem) child;
                    row.setName(toDoItem.getName());
                    row.setStatus(toDoItem.getStatus());
                    row.setTodo_list_user_status(toDoItem.getTodo_list_user_status());
                    row.setCompleted_by(toDoItem.getCompleted_by());
                }
            }
        }
        // Mode "1" redraws the same rows with nothing selected.
        view.showCalendarList(items, "1", -1, false, false, false);
    }

    @Override
    public void addObjectToList(Object object, ArrayList<CalendarListItem> items, CalendarDay month, ArrayList<String> showTypes) {
        String date = null;
        if (object instanceof CalendarEventActivity) date = ((CalendarEventActivity) object).getItem_datetime();
        else if (object instanceof CalendarPublicEvent) date = ((CalendarPublicEvent) object).getItem_datetime();
        else if (object instanceof CalendarToDoItem) date = ((CalendarToDoItem) object).getItem_datetime();
        // When no Date comes out of the item's datetime, the object is not added.
        Date day = DateUtil.parseDate(date);
        if (day == null) return;
        int index = indexOf(items, day);
        // This is a shallow copy. New date rows go only into the copy, but adding to an existing
        // row changes that row's child list, which the caller's list shares.
        ArrayList<CalendarListItem> rows = new ArrayList<>(items);
        if (index == -1) {
            ArrayList<Object> children = new ArrayList<>();
            children.add(object);
            int at = rows.size();
            // The new row is inserted before the first row dated later, which keeps the rows in
            // ascending order if they already are. With rows for D1 and D3, a D2 item lands at
            // index 1; a date later than every row goes to the end.
            for (int i = 0; i < rows.size(); i++) {
                Date rowDate = DateUtil.parseDate(rows.get(i).getDate());
                if (rowDate != null && rowDate.after(day)) {
                    at = i;
                    break;
                }
            }
            rows.add(at, new CalendarListItem(DateUtil.format(day, DateUtil.API_DATE), children));
        } else {
            rows.get(index).getChildList().add(object);
        }
        view.showCalendarList(rows, "1", -1, false, false, false);
        // The new item may add a dot, so the month's dots are fetched again.
        loadMonthDots(month.getDate(), showTypes);
    }

    /** The server's date rows, each with the items that it names by id. */
    static ArrayList<CalendarListItem> toRows(CalendarItemListResponse response) {
        // A null response or a null date list yields no rows.
        ArrayList<CalendarListItem> rows = new ArrayList<>();
        if (response == null || response.getDate() == null) return rows;
        for (CalendarDatePAPT date : response.getDate()) {
            ArrayList<Object> children = new ArrayList<>();
            // A row's children come in this order: private events, activities, public events, then
            // to-dos, each in the response's own order.
            addById(children, response.getPrivate_event(), date.getPrivate_event());
            addById(children, response.getActivity(), date.getActivity());
            addById(children, response.getPublic_event(), date.getPublic_event());
            addById(children, response.getTodo_list(), date.getTodo_list());
            rows.add(new CalendarListItem(date.getDate(), children));
        }
        return rows;
    }

    private static void addById(ArrayList<Object> children, ArrayList<?> items, ArrayList<Integer> ids) {
        if (items == null || ids == null) return;
        // An empty CalendarListItem exists only to reach getItemIdFromObject. contains then
        // matches by equals against the Integer ids, so the returned id must be an equal Integer.
        CalendarListItem probe = new CalendarListItem(null, new ArrayList<>());
        for (Object item : items) {
            if (ids.contains(probe.getItemIdFromObject(item))) children.add(item);
        }
    }

    private static int indexOf(ArrayList<CalendarListItem> rows, Date day) {
        // Both sides are formatted to API_DATE, so times within a day are ignored. Rows whose date
        // does not parse are skipped, and the first match wins.
        String wanted = DateUtil.format(day, DateUtil.API_DATE);
        for (int i = 0; i < rows.size(); i++) {
            Date rowDate = DateUtil.parseDate(rows.get(i).getDate());
            if (rowDate != null && wanted.equals(DateUtil.format(rowDate, DateUtil.API_DATE))) return i;
        }
        return -1;
    }

    private void removeChild(ArrayList<CalendarListItem> items, Class<?> type, String id) {
        for (CalendarListItem item : items) {
            Iterator<Object> iterator = item.getChildList().iterator();
            while (iterator.hasNext()) {
                Object child = iterator.next();
                // Events are compared by getEvent_id, and to-dos by their numeric id as text; any
                // other child gets null and never matches. type.isInstance stops an event id from
                // removing a to-do that has the same number.
                String childId = child instanceof CalendarEventActivity ? ((CalendarEventActivity) child).getEvent_id()
                        : child instanceof CalendarToDoItem ? String.valueOf(((CalendarToDoItem) child).getTodo_list_id()) : null;
                // Removal goes through the iterator, because removing from the list inside the
                // loop would throw ConcurrentModificationException. Date rows left empty stay in
                // the list.
                if (type.isInstance(child) && id.equals(childId)) iterator.remove();
            }
        }
        view.showCalendarList(items, "1", -1, false, false, false);
    }

    private static int parseDays(String pageDays) {
        try {
            return pageDays == null ? DEFAULT_PAGE_DAYS : Integer.parseInt(pageDays);
        } catch (NumberFormatException e) {
            return DEFAULT_PAGE_DAYS;
        }
    }

    private static Date addDays(Date date, int days) {
        // Calendar.add rolls over month and year ends in the default time zone, so the last day of
        // a month plus 1 becomes the first of the next.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
