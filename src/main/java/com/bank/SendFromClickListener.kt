/*
 * Handles a tap on UtilityPayFragment's send-from control. When the fragment has no sender items,
 * it opens the new currency account screen through the fragment's result launcher. Otherwise it
 * builds a bottom sheet that lists the fragment's cards under one header and its accounts under
 * another. Picking a row hands that item to showSender and closes the sheet. The tapped view is
 * disabled at once and re-enabled 400 ms later by ClickDelayRunnable, so taps in between have no
 * effect.
 */
package com.bank

import android.view.LayoutInflater
import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R

class SendFromClickListener(val fragment: UtilityPayFragment ) : View.OnClickListener {

    override fun onClick(v: View) {
        // Paired with the delayed enable at the end of onClick, which both branches reach.
        v.disable()
        if (fragment.items.isEmpty()) {
            fragment.resultLauncher.launch(
                NewCurrencyAccountActivity.createIntent(
                    fragment.requireContext()
                )
            )
        } else {
            val context = fragment.requireContext()
            val binding: BottomSheetCardsBinding =
                BottomSheetCardsBinding.inflate(LayoutInflater.from(fragment.requireContext()))
            val dialog = BottomSheetDialog(
                context,
                R.style.AppBottomSheetDialogThemeWhite
            )
            binding.tvTitle.text = fragment.getString(R.string.utilities_send_from)
            binding.ivClose.setOnClickListener(DismissClickListener(dialog))
            // The adapter is stored on the fragment and replaced on every open, so the fragment
            // always holds the adapter of the most recent sheet.
            // A card or an account row picks that sender: showSender shows it and hands it to the
            // view model.
            val onSelect = { items: android.os.Parcelable ->
                fragment.showSender(items)
                dialog.dismiss()
            }
            // The sheet's static button opens the same new account screen as the empty case, and
            // it leaves the sheet open.
            fragment.topUpSenderAdapter = TopUpSenderAdapter(
                onStaticButtonClick = {
                    fragment.resultLauncher.launch(
                        NewCurrencyAccountActivity.createIntent(
                            fragment.requireContext()
                        )
                    )
                },
                onClickCard = { onSelect(it) },
                onClickAccount = { onSelect(it) },
            )
            binding.rvCards.adapter = fragment.topUpSenderAdapter
            val selectCardItems: MutableList<SelectCardItem> = mutableListOf()
            if (fragment.items.isNotEmpty()) {
                val myCards: List<Card> = fragment.items.filterIsInstance<Card>()
                if (myCards.isNotEmpty()) {

                    // Index 0 is the start here because the list is still empty, so cards come
                    // first. For example, two cards and one account give: header, card, card,
                    // header, account.
                    selectCardItems.add(
                        0,
                        SelectCardItem.HeaderItem(fragment.getString(R.string.p2p_my_cards))
                    )
                    for (card in fragment.items.filterIsInstance<Card>()) {
                        selectCardItems.add(
                            SelectCardItem.CardItem2(card)
                        )
                    }
                }
                val accounts: List<Account> = fragment.items.filterIsInstance<Account>()
                if (accounts.isNotEmpty()) {
                    selectCardItems.add(
                        SelectCardItem.HeaderItem(fragment.getString(R.string.p2p_my_accounts))
                    )
                    for (account in fragment.items.filterIsInstance<Account>()) {
                        selectCardItems.add(
                            SelectCardItem.AccountItem(account)
                        )
                    }
                }
            }
            fragment.topUpSenderAdapter?.submitList(selectCardItems)
            // The sheet cannot be dragged but can be hidden, so it closes through the close icon,
            // a pick or a cancel, not a swipe.
            dialog.behavior.apply {
                isDraggable = false
                isHideable = true
            }
            dialog.setCancelable(true);
            dialog.setContentView(binding.root)
            dialog.show()
            // These listeners are set after show() but still apply to any later dismiss or cancel.
            dialog.setOnDismissListener(SilentDismissListener())
            dialog.setOnCancelListener(SheetCancelListener())
            val behavior = dialog.behavior
            // Expanded so the full list opens at full height instead of the peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // re-enable the view after a short delay to prevent repeated clicks
        v.postDelayed(ClickDelayRunnable(v), 400L)
    }

    /**
     * Posted on the tapped view from onClick, and runs on the main thread once the 400 ms delay
     * ends.
     */
    class ClickDelayRunnable(private val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }
}
