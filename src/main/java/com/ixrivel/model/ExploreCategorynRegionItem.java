/*
 * Wraps ExploreCategorynRegionResponse values as list cells flagged as either a section (isRow
 * false) or a row (isRow true). createRows maps each response to a row Item in input order, and
 * createSection makes a single section Item.
 */
package com.ixrivel.model;

import java.util.ArrayList;

public class ExploreCategorynRegionItem {
    /**
     * The instance field is separate from the static helpers, which return Items without setting
     * it.
     */
    public Item item;

    public void setItem(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public static Item createSection(ExploreCategorynRegionResponse section) {
        return Item.createSection(section);
    }

    /**
     * An empty input gives an empty list; a null input throws NullPointerException at the loop.
     */
    public static ArrayList<Item> createRows(ArrayList<ExploreCategorynRegionResponse> rows) {
        ArrayList<Item> cells = new ArrayList<>();
        for(ExploreCategorynRegionResponse row : rows) {
            cells.add(Item.createRow(row));
        }
        return cells;
    }

    public static class Item {
        public ExploreCategorynRegionResponse response;
        public boolean isRow;

        public static Item createRow(ExploreCategorynRegionResponse response) {
            Item item = new Item();
            item.response = response;
            item.isRow = true;
            return item;
        }

        public static Item createSection(ExploreCategorynRegionResponse response) {
            Item item = new Item();
            item.response = response;
            item.isRow = false;
            return item;
        }

        public ExploreCategorynRegionResponse getResponse() {
            return response;
        }

        public boolean isRow() {
            return isRow;
        }
    }
}
