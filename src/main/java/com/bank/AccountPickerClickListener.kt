/*
 * Handles a tap on the account picker by opening a bottom sheet that lists the screen's cards and
 * accounts. The tapped view is disabled at once and re-enabled 400 ms later by
 * AccountPickerReleaseRunnable, so further taps in that window cannot open a second sheet. The
 * adapter gets two dialog-bound listeners, is stored on the screen as router, and is filled with
 * header and item rows built from the view model's list.
 */
package com.bank

import android.view.LayoutInflater
import android.view.View
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R

class AccountPickerClickListener(val fragment: AccountListScreen) : View.OnClickListener {
	class AccountPickerReleaseRunnable(val view: View) : Runnable {
		override fun run() {
			ViewUtils.enable(view)
		}
	}

	override fun onClick(view: View) {
		ViewUtils.disable(view)
		val screen = fragment
		val context = screen.requireContext()
		val sheetBinding = BottomSheetCardsBinding.inflate(LayoutInflater.from(screen.requireContext()))
		val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogThemeWhite)
		val ivClose = sheetBinding.ivClose
		ivClose.setOnClickListener(CloseClickListener(dialog))
		val adapterFlag = true
		val selectionListener = DialogSelectionListener(screen, dialog, 1)
		val accountListener = DialogAccountListener(screen, dialog, 0)
		val adapter = TopUpSenderAdapter(adapterFlag, selectionListener, accountListener, 2)
		screen.router = adapter
		sheetBinding.recyclerView.adapter = adapter
		val items = ArrayList<Any>()
		// cardFlagsPublic picks which list feeds the sheet; if that list is empty no rows are
		// built, but an empty list is still submitted.
		val sources: ArrayList<Any> = if (screen.viewModel.cardFlagsPublic) {
			screen.viewModel.tariffsResultPublic
		} else {
			screen.viewModel.tariffsResult
		}
		if (!sources.isEmpty()) {
			val foundCards = ArrayList<Any>()
			for (item in sources) {
				if (item is Card) {
					foundCards.add(item)
				}
			}
			if (!foundCards.isEmpty()) {
				val string = screen.getString(R.string.p2p_my_cards)
				// Cards come first, with their header at index 0 and cards kept in source order,
				// so sources [Account, Card, Card] give header, card, card, then the account
				// section.
				items.add(0, SelectCardItem.HeaderItem(string))
				val cards = ArrayList<Card>()
				for (item in sources) {
					if (item is Card) {
						cards.add(item)
					}
				}
				for (card in cards) {
					items.add(SelectCardItem.CardItem2(card))
				}
			}
			val foundAccounts = ArrayList<Any>()
			for (item in sources) {
				if (item is Account) {
					foundAccounts.add(item)
				}
			}
			// The accounts header follows any card rows and is added only when at least one
			// Account exists.
			if (!foundAccounts.isEmpty()) {
				val string = screen.getString(R.string.p2p_my_accounts)
				items.add(SelectCardItem.HeaderItem(string))
				val accounts = ArrayList<Account>()
				for (item in sources) {
					if (item is Account) {
						accounts.add(item)
					}
				}
				for (account in accounts) {
					items.add(SelectCardItem.AccountItem(account))
				}
			}
		}
		// The adapter is read back from screen.router, and rows are submitted only when that
		// property is non-null.
		val currentAdapter = screen.router
		if (currentAdapter != null) {
			currentAdapter.submitList(items)
		}
		val behavior = dialog.behavior
		behavior.I = false

		behavior.j(true)
		dialog.setCancelable(true)

		dialog.setContentView(sheetBinding.root)
		dialog.show()
		dialog.setOnDismissListener(EmptyDismissListener10())
		dialog.setOnCancelListener(EmptyCancelListener7())
		dialog.behavior.m(3)
		view.postDelayed(AccountPickerReleaseRunnable(view), 400L)
	}
}
