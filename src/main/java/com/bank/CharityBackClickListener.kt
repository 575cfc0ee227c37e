/*
 * Back-click handler for the charity details fragment. It pops the activity's fragment back stack,
 * but first marks a donation selection in the view model when the details carry a charity id.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.charity.details.CharityDetailsFragment

/**
 * Обработчик нажатия на кнопку назад
 *
 * @property fragment хранит заполненый фрагмент
 */
internal class CharityBackClickListener(
    private val fragment: CharityDetailsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Paired with the enable posted 400 ms later, so a quick second tap cannot pop the back
        // stack twice.
        view.disable()
        fragment.run {
            charityDetails?.charityId?.let {
                viewModel.setSelectDonated()
            }
            requireActivity().supportFragmentManager.popBackStack()
        }
        view.postDelayed({
            view.enable()
        }, 400)
    }
}
