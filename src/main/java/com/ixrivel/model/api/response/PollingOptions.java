/*
 * One date option of a poll: its start and end times, its id, the detailed vote entries, and the
 * users who voted for it. Getters return the stored lists themselves, except that a missing
 * voted_users list comes back as a new empty list.
 */
package com.ixrivel.model.api.response;

import java.io.Serializable;
import java.util.ArrayList;

public class PollingOptions implements Serializable {

    private String end_datetime;
    private ArrayList<PollingVotedDetail> people_voted_details;
    private String polling_option_id;
    private String start_datetime;
    private ArrayList<com.ixrivel.model.api.User> voted_users;

    public String getEnd_datetime() {
        return end_datetime;
    }

    public void setEnd_datetime(String end_datetime) {
        this.end_datetime = end_datetime;
    }

    public ArrayList<PollingVotedDetail> getPeople_voted_details() {
        return people_voted_details;
    }

    public void setPeople_voted_details(ArrayList<PollingVotedDetail> people_voted_details) {
        this.people_voted_details = people_voted_details;
    }

    public String getPolling_option_id() {
        return polling_option_id;
    }

    public void setPolling_option_id(String polling_option_id) {
        this.polling_option_id = polling_option_id;
    }

    public String getStart_datetime() {
        return start_datetime;
    }

    public void setStart_datetime(String start_datetime) {
        this.start_datetime = start_datetime;
    }

    /** The users who picked this date. */
    public ArrayList<com.ixrivel.model.api.User> getVoted_users() {
        // The empty list made here is not stored, so additions to it are lost.
        // people_voted_details has no such guard and may be null.
        return voted_users == null ? new ArrayList<com.ixrivel.model.api.User>() : voted_users;
    }
}
