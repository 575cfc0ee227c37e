/*
 * Result callback for the main screen fragment, with two modes. Mode 0 takes template data and
 * opens the utilities screen for the fragment's current template. Any other mode takes a card,
 * moves the card pager to that card and pops the activity's back stack.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.communal.UtilitiesActivity
import com.bank.domain.model.p2p.P2pItem

class PaymentResultHandler(private val fragment: MainScreenNewDesignFragment, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {

            0 -> {
                value as TemplatesViewModel.TemplateData
                with(fragment) {
                    val template = template
                    // With no template set, mode 0 does nothing, and the progress indicator keeps
                    // its current state.
                    if (template != null) {
                        val activity = parentFragment as MainFragmentHost
                        activity.setProgressVisible(false)
                        startActivity(
                            UtilitiesActivity.newIntent(
                                requireContext(),
                                template,
                                value.fsi,
                                value.utilityCheckData,
                                value.utilityCategory
                            )
                        )
                    }
                }
            }

            else -> {
                value as P2pItem.Payment.Card
                with(fragment) {
                    // Passing false turns off the scroll animation; the page index comes from
                    // matching the card's id.
                    binding.vpCards.setCurrentItem(indexOfCardOrAccount(value.id), false)
                    with(requireActivity()) {
                        supportFragmentManager.popBackStack()
                    }
                }
            }
        }
    }
}
