package com.ixrivel.ui.main.features.more.ticket.history;

import com.ixrivel.base.BaseActivity;

import java.util.ArrayList;

/** The ticket history, a page at a time: purchases or transfers. */
public interface MoreMyTicketsHistoryContract {

    interface View {
        BaseActivity getBaseActivity();

        void showHistory(ArrayList items);

        void markNoMoreData();
    }

    interface Presenter {
        void loadTransactions();

        void loadTransferRecords();
    }
}
