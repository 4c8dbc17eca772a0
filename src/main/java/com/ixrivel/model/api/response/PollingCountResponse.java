/*
 * Holds three int counters, for current, past and deleted polls, each with a getter and a setter.
 * An unset counter reads 0, so a missing count looks the same as zero.
 */
package com.ixrivel.model.api.response;

public class PollingCountResponse {
    private int current_polling_count;
    private int past_polling_count;
    private int deleted_polling_count;

    public int getCurrent_polling_count() {
        return current_polling_count;
    }

    public void setCurrent_polling_count(int current_polling_count) {
        this.current_polling_count = current_polling_count;
    }

    public int getPast_polling_count() {
        return past_polling_count;
    }

    public void setPast_polling_count(int past_polling_count) {
        this.past_polling_count = past_polling_count;
    }

    public int getDeleted_polling_count() {
        return deleted_polling_count;
    }

    public void setDeleted_polling_count(int deleted_polling_count) {
        this.deleted_polling_count = deleted_polling_count;
    }
}
