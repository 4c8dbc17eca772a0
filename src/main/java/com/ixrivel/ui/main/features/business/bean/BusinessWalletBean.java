/*
 * Groups two nested records, no_income and balance_info. Each is reached through a getter that
 * returns null until its setter has been called.
 */
package com.ixrivel.ui.main.features.business.bean;

/**
 * @Description: BUSINESS
 */

public class BusinessWalletBean {


    /**
     * Either nested object may be null, so callers reading through it need a null check.
     */
    private NoIncomeBean no_income;
    private BalanceInfoBean balance_info;

    public BalanceInfoBean getBalance_info() {
        return balance_info;
    }

    public void setBalance_info(BalanceInfoBean balance_info) {
        this.balance_info = balance_info;
    }

    public NoIncomeBean getNo_income() {
        return no_income;
    }

    public void setNo_income(NoIncomeBean no_income) {
        this.no_income = no_income;
    }


    /**
     * Static nested, so it can be created without a BusinessWalletBean instance.
     */
    public static class NoIncomeBean {

        /**
         * The amount is kept as a string, while the count is an int that defaults to 0.
         */
        private String no_income_amount;
        private int no_income_counts;

        public String getNo_income_amount() {
            return no_income_amount;
        }

        public void setNo_income_amount(String no_income_amount) {
            this.no_income_amount = no_income_amount;
        }

        public int getNo_income_counts() {
            return no_income_counts;
        }

        public void setNo_income_counts(int no_income_counts) {
            this.no_income_counts = no_income_counts;
        }
    }

    public static class BalanceInfoBean {

        /**
         * Amount and currency are separate strings; nothing here formats or converts the amount.
         */
        private String amount;
        private String currency;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }
    }
}
