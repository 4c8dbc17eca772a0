/*
 * Models a payment transaction: an amount, a description and an item list, where each item has its
 * own amount, price and currency. Nothing can be changed after construction through these classes.
 * The nested classes are non-static, so an Items needs an enclosing ItemList, which in turn needs
 * an enclosing Transactions.
 */
package com.ixrivel.model.api.response;

import java.util.ArrayList;

public class Transactions {
    Amount amount;
    String description;
    ItemList item_list;

    public Amount getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public ItemList getItem_list() {
        return item_list;
    }

    public class ItemList {
        ArrayList<Items> items;

        public ArrayList<Items> getItems() {
            return items;
        }

        public class Items {
            String name;
            /**
             * quantity is a String while price is an int, so quantity must be parsed before any
             * multiplication. Parsing a non-numeric value throws NumberFormatException.
             */
            String quantity;
            int price;
            String sku;
            String currency;
            Amount amount;
            String description;

            public String getSku() {
                return sku;
            }

            public String getName() {
                return name;
            }

            public String getQuantity() {
                return quantity;
            }

            public int getPrice() {
                return price;
            }

            public String getCurrency() {
                return currency;
            }

            public Amount getAmount() {
                return amount;
            }

            public String getDescription() {
                return description;
            }
        }
    }

    public class Amount {
        String currency;
        /**
         * The total is kept as text, so convert it before doing arithmetic.
         */
        String total;

        public String getCurrency() {
            return currency;
        }

        public String getTotal() {
            return total;
        }
    }
}
