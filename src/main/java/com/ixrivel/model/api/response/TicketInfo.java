/*
 * Carries one event ticket type with read-only getters, a price label for display, and Android
 * Parcelable support. Fields are package-private and have no setters, so outside same-package code
 * only the Parcel constructor fills them. writeToParcel and the protected constructor go through
 * the fields in one fixed order, and CREATOR calls that constructor when a parcel is unpacked. The
 * two field lists must therefore change together.
 */
package com.ixrivel.model.api.response;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivel.R;
import com.ixrivel.model.api.User;

import java.util.Locale;

public class TicketInfo implements Parcelable {

    int event_ticket_id;
    int event_type;
    long event_id;
    String name;
    int quantity;
    int available_quantity;
    int service_charge_id;
    double service_charge;
    /**
     * Only display_price feeds the formatted label below. price and service_charge are carried but
     * no method in this class uses them.
     */
    double price;
    double display_price;
    String selling_start_time;
    String selling_end_time;
    String valid_from;
    String valid_to;
    int max_quantity_per_order;
    int min_quantity_per_order;
    int ordering;
    int status;
    /**
     * The three User fields travel through the parcel by Java serialization, so User must be
     * Serializable. A null value is written and read back as null.
     */
    User created_by;
    String created_at;
    User updated_by;
    String updated_at;
    User deleted_by;
    String deleted_at;
    int service_charge_target;

    public int getEvent_ticket_id() {
        return event_ticket_id;
    }

    public int getEvent_type() {
        return event_type;
    }

    public long getEvent_id() {
        return event_id;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getAvailable_quantity() {
        return available_quantity;
    }

    public int getService_charge_id() {
        return service_charge_id;
    }

    public double getService_charge() {
        return service_charge;
    }

    public double getPrice() {
        return price;
    }

    public double getDisplay_price() {
        return display_price;
    }

    /**
     * Builds the label for this ticket. A positive display_price is formatted into the
     * get_ticket_price_hkd resource with the device default locale. Zero, a negative value or NaN
     * gives the free text instead. Any exception, for example from a pattern that does not take
     * one double or from a null context, is printed, and the method returns an empty string
     * instead of throwing.
     */
    public String getFormattedDisplayPriceHandledFree(Context context) {
        try {
            if (display_price > 0.0) {
                // Example: for display_price 150.0 the double is the single format argument, so
                // how 150.0 appears depends entirely on that resource's pattern.
                return String.format(Locale.getDefault(), context.getString(R.string.get_ticket_price_hkd), display_price);
            } else {
                return context.getString(R.string.get_ticket_detail_free);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public String getSelling_start_time() {
        return selling_start_time;
    }

    public String getSelling_end_time() {
        return selling_end_time;
    }

    public String getValid_from() {
        return valid_from;
    }

    public String getValid_to() {
        return valid_to;
    }

    public int getMax_quantity_per_order() {
        return max_quantity_per_order;
    }

    public int getMin_quantity_per_order() {
        return min_quantity_per_order;
    }

    public int getOrdering() {
        return ordering;
    }

    public int getStatus() {
        return status;
    }

    public User getCreated_by() {
        return created_by;
    }

    public String getCreated_at() {
        return created_at;
    }

    public User getUpdated_by() {
        return updated_by;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public User getDeleted_by() {
        return deleted_by;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public int getService_charge_target() {
        return service_charge_target;
    }

    /**
     * Writes every field in declaration order, and the Parcel constructor reads them back in
     * exactly this order. A field added, removed or moved here must change at the same position
     * there, or every later value is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.event_ticket_id);
        dest.writeInt(this.event_type);
        dest.writeLong(this.event_id);
        dest.writeString(this.name);
        dest.writeInt(this.quantity);
        dest.writeInt(this.available_quantity);
        dest.writeInt(this.service_charge_id);
        dest.writeDouble(this.service_charge);
        dest.writeDouble(this.price);
        dest.writeDouble(this.display_price);
        dest.writeString(this.selling_start_time);
        dest.writeString(this.selling_end_time);
        dest.writeString(this.valid_from);
        dest.writeString(this.valid_to);
        dest.writeInt(this.max_quantity_per_order);
        dest.writeInt(this.min_quantity_per_order);
        dest.writeInt(this.ordering);
        dest.writeInt(this.status);
        dest.writeSerializable(this.created_by);
        dest.writeString(this.created_at);
        dest.writeSerializable(this.updated_by);
        dest.writeString(this.updated_at);
        dest.writeSerializable(this.deleted_by);
        dest.writeString(this.deleted_at);
        dest.writeInt(this.service_charge_target);
    }

    /**
     * The empty constructor leaves numbers at zero and references at null, so callers must handle
     * a null name, null dates and null users.
     */
    public TicketInfo() {
    }

    protected TicketInfo(Parcel in) {
        this.event_ticket_id = in.readInt();
        this.event_type = in.readInt();
        this.event_id = in.readLong();
        this.name = in.readString();
        this.quantity = in.readInt();
        this.available_quantity = in.readInt();
        this.service_charge_id = in.readInt();
        this.service_charge = in.readDouble();
        this.price = in.readDouble();
        this.display_price = in.readDouble();
        this.selling_start_time = in.readString();
        this.selling_end_time = in.readString();
        this.valid_from = in.readString();
        this.valid_to = in.readString();
        this.max_quantity_per_order = in.readInt();
        this.min_quantity_per_order = in.readInt();
        this.ordering = in.readInt();
        this.status = in.readInt();
        // These casts assume the serialized object is a User. A parcel written with a different
        // layout would throw ClassCastException here.
        this.created_by = (User) in.readSerializable();
        this.created_at = in.readString();
        this.updated_by = (User) in.readSerializable();
        this.updated_at = in.readString();
        this.deleted_by = (User) in.readSerializable();
        this.deleted_at = in.readString();
        this.service_charge_target = in.readInt();
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TicketInfo> CREATOR = new Parcelable.Creator<TicketInfo>() {
        @Override
        public TicketInfo createFromParcel(Parcel source) {
            return new TicketInfo(source);
        }

        @Override
        public TicketInfo[] newArray(int size) {
            return new TicketInfo[size];
        }
    };
}
