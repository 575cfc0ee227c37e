/*
 * Handles a tap on the deposit amount control by either opening the deposit info screen or asking
 * the view model to set the amount, keeping clicks locked until AmountViewResetRunnable runs 400
 * ms later.
 */
package com.bank

import android.view.View

/**
 * Обработчик нажатия: переход к информации о депозите или установка суммы
 */
class AmountClickListener2(
    private val fragment: DepositAmountFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.lockClicks(view)

        fragment.requireActivity().hideKeyboard()

        // Both conditions must hold; for example, an unused amount of 0 or no selected offer sends
        // SET_AMOUNT instead.
        if (fragment.unusedAmount > 0 && fragment.viewModel.selectedOffer != null) {
            fragment.requireActivity().hideKeyboard()
            BottomSheetHelper.replaceWithLeftAnimation(
                fragment,
                DepositInfoFragment.newInstance(
                    fragment.unusedAmount.toString(),
                    fragment.termUnit,
                    fragment.termUnit
                )
            )
        } else {
            fragment.viewModel.onEvent(OpeningNewDepositViewModel.Source.SET_AMOUNT)
        }

        view.postDelayed(AmountViewResetRunnable(view), 400L)
    }
}
