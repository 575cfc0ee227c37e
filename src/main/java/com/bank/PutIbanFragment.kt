/*
 * Runs the screen where a transfer by IBAN is entered: bank, recipient, code, purpose, optional
 * actual-recipient documents and tagged extra fields. onViewCreated resets the view model's field
 * maps and wires observers that toggle the progress overlay and route errors to showError. It then
 * prefills the form from its arguments, with later sources overwriting earlier ones. A QR event's
 * IBAN is sent to checkIban, and the success result feeds fillFromQrEvent. The continue button
 * validates in order, stops at the first failure, and finally calls fetchFormIdNbu.
 */
package com.bank

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.view.children
import androidx.core.widget.addTextChangedListener

import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.iban.Documents
import com.bank.domain.model.iban.DocumentsInfo
import com.bank.domain.model.iban.FactReceiverInfo
import com.bank.domain.model.iban.Iban
import com.bank.domain.model.iban.IbanLastPaymentInfo
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.utilities.UtilityAccountField
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.rebbix.telviro.R
import androidx.core.view.updatePadding

@Suppress("kotlin:S6300", "kotlin:S1192", "kotlin:S6310")
class PutIbanFragment : BaseFragment2(R.layout.fragment_put_iban_more_pay_info) {

    /**
     * The binding comes from BindFunction applied to the fragment's view, so every required view
     * has already been checked once it is built. The fragment and all observer lambdas reach the
     * views through it.
     */
    val binding by viewBinding(BindFunction)
    /**
     * Holds fieldsMap and fieldValues, which this fragment resets on view creation and which
     * fillFromTemplate and buildDocumentFields read and write. It also holds the result streams
     * observed in onViewCreated.
     */
    val paymentViewModel by viewModel<IbanViewModel>()
    private val templateViewModel by viewModel<DesignViewModel>()

    /**
     * Last design emitted by templateViewModel. It is null until the first emission, and until
     * then every dialog gets a null button colour and corner radius.
     */
    var design : Design? = null
    /**
     * When set, continue also checks the TYPE_PAYMENT, NOTES, GOVERNMENT_DOCUMENTS and CODE_BUDGET
     * views, which are tagged by field type in llContainerAdditionalFields; other field types in
     * the list are ignored.
     */
    var docsInfoList: List<DocumentsInfo>? = null
    /**
     * Documents whose data entries supply the regex and hint for every field in the
     * GOVERNMENT_DOCUMENTS container.
     */
    private var documentsList: List<Documents>? = null
    /**
     * Each entry is found by its code tag inside the embedded container under structuredTag. Plain
     * fields are checked for emptiness, regex and length; autocomplete fields are checked for
     * emptiness only.
     */
    var utilityFields: List<UtilityAccountField>? = null
    var hasExtraFlag: Boolean = false
    /**
     * This and the next two fields are copied from the QR event by fillFromQrEvent and are not
     * part of the form, except that display info also fills tvDisplayedInfo.
     */
    var receiverTargetCode: String? = null
    var paymentReference: String? = null
    var displayInfo: String? = null
    var pendingValue: DocumentsAdapter? = null
    var template: Template? = null

    /**
     * When true, a ProtocolError is written under the IBAN field instead of opening a dialog.
     */
    var showErrorInline = false
    /**
     * Read from ARMY_PAY and false when that key is absent. When true, the form is prefilled with
     * fixed recipient details and the purpose field is locked.
     */
    var isArmyPay : Boolean = false

    var transferType: SharedEvent.IbanFromQREvent.TransferType? = null

    /**
     * Parsed from the QR event's currencyAndAmount; it stays 0.0 when that string is empty.
     */
    var amount: Double = 0.0
    var formatVersion: String? = null
    /**
     * fillFromQrEvent only ever sets this to true, so a later event without a version leaves it as
     * it was.
     */
    var hasFormatVersion: Boolean = false
    /**
     * The selected actual-recipient document. The actual-recipient and document checks on continue
     * run only while this is non-null and skipFactReceiverCheck is false; hideDocumentFields
     * clears it.
     */
    var selectedDocuments: Documents? = null
    /**
     * Set from the IIN row during validation and cleared when a passport or ID card field type is
     * processed. When non-null, it becomes the second element sent to fetchFormIdNbu.
     */
    var iinNumber: String? = null
    var idCardNumber: String? = null
    var passportSeries: String? = null
    /**
     * Set by buildDocumentFields. While it is null, document rows are not validated, even if a
     * document is selected.
     */
    private var docFieldsContainer: LinearLayout? = null
    /**
     * Supplies the regex that the whole actual-recipient text must match, and the hint shown as
     * the error when it does not.
     */
    var factReceiverInfo: FactReceiverInfo? = null
    /**
     * Starts as true, which keeps the actual-recipient and document checks off until it is set to
     * false.
     */
    var skipFactReceiverCheck: Boolean = true
    /**
     * Tag of the view inside llContainerAdditionalFields that holds llEmbeddedContainer; the
     * string is used only as a tag.
     */
    val structuredTag = "STRUCTURD_TAG"


    //флаги доступности полей
    private var isIbanEnabled = true
    /**
     * All of these start enabled and change only when a QR event carries restrictedFieldsMask.
     */
    private var isRecipientEnabled = true
    private var isPurposeEnabled = true
    var isRestrictedFlag = true
    private var isEgrpouEnabled = true

    companion object {

        /**
         * Formats hour:minute, day, full month name and year with the device's default locale and
         * time zone; it is used only for the expired-payment message.
         */
        private val dateFormat = SimpleDateFormat("h:mm d MMMM yyyy")
        /**
         * The template is stored under TEMPLATE, and onViewCreated reads it back and passes it to
         * fillFromTemplate.
         */
        fun newInstance(template: Template) = PutIbanFragment().withArgs {
            putParcelable("TEMPLATE", template)
        }

        /**
         * A null argument leaves its key out of the bundle. onViewCreated then skips the IBAN
         * prefill, and a missing ARMY_PAY reads as false.
         */
        fun newInstanceWithIban(iban: String? = null, isArmyPay: Boolean? = null) = PutIbanFragment().withArgs {
            iban?.let { putString("EXTRA_IBAN", it) }
            isArmyPay?.let { putBoolean("ARMY_PAY", it) }
        }

        /**
         * Takes the bundle as is, so the QR event, scanner result and last-payment keys read in
         * onViewCreated can arrive through it.
         */
        fun newInstanceFromBundle(bundle: Bundle): PutIbanFragment {
            val fragment = PutIbanFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Returns true when the field is invalid, the reverse of a match, so callers stop
         * validation on true. The whole text must match: with a ten-digit regex, 123 fails, the
         * hint becomes the error and the field gets focus.
         */
        fun validateField(
            tilMask: TextInputLayout,
            field: EditText?,
            docsInfo: DocumentsInfo
        ): Boolean {
            val text = field?.text.toString()
            if (!Regex(docsInfo.regex).matches(text)) {
                tilMask.error = docsInfo.hint
                field?.requestFocus()
                return true
            }
            return false
        }

        /**
         * Keeps every key other than the four document keys, and of those four keeps only the ones
         * the selected document lists as a field type. If either argument is null, the result is
         * null.
         */
        fun filterDocumentFields(
            fields: Map<String, String>?,
            selectedDoc: Documents?
        ): Map<String, String>? {
            if (selectedDoc == null) return null
            if (fields == null) return null

            val allowedChangeableFields = setOf("IIN_NUMBER", "PASPORT_NUMBER", "ID_CARD_NUMBER", "PASPORT_SERIE")
            val changeableDocs = fields.filterKeys { it in allowedChangeableFields }
            val otherFields = fields.filterKeys { it !in allowedChangeableFields }
            val result = mutableMapOf<String, String>()
            result.putAll(otherFields)

            val selectedDocFieldTypes = selectedDoc.data.map { it.fieldtype }
            // For example, IIN_NUMBER, PASPORT_SERIE and NOTES with a document that lists only
            // IIN_NUMBER gives NOTES then IIN_NUMBER, because non-document keys are added first.
            val filteredChangeableDocs = changeableDocs.filterKeys { it in selectedDocFieldTypes }
            result.putAll(filteredChangeableDocs)

            return result
        }
    }

    /**
     * The inset is applied as top padding of the toolbar container, not as a margin.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        binding.clToolBar.updatePadding(top = topInset)
    }

    /**
     * Sets every title, hint and button text, and puts UA into the IBAN field, replacing whatever
     * it held.
     */
    override fun setNextButtonText() {
        binding.tvScreenTitle.text = getString(R.string.iban_pay_info_title)
        binding.tilIban.hint = getString(R.string.put_iban_hint)
        binding.tilNameBankRecipientTitle.hint = getString(R.string.put_iban_screen_bank_edit_text_title)
        binding.tilRecipientTitle.hint = getString(R.string.send_requisites_screen_text_recipient)
        binding.tilEgrpouTitle.hint = getString(R.string.bank_account_details_text_egrpou)
        binding.tvActualRecipient.text = getString(R.string.put_iban_screen_is_actual_recipient)
        binding.tilPurposeOfPaymentTitle.hint = getString(R.string.send_requisites_screen_text_purpose_of_payment)
        binding.btnContinue.text = getString(R.string.button_text_next)
        binding.tilDocActualRecipient.hint = getString(R.string.doc_actual_recipient)
        binding.etInputIban.setText("UA")
    }

    /**
     * Hides the switch row and the actual-recipient block and drops the selected document, which
     * also turns off the document checks on continue.
     */
    fun hideDocumentFields() {
        binding.llSwitchContainer.hide()
        binding.llActualRecipientInfo.hide()
        selectedDocuments = null
    }

    /**
     * Rebuilds the document rows from scratch, one per entry. Each row's TextInputLayout is tagged
     * with its field type, which is how continue finds it, so tiLayout must be a direct child of
     * the row's root LinearLayout. Each row starts from the value stored in fieldsMap and writes
     * every edit back, so text survives a rebuild.
     */
    fun buildDocumentFields(list: List<DocumentsInfo>) {
        val container = binding.llContainerDocFields
        docFieldsContainer = container
        container.removeAllViews()
        for (info in list) {
            // Inflated without attaching, so the row can be set up before addView at the end of
            // the loop.
            val view = layoutInflater.inflate(R.layout.layout_iban_fact_receiver_doc_item, docFieldsContainer, false)
            val layout = view.findViewById<TextInputLayout>(R.id.tiLayout)
            layout.tag = info.fieldtype
            layout.hint = info.name
            layout.editText?.setText(paymentViewModel.fieldsMap[info.fieldtype] ?: "")
            layout.editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    paymentViewModel.fieldsMap[info.fieldtype] = editable.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // The three number fields get a numeric keyboard and the series gets a text one; other
            // field types keep the layout's input type.
            when (info.fieldtype) {
                "IIN_NUMBER", "ID_CARD_NUMBER", "PASPORT_NUMBER" -> {
                    layout.editText?.inputType = InputType.TYPE_CLASS_NUMBER
                }
                "PASPORT_SERIE" -> {
                    layout.editText?.inputType = InputType.TYPE_CLASS_TEXT
                }
            }
            docFieldsContainer?.addView(view)
        }
    }

    /**
     * Fills the form from a scanned QR event once the IBAN check has returned data, then applies
     * the field-lock mask and warns if the payment date has passed.
     */
    fun fillFromQrEvent(iban: Iban, event: SharedEvent.IbanFromQREvent) {
        val binding = binding
        // The three branches amount to one rule: a non-empty name from the IBAN check wins,
        // otherwise the event's recipient is used, because the last branch runs only when both are
        // equal. The code field below follows the same rule.
        if (iban.receiverName.isEmpty()) {
            binding.etRecipient.setText(event.recipient)
        } else if (iban.receiverName != event.recipient) {
            binding.etRecipient.setText(iban.receiverName)
        } else {
            binding.etRecipient.setText(event.recipient)
        }
        if (iban.receiverCode.isEmpty()) {
            binding.etEgrpou.setText(event.recipientCode)
        } else if (iban.receiverCode != event.recipientCode) {
            binding.etEgrpou.setText(iban.receiverCode)
        } else {
            binding.etEgrpou.setText(event.recipientCode)
        }
        binding.etPurposeOfPayment.setText(event.purposeOfPayment)

        val version = event.formatVersion
        formatVersion = version
        if (!version.isNullOrBlank()) {
            hasFormatVersion = true
        }

        val currencyAndAmount = event.currencyAndAmount
        amount = if (currencyAndAmount.isNotEmpty()) {
            // The first three characters are dropped before parsing, so UAH150.50 gives 150.50. A
            // non-empty string shorter than three characters makes substring throw.
            AmountFormatter.parseAmount(currencyAndAmount.substring(3, event.currencyAndAmount.length))
        } else {
            0.0
        }

        val info = event.displayInfo
        if (!info.isNullOrBlank()) {
            binding.mcvDisplayInfo.show()
            binding.tvDisplayedInfo.text = event.displayInfo
            displayInfo = event.displayInfo
        }
        receiverTargetCode = event.receiverTargetCode
        paymentReference = event.paymentReference
        transferType = event.transferType

        // Without a mask, the fields keep their current enabled state.
        event.restrictedFieldsMask?.let { mask ->
            // every hex digit of the mask holds four flags, the highest bit first
            val size = mask.length * 4
            var flags = BooleanArray(size)
            var index = 0
            for (ch in mask) {
                // Character.digit returns -1 for a non-hex character, and -1 has all bits set, so
                // such a character sets all four of its flags.
                val digit = Character.digit(ch, 16)
                flags[index] = (digit and 8) != 0
                flags[index + 1] = (digit and 4) != 0
                flags[index + 2] = (digit and 2) != 0
                flags[index + 3] = (digit and 1) != 0
                index += 4
            }
            // After reversal, flags[k] is bit k of the mask read as one hex number, counted from
            // the least significant bit. For example, 0040 is 0x40, which is bit 6, so only the
            // IBAN field is locked. A three-digit mask has twelve flags, so index 12 is absent and
            // the purpose field is locked as well.
            flags = flags.reversedArray()
            // a field stays editable only when its flag is present and cleared
            isIbanEnabled = flags.getOrNull(6) == false
            isRecipientEnabled = flags.getOrNull(7) == false
            isPurposeEnabled = flags.getOrNull(12) == false
            isRestrictedFlag = flags.getOrNull(8) == false
            isEgrpouEnabled = flags.getOrNull(9) == false
            val fieldsBinding = binding
            fieldsBinding.etInputIban.isEnabled = isIbanEnabled
            fieldsBinding.etRecipient.isEnabled = isRecipientEnabled
            fieldsBinding.etPurposeOfPayment.isEnabled = isPurposeEnabled
            fieldsBinding.etEgrpou.isEnabled = isEgrpouEnabled
        }

        val paymentValidDate = event.paymentValidDate
        // The dialog shows when the current time is at or after paymentValidDate. Both sides are
        // instants, so the UTC calendar zone does not change the outcome. Closing the dialog does
        // nothing and leaves the form filled.
        if (paymentValidDate != null &&
            !Calendar.getInstance(TimeZone.getTimeZone("UTC")).time.before(paymentValidDate)
        ) {
            val formattedDate = dateFormat.format(paymentValidDate)
            val title = getString(R.string.put_iban_expired_date_title)
            val message = getString(R.string.put_iban_expired_date_message, formattedDate)
            showErrorDialog(
                title = title,
                designInfo = DesignInfo(
                    buttonBackgroundColor = design?.buttonColor,
                    buttonCornerRadius = design?.buttonCornerRadius
                ),
                cornerRadius = design?.buttonCornerRadius,
                message = message,
                onClose = { }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are read every time the view is created; the template itself is applied
        // further down, after the view-model maps are reset.
        template = arguments?.getParcelable("TEMPLATE")
        isArmyPay = arguments
            ?.getBoolean("ARMY_PAY")
            ?: false

        // Both maps are emptied before any prefill, so values left from earlier use of the view
        // model do not reappear. fillFromTemplate runs after this reset and refills them.
        paymentViewModel.fieldsMap = linkedMapOf()
        paymentViewModel.fieldValues.value = mutableMapOf()

        // The button is disabled at once and re-enabled 400 ms later, so a double tap cannot pop
        // twice. It pops the child stack while that stack holds more than one fragment, then the
        // parent stack, and only then falls back to the activity's back action. A stored QR event
        // replaces this handler further down.
        binding.ivBack.setOnClickListener {
            it.disable()

            val fragment = this@PutIbanFragment

            if (fragment.childFragmentManager.fragments.size > 1) {
                fragment.childFragmentManager.popBackStack()
            } else if (fragment.parentFragmentManager.backStackEntryCount != 0) {
                fragment.parentFragmentManager.popBackStack()
            } else {
                requireActivity().onBackPressed()
            }
            it.postDelayed({ it.enable() }, 400)
        }
        // Checks run in this order: bank name, recipient and code present, code length, actual
        // recipient, document rows, utility fields, the docsInfoList fields, purpose length and
        // presence, and only then the request.
        binding.btnContinue.setOnClickListener {
            it.disable()

            // validation stops at the first invalid field, the click is enabled again in any case
            run validation@{
                val bankName = binding.etNameBankRecipient.text
                val recipient = binding.etRecipient.text
                val edrpou = binding.etEgrpou.text
                if (bankName.isNullOrEmpty()) {
                    binding.tilNameBankRecipientTitle.error = getString(R.string.put_iban_screen_error_message_is_empty)
                    binding.etNameBankRecipient.requestFocus()
                } else if (recipient.isNullOrEmpty()) {
                    binding.tilRecipientTitle.error = getString(R.string.put_iban_screen_error_message_is_empty)
                    binding.etRecipient.requestFocus()
                } else if (edrpou.isNullOrEmpty()) {
                    binding.tilEgrpouTitle.error = getString(R.string.put_iban_screen_error_message_is_empty)
                    binding.etEgrpou.requestFocus()
                } else {
                    binding.etEgrpou.text?.let { value ->
                        if (value.isNotEmpty() && value.length < 8) {
                            binding.tilEgrpouTitle.error = getString(R.string.put_iban_screen_error_message_egrpou_min_symbols)
                            binding.etEgrpou.requestFocus()
                            return@validation
                        }
                    }
                    if (!skipFactReceiverCheck && selectedDocuments != null) {
                        factReceiverInfo?.let { receiverInfo ->
                            val value = binding.etActualRecipient.text.toString()
                            // The whole text must match, and on a mismatch the hint is shown as
                            // the error.
                            if (!Regex(receiverInfo.regex).matches(value)) {
                                binding.tilActualRecipientTitle.error = receiverInfo.hint
                                binding.etActualRecipient.requestFocus()
                                return@validation
                            }
                        }

                        selectedDocuments?.let { doc ->
                            doc.data?.let { docsInfo ->
                                docFieldsContainer?.let { container ->
                                    container.children.forEach { child ->
                                        val row = child as LinearLayout
                                        for (info in docsInfo) {
                                            when (info.fieldtype) {
                                                "IIN_NUMBER" -> {
                                                    for (fieldView in row.children) {
                                                        if (fieldView.tag == "IIN_NUMBER") {
                                                            val tilMask = fieldView as TextInputLayout
                                                            val field = tilMask.editText
                                                            // Clears this field's error once its text is
                                                            // blanked; the listener is added on each validation
                                                            // run.
                                                            field?.addTextChangedListener {
                                                                if (it.isNullOrBlank()) {
                                                                    tilMask.error = null
                                                                }
                                                            }
                                                            if (validateField(tilMask, field, info)) return@validation
                                                            iinNumber = field?.text.toString()
                                                        }
                                                    }
                                                }

                                                "PASPORT_NUMBER", "ID_CARD_NUMBER" -> {
                                                    // Clearing iinNumber here keeps it out of the
                                                    // request when the selected document uses a passport
                                                    // or ID card number.
                                                    iinNumber = null
                                                    for (fieldView in row.children) {
                                                        // Either tag is validated with the regex of
                                                        // whichever of the two entries is being processed,
                                                        // and the last valid value ends up in idCardNumber.
                                                        if (fieldView.tag == "ID_CARD_NUMBER" || fieldView.tag == "PASPORT_NUMBER") {
                                                            val tilMask = fieldView as TextInputLayout
                                                            val field = tilMask.editText
                                                            field?.addTextChangedListener {
                                                                if (it.isNullOrBlank()) {
                                                                    tilMask.error = null
                                                                }
                                                            }
                                                            if (validateField(tilMask, field, info)) return@validation
                                                            idCardNumber = field?.text.toString()
                                                        }
                                                    }
                                                }

                                                "PASPORT_SERIE" -> {
                                                    for (fieldView in row.children) {
                                                        if (fieldView.tag == "PASPORT_SERIE") {
                                                            val tilMask = fieldView as TextInputLayout
                                                            val field = tilMask.editText
                                                            field?.addTextChangedListener {
                                                                if (it.isNullOrBlank()) {
                                                                    tilMask.error = null
                                                                }
                                                            }
                                                            if (validateField(tilMask, field, info)) return@validation
                                                            passportSeries = field?.text.toString()
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Utility fields are found by their code tag inside llEmbeddedContainer under
                    // the structuredTag view. Without that container, the whole block is skipped.
                    utilityFields?.let { fields ->
                        val container = binding.llContainerAdditionalFields.findViewWithTag<View>(structuredTag)
                            ?.findViewById<LinearLayout>(R.id.llEmbeddedContainer)
                        container?.let {
                            for (field in fields) {
                                if(field.autoComplete == null) {
                                    // A field whose code tag is missing from the container makes
                                    // this lookup throw, because the result is used without a null
                                    // check.
                                    val tilMask = container.findViewWithTag<ViewGroup>(field.code)
                                        .findViewById<TextInputLayout>(R.id.tiLayout)

                                    val bindedEditText = tilMask.editText
                                    bindedEditText?.addTextChangedListener {
                                        if(it.isNullOrBlank()) {
                                            tilMask.error = null
                                        }
                                    }

                                    val regex = field.regex
                                    val minLength = field.min
                                    val maxLength = field.max

                                    // A blank plain field gets the empty message first. After
                                    // that, a non-blank regex that the text does not fully match
                                    // gives the invalid message.
                                    if (bindedEditText != null && bindedEditText.text != null && bindedEditText.text.isBlank()) {
                                        tilMask.error =
                                            getString(R.string.put_iban_screen_error_message_is_empty)
                                        bindedEditText.requestFocus()
                                        return@validation
                                    }

                                    if (regex.isNotBlank() && !(bindedEditText != null && bindedEditText.text != null && bindedEditText.text.toString()
                                            .matches(Regex(regex)))
                                    ) {
                                        tilMask.error =
                                            getString(R.string.utilities_error_message_invalid)
                                        bindedEditText?.requestFocus()
                                        return@validation
                                    }

                                    // min and max are both inclusive: with 5 and 10, a
                                    // 12-character value fails and the error shows 5 and 10.
                                    val actualLength = bindedEditText?.text?.length ?: 0
                                    if (actualLength !in minLength..maxLength) {
                                        tilMask.error = getString(
                                            R.string.utilities_error_message_invalid_length,
                                            minLength.toString(),
                                            maxLength.toString()
                                        )
                                        bindedEditText?.requestFocus()
                                        return@validation
                                    }
                                } else {
                                    // Autocomplete fields are only checked for blank text; the
                                    // view gets focus but no error message is set.
                                    val tilAutocomplete = container.findViewWithTag<ViewGroup>(field.code)
                                        .findViewById<TextInputLayout?>(R.id.tilAutocomplete)
                                    val autocompleteTextView =
                                        tilAutocomplete?.editText as? MaterialAutoCompleteTextView

                                    if (autocompleteTextView != null && autocompleteTextView.text != null &&
                                        autocompleteTextView.text.isBlank()
                                    ) {
                                        autocompleteTextView.requestFocus()
                                        return@validation
                                    }
                                }
                            }
                        }
                    }

                    docsInfoList?.let { docsInfoList ->
                        val dynamicView = binding.llContainerAdditionalFields
                        val tilAdditionalInfo = binding.tilPurposeOfPaymentTitle
                        val etAdditionalInfo = binding.etPurposeOfPayment

                        docsInfoList.forEach { docsInfo ->
                            when (docsInfo.fieldtype) {
                                "TYPE_PAYMENT" -> {
                                    // The tagged view must exist and be a TextInputLayout; an
                                    // absent tag makes the cast throw.
                                    val fieldView = dynamicView.findViewWithTag<View>(docsInfo.fieldtype)
                                    val editText = fieldView as TextInputLayout
                                    val binded = editText.editText
                                    binded?.addTextChangedListener {
                                        if(it.isNullOrBlank()) {
                                            editText.error = null
                                        }
                                    }
                                    if (validateField(editText, binded, docsInfo)) return@validation
                                }

                                "NOTES" -> {
                                    val notesView = dynamicView.findViewWithTag<View>(docsInfo.fieldtype)
                                    val editText = notesView as TextInputLayout
                                    val binded = editText.editText
                                    binded?.addTextChangedListener {
                                        if(it.isNullOrBlank()) {
                                            editText.error = null
                                        }
                                    }
                                    if (validateField(editText, binded, docsInfo)) return@validation
                                    val lengthOfPurpose = binded?.text?.length ?: 0
                                    // 160 characters is the notes limit. For example, 175
                                    // characters gives an excess of 15, and 15 is passed both as
                                    // the plural count and as the format argument.
                                    val excess = lengthOfPurpose - 160
                                    if (excess > 0) {
                                        editText.error = getString(
                                            R.string.put_iban_screen_error_char_limit,
                                            docsInfo.name,
                                            requireContext().resources
                                                .getQuantityString(R.plurals.char_count_limit_plurals, excess, excess)
                                        )
                                        binded?.requestFocus()
                                        return@validation
                                    }
                                }

                                "GOVERNMENT_DOCUMENTS" -> {
                                    // Each direct child of llFieldsContainer is cast to
                                    // TextInputLayout and checked against the regex of every data
                                    // entry of every document in documentsList; the first mismatch
                                    // stops validation.
                                    val parentLayout =
                                        dynamicView.findViewWithTag<View>(docsInfo.fieldtype)
                                            .findViewById<LinearLayout>(R.id.llFieldsContainer)

                                    documentsList?.forEach { document ->
                                        for (info in document.data) {
                                            for (fieldView in parentLayout.children) {
                                                val tilMask = fieldView as TextInputLayout
                                                val field = tilMask.editText
                                                field?.addTextChangedListener {
                                                    if(it.isNullOrBlank()) {
                                                        tilMask.error = null
                                                    }
                                                }
                                                // A layout without an edit text is skipped rather
                                                // than failed.
                                                if (field != null) {
                                                    if (validateField(tilMask, field, info)) return@validation
                                                }
                                            }
                                        }
                                    }
                                }

                                "CODE_BUDGET" -> {
                                    val fieldView = dynamicView.findViewWithTag<View>(docsInfo.fieldtype)
                                    val editText = fieldView as TextInputLayout
                                    val binded = editText.editText
                                    binded?.addTextChangedListener {
                                        if(it.isNullOrBlank()) {
                                            editText.error = null
                                        }
                                    }
                                    if (validateField(editText, binded, docsInfo)) return@validation
                                }
                            }
                        }
                    }

                    // Length is checked before emptiness, so an empty purpose is reported only
                    // when the text is within the limit. With 161 characters, the excess is 1.
                    val purposeText = binding.etPurposeOfPayment.text
                    if (purposeText != null) {
                        val excess = purposeText.length - 160
                        if (excess > 0) {
                            binding.tilPurposeOfPaymentTitle.error = getString(
                                R.string.put_iban_screen_error_char_limit,
                                getString(R.string.send_requisites_screen_text_purpose_of_payment),
                                requireContext().resources
                                    .getQuantityString(R.plurals.char_count_limit_plurals, excess, excess)
                            )
                            binding.etPurposeOfPayment.requestFocus()
                            return@validation
                        }
                        if (purposeText.isEmpty()) {
                            binding.tilPurposeOfPaymentTitle.error =
                                getString(R.string.put_iban_screen_error_message_is_empty)
                            binding.etPurposeOfPayment.requestFocus()
                            return@validation
                        }
                    }

                    // The request list starts with the code. A stored IIN is inserted at index 1,
                    // which on a one-element list appends it, giving the code then the IIN.
                    val arrayList = arrayListOf(binding.etEgrpou.text.toString())
                    iinNumber?.let { arrayList.add(1, it) }
                    paymentViewModel.fetchFormIdNbu(arrayList)
                }
            }
            it.postDelayed({ it.enable() }, 400)
        }

        // Limits the recipient field to 68 characters.
        val inputFilters = arrayOf(
            InputFilter.LengthFilter(68)
        )
        binding.etRecipient.filters = inputFilters

        // The observers below capture this reference to the current binding.
        val binding = binding

        templateViewModel.design.observe(viewLifecycleOwner) { design ->
            this.design = design
        }

        // A successful IBAN check is passed to fillFromQrEvent only when a QR event is stored in
        // the arguments; otherwise the handler just hides the progress overlay.
        paymentViewModel.ibanResultLiveData.observe(viewLifecycleOwner) { result ->
            result.listener(
                onLoading = {
                    binding.progress.root.show()
                },
                onSuccess = { data ->
                    binding.progress.root.hide()
                    arguments?.getParcelable<SharedEvent.IbanFromQREvent>("IBAN_FROM_QR_EVENT")?.let { event ->
                        fillFromQrEvent(data, event)
                    }
                },
                onError = ::showError
            )
        }

        // Only toggles the progress overlay. A second observer on the same stream further down
        // also clears the embedded structured container on success, and both observers run.
        paymentViewModel.stringResultLiveData.observe(viewLifecycleOwner) {it.listener(
            onLoading = {
                binding.progress.root.show()
            },
            onSuccess = {
                binding.progress.root.hide()
            },
            onError = {
                binding.progress.root.hide()
            }
        ) }

        paymentViewModel.unitResult.observe(viewLifecycleOwner) { it.listener(
            onLoading = {
                binding.progress.root.show()
            },
            onSuccess = {
                binding.progress.root.hide()
            },
            onError = ::showError
        ) }

        // Each value goes into the view tagged with its field type in llContainerAdditionalFields,
        // and types with no tagged view are skipped. fillFromTemplate feeds this stream through
        // governmentFields.
        paymentViewModel.fieldValues.observe(viewLifecycleOwner){fields->
            fields?.forEach { (fieldType, value) ->
                binding.llContainerAdditionalFields.findViewWithTag<TextInputLayout>(fieldType)
                    ?.editText?.setText(value)
            }
        }

        paymentViewModel.autocompleteResult.observe(viewLifecycleOwner) { it.listener(
            onLoading = {
                binding.progress.root.show()
            },
            onSuccess = {
                binding.progress.root.hide()
            },
            onError = ::showError
        ) }

        // On success, the embedded container under structuredTag is emptied as well, which removes
        // any utility field views placed there.
        paymentViewModel.stringResultLiveData.observe(viewLifecycleOwner){it.listener(
            onLoading = {
                binding.progress.root.show()
            },
            onSuccess = {
                binding.progress.root.hide()
                binding.llContainerAdditionalFields.findViewWithTag<View>(structuredTag)
                    ?.findViewById<LinearLayout>(R.id.llEmbeddedContainer)
                    ?.removeAllViews()
            },
            onError = {
                binding.progress.root.hide()
            }
        ) }

        templateViewModel.subscribeDesignRoom()
        val templateAdapter = TemplateAdapter2(onOpen = {}, onEdit = {}) { template ->
        }
        binding.etInputIban.addTextChangedListener {
            binding.tilIban.error = null
        }
        binding.etNameBankRecipient.addTextChangedListener {
            binding.tilNameBankRecipientTitle.error = null
        }
        binding.etRecipient.addTextChangedListener {
            binding.tilRecipientTitle.error = null
        }
        binding.etEgrpou.addTextChangedListener {
            binding.tilEgrpouTitle.error = null
        }
        binding.etActualRecipient.addTextChangedListener {
            binding.tilActualRecipientTitle.error = null
        }
        // The purpose error clears only once the text is non-empty and within 160 characters; at
        // 165 characters an existing error stays.
        binding.etPurposeOfPayment.addTextChangedListener {
            if (!it.isNullOrEmpty() && it.length <= 160) {
                binding.tilPurposeOfPaymentTitle.error = null
            }
        }
        paymentViewModel.viewModelScope.launch { paymentViewModel.getStructuredDescription() }
        // Prefill order matters: template, fixed details, last payment, QR event, scanner result,
        // then plain IBAN. Each step overwrites the fields it sets, so a plain IBAN wins over
        // every earlier IBAN.
        template?.let {
            fillFromTemplate(it)
        }
        // Runs after the template, so the fixed details replace template values. The purpose field
        // is made unfocusable and disabled so it cannot be edited.
        if(isArmyPay) {
            binding.etInputIban.setText("UA843000010000000047330992708")
            binding.etRecipient.setText("Національний банк України")
            binding.etEgrpou.setText("00032106")
            binding.etPurposeOfPayment.setText("Боритеся – поборете, Вам Бог помагає!")
            binding.etPurposeOfPayment.isFocusable = false
            binding.etPurposeOfPayment.isEnabled = false
        }

        arguments?.getParcelable<IbanLastPaymentInfo>("EXTRA_IBAN_LAST_PAY_INFO")?.let { lastPayment ->
            binding.etInputIban.setText(lastPayment.iban)
            binding.etEgrpou.setText(lastPayment.okpo)
            binding.etRecipient.setText(lastPayment.customerName)
            binding.etPurposeOfPayment.setText(lastPayment.description)
        }

        // With a QR event, the IBAN is set and then checked, and the remaining fields are filled
        // later by the success observer. A missing IBAN shows the not-found error instead. In both
        // cases, back now finishes the whole activity instead of popping a stack.
        val otherSideQR = arguments?.getParcelable<SharedEvent.IbanFromQREvent>("IBAN_FROM_QR_EVENT")
        if (otherSideQR != null) {
            val ibanFromQR = arguments?.getParcelable<SharedEvent.IbanFromQREvent>("IBAN_FROM_QR_EVENT")
            if (ibanFromQR?.recipientIban.orEmpty().isNotEmpty()) {
                binding.etInputIban.setText(otherSideQR.recipientIban)
                paymentViewModel.viewModelScope.launch { paymentViewModel.checkIban(otherSideQR.recipientIban) }
            } else
                binding.tilIban.error = getString(R.string.put_iban_screen_error_message_iban_not_found)
            binding.ivBack.setOnClickListener {
                it.disable()
                requireActivity().finish()
                it.postDelayed({ it.enable() },400)
            }
        }

        // A scanner result only fills the IBAN field and starts no check; an empty IBAN shows the
        // not-found error.
        val otherSideDebitQR = arguments?.getParcelable<SharedEvent.IbanFromQREvent>("EXTRA_IBAN_FROM_SCANNER_RESULT")
        if (otherSideDebitQR != null) {
            val ibanFromQR = arguments?.getParcelable<SharedEvent.IbanFromQREvent>("EXTRA_IBAN_FROM_SCANNER_RESULT")
            if(ibanFromQR != null) {
                val recipientIban = ibanFromQR.recipientIban
                if(recipientIban != null && recipientIban.orEmpty().isNotEmpty()) {
                    binding.etInputIban.setText(otherSideDebitQR.recipientIban)
                } else
                    binding.tilIban.error = getString(R.string.put_iban_screen_error_message_iban_not_found)
            } else
                binding.tilIban.error = getString(R.string.put_iban_screen_error_message_iban_not_found)
        }

        val iban = arguments?.getString("EXTRA_IBAN")
        if (iban != null) {
            binding.etInputIban.setText(iban)
        }
    }

    /**
     * params must be IbanParams or the cast throws. Government fields go to fieldValues, whose
     * observer writes them into the tagged additional views. Actual-recipient fields replace
     * fieldsMap, which buildDocumentFields reads when it creates rows. With duplicate field types,
     * the last value wins.
     */
    fun fillFromTemplate(template: Template) {
        this.template = template
        val params = template.params as TemplateParams.IbanParams

        paymentViewModel.run {
            params.governmentFields?.let {
                fieldValues.value = it.associate { field ->
                    field.fieldType to field.value
                }
            }

            params.factReceiverFields?.let {
                fieldsMap = it.associateTo(LinkedHashMap()) { field ->
                    field.fieldType to field.value
                }
            }
        }

        binding.etInputIban.setText(params.receiverId)
        binding.etEgrpou.setText(params.receiverCode)
        binding.etRecipient.setText(params.receiverName)
        binding.etPurposeOfPayment.setText(params.description)
    }

    /**
     * Each error in the result is handled on its own, so a result with several errors can open
     * several dialogs. Each unmatched error calls the base handler with the whole result.
     */
    override fun showError(throwable: Result.Error) {
        throwable.errors.forEach { error ->
            when (error) {
                is ProtocolError -> {
                    if (showErrorInline) {
                        binding.tilIban.error = error.message ?: getString(R.string.error_message)
                    } else {
                        showErrorDialog(
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            cornerRadius = design?.buttonCornerRadius,
                            message = error.message ?: getString(R.string.error_message),
                            onClose = { }
                        )
                    }
                }

                is Error500 -> {
                    // Either opens the full server-error screen, or shows a dialog with the server
                    // message, falling back to the generic 500 text.
                    if (error.isShowErrorScreen) {
                        val activity = requireActivity()
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, activity)
                    } else {
                        showErrorDialog(
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            cornerRadius = design?.buttonCornerRadius,
                            message = error.message ?: getString(R.string.error_500),
                            onClose = { }
                        )
                    }
                }

                // ErrorIo is matched by equality as a single value rather than by type, and it
                // always gets the no-connection text.
                ErrorIo -> {
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        message = getString(R.string.error_no_internet_connection),
                        onClose = { }
                    )
                }
                else -> super.showError(throwable)
            }
        }
    }
}

/**
 * Calls the handler for this result's status: loading, success with its data, or error.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <T> Result<T>.listener(
    onLoading: () -> Unit = {},
    onSuccess: (data: T) -> Unit = {},
    onError: (error: Result.Error) -> Unit = {}
) {
    when (status) {
        Result.Status.LOADING -> onLoading()
        // The data is cast unchecked, so a null or mistyped payload reaches onSuccess without
        // being checked here.
        Result.Status.SUCCESS -> onSuccess(data as T)
        // An ERROR status with no error attached throws here.
        Result.Status.ERROR -> onError(error!!)
    }
}
