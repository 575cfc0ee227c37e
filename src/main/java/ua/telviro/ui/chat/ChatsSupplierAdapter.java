/*
 * Variant of ChatsAdapter for supplier chats that uses its own row layout and click event type, so
 * bus subscribers can tell supplier row clicks apart.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.ComTopic;

import ua.telviro.R;
import ua.telviro.data.chat.VxCard;
import ua.telviro.ui.tools.BindableRecyclerAdapter;

public class ChatsSupplierAdapter extends ChatsAdapter {

    public ChatsSupplierAdapter() {
        // Set in the constructor so the layout is in place before any row is created.
        setItemLayoutId(R.layout.chat_supplier_list_item);
    }

    @Override
    public BindableRecyclerAdapter.OnItemClickEvent createOnClickEvent() {
        return new OnSupplierItemClickEvent();
    }

    public static class OnSupplierItemClickEvent extends BindableRecyclerAdapter.OnItemClickEvent<ComTopic<VxCard>> {
    }
}
