package com.ixrivel.ui.main.features.business;

import com.ixrivel.ui.main.features.business.bean.BusinessAddTagBean;
import com.ixrivel.ui.main.features.business.bean.BusinessTicketSetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * What a child screen of the business event form (BusinessEventFragment) chose, posted on EventBus.
 * type: 1 location, 2 event type, 3 tickets, 4 text block, 5 poster, 6 city, 7 tags.
 * Written from its callers: each sender fills the fields it names.
 */
public class BusinessSelectionEvent {
    public int type;

    // 1: location (BusinessLocationActivity)
    public Double latitude, longitude;
    public String name, address;

    // 2: event type (BusinessEventTypeFragment)
    public String id;

    // 3: tickets (BusinessEventTicketsFragment)
    public List<BusinessTicketSetBean> ticketSets = new ArrayList<>();
    public List<BusinessTicketSetBean> tickets = ticketSets;
    public String notice, price, ticketModuleId;
    public int ticketType, feeType, minCount, maxCount;

    // 4: text block (BusinessEditTextFragment); 5: poster url (BusinessEventPostersFragment)
    public int position;
    public boolean isAdd;
    public String content;

    // 6: city (BusinessCityListFragment)
    public String cityId, cityName;

    // 7: tags (BusinessAddTagFragment)
    public List<BusinessAddTagBean> homeModules = new ArrayList<>();
    public List<BusinessAddTagBean> keywords = new ArrayList<>();
    public List<BusinessAddTagBean> eventTypes = new ArrayList<>();

    public BusinessSelectionEvent(int type) {
        this.type = type;
    }

    /** The ticket setting (type 3) as the form sends it: ticket_type 0 free or 1 paid, fee_type, price, notice. */
    public String ticketJson() {
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        json.addProperty("ticket_type", String.valueOf(ticketType));
        json.addProperty("fee_type", String.valueOf(feeType));
        json.addProperty("price", price);
        json.addProperty("notice", notice);
        return json.toString();
    }
}
