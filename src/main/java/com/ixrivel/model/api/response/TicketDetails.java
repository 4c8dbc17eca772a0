/*
 * Holds one ticket code with its holder's details, transfer and use audit, status, form answers
 * and ticket info, and moves it between Android components as a Parcelable. Two helpers read the
 * event_form_records list: needAddTicketInfo tests whether any answer is filled, and
 * getUserInfoName builds a name from two form fields. writeToParcel and the Parcel constructor,
 * reached through CREATOR, must keep the same field order.
 */
package com.ixrivel.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivel.model.api.User;

import java.util.ArrayList;

public class TicketDetails implements Parcelable {
    int event_ticket_code_id;
    int ticket_transaction_id;
    String code;
    String user_id;
    String firstname;
    String lastname;
    String contact_number;
    String email;
    User transfer_by;
    String transfer_at;
    User used_by;
    String used_at;
    String status;
    ArrayList<EventFormRecord> event_form_records;
    TicketInfo event_ticket;

    public int getEvent_ticket_code_id() {
        return event_ticket_code_id;
    }

    public int getTicket_transaction_id() {
        return ticket_transaction_id;
    }

    public String getCode() {
        return code;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getContact_number() {
        return contact_number;
    }

    public String getEmail() {
        return email;
    }

    public User getTransfer_by() {
        return transfer_by;
    }

    public String getTransfer_at() {
        return transfer_at;
    }

    public User getUsed_by() {
        return used_by;
    }

    public String getUsed_at() {
        return used_at;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<EventFormRecord> getEvent_form_records() {
        return event_form_records;
    }

    public TicketInfo getEvent_ticket() {
        return event_ticket;
    }

    /**
     * Returns true only when every record's value is null, and also when the list is empty; a
     * single non-null value sets the flag and gives false. Example: values [null, "Ann"] give
     * false, and [null, null] give true. A null list throws NullPointerException in the loop.
     */
    public boolean needAddTicketInfo() {
        boolean hasEmptyField = false;
        for (EventFormRecord eventFormRecord : event_form_records) {
            if (eventFormRecord.getValue() != null) {
                hasEmptyField = true;
            }
        }
        return !hasEmptyField;
    }

    /**
     * Appends the value of the field with id 1, and the value of the field with id 2 preceded by a
     * space, in list order; other ids are skipped. Example: id 1 "Ann" then id 2 "Lee" gives "Ann
     * Lee", while the reverse order gives " LeeAnn". A null value appends the text null, and a
     * null event_form_field throws NullPointerException.
     */
    public String getUserInfoName() {
        StringBuilder userInfoName = new StringBuilder();
        for (EventFormRecord eventFormRecord : event_form_records) {
            if (eventFormRecord.getEvent_form_field().getId() == 1) {
                userInfoName.append(eventFormRecord.getValue());
            } else if (eventFormRecord.getEvent_form_field().getId() == 2) {
                userInfoName.append(" ").append(eventFormRecord.getValue());
            }
        }
        return userInfoName.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.event_ticket_code_id);
        dest.writeInt(this.ticket_transaction_id);
        dest.writeString(this.code);
        dest.writeString(this.user_id);
        dest.writeString(this.firstname);
        dest.writeString(this.lastname);
        dest.writeString(this.contact_number);
        dest.writeString(this.email);
        // User travels by Java serialization, so User must stay Serializable.
        dest.writeSerializable(this.transfer_by);
        dest.writeString(this.transfer_at);
        dest.writeSerializable(this.used_by);
        dest.writeString(this.used_at);
        dest.writeString(this.status);
        // The constructor reads this typed list back with EventFormRecord.CREATOR, so both sides
        // must stay paired.
        dest.writeTypedList(this.event_form_records);
        // writeParcelable records the class name, and readParcelable resolves that name with
        // TicketInfo's class loader.
        dest.writeParcelable(this.event_ticket, flags);

    }

    public TicketDetails() {
    }

    protected TicketDetails(Parcel in) {
        this.event_ticket_code_id = in.readInt();
        this.ticket_transaction_id = in.readInt();
        this.code = in.readString();
        this.user_id = in.readString();
        this.firstname = in.readString();
        this.lastname = in.readString();
        this.contact_number = in.readString();
        this.email = in.readString();
        this.transfer_by = (User) in.readSerializable();
        this.transfer_at = in.readString();
        this.used_by = (User) in.readSerializable();
        this.used_at = in.readString();
        this.status = in.readString();
        this.event_form_records = in.createTypedArrayList(EventFormRecord.CREATOR);
        this.event_ticket = in.readParcelable(TicketInfo.class.getClassLoader());
    }

    public static final Creator<TicketDetails> CREATOR = new Creator<TicketDetails>() {
        @Override
        public TicketDetails createFromParcel(Parcel source) {
            return new TicketDetails(source);
        }

        @Override
        public TicketDetails[] newArray(int size) {
            return new TicketDetails[size];
        }
    };
}
