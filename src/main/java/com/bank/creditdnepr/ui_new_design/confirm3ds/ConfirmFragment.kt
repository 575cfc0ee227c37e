package com.bank.creditdnepr.ui_new_design.confirm3ds

import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import com.bank.BaseFragment2
import com.bank.CallbackDispatcher10
import com.bank.Confirm3DsViewModel
import com.bank.FragmentConfirm3dsBinding
import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.hide
import com.bank.setAmountText
import com.bank.show
import com.bank.viewBinding
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Confirmation of a pending 3-D Secure request opened by Confirm3dsActivity: the payment from the
 * push payload (PAYLOAD_3DS_KEY), the paying card and its balance, confirm and decline.
 */
class ConfirmFragment : BaseFragment2(R.layout.fragment_confirm_3ds) {

    val binding by viewBinding(FragmentConfirm3dsBinding::bind)

    val viewModel: Confirm3DsViewModel by viewModel()

    val payload3DS: SharedEvent.Payload3DS?
        get() = arguments?.getParcelable(PAYLOAD_3DS_KEY)

    /** The show-coins setting last observed; amounts are written with it. */
    var showBalance = false

    var paymentCard: P2pItem.Payment.Card? = null

    override fun setNextButtonText() {
        binding.btnConfirm.text = getString(R.string.word_confirm)
        binding.btnDecline.text = getString(R.string.cancel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each value of the setting redraws the payment and the card.
        viewModel.showCoins.observe(viewLifecycleOwner) { CallbackDispatcher10(this, 8)(it) }
        viewModel.confirmResult.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Result.Status.LOADING -> binding.progressLayout.flProgress.show()
                Result.Status.SUCCESS -> {
                    binding.progressLayout.flProgress.hide()
                    closeScreen()
                }
                Result.Status.ERROR -> {
                    binding.progressLayout.flProgress.hide()
                    handleError(result.error!!)
                }
            }
        }
        binding.btnConfirm.setOnClickListener { payload3DS?.let(viewModel::confirm) }
        binding.btnDecline.setOnClickListener { closeScreen() }
        binding.ivClose.setOnClickListener { closeScreen() }
    }

    /** Writes the card's balance, or asterisks when [masked]; nothing without a card. */
    fun updateBalance(masked: Boolean, card: P2pItem.Payment.Card?) {
        card ?: return
        binding.tvBalance.setAmountText(card.balance, card.currencySymbol, showBalance, true, masked)
    }

    fun closeScreen() {
        requireActivity().finish()
    }

    override fun setToolbarTopMargin(topMargin: Int) {
        binding.root.updatePadding(top = topMargin)
    }

    companion object {
        const val PAYLOAD_3DS_KEY = "PAYLOAD_3DS_KEY"

        /** The screen with the activity's extras as its arguments. */
        fun createArguments(bundle: Bundle): ConfirmFragment = ConfirmFragment().apply { arguments = bundle }
    }
}
