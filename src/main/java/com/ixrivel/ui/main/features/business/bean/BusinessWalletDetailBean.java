/*
 * Carries one page of wallet records as a Serializable wrapper around a list of rows. Each row
 * describes one money movement: its order and operator ids, a trade status, the amount and its
 * currency, a service charge with its own currency, the card text and a creation time. Every field
 * has a getter and a setter, and all values are strings.
 */
package com.ixrivel.ui.main.features.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the wallet's balance records (income and withdrawals).
 */
public class BusinessWalletDetailBean implements Serializable {
    /**
     * Java serialization of this list also serializes each element, which is why BalanceListBean
     * implements Serializable too. An element type without it would make writing the page throw
     * NotSerializableException.
     */
    private List<BalanceListBean> balance_list;

    public List<BalanceListBean> getBalance_list() {
        return balance_list;
    }

    /**
     * Stores the given list reference without copying it, so later changes to the caller's list
     * show through the getter.
     */
    public void setBalance_list(List<BalanceListBean> balance_list) {
        this.balance_list = balance_list;
    }

    /**
     * All row values are strings, even amounts and codes. A caller compares trade_status as text
     * and parses true_amount and service_charge before any arithmetic.
     */
    public static class BalanceListBean implements Serializable {
        private String order_id;
        private String title;
        private String operate_id;
        private String trade_status;
        private String true_amount;
        private String currency;
        /**
         * The service charge has its own currency field apart from the amount's currency. Check
         * both currency fields before adding or comparing the two amounts.
         */
        private String service_charge;
        private String service_charge_currency;
        /**
         * Card text as the row delivers it; nothing here masks or formats it.
         */
        private String bank_card;
        /**
         * Creation time is unparsed text. String order matches time order only for fixed-width
         * formats, so parse it before sorting rows.
         */
        private String create_time;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOperate_id() {
            return operate_id;
        }

        public void setOperate_id(String operate_id) {
            this.operate_id = operate_id;
        }

        public String getTrade_status() {
            return trade_status;
        }

        public void setTrade_status(String trade_status) {
            this.trade_status = trade_status;
        }

        public String getTrue_amount() {
            return true_amount;
        }

        public void setTrue_amount(String true_amount) {
            this.true_amount = true_amount;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getService_charge() {
            return service_charge;
        }

        public void setService_charge(String service_charge) {
            this.service_charge = service_charge;
        }

        public String getService_charge_currency() {
            return service_charge_currency;
        }

        public void setService_charge_currency(String service_charge_currency) {
            this.service_charge_currency = service_charge_currency;
        }

        public String getBank_card() {
            return bank_card;
        }

        public void setBank_card(String bank_card) {
            this.bank_card = bank_card;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
