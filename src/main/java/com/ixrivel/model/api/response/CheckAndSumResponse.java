/*
 * Holds a priced summary for an event: a list of tickets with prices, quantities, subtotals and
 * service charges, an optional promotion, a total price and a list of form fields. Ticket and
 * EventPromotion are inner classes, so creating one in code needs an enclosing CheckAndSumResponse
 * instance. EventFromField is static and Parcelable, and EventFormRecord embeds it in its own
 * parcel. EventFromField picks its label from UserSession's locale at the moment a getter is
 * called.
 */
package com.ixrivel.model.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivel.helper.UserSession;

import java.util.ArrayList;
import java.util.Locale;

public class CheckAndSumResponse {
    EventPromotion event_promotion;
    ArrayList<Ticket> tickets;
    double total_price;
    ArrayList<EventFromField> event_form_fields;

    public EventPromotion getEvent_promotion() {
        return event_promotion;
    }

    public ArrayList<Ticket> getTickets() {
        return tickets;
    }

    public double getTotal_price() {
        return total_price;
    }

    public ArrayList<EventFromField> getEvent_form_fields() {
        return event_form_fields;
    }

    /**
     * One ticket line. price is an int while subtotal and service_charge are doubles, and
     * display_price is a preformatted string kept apart from the numeric price.
     */
    public class Ticket {
        String name;
        String display_price;
        int price;
        double subtotal;
        int quantity;
        double service_charge;

        public String getName() {
            return name;
        }

        public String getDisplay_price() {
            return display_price;
        }

        public int getPrice() {
            return price;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getService_charge() {
            return service_charge;
        }
    }

    /**
     * Promotion code details attached to the summary. promotion_discount is a double amount held
     * beside the int discount_type and discount_value. created_by, updated_by and deleted_by use
     * CreateBy, and their matching timestamps are plain strings, not parsed dates.
     */
    public class EventPromotion {

        String event_promotion_code_id;
        String event_type;
        long event_id;
        String name;
        String code;
        int discount_type;
        int discount_value;
        int quota;
        int available_quota;
        boolean is_unlimited;
        boolean is_reusable;
        String tnc;
        int status;
        CreateBy created_by;
        String created_at;
        CreateBy updated_by;
        String updated_at;
        CreateBy deleted_by;
        String deleted_at;
        double promotion_discount;

        public String getEvent_promotion_code_id() {
            return event_promotion_code_id;
        }

        public String getEvent_type() {
            return event_type;
        }

        public long getEvent_id() {
            return event_id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public int getDiscount_type() {
            return discount_type;
        }

        public int getDiscount_value() {
            return discount_value;
        }

        public int getQuota() {
            return quota;
        }

        public int getAvailable_quota() {
            return available_quota;
        }

        public boolean isIs_unlimited() {
            return is_unlimited;
        }

        public boolean isIs_reusable() {
            return is_reusable;
        }

        public String getTnc() {
            return tnc;
        }

        public int getStatus() {
            return status;
        }

        public CreateBy getCreated_by() {
            return created_by;
        }

        public String getCreated_at() {
            return created_at;
        }

        public CreateBy getUpdated_by() {
            return updated_by;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public CreateBy getDeleted_by() {
            return deleted_by;
        }

        public String getDeleted_at() {
            return deleted_at;
        }

        public double getPromotion_discount() {
            return promotion_discount;
        }
    }

    /**
     * A form field definition with labels in three language variants. It is static and Parcelable
     * so EventFormRecord can write it into its own parcel.
     */
    public static class EventFromField implements Parcelable {
        int id;
        String name;
        String field_name_us;
        String field_name_hk;
        String field_name_cn;
        boolean is_default;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getField_name_us() {
            return field_name_us;
        }

        public String getField_name_hk() {
            return field_name_hk;
        }

        public String getField_name_cn() {
            return field_name_cn;
        }

        /**
         * Compares UserSession.getLocale() first with Locale.TRADITIONAL_CHINESE, then with
         * Locale.SIMPLIFIED_CHINESE, falls back to field_name_us for any other locale, and appends
         * an asterisk. Equality is on the whole Locale, so zh_TW takes the first branch but a bare
         * zh does not and gets the US label. A null label becomes the text null followed by the
         * asterisk through string concatenation.
         */
        public String getFieldNameByLocale() {
            if (UserSession.getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
                return getField_name_hk() + "*";
            } else if (UserSession.getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
                return getField_name_cn() + "*";
            } else {
                return getField_name_us() + "*";
            }
        }

        /**
         * Makes the same locale choice as getFieldNameByLocale but returns the label unchanged, so
         * a missing label comes back as null rather than as text.
         */
        public String getFieldNameByLocaleNoStar() {
            if (UserSession.getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
                return getField_name_hk();
            } else if (UserSession.getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
                return getField_name_cn();
            } else {
                return getField_name_us();
            }
        }

        public boolean isIs_default() {
            return is_default;
        }


        public static final Creator<EventFromField> CREATOR = new Creator<EventFromField>() {
            @Override
            public EventFromField createFromParcel(Parcel in) {
                return new EventFromField(in);
            }

            @Override
            public EventFromField[] newArray(int size) {
                return new EventFromField[size];
            }
        };

        /**
         * Writes the int, then four strings, then is_default as a single byte of 1 or 0. The
         * parcel constructor must read them back in this same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.field_name_us);
            dest.writeString(this.field_name_hk);
            dest.writeString(this.field_name_cn);
            dest.writeByte(this.is_default ? (byte) 1 : (byte) 0);
        }

        public EventFromField() {
        }

        protected EventFromField(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.field_name_us = in.readString();
            this.field_name_hk = in.readString();
            this.field_name_cn = in.readString();
            // Any nonzero byte reads as true, which matches the 1 or 0 written in writeToParcel.
            this.is_default = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
