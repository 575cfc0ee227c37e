/*
 * Click handler for choosing a payment source. With no product selections it opens the
 * new-currency-account screen through the fragment's result launcher. Otherwise it builds a bottom
 * sheet that lists cards and then accounts under headers, stores the sheet's adapter in
 * fragment.stateHolder and shows the sheet. In both cases the clicked view is disabled at once and
 * re-enabled 400 ms later.
 */
package com.bank

import android.view.LayoutInflater
import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class SourceSelectClickListener(private val fragment: CardSelectionScreen) : View.OnClickListener {
    override fun onClick(v: View) {
        // Pairs with the enable posted at the end of onClick, so repeated taps within 400 ms do
        // not open a second screen or sheet.
        v.disable()
        // Открытие выбора источника
        if (fragment.productSelections.isEmpty()) {
            // There is nothing to choose from, so the user is sent to open an account, and the
            // result returns through fragment.resultLauncher.
            val intent = NewCurrencyAccountActivity.createIntent(fragment.requireContext())
            fragment.resultLauncher.launch(intent)
        } else {
            val context = fragment.requireContext()
            val inflater = LayoutInflater.from(fragment.requireContext())
            val dialogBinding = BottomSheetCardsBinding.inflate(inflater)
            val dialog = BottomSheetDialog(context, com.rebbix.telviro.R.style.AppBottomSheetDialogThemeWhite)
            dialogBinding.tvTitle.text = fragment.getString(com.rebbix.telviro.R.string.utilities_send_from)
            dialogBinding.ivClose.setOnClickListener(
                FilterSelectedListener(
                    dialog
                )
            )
            // Kept on the fragment so the list can be submitted below. Both item listeners receive
            // the fragment and this dialog.
            fragment.stateHolder = TopUpSenderAdapter(
                true,
                SelectionClickListener(2, fragment, dialog),
                OptionClickListener(1, fragment, dialog),
                2
            )
            dialogBinding.recyclerView.adapter = fragment.stateHolder

            // Rows run as the cards header, the cards, the accounts header and then the accounts,
            // and a group with no items gets no header. For example, two cards and one account
            // give five rows. Selections that are neither Card nor Account are left out.
            val cardsAndAccounts = ArrayList<SelectCardItem>()
            if (fragment.productSelections.isNotEmpty()) {
                val cards = fragment.productSelections.filterIsInstance<Card>()
                if (cards.isNotEmpty()) {
                    cardsAndAccounts.add(0, SelectCardItem.HeaderItem(fragment.getString(com.rebbix.telviro.R.string.p2p_my_cards)))
                    val cardItems = fragment.productSelections.filterIsInstance<Card>().map { SelectCardItem.CardItem2(it) }
                    cardsAndAccounts.addAll(cardItems)
                }
                val accounts = fragment.productSelections.filterIsInstance<Account>()
                if (accounts.isNotEmpty()) {
                    cardsAndAccounts.add(SelectCardItem.HeaderItem(fragment.getString(com.rebbix.telviro.R.string.p2p_my_accounts)))
                    val accountItems = fragment.productSelections.filterIsInstance<Account>().map { SelectCardItem.AccountItem(it) }
                    cardsAndAccounts.addAll(accountItems)
                }
            }
            fragment.stateHolder?.submitList(cardsAndAccounts)
            val behavior = dialog.behavior
            behavior.I = false
            behavior.j(true)
            dialog.setCancelable(true)
            dialog.setContentView(dialogBinding.rootView)
            dialog.show()
            dialog.setOnDismissListener(DialogDismissListener())
            dialog.setOnCancelListener(DialogCancelListener())
            val sheetContainer = dialog.behavior
            sheetContainer.m(3)
        }
        // Posted in both branches, so the view is always re-enabled after 400 ms.
        v.postDelayed(ClickDelayRunnable(v), 400)
    }

    /**
     * Holds the clicked view until the delayed re-enable runs.
     */
    private class ClickDelayRunnable(private val view: View) : Runnable {
        override fun run() = view.enable()
    }
}
