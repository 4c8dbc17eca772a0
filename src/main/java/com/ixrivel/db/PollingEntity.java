/*
 * Stores one poll as a flat ObjectBox row built from an API PollingInfo. The PollingInfo
 * constructor copies the poll's id, name, start and end times and two statuses. It counts the
 * options that have both a start and an end, sorts the option list by start time, and joins the
 * formatted start times into one newline-separated string. PollingEntityCursor reads these values
 * through the getters when it writes the row, and writes the store-assigned id back through setId.
 */
package com.ixrivel.db;

import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.model.api.response.PollingInfo;
import com.ixrivel.model.api.response.PollingOptions;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

@Entity
public class PollingEntity {
    @Id
    private long id;
    /**
     * Holds String.valueOf of the numeric API id, not the number itself.
     */
    private String polling_id;
    private String name;
    /**
     * The PollingInfo constructor sets this to an empty string and never to a value from the API.
     */
    private String time_name;
    private String start_time;
    private String end_time;
    private int options_count;
    private String options_date_list;
    private int polling_status;
    private int my_polling_status;

    public PollingEntity() {
    }

    /**
     * getPolling_options() must return a non-null list, because the for-each below throws
     * NullPointerException on null.
     */
    public PollingEntity(final PollingInfo pollingInfo) {
        this.polling_id = String.valueOf(pollingInfo.getPolling_id());
        this.name = pollingInfo.getName();
        this.time_name = "";
        this.start_time = pollingInfo.getStart_time();
        this.end_time = pollingInfo.getEnd_time();

        // Counts only options that have both a start and an end time. An option with a start but
        // no end still appears in options_date_list, so this count and the number of listed dates
        // can differ.
        int options_count = 0;
        for (PollingOptions option : pollingInfo.getPolling_options()) {
            if (option.getStart_datetime() != null && option.getEnd_datetime() != null) {
                options_count++;
            }
        }

        this.options_count = options_count;

        StringBuilder optionsDateList = new StringBuilder();
        // Options without a start time are sorted to the end
        Collections.sort(pollingInfo.getPolling_options(), new Comparator() {
            @Override
            public int compare(final Object o1, final Object o2) {
                return compareStartTime((PollingOptions) o1, (PollingOptions) o2);
            }

            public int compareStartTime(final PollingOptions option1, final PollingOptions option2) {
                if (option1.getStart_datetime() == null) {
                    return option2.getStart_datetime() == null ? 0 : 1;
                }

                if (option2.getStart_datetime() == null) {
                    return -1;
                }

                // Non-null starts are ordered by their parsed epoch milliseconds, earliest first.
                Date o1StartTime = DateUtil.parseDateTime(option1.getStart_datetime());
                Date o2StartTime = DateUtil.parseDateTime(option2.getStart_datetime());

                return Long.compare(o1StartTime.getTime(), o2StartTime.getTime());
            }
        });

        // Skips options without a start and adds a newline only when the next option has a start.
        // After the sort those options form the tail, so the string never ends in a newline. For
        // example, starts [B, null, A] with A earlier than B sort to [A, B, null] and give the
        // formatted A, a newline, then the formatted B.
        for (int i = 0; i < pollingInfo.getPolling_options().size(); i++) {
            if (pollingInfo.getPolling_options().get(i).getStart_datetime() == null) {
                continue;
            }

            optionsDateList.append(DateUtil.formatDateTime(pollingInfo.getPolling_options().get(i).getStart_datetime()));
            if (i != pollingInfo.getPolling_options().size() - 1
                    && pollingInfo.getPolling_options().get(i + 1).getStart_datetime() != null) {
                optionsDateList.append("\n");
            }
        }

        this.options_date_list = optionsDateList.toString();
        this.polling_status = pollingInfo.getStatus();
        this.my_polling_status = pollingInfo.getMy_polling_status();
    }

    public long getId() {
        return id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public String getPollingId() {
        return polling_id;
    }

    public String getName() {
        return name;
    }

    public String getTimeName() {
        return time_name;
    }

    public String getStartTime() {
        return start_time;
    }

    public String getEndTime() {
        return end_time;
    }

    public int getOptionsCount() {
        return options_count;
    }

    public String getOptionsDateList() {
        return options_date_list;
    }

    public int getMyPollingStatus() {
        return my_polling_status;
    }

    public int getPollingStatus() {
        return polling_status;
    }
}
