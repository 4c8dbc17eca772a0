/*
 * Holds the two lists for an explore menu, cities and sorting choices. Each has a getter, and a
 * setter that stores the given list directly, null included.
 */
package com.ixrivel.model.api.response;

import java.util.ArrayList;

public class ListMenuItemsResponse {
    private ArrayList<ExploreMenuCity> cities;
    private ArrayList<ExploreMenuSorting> sorting;

    public ArrayList<ExploreMenuCity> getCities() {
        return cities;
    }

    public void setCities(ArrayList<ExploreMenuCity> cities) {
        this.cities = cities;
    }

    public ArrayList<ExploreMenuSorting> getSorting() {
        return sorting;
    }

    public void setSorting(ArrayList<ExploreMenuSorting> sorting) {
        this.sorting = sorting;
    }
}
