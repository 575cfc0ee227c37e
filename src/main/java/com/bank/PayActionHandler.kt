/*
 * One callback class whose kind picks among four separate actions, each casting target and the
 * argument to the types it needs. Kind 0 opens the sender picker for a chosen account, 1 shows an
 * amount-check result on a utility payment screen, 2 stores a waiting-decision credit-limit screen
 * in a bundle, and any other kind hands an error to a city-search fragment. A mismatch of kind,
 * target and argument fails with a ClassCastException at the cast.
 */
package com.bank

import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.topup.main.TopUpMainFragment
import com.bank.domain.model.account.Account
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import com.rebbix.telviro.R
import ua.telviro.ui.address.city.WarehouseSearchCityFragment
import android.os.Bundle

class PayActionHandler(
	private val target: Any,
	private val kind: Int,
) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		return when (kind) {
			0 -> {
				val account = p1 as Account
				val fragment = target as TopUpMainFragment
				fragment.selectedCard = null
				val intent = P2pSelectSenderActivity.newIntentWithBundle(
					fragment.requireContext(),
					account.mapToP2pAccount(),
					fragment.template
				)
				fragment.startActivityLauncher.launch(intent)
				Unit
			};
			1 -> {
				p1 as UtilitiesPayViewModel.AmountCheckError?
				val cu = target as UtilityPayFragment

				val btnPay = cu.binding.btnPay
				// applyButtonState gets false for every result, including null; the colour comes
				// from parseColorOrNull on the design's button colour, which may itself be null.
				cu.applyButtonState(
					false,
					btnPay,
					color = BankUtils.parseColorOrNull(cu.design?.buttonColor)
				)
				// AMOUNT_LESS and AMOUNT_ABOVE show the same amount message; NO_PRODUCT_SELECTED sets the
				// service field error and leaves the text error untouched.
				when (p1) {
					UtilitiesPayViewModel.AmountCheckError.AMOUNT_LESS -> {
						cu.binding.tvError.text = cu.getAmountErrorMessage()
						cu.binding.tvError.background = ContextCompat.getDrawable(
							cu.requireContext(),
							R.drawable.background_text_error
						)
					}
					UtilitiesPayViewModel.AmountCheckError.AMOUNT_ABOVE -> {
						cu.binding.tvError.text = cu.getAmountErrorMessage()
						cu.binding.tvError.background = ContextCompat.getDrawable(
							cu.requireContext(),
							R.drawable.background_text_error
						)
					}
					UtilitiesPayViewModel.AmountCheckError.NO_ENOUGH_FUNDS -> {
						cu.binding.tvError.text = cu.getString(R.string.choose_amount_currency_screen_text_message_insufficient_funds)
						cu.binding.tvError.background = ContextCompat.getDrawable(
							cu.requireContext(),
							R.drawable.background_text_error
						)
					}
					UtilitiesPayViewModel.AmountCheckError.NO_PRODUCT_SELECTED -> {
						cu.binding.tilService.error = cu.getString(R.string.utilities_select_service)
					}
					else -> {
						cu.binding.tvError.text = ""
						cu.binding.tvError.background = null
					}
				}
				Unit
			};
			2 -> {
				// This branch returns putParcelable's Unit; the else branch returns whatever
				// handleLoadError returns.
				p1 as Bundle
				p1.putParcelable(
					"EXTRA_INCREASE_CREDIT_LIMIT_SCREEN",
					target as IncreaseCreditLimitScreen.WaitingFinalDecision
				)
			};
			else -> {
				(target as WarehouseSearchCityFragment).handleLoadError(
					p1 as Throwable
				)
			};
		}
	}

}
