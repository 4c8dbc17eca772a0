/*
 * Carries the bank cards on file and the withdrawal figures as plain records with getters and
 * setters. Every amount and fee is held as a string, so callers parse before any arithmetic.
 */
package com.ixrivel.ui.main.features.business.bean;

import java.util.List;

/**
 * The business account's bank cards and what a withdrawal may take (balance, fee, currency).
 */
public class BankListbean {
    /**
     * Null until set; an empty or null list means no cards to choose from.
     */
    private List<BankcardListBean> bankcard_list;
    /**
     * Null until set, separately from the card list.
     */
    private WithdrawInfoBean withdraw_info;

    public List<BankcardListBean> getBankcard_list() {
        return bankcard_list;
    }

    public void setBankcard_list(List<BankcardListBean> bankcard_list) {
        this.bankcard_list = bankcard_list;
    }

    public WithdrawInfoBean getWithdraw_info() {
        return withdraw_info;
    }

    public void setWithdraw_info(WithdrawInfoBean withdraw_info) {
        this.withdraw_info = withdraw_info;
    }

    public static class BankcardListBean {
        private String bankname;
        /**
         * The card number as text, so leading zeros and grouping survive unchanged.
         */
        private String bankcard;
        private String bank_logo;

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public String getBankcard() {
            return bankcard;
        }

        public void setBankcard(String bankcard) {
            this.bankcard = bankcard;
        }

        public String getBank_logo() {
            return bank_logo;
        }

        public void setBank_logo(String bank_logo) {
            this.bank_logo = bank_logo;
        }
    }

    public static class WithdrawInfoBean {
        /**
         * The withdrawable balance as text, in the currency given by currency_type.
         */
        private String amount;
        private String service_charge;
        /**
         * The fee has its own currency field, apart from currency_type, so the two may differ;
         * nothing here converts between them.
         */
        private String service_charge_currency;
        private String currency_type;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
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

        public String getCurrency_type() {
            return currency_type;
        }

        public void setCurrency_type(String currency_type) {
            this.currency_type = currency_type;
        }
    }
}
