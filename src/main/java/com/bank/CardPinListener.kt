/*
 * Bridges the PIN view to sign-in. A finished PIN starts the view model's sign-in for this card,
 * and the empty state dims the backspace key.
 */
package com.bank

import com.bank.creditdnepr.view.PinView
import com.bank.domain.model.auth.AuthCard

/**
 * Слушатель ввода PIN-кода карты.
 */
class CardPinListener(
    private val fragment: EnterCardPinFragment,
    private val card: AuthCard,
    private val stateHolder: FragmentEnterCardPinBinding,
) : PinView.PinListener {

    override fun onPinChanged(pin: String, completed: Boolean) {
        // Partial input is ignored. requireActivity throws if the fragment is detached.
        if (completed) {
            val viewModel = fragment.viewModel
            val device = DeviceInfoProvider.getDeviceInfo(fragment.requireActivity())
            viewModel.signIn(pin, card.id, device)
        }
    }

    override fun onEmptyChanged(isEmpty: Boolean) {
        stateHolder.keyboardView.setBackspaceDimmed(isEmpty)
    }
}
