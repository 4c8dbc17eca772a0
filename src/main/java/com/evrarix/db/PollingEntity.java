/*
 * Persistent poll row built from a PollingInfo. It copies the id, name, start and end times, and
 * both status ints. It counts the options that have both a date and a time, and joins the option
 * dates, sorted ascending, into one newline-separated string. The PollingInfo constructor always
 * sets time_name to an empty string.
 */
package com.evrarix.db;

import com.evrarix.helper.util.DateUtil;
import com.evrarix.model.api.polling.PollingInfo;
import com.evrarix.model.api.polling.PollingOption;

import io.objectbox.annotation.Entity;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

@Entity
public class PollingEntity {
    private long id;

    private String polling_id;
    private String name;
    private String time_name;
    private String start_time;
    private String end_time;
    private int options_count;
    private String options_date_list;
    private int polling_status;
    private int my_polling_status;

    public PollingEntity() {}
    /**
     * pollingInfo and its options list must be non-null, or the counting loop throws
     * NullPointerException.
     */
    public PollingEntity(PollingInfo pollingInfo) {
        this.polling_id = String.valueOf(pollingInfo.getPollingId());
        this.name = pollingInfo.getName();
        this.time_name = "";
        this.start_time = pollingInfo.getStartTime();
        this.end_time = pollingInfo.getEndTime();
        int free_options_count = 0;
        // An option with a date but no time is left out of this count but still appears in the
        // date list below, so the two can differ. E.g. options (date, time) and (date, null) give
        // a count of 1 and two listed dates.
        for (PollingOption option : pollingInfo.getOptions()) {
            if (option.getDate() != null && option.getTime() != null) {
                free_options_count++;
            }
        }
        this.options_count = free_options_count;
        StringBuilder output = new StringBuilder();
        // sorting according to options date
        Collections.sort(pollingInfo.getOptions(), new Comparator<PollingOption>() {
            @Override
            public int compare(PollingOption o1, PollingOption o2) {
                return compareByDate(o1, o2);
            }

            public int compareByDate(PollingOption o1, PollingOption o2) {
                // Options without a date sort after all dated ones, and two undated options
                // compare equal, so undated options end up at the tail.
                if (o1.getDate() == null) {
                    return o2.getDate() == null ? 0 : 1;
                }
                if (o2.getDate() == null) {
                    return -1;
                }
                Date o1_date = DateUtil.parseDate(o1.getDate());
                Date o2_date = DateUtil.parseDate(o2.getDate());

                // Compares the parsed dates by epoch milliseconds, giving ascending order.
                return Long.compare(o1_date.getTime(), o2_date.getTime());
            }

        });

        for (int i = 0; i < pollingInfo.getOptions().size(); i++) {
            if (pollingInfo.getOptions().get(i).getDate() != null) {
                output.append(DateUtil.formatDate(pollingInfo.getOptions().get(i).getDate()));
                // A newline is added only when the next option also has a date. After the sort,
                // undated options come last, so sorted dates A and B followed by an undated option
                // produce "A\nB" with no trailing newline.
                if (i != pollingInfo.getOptions().size() - 1 && pollingInfo.getOptions().get(i + 1).getDate() != null) {
                    output.append("\n");
                }
            }
        }
        this.options_date_list = output.toString();
        this.polling_status = pollingInfo.getPollingStatus();
        this.my_polling_status = pollingInfo.getMyPollingStatus();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
    public String getPollingId() {
        return polling_id;
    }

    public String getName() { return name; }
    public String getTimeName() {return time_name;}
    public String getStartTime() {
        return start_time;
    }
    public String getEndTime() {
        return end_time;
    }
    public int getOptionsCount() {return options_count;}
    public String getOptionsDateList() {return options_date_list;}
    public int getMyPollingStatus() {return my_polling_status;}
    public int getPollingStatus() {return polling_status;}

}
