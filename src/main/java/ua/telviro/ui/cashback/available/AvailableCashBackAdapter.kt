/*
 * Shows a mixed RecyclerView list of IMainAccountCashBackItem rows and picks one of three holder
 * kinds from each item's type. getItemViewType reports the type, onCreateViewHolder inflates the
 * matching layout and view class, and onBindViewHolder fills the row. updateList swaps in a whole
 * new list and redraws every row.
 */
package ua.telviro.ui.cashback.available

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.search.SuggestHeader
import ua.telviro.ui.cashback.holders.ConditionCashBackItem
import ua.telviro.ui.cashback.holders.MainAccountCashBackItem
import ua.telviro.ui.search.holders.SearchHeaderItem

class AvailableCashBackAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * updateList stores the caller's list object itself, not a copy.
     */
    private var mSuggestList = arrayListOf<IMainAccountCashBackItem>()

    class PercentCashBackHolder(val conditionCashBackItem: ConditionCashBackItem,) :
        RecyclerView.ViewHolder(conditionCashBackItem)

    class AvailableCashBackHolder(
        val mainAccountCashBackItem: MainAccountCashBackItem,
        ) : RecyclerView.ViewHolder(mainAccountCashBackItem)

    override fun getItemCount(): Int {
        return mSuggestList.size
    }

    /**
     * This value drives the when in onCreateViewHolder. An item gets its own layout only if its
     * type equals TYPE_PERCENTS or TYPE_MAIN_ACCOUNT; every other value gets the header layout.
     */
    override fun getItemViewType(position: Int): Int {
        return mSuggestList[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // PercentCashBackHolder and AvailableCashBackHolder are bound to nothing here.
        when (holder) {
            is PercentCashBackHolder -> {
            }

            is AvailableCashBackHolder -> {

            }
            is SearchSuggestHeaderHolder -> {
                // The item at this position is cast to SuggestHeader. Any item whose type leads to
                // the header holder must therefore be a SuggestHeader, or the cast throws.
                holder.searchHeaderItem.bind(
                    mSuggestList[position] as SuggestHeader
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Example: type 1 inflates percent_cah_back_holder as a ConditionCashBackItem, and type 2
        // inflates available_cash_back_holder as a MainAccountCashBackItem. Type 0, or any other
        // value, falls to the header layout. Each layout's root view must be of the class it is
        // cast to, or the cast throws.
        return when (viewType) {
            IMainAccountCashBackItem.TYPE_PERCENTS -> {
                val view = inflater.inflate(R.layout.percent_cah_back_holder, parent, false)
                PercentCashBackHolder(
                    conditionCashBackItem = view as ConditionCashBackItem
                )
            }

            IMainAccountCashBackItem.TYPE_MAIN_ACCOUNT -> {
                val view = inflater.inflate(R.layout.available_cash_back_holder, parent, false)
                AvailableCashBackHolder(
                    mainAccountCashBackItem = view as MainAccountCashBackItem
                )
            }
            else -> {
                val view = inflater.inflate(R.layout.search_holder_item_header, parent, false)
                SearchSuggestHeaderHolder(
                    searchHeaderItem = view as SearchHeaderItem
                )
            }
        }
    }

    fun updateList(suggestList: ArrayList<IMainAccountCashBackItem>) {
        mSuggestList = suggestList
        // Nothing tracks which items changed, so every row is redrawn.
        notifyDataSetChanged()
    }

    class SearchSuggestHeaderHolder(val searchHeaderItem: SearchHeaderItem) :
        RecyclerView.ViewHolder(searchHeaderItem)
}
