/*
 * Shows a growing list of cashback items, where each row is a TransitCashBackItem view inflated
 * from a layout and bound with its item plus a flag for showing its date. updateList appends pages
 * to the backing list, so rows keep the order in which the pages arrive.
 */
package ua.telviro.ui.cashback.transit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.cashback.CashBackItem
import ua.telviro.ui.cashback.holders.TransitCashBackItem
import ua.telviro.ui.cashback.isShowDate

class TransitCashBackAdapterNew : RecyclerView.Adapter<TransitCashBackAdapterNew.TransitCashBackHolder>() {
    class TransitCashBackHolder(val transitCashBackItem: TransitCashBackItem)
        :RecyclerView.ViewHolder(transitCashBackItem)
    private val mTransitCashBackList: ArrayList<CashBackItem> = ArrayList()
    override fun getItemCount()=mTransitCashBackList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransitCashBackHolder =
        TransitCashBackHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.transit_cash_back_holder, parent, false) as TransitCashBackItem
        )

    fun updateList(list: List<CashBackItem>) {
        mTransitCashBackList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TransitCashBackHolder, position: Int) {
        // The first row always shows its date; each later row passes the previous and current
        // items' created values to isShowDate, so its flag depends on the row above.
        val isShowDate: Boolean = if (position != 0){
            isShowDate(
                mTransitCashBackList[position - 1].created,
                mTransitCashBackList[position].created
            )
        } else {
            true
        }


        holder.transitCashBackItem.bind(mTransitCashBackList[position], isShowDate)
    }
}
