package com.ixrivel.ui.main.features.business.event;

/**
 * Posted when a bank card is bound or a withdrawal is made: the wallet, the withdrawal form and the bank card list reload.
 */
public class WalletRefreshEvent extends BankListRefreshEvent {
}
