/*
 * Lists withdraw cards in a RecyclerView, inflating each row as a BankCardItem view that binds
 * itself to its card. The adapter keeps its own list, which updateList replaces completely before
 * notifying a full refresh.
 */
package ua.telviro.ui.cashback.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.cashback.withdraw.WithdrawCard
import ua.telviro.ui.cashback.holders.BankCardItem

class CashBackBankCardAdapter : RecyclerView.Adapter<CashBackBankCardAdapter.BankCardHolder>() {
    /**
     * Because updateList copies the elements in, later changes to the caller's list do not reach
     * this adapter.
     */
    private var mBankCardList = ArrayList<WithdrawCard>()

    override fun getItemCount(): Int {
        return mBankCardList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankCardHolder {
        // The layout's root must be a BankCardItem, otherwise the cast throws a
        // ClassCastException.
        val bankCardItem = LayoutInflater.from(parent.context).inflate(R.layout.bank_card_cash_back_holder,
            parent, false) as BankCardItem
        return BankCardHolder(bankCardItem)
    }

    fun updateList(list: List<WithdrawCard>) {
        mBankCardList.clear()
        mBankCardList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BankCardHolder, position: Int) {
        holder.bankCardItem.bind(mBankCardList[position])
    }

    /**
     * Keeps a typed reference to the row view so onBindViewHolder can call bind without casting.
     */
    class BankCardHolder(val bankCardItem: BankCardItem) :
        RecyclerView.ViewHolder(bankCardItem)
}
