/*
 * Handles a tap on card payment: it disables the tapped view and mcvNextCreditPayment. When the
 * fragment holds a card, it then launches CardPaymentTextFetcher.load with that card's id in the
 * view model's scope.
 */
package com.bank

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment

class CardPaymentClickListener(
	val binding: FragmentCardDetailsNewDesignBinding,
	val fragment: CardDetailsFragment
) : View.OnClickListener {
	class CardPaymentReleaseRunnable(val view: View) : Runnable {
		override fun run() {
			ViewUtils.enable(view)
		}
	}

	override fun onClick(view: View) {
		ViewUtils.disable(view)
		val mcvNextCreditPayment = binding.mcvNextCreditPayment
		ViewUtils.disable(mcvNextCreditPayment)
		val card = fragment.card
		if (card != null) {
			val viewModel = fragment.cardViewModel
			val id = card.id
			viewModel.viewModelScope.launch { CardPaymentTextFetcher(viewModel, id).load() }
		}
		// Only the tapped view is re-enabled after 400 ms; mcvNextCreditPayment is left disabled
		// here.
		view.postDelayed(CardPaymentReleaseRunnable(view), 400L)
	}
}
