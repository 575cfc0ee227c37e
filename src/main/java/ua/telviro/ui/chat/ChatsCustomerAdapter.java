/*
 * Same adapter, but rows are inflated from the customer row layout, set after the base
 * constructor.
 */
package ua.telviro.ui.chat;

import ua.telviro.R;

public class ChatsCustomerAdapter extends ChatsAdapter {

    public ChatsCustomerAdapter() {
        super();
        setItemLayoutId(R.layout.chat_customer_list_item);
    }
}
