package com.ixrivel.ui.main.features.business.event;

/**
 * Delivered when the bank cards change (WalletRefreshEvent is one): the bank card list reloads.
 */
public class BankListRefreshEvent {
}
