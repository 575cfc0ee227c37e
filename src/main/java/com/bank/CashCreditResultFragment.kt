/*
 * Drives the calculated cash credit result screen. The layout is bound through
 * CashCreditResultBinder, the design stream from DesignViewModel tints the card background, and
 * bindCardValue switches the card block between a full card and a centred title. These two paths
 * share plasticId, which bindCardValue writes and the design observer reads. As a result, the tint
 * is applied only while no card with a plasticId has been bound. Confirm and cancel clicks go to
 * listener objects that receive the fragment itself.
 */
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

class CashCreditResultFragment :
    BaseFragment2(R.layout.fragment_calculated_cash_credit_result) {

    /**
     * Passes the binder object as the factory that turns the fragment's root view into the typed
     * binding.
     */
    val binding by viewBinding(CashCreditResultBinder)

    private var pendingResult: CashCreditAction? = null
    var cashCreditParams: CashCreditParams? = null
    var cardValues: List<CashCreditCardValue>? = null

    /** True when every card value has a plasticId (also when there are none); set with the card block. */
    var allValuesHavePlastic: Boolean = true
    private var isLoaded = false
    var plasticId: Int? = null
    var design: Design? = null
    var screenDesign: Design? = null

    /**
     * This model is activity-scoped through Koin, so one instance is shared with the hosting
     * activity and any other fragment that requests it the same way. The design model below is
     * scoped to this fragment alone.
     */
    private val cashCreditViewModel: CashCreditViewModel by activityViewModel()

    private val resultViewModel: DesignViewModel by viewModel()

    /**
     * The inset is applied as top padding of the toolbar container rather than as a margin. The
     * container keeps its position while its content starts below the inset.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        binding.clToolBar.updatePadding(top = topInset)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resultViewModel.design.observe(viewLifecycleOwner) {
            design = it

            // Example: if bindCardValue ran earlier with plasticId 7, a later design emission
            // leaves the card background untouched. With a null plasticId, or before any card is
            // bound, the base colour is applied.
            if (plasticId == null) {
                with(binding.cardInfo.ivCardBackground) {
                    try {
                        // The design's base colour is used. A missing or unparsable colour throws
                        // here, and the catch leaves the background without a tint.
                        setBackgroundColor(android.graphics.Color.parseColor(it.baseColor))
                    } catch (e: Exception) {
                        backgroundTintList = null
                    }
                }
            }
        }

        // The confirm and cancel buttons report to the opener through cashCreditParams (the
        // activity sends the header, section and card fields, or closes the flow).
        binding.btnConfirm.setOnClickListener(CashCreditConfirmClickListener(this))
        binding.btnCancel.setOnClickListener(CashCreditCancelClickListener(this))

        resultViewModel.subscribeDesignRoom()
    }

    /**
     * plasticId is stored first so that later design emissions see it. The title text is set in
     * both branches, while balance, background, dot and arrow are shown only for a card that has a
     * plasticId.
     */
    fun bindCardValue(cardValue: CashCreditCardValue) {
        plasticId = cardValue.plasticId

        with(binding.cardInfo) {
            if (cardValue.plasticId != null) {
                ViewUtils.show(tvCardBalance)
                ViewUtils.show(ivCardBackground)
                ViewUtils.show(ivDot)
                ViewUtils.show(ivArrowDown)

                tvCardName.text = cardValue.title

                tvCardName.gravity = android.view.Gravity.START
                // Wrap-content width keeps the title at its text width beside the other card
                // views. The else branch widens it to full width instead.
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
                // Full width is what gives CENTER gravity room to centre the text across the
                // block. With wrap-content width the gravity would have no visible effect.
                tvCardName.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    companion object
}
