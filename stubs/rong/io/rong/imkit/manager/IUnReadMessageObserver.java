/* RongCloud IM stand-in (imkit): told the unread count whenever it changes. */
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
