/*
 * Handles a Result status update in one of two ways, chosen by index. Index 3 handles a cash
 * credit load for an onboarding binding inside NbuLimitDetailsFragment, and index 5 handles a
 * contract load for a broken deposit binding inside OpenedDepositDetailsFragment. param1 and
 * param2 are cast to the types that belong to index, so whoever creates this must pair them
 * correctly. In both branches LOADING shows a progress overlay, and ERROR hides it and passes the
 * throwable to the fragment's showError. Any other index returns Unit and reads nothing.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits.NbuLimitDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.bank.domain.model.Result
import com.bank.domain.model.cashcredit.CashCreditScreen
import com.bank.domain.model.contract.Contract

class CardsInsertCardsLambda(
        val index: Int,
        val param1: Any?,
        val param2: Any?
) : Function1<Any?, Any?>  {

    override fun invoke(p1: Any?): Any? {
        // The casts on Result check only the class at runtime because the type argument is erased,
        // so a wrong payload type fails later, where data is used.
        return when (index) {
            3 -> {
                val result = p1 as Result<CashCreditScreen>
                (param1 as OnboardingBinding).apply {
                    val fragment = param2 as NbuLimitDetailsFragment

                    when (result.status) {
                        Result.Status.LOADING -> {
                            ViewUtils.show(this.progress.flProgress)
                        }
                        Result.Status.SUCCESS -> {
                            // SUCCESS is assumed to carry data; a null payload throws
                            // NullPointerException here.
                            val cashCreditScreen = result.data!!
                            ViewUtils.hide(this.progress.flProgress)
                            // The loaded screen model goes into the launcher intent, and
                            // requireContext throws if the fragment is not attached at this point.
                            val intent = CashCreditActivity.Launcher.createIntent(
                                    fragment.requireContext(),
                                    cashCreditScreen,
                            )
                            fragment.startActivity(intent)
                        }
                        Result.Status.ERROR -> {
                            // ERROR is assumed to carry a throwable; a null one throws here.
                            val throwable = result.error!!
                            ViewUtils.hide(this.progress.flProgress)
                            fragment.showError(throwable)
                        }
                        else -> {}
                    }
                }
                Unit
            }
            5 -> {
                val result = p1 as Result<List<Contract>>
                (param1 as BrokenDepositBinding).apply {
                    val fragment = param2 as OpenedDepositDetailsFragment

                    when (result.status) {
                        Result.Status.LOADING -> {
                            ViewUtils.show(this.progressLayout.flProgress)
                        }
                        Result.Status.SUCCESS -> {
                            val contracts = result.data!!
                            // Only the first contract is used, and its link is turned into a
                            // string that is published as the URL.
                            if (contracts.isNotEmpty()) {
                                ViewUtils.hide(this.progressLayout.flProgress)
                                fragment.viewModel.run {
                                    val contract = contracts.first()
                                    val url = contract.link.toString()

                                    val design = fragment.design
                                    // The design is assigned to the view model before stringEvent
                                    // changes, so it is already set when that value is emitted.
                                    this.design = design
                                    stringEvent.value = url
                                }
                            }
                        }
                        Result.Status.ERROR -> {
                            val throwable = result.error!!
                            ViewUtils.hide(this.progressLayout.flProgress)
                            fragment.showError(throwable)
                        }
                        else -> {}
                    }
                }
                Unit
            }
            else -> Unit
        }
    }
}
