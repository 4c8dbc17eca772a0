/*
 * Carries no fields, so only its type holds meaning.
 */
package com.ixrivel.model.event;

/*
 * 刷新订单关联的列表
 * */
public class RefreshOrderListEvent {
    public RefreshOrderListEvent() {
    }
}
