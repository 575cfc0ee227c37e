/*
 * Shows a full-width dialog whose title names a card by its uppercased type and masked number,
 * taken from a Card passed in the fragment arguments. newInstance stores the card in a Bundle,
 * onCreateDialog inflates the binding, onCreateView hands back its root, and onViewCreated reads
 * the card back and fills the title. The close button only dismisses.
 */
package ua.telviro.ui.profile.cards.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.databinding.BankCardChangeMainDialogBinding

class ChangeMainCardDialog: DialogFragment() {
    companion object {
        val TAG = ChangeMainCardDialog::class.simpleName

        const val CARD_PREFIX = "**** "


        private const val CARD = "CARD"

        @JvmStatic
        fun newInstance(card: Card): ChangeMainCardDialog {
            val fragment = ChangeMainCardDialog()
            val args = Bundle()
            args.putSerializable(CARD, card)
            fragment.arguments = args
            return fragment
        }
    }

    // Masks the card number, leaving only its last four digits visible
    private fun getDisplayedCardNumber(cardNumber: String?): String {
        var last4Numbers = ""
        cardNumber?.let {
            // Null, empty or shorter-than-four numbers give an empty string; for example
            // "4111222233334444" becomes "**** 4444" and "123" becomes "".
            if (TextUtils.isEmpty(cardNumber) || cardNumber.length < 4) {
                return ""
            }
            last4Numbers = cardNumber.substring(cardNumber.length - 4, cardNumber.length)
            last4Numbers = CARD_PREFIX + last4Numbers
        }
        return last4Numbers
    }

    lateinit var binding: BankCardChangeMainDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated here because onCreateDialog runs before onCreateView, which returns this
        // binding's root.
        binding = BankCardChangeMainDialogBinding.inflate(layoutInflater)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart because the dialog window exists by then; it stretches the dialog to
        // the screen width and fits its height to the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val card = arguments?.getSerializable(CARD) as Card
        var title = ""
        var cardType = ""
        // When the card has no info, both type and number stay empty even if a pan is present.
        card.info?.let { info ->
            cardType = info.type ?: ""
            title = if (!card.pan.isNullOrEmpty()) getDisplayedCardNumber(card.pan) else ""
        }
        val titleText =
            resources.getString(R.string.change_bank_card_title, cardType.uppercase(), title)

        binding.changeBankCardTitle.text = titleText

        binding.bankCardInfoClose.setOnClickListener {
            dismiss()
        }
    }
}
