/*
 * Lists CashBackItem entries in a RecyclerView of MainAccountCashBackItem rows and gives each row
 * a flag for whether to show a date. updateList appends items, and onBindViewHolder works out the
 * flag by comparing the created values of neighbouring items.
 */
package ua.telviro.ui.cashback.available

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.ViewInflater
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.cashback.CashBackItem
import ua.telviro.ui.cashback.holders.MainAccountCashBackItem
import ua.telviro.ui.cashback.isShowDate

class MainAccountCashBackAdapter : RecyclerView.Adapter<MainAccountCashBackAdapter.AvailableCashBackHolder>() {
    private var mPercentsCashBackList = arrayListOf<CashBackItem>()

    class AvailableCashBackHolder(
        val mainAccountCashBackItem: MainAccountCashBackItem,
    ) : RecyclerView.ViewHolder(mainAccountCashBackItem)

    override fun getItemCount(): Int {
        return mPercentsCashBackList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvailableCashBackHolder {
        val view = ViewInflater.inflate(parent, "parent", R.layout.available_cash_back_holder, parent, false) as MainAccountCashBackItem
        return AvailableCashBackHolder(
            mainAccountCashBackItem = view
        )
    }

    fun updateList(list: List<CashBackItem>) {
        // Appends to the current list: two calls with 4 items and then 1 item give 5 rows.
        mPercentsCashBackList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AvailableCashBackHolder, position: Int) {
        // The first row always shows its date. Every later row asks isShowDate about the previous
        // and current created values; for example, position 3 compares the items at positions 2
        // and 3.
        val showDate = if (position == 0) {
            true
        } else {
            isShowDate(
                mPercentsCashBackList[position - 1].created,
                mPercentsCashBackList[position].created
            )
        }
        holder.mainAccountCashBackItem.bind(mPercentsCashBackList[position], showDate)
    }
}
