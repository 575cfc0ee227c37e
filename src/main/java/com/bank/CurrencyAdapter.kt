package com.bank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.account.CurrencyAccount
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R

/**
 * The card's currency accounts in the currency bottom sheet of the card details screen
 * (ResultHandler4 fills [currencies] and [bottomSheetDialog] before showing the sheet). A tap on
 * an account hands it, with the sheet, to [listener], which dismisses the sheet and sets the
 * account as the card's currency.
 */
class CurrencyAdapter(
    private val listener: CurrencyAccountSelectListener
) : RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder>() {

    interface CurrencyAccountSelectListener {
        fun onCurrencyAccountSelected(currencyAcc: CurrencyAccount, bottomSheetDialog: BottomSheetDialog)
    }

    class CurrencyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvCurrency: TextView = view.findViewById(R.id.tvCurrency)
    }

    override fun getItemCount(): Int = currencies.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder =
        CurrencyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_currency_item, parent, false)
        )

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        val account = currencies[position]
        holder.tvCurrency.text = account.currencyISO
        holder.itemView.setOnClickListener {
            // Without the sheet there is nothing to select from; the tap is ignored.
            bottomSheetDialog?.let { listener.onCurrencyAccountSelected(account, it) }
        }
    }

    companion object {
        /** The accounts the sheet shows; kept here, so the latest list serves every adapter. */
        @JvmStatic
        var currencies: List<CurrencyAccount> = emptyList()

        /** The sheet the accounts are shown in; a selection closes it. */
        @JvmStatic
        var bottomSheetDialog: BottomSheetDialog? = null
    }
}
