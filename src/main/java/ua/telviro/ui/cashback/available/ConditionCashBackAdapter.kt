/*
 * Lists cashback Condition entries in a RecyclerView with a single row kind. Each row is a
 * ConditionCashBackItem inflated from percent_cah_back_holder and bound to the Condition at its
 * position.
 */
package ua.telviro.ui.cashback.available

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.bank.ViewInflater
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.cashback.Condition
import ua.telviro.ui.cashback.holders.ConditionCashBackItem

class ConditionCashBackAdapter : RecyclerView.Adapter<ConditionCashBackAdapter.ConditionCashBackHolder>() {
    private var mConditionCashBackList = arrayListOf<Condition>()


    class ConditionCashBackHolder(val conditionCashBackItem: ConditionCashBackItem) : RecyclerView.ViewHolder(conditionCashBackItem)

    override fun getItemCount(): Int {
        return mConditionCashBackList.size
    }

    /**
     * viewType is ignored because every row uses the same layout. The inflated root must be a
     * ConditionCashBackItem for the cast to succeed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConditionCashBackHolder {
        val view = ViewInflater.inflate(parent, "parent", R.layout.percent_cah_back_holder, parent, false) as ConditionCashBackItem
        return ConditionCashBackHolder(
            conditionCashBackItem = view,
        )
    }

    fun updateList(list: List<Condition>) {
        // Appends instead of replacing: a call with 3 conditions followed by one with 2 gives 5
        // rows.
        mConditionCashBackList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ConditionCashBackHolder, position: Int) {
        holder.conditionCashBackItem.bind(mConditionCashBackList[position])
    }
}
