/*
 * Describes a ticket price together with a list of wifi egg add-ons. Each add-on has its own
 * currency, name and price string, plus a public number field that is not among the sample keys
 * and starts at 1.
 */
package com.ixrivel.model.api;

import java.util.List;

public class TicketPriceBean {

    /**
     * currency : CNY
     * price : 26
     * wifi_egg : [{"currency":"CNY","name":"wifi egg (for one day)","wifi_price":"25"}]
     */

    private Object currency;
    /**
     * Double rather than double, so price stays null when it is not set.
     */
    private Double price;
    private List<WifiEggBean> wifi_egg;

    public Object getCurrency() {
        return currency;
    }

    public Double getPrice() {
        return price;
    }

    public List<WifiEggBean> getWifi_egg() {
        return wifi_egg;
    }

    public void setCurrency(Object currency) {
        this.currency = currency;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setWifi_egg(List<WifiEggBean> wifi_egg) {
        this.wifi_egg = wifi_egg;
    }

    public static class WifiEggBean {
        /**
         * currency : CNY
         * name : wifi egg (for one day)
         * wifi_price : 25
         */

        private String currency;
        private String name;
        /**
         * wifi_price is text, for example "25", and must be parsed before any arithmetic.
         */
        private String wifi_price;
        public int number = 1;

        public String getCurrency() {
            return currency;
        }

        public String getName() {
            return name;
        }

        public String getWifi_price() {
            return wifi_price;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setWifi_price(String wifi_price) {
            this.wifi_price = wifi_price;
        }
    }
}
