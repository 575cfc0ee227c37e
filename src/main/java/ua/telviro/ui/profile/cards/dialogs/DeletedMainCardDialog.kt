/*
 * Shows a full-width dialog whose title describes a removed card by the type and number passed in,
 * and whose description names a main card by uppercased type and masked number. newInstance packs
 * the main Card and the removed card's pan and type into the arguments. onCreateDialog inflates
 * the binding that onCreateView returns, and onViewCreated reads the arguments back and fills both
 * texts. A caller registers an ICreateNewCardClick through setOnProlongClick to be told when the
 * create-new button is pressed.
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
import ua.telviro.databinding.BankCardDeleteMainDialogBinding

class DeletedMainCardDialog: DialogFragment() {
    /**
     * Called after the dialog has been dismissed by the create-new button.
     */
    interface ICreateNewCardClick {
        fun click()
    }

    companion object {
        val TAG = DeletedMainCardDialog::class.simpleName

        const val CARD_PREFIX = "**** "

        private const val MAIN_CARD = "MAIN_CARD"
        private const val REMOVED_CARD_PAN = "REMOVED_CARD_PAN"
        private const val REMOVED_CARD_TYPE = "REMOVED_CARD_TYPE"

        @JvmStatic
        fun newInstance(card: Card,removedCardPan: String, removedCardType: String): DeletedMainCardDialog {
            val fragment = DeletedMainCardDialog()
            val args = Bundle()
            args.putSerializable(MAIN_CARD, card)
            args.putString(REMOVED_CARD_PAN, removedCardPan)
            args.putString(REMOVED_CARD_TYPE, removedCardType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null until setOnProlongClick is called; while null, the create-new button only
     * dismisses.
     */
    private var iCreateNewCardClick: ICreateNewCardClick? = null

    fun setOnProlongClick(mCreateNewCardClick: ICreateNewCardClick) {
        this.iCreateNewCardClick = mCreateNewCardClick
    }

    // Masks the card number, leaving only its last four digits visible
    private fun getDisplayedCardNumber(cardNumber: String?): String {
        var last4Numbers = ""
        cardNumber?.let {
            // For "5168000011112222" the result is "**** 2222"; null, empty or fewer than four
            // characters yield an empty string.
            if (TextUtils.isEmpty(cardNumber) || cardNumber.length < 4) {
                return ""
            }
            last4Numbers = cardNumber.substring(cardNumber.length - 4, cardNumber.length)
            last4Numbers = CARD_PREFIX + last4Numbers
        }
        return last4Numbers
    }

    lateinit var binding: BankCardDeleteMainDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must happen here, before onCreateView returns binding.root, since onCreateDialog is
        // called first.
        binding = BankCardDeleteMainDialogBinding.inflate(layoutInflater)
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
        // Set in onStart, once the dialog window exists, so the dialog spans the screen width and
        // wraps its content height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainCard = arguments?.getSerializable(MAIN_CARD) as Card
        var removedCardPan = arguments?.getString(REMOVED_CARD_PAN)
        var removedCardType = arguments?.getString(REMOVED_CARD_TYPE)
        // Replacing null with "" turns these String? values into non-null Strings, so uppercase()
        // compiles and no "null" reaches the text. Unlike the main card, the removed pan is shown
        // as passed, without masking here.
        removedCardPan = if (removedCardPan.isNullOrEmpty()) "" else removedCardPan
        removedCardType = if (removedCardType.isNullOrEmpty()) "" else removedCardType

        val titleText = resources.getString(R.string.delete_bank_card_title, removedCardType.uppercase(), removedCardPan)
        binding.removedBankCardTitle.text = titleText

        var title = ""
        var cardType = ""
        // Without info, the description gets an empty type and number even when the main card has
        // a pan.
        mainCard.info?.let { info ->
            cardType = info.type ?: ""
            title = if (!mainCard.pan.isNullOrEmpty()) getDisplayedCardNumber(mainCard.pan) else ""
        }

        val descrText = resources.getString(R.string.delete_bank_card_description, cardType.uppercase(), title)
        binding.removedBankCardDescription.text = descrText

        binding.bankCardInfoCreateNew.setOnClickListener {
            // Dismisses before notifying, so the listener runs while this dialog is already
            // closing.
            dismiss()
            iCreateNewCardClick?.click()
        }

        binding.bankCardInfoClose.setOnClickListener {
            dismiss()
        }
    }
}
