package com.bank

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity.CashCreditParams
import com.bank.domain.model.cashcredit.CashCreditCardValue
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

/**
 * Result screen of the cash credit flow. It shows the calculated amount and the card the credit
 * goes to, and holds Confirm or Cancel until the calculation is ready.
 */
class CashCreditResultFragment :
    BaseFragment2(R.layout.fragment_calculated_cash_credit_result) {

    val binding by viewBinding(CashCreditResultBinder)

    /**
     * A confirm or cancel tap made before a Ready state arrived. The Ready branch acts on it so
     * the tap is not lost.
     */
    private var pendingResult: CashCreditAction? = null
    var cashCreditParams: CashCreditParams? = null
    var cardValues: List<CashCreditCardValue>? = null

    /** True when every card value has a plasticId (also when there are none); set with the card block. */
    var allValuesHavePlastic: Boolean = true
    /**
     * Guards the one-time setup in the loadedEvent observer. Without it every further loadedEvent
     * emission would add another state observer and another set of click collectors.
     */
    private var isLoaded = false
    var plasticId: Int? = null
    var design: Design? = null
    var screenDesign: Design? = null

    private val cashCreditViewModel: CashCreditViewModel by activityViewModel()

    private val resultViewModel: DesignViewModel by viewModel()

    override fun setToolbarTopMargin(topInset: Int) {
        binding.clToolBar.updatePadding(top = topInset)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resultViewModel.design.observe(viewLifecycleOwner) {
            design = it

            // The design colour is applied only while no plasticId is set. Once bindCardValue has
            // stored one, the card background comes from the card icon.
            if (plasticId == null) {
                with(binding.cardInfo.ivCardBackground) {
                    try {
                        // Only the first background colour is used. An empty list throws here, and
                        // the catch repeats the same call, so it throws again.
                        setBackgroundColor(android.graphics.Color.parseColor(it.colors.background[0]))
                    } catch (e: Exception) {
                        backgroundTintList = android.content.res.ColorStateList.valueOf(
                            android.graphics.Color.parseColor(it.colors.background[0])
                        )
                    }
                }
            }
        }

        cashCreditViewModel.loadedEvent.observe(viewLifecycleOwner) {
            if (isLoaded) return@observe

            isLoaded = true

            with(binding) {
                // This observer is registered once, behind the isLoaded guard, so state changes
                // drive the UI only after the activity view model has reported loaded.
                resultViewModel.cashCreditState.observe(viewLifecycleOwner) { state ->
                    btnConfirm.isEnabled = true

                    when (state) {
                        is CashCreditState.Loading -> {
                            ViewUtils.show(progress.flProgress)
                            ViewUtils.hide(llContainer)
                        }

                        CashCreditState.Default -> {
                            ViewUtils.hide(progress.flProgress)
                            ViewUtils.show(llContainer)
                        }

                        is CashCreditState.Ready -> {
                            tvCashCreditAmountInfo.text = getString(
                                R.string.cash_credit_calculation_amount_info,
                                CashsecInputFormatter.formatInputValueAmount(
                                    state.params.requested.toBigDecimal()
                                ),
                                state.params.daysInUse.toString()
                            )

                            tvCashCreditAmount.text = CashsecInputFormatter.formatInputValueAmount(
                                state.cashCreditCalculation.amount.toBigDecimal()
                            ).formatCurrency()

                            cashCreditParams = state.params

                            cardValues = state.cardValues
                            // Only the first card value is shown and used. An empty list throws
                            // IndexOutOfBoundsException here.
                            cardValues?.let { bindCardValue(it[0]) }

                            // Replays a tap made before Ready. CONFIRM creates the credit with
                            // this state, and CANCEL leaves the screen.
                            when (pendingResult) {
                                CashCreditAction.CONFIRM -> resultViewModel.createCashCredit(
                                    state,
                                    cardValues?.get(0)?.plasticId,
                                    cardValues?.get(0)?.cashCreditOfferId
                                )

                                CashCreditAction.CANCEL -> {
                                    withoutVibration {
                                        findNavController().navigateUp()
                                    }
                                }

                                null -> {}
                            }
                        }
                    }
                }

                btnConfirm.clicks
                    .onEach {
                        // Reads the activity view model's state, not the state observed above, so
                        // the amount can differ from what is on screen.
                        val snapshot = cashCreditViewModel.cashCreditState.value
                        val amount = when (snapshot) {
                            is CashCreditState.Ready -> {
                                snapshot.cashCreditCalculation.amount.toBigDecimal()
                            }

                            else -> {
                                // When the snapshot is not Ready, the requested amount or 0 is
                                // used only for the analytics event below.
                                cashCreditParams?.requested ?: 0
                            }
                        }
                        // Disabled until the next cashCreditState emission re-enables it, which
                        // stops a second create request in between.
                        btnConfirm.isEnabled = false
                        Event.CashCreditCalc(
                            Currency.CAPITAL,
                            cardValues?.get(0)?.title,
                            amount.toDouble(),
                            "fin"
                        ).log()

                        // Set before the create call, so a later Ready emission creates the credit
                        // again through the pending branch.
                        pendingResult = CashCreditAction.CONFIRM

                        // The create call runs only when params were stored and the activity state
                        // is Ready. Otherwise the pending CONFIRM handles it when Ready arrives.
                        cashCreditParams?.let { params ->
                            cashCreditViewModel.cashCreditState.value
                                ?.takeIf { it is CashCreditState.Ready }
                                ?.let { it as CashCreditState.Ready }
                                ?.also {
                                    resultViewModel.createCashCredit(
                                        it,
                                        cardValues?.get(0)?.plasticId,
                                        cardValues?.get(0)?.cashCreditOfferId
                                    )
                                }
                        }

                    }
                    .launchInLifecycleScope(viewLifecycleOwner)

                btnCancel.clicks
                    .onEach {
                        Event.CashCreditCanceled(Currency.CAPITAL).log()
                        // The forward value is reset to null before leaving.
                        cashCreditViewModel.onForwardCashCredit(null)

                        cardValues?.also {
                            withoutVibration {
                                findNavController().navigateUp()
                            }
                        } ?: {
                            pendingResult = CashCreditAction.CANCEL
                        }
                    }
                    .launchInLifecycleScope(viewLifecycleOwner)
            }
        }

        resultViewModel.subscribeDesignRoom()
    }

    fun bindCardValue(cardValue: CashCreditCardValue) {
        // Stored for the design observer, which stops overriding the card background once this is
        // non-null.
        plasticId = cardValue.plasticId

        with(binding.cardInfo) {
            // A card with a plasticId shows balance, icon and markers. Without one only a title is
            // shown, stretched across the row.
            if (cardValue.plasticId != null) {
                ViewUtils.show(tvCardBalance)
                ViewUtils.show(ivCardBackground)
                ViewUtils.show(ivDot)
                ViewUtils.show(ivArrowDown)

                tvCardName.text = cardValue.title

                tvCardName.gravity = android.view.Gravity.START
                tvCardName.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                tvCardBalance.text = cardValue.balance

                ivCardBackground.loadImage(cardValue.icon)
            } else {
                ViewUtils.hide(tvCardBalance)
                ViewUtils.hide(ivCardBackground)
                ViewUtils.hide(ivDot)
                ViewUtils.hide(ivArrowDown)

                tvCardName.text = cardValue.title
                // Center the title in parent
                tvCardName.gravity = android.view.Gravity.CENTER
                tvCardName.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    companion object
}
