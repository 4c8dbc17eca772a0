/*
 * Holds one page of ticket transfer records, with a last-page flag and a total count. Each record
 * groups the transfer detail, the ticket and the event. It can also tell whether the transfer's
 * target is the user that UserSession currently holds.
 */
package com.ixrivel.model.api.response;

import com.ixrivel.helper.UserSession;
import com.ixrivel.model.api.User;

import java.util.ArrayList;

public class TicketTransferRecords {
    boolean last_page;
    int total_count;
    ArrayList<TransferRecord> transfer_records;

    public boolean isLast_page() {
        return last_page;
    }

    public int getTotal_count() {
        return total_count;
    }

    public ArrayList<TransferRecord> getTransfer_records() {
        return transfer_records;
    }

    /**
     * This is a non-static inner class, so its instances need an enclosing TicketTransferRecords.
     */
    public class TransferRecord{
        TransferRecordDetail event_ticket_transfer_record;
        TicketInfo event_ticket;
        PublicEvents event;

        public TransferRecordDetail getEvent_ticket_transfer_record() {
            return event_ticket_transfer_record;
        }

        public void setEvent_ticket_transfer_record(TransferRecordDetail event_ticket_transfer_record) {
            this.event_ticket_transfer_record = event_ticket_transfer_record;
        }

        public TicketInfo getEvent_ticket() {
            return event_ticket;
        }

        public void setEvent_ticket(TicketInfo event_ticket) {
            this.event_ticket = event_ticket;
        }

        public PublicEvents getEvent() {
            return event;
        }

        public void setEvent(PublicEvents event) {
            this.event = event;
        }

        /**
         * Compares the target user's id with the session user's id using equals, so two distinct
         * objects with the same id value match. It needs a non-null transfer detail, target user
         * and target id, plus a current user from UserSession. Otherwise a dereference throws
         * NullPointerException.
         */
        public boolean isTransferredToMe(){
            User user = UserSession.getCurrentUser();
            if(this.event_ticket_transfer_record.getTarget_user().getUser_id().equals(user.getUser_id())){
                return true;
            }
            return false;
        }
    }

    /**
     * Read-only detail of one transfer. It carries a TicketInfo of its own, separate from
     * event_ticket on the enclosing record.
     */
    public class TransferRecordDetail{
        int event_ticket_transfer_record_id;
        int ticket_code_id;
        String user_id;
        CreateBy created_by;
        String created_at;
        TargetUser target_user;
        TicketInfo ticket_info;

        public int getEvent_ticket_transfer_record_id() {
            return event_ticket_transfer_record_id;
        }

        public int getTicket_code_id() {
            return ticket_code_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public CreateBy getCreated_by() {
            return created_by;
        }

        public String getCreated_at() {
            return created_at;
        }

        public TargetUser getTarget_user() {
            return target_user;
        }

        public TicketInfo getTicket_info() {
            return ticket_info;
        }
    }
}
