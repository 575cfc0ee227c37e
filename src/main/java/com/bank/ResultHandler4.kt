/*
 * Handles each Result emitted for the card's accounts on the card details screen, driving the
 * progress overlay from its status. LOADING shows the overlay. SUCCESS hides it and, when the
 * AccountsForCard list has entries, opens a bottom sheet listing them through a fresh
 * CurrencyAdapter. ERROR hides it and passes the error to the fragment's showError. The account
 * list and the dialog are assigned to fields reached through the CurrencyAdapter class itself, so
 * each successful invocation replaces the values an earlier one left there.
 */
package com.bank

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.domain.model.Result
import com.bank.domain.model.account.AccountsForCard
import com.bank.domain.model.account.CurrencyAccount
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R

/**
 * The card details screen's accounts-for-card result: the card's currency accounts in a bottom
 * sheet. (Its design arm, kind 0, is another version's and is taken out; README.)
 */
class ResultHandler4 : Function1<Result<*>, Unit> {

    /**
     * 0 — обработка дизайна, иначе — обработка счетов для карты
     */
    val kind: Int
    /**
     * requireContext is called on SUCCESS, so the fragment must be attached when a non-empty
     * success arrives.
     */
    val fragment: CardDetailsFragment
    /**
     * Holds the progress overlay that every handled status toggles.
     */
    val binding: FragmentCardDetailsNewDesignBinding

    /**
     * Binding first selects the accounts-for-card branch (kind 1).
     */
    constructor(binding: FragmentCardDetailsNewDesignBinding, fragment: CardDetailsFragment) {
        // The when in invoke has only an else branch, so every kind value takes the same path.
        kind = 1
        this.binding = binding
        this.fragment = fragment
    }

    override fun invoke(result: Result<*>) {
        when (kind) {
            else -> {
                // Statuses are tested by separate ifs, so at most one block runs per result; any
                // other status leaves the screen unchanged.
                if (result.status == Result.Status.LOADING) {

                    //Открываем спинер
                    val accountForCard = result.data as AccountsForCard?
                    ViewUtils.show(binding.progressLayout.flProgress)
                }

                if (result.status == Result.Status.SUCCESS) {

                    // SUCCESS data must be a non-null AccountsForCard; null throws here and any
                    // other type fails the cast.
                    val accountForCard = result.data!! as AccountsForCard
                    ViewUtils.hide(binding.progressLayout.flProgress)

                    val accountForCardList = accountForCard.accountForCardList
                    // A null or empty list leaves the overlay hidden and opens no sheet.
                    if (accountForCardList != null
                        && accountForCardList.isNotEmpty()
                    ) {
                        val currencyList = accountForCard.accountForCardList
                        if (currencyList != null) {
                            val context = this.fragment.requireContext()
                            val dialogBinding = DialogCurrencyBinding.inflate(
                                LayoutInflater.from(this.fragment.requireContext())
                            )
                            val bottomSheetDialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogThemeWhite)
                            dialogBinding.ivClose.setOnClickListener { bottomSheetDialog.dismiss() }

                            // Each success replaces the fragment's adapter with a new one, which
                            // is then attached to the sheet's RecyclerView.
                            this.fragment.currencyAdapter = CurrencyAdapter(this.fragment)
                            dialogBinding.rvCurrency.layoutManager = LinearLayoutManager(this.fragment.context)
                            dialogBinding.rvCurrency.adapter = this.fragment.currencyAdapter

                            val adapter = this.fragment.currencyAdapter
                            if (adapter != null) {
                                // The shared list is assigned before it is filled, so the adapter
                                // sees every copied account once notifyDataSetChanged runs.
                                val currencies = ArrayList<CurrencyAccount>()
                                CurrencyAdapter.currencies = currencies
                                currencies.addAll(currencyList)
                                CurrencyAdapter.bottomSheetDialog = bottomSheetDialog
                                adapter.notifyDataSetChanged()
                            }

                            // Besides the close icon, being cancelable lets a back press or an
                            // outside tap dismiss the sheet.
                            bottomSheetDialog.setCancelable(true)
                            bottomSheetDialog.setContentView(dialogBinding.root)
                            bottomSheetDialog.show()
                        }
                    }
                }

                if (result.status == Result.Status.ERROR) {

                    // ERROR must carry a non-null error; the overlay is hidden before the fragment
                    // displays it.
                    val errorResult: Result.Error = result.error!!
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    // Обрабатываем ошибку
                    this.fragment.showError(errorResult)
                }
            }
        }
    }
}
