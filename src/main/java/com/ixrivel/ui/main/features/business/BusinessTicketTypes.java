package com.ixrivel.ui.main.features.business;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrivel.model.api.PackageList;
import com.ixrivel.model.api.TicketTypes;
import com.ixrivel.model.api.response.Types;

import java.util.ArrayList;

/**
 * The bookable tickets of one ticket tab of a business event. The event detail carries each tab's
 * tickets grouped in packages (package_list, top_types_list); the booking screens list them as one
 * run of ticket types.
 */
final class BusinessTicketTypes {
    private BusinessTicketTypes() {
    }

    static ArrayList<Types> typesOf(TicketTypes tab) {
        ArrayList<Types> types = new ArrayList<>();
        if (tab == null || tab.getTypes() == null) {
            return types;
        }
        Gson gson = new Gson();
        for (PackageList pack : tab.getTypes()) {
            if (pack.getTop_types_list() != null) {
                ArrayList<Types> some = gson.fromJson(gson.toJson(pack.getTop_types_list()), new TypeToken<ArrayList<Types>>() {
                }.getType());
                types.addAll(some);
            }
        }
        return types;
    }
}
