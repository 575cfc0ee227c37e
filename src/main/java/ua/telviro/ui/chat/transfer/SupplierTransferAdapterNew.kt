/*
 * Shows support agents in a RecyclerView, one inflated SupplierTransferItem row each, and marks
 * each agent's online state from the topic's subscriptions. The fragment creates it with both
 * lists and then registers an ItemClickListener. Rows read the listener only when tapped, so
 * registering it after the adapter is attached still works.
 */
package ua.telviro.ui.chat.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.tinode.tinodesdk.model.PrivateType
import co.tinode.tinodesdk.model.Subscription
import ua.telviro.R
import ua.telviro.data.chat.VxCard
import ua.telviro.data.rest.entities.api2.chat.ChatSupportAgentItem

class SupplierTransferAdapterNew(private val chatSupportAgentItemList: List<ChatSupportAgentItem>, private val topicSubscriptions: Collection<Subscription<VxCard, PrivateType>>) :
    RecyclerView.Adapter<SupplierTransferAdapterNew.SupplierTransferViewHolder>() {

    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    private var itemClickListener: ItemClickListener? = null

    override fun getItemCount(): Int {
        return chatSupportAgentItemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupplierTransferViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.supplier_transfer_item, parent, false) as SupplierTransferItem

        return SupplierTransferViewHolder(itemView)
    }

    fun setOnItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(holder: SupplierTransferViewHolder, position: Int) {
        val supplierTransferItem = holder.supplierTransferItemList
        // Matches the subscription whose user equals the agent's user_id; with no match, bind
        // receives null for online.
        supplierTransferItem.bind(chatSupportAgentItemList[position], topicSubscriptions.find { it.user == chatSupportAgentItemList[position].user_id }?.online)
        // The lambda captures the position passed at bind time.
        supplierTransferItem.setOnClickListener { itemClickListener?.onClick(chatSupportAgentItemList[position], position) }
    }

    class SupplierTransferViewHolder(val supplierTransferItemList: SupplierTransferItem) : RecyclerView.ViewHolder(supplierTransferItemList)
}
