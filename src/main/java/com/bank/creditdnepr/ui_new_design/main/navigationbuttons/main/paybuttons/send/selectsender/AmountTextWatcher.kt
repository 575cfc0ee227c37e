/*
 * Handles each raw change of the send screen's amount field. It clears the error banner,
 * re-enables the send button in the design's colour, and limits the field length. It then stores
 * the amount in the fragment and its view models. When cardOtherBank is set, the value goes to
 * viewModel.amount and, converted to minor units, to addTransferViewModel. Otherwise it goes to
 * amountValue and, outside P2PItem mode, to viewModel.setAmount.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import android.widget.EditText
import com.bank.AmountTextWatcher2
import com.bank.BaseFragment2
import com.bank.CurrencyFormatter
import com.bank.SelectSenderBinding
import com.bank.ViewUtils
import com.bank.parseDoubleOrZero
import com.bank.setMaxLength

class AmountTextWatcher(
    private val binding: SelectSenderBinding,
    private val sendFragment: SelectSenderFragment,
    editText: EditText,
) : AmountTextWatcher2(editText, clearOnEmpty = false) {

    override fun onRawValueChanged(rawValue: String) {
        ViewUtils.hide(binding.mcvError)
        binding.tvError.setText("")

        sendFragment.applyButtonState(
            status = true, button = binding.btnSend,
            color = CurrencyFormatter.parseColorOrNull(sendFragment.design?.buttonColor),
        )

        // Input that contains a decimal point gets two more characters of room than a whole
        // number.
        if (rawValue.contains(".")) {
            binding.etAmount.setMaxLength(12)
        } else {
            binding.etAmount.setMaxLength(10)
        }

        if (sendFragment.cardOtherBank != null) {
            sendFragment.viewModel.amount = rawValue.parseDoubleOrZero()

            // This must be computed before the block below, which sends amountMinorUnits rather
            // than rawValue.
            sendFragment.amountMinorUnits = CurrencyFormatter.amountToMinorUnits(rawValue)
            // Transfer params are refreshed only once a sender has been selected; before that,
            // only the amount fields change.
            sendFragment.selectedSenderId?.let { senderId ->
                sendFragment.addTransferViewModel.updateTransferParams(
                    amount = sendFragment.amountMinorUnits,
                    plasticID = senderId,
                    contractID = sendFragment.cardOtherBank!!.contractId,
                )
            }

        } else {
            sendFragment.amountValue = rawValue.parseDoubleOrZero()
            // In P2PItem mode only amountValue is kept, and the view model is not told of the
            // change.
            if (sendFragment.senderMode != SelectSenderFragment.SenderMode.P2PItem) {
                sendFragment.viewModel.setAmount(rawValue, binding.checkBox.isChecked)
            }
        }
    }

    // Форматированное значение не используется
    override fun onFormattedValueChanged(formattedValue: String) {}
}
