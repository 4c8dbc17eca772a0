package com.ixrivel.calendar;

import com.ixrivel.base.BaseFragment;
import com.ixrivel.model.ChatContact;
import com.ixrivel.model.api.CalendarDate;
import com.ixrivel.model.api.CalendarListItem;
import com.ixrivel.model.api.ToDoItem;
import com.ixrivel.model.api.response.CalendarItemListResponse;
import com.ixrivel.ui.main.features.chat.create_new_event.EventAddParticipants.EventAddParticipantsContract;
import com.ixrivel.ui.main.features.event.calendarview_event.CalendarContract;
import com.ixrivel.ui.main.features.event.main.EventContract;
import com.ixrivel.ui.main.features.event.todo_list.create_edit.ChangePhonePresenterImpl;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Test helper: records what the calendar presenters tell their screens (agenda rows, month dots,
 * the day's items, a saved to-do) while the screens themselves wait for the rest
 * of the events shell to build.
 */
public class CalendarScreen extends BaseFragment implements EventAddParticipantsContract.ParticipantsView, EventContract.View2,
        CalendarContract.View, ChangePhonePresenterImpl.View2 {
    String createdEventId;
    ArrayList<CalendarListItem> agenda;
    HashSet<CalendarDay> dots;
    CalendarItemListResponse dayItems;
    ArrayList<CalendarDate> dates;
    ToDoItem savedToDo;

    @Override
    public void navigateToDetail(String eventActivityId, String type) {
        createdEventId = eventActivityId;
    }

    @Override
    public void showCalendarList(ArrayList<CalendarListItem> pagination, String loadMode, int requestedDay,
                                 boolean isSelectNearDate, boolean isSync, boolean isSelectFirstItem) {
        agenda = pagination;
    }

    @Override
    public void showCalendarDots(HashSet<CalendarDay> leftDates, HashSet<CalendarDay> rightDates, HashSet<CalendarDay> bothDates) {
        HashSet<CalendarDay> all = new HashSet<>(leftDates);
        all.addAll(rightDates);
        all.addAll(bothDates);
        dots = all;
    }

    @Override
    public void onSchemeDatesLoaded(ArrayList<CalendarDate> dates) {
        this.dates = dates;
    }

    @Override
    public void onItemListLoaded(CalendarItemListResponse itemListResponse) {
        dayItems = itemListResponse;
    }

    @Override
    public void onToDoListSaved(ToDoItem toDoItem) {
        savedToDo = toDoItem;
    }

    /** The names of the agenda's items on one day ("yyyy-MM-dd"). */
    List<String> agendaNames(String day) {
        List<String> names = new ArrayList<>();
        for (CalendarListItem row : agenda) {
            if (row.getDate().startsWith(day)) {
                for (Object child : row.getChildList()) {
                    names.add(child instanceof com.ixrivel.model.api.CalendarEventActivity
                            ? ((com.ixrivel.model.api.CalendarEventActivity) child).getName()
                            : ((com.ixrivel.model.api.CalendarToDoItem) child).getName());
                }
            }
        }
        return names;
    }

    // what the tests do not look at

    @Override
    public void closePage() {
    }

    @Override
    public void showChatContactView() {
    }

    @Override
    public void showSearchResults(ArrayList<ChatContact> searchResults) {
    }

    @Override
    public void scrollToPosition(int position) {
    }

    @Override
    public void enableLoadMore() {
    }

    @Override
    public void hideLoading() {
    }
}
