/*
 * Describes one ticket type for an event: price, stock, sale and validity windows, per-order
 * quantity bounds, display order and audit fields. It has getters only, and its package-private
 * fields can be assigned only from this package or by reflection.
 */
package com.ixrivel.model.api.response;

public class ListTicketTypesResponse {

    int event_ticket_id;
    int event_type;
    long event_id;
    String title;
    /**
     * quantity and available_quantity are separate ints, and nothing here keeps available_quantity
     * at or below quantity.
     */
    int quantity;
    int available_quantity;
    /**
     * The price and all the times are Strings, so arithmetic or date comparison needs parsing
     * first.
     */
    String price;
    String selling_start_time;
    String selling_end_time;
    String valid_from;
    String valid_to;
    int max_quantity_per_order;
    int min_quantity_per_order;
    /**
     * ordering is a plain int with no comparator here; any sorting by it is left to the caller.
     */
    int ordering;
    int status;
    /**
     * created_by, updated_by and deleted_by are CreateBy objects, each paired with a String
     * timestamp.
     */
    CreateBy created_by;
    String created_at;
    CreateBy updated_by;
    String updated_at;
    CreateBy deleted_by;
    String deleted_at;

    public int getEvent_ticket_id() {
        return event_ticket_id;
    }

    public int getEvent_type() {
        return event_type;
    }

    public long getEvent_id() {
        return event_id;
    }

    public String getTitle() {
        return title;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getAvailable_quantity() {
        return available_quantity;
    }

    public String getPrice() {
        return price;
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
}
