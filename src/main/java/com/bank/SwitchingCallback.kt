package com.bank

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView


import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.cashcredit.CreditProductsDomain
import com.bank.domain.model.cashcredit.ProductsList
import com.bank.domain.model.design.Design
import com.bank.domain.model.iban.Iban
import com.bank.domain.model.iban.IbanLastPaymentInfo
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.templates.TemplateParams
import com.google.android.material.textfield.TextInputLayout
import com.rebbix.telviro.R


/**
 * Single callback type shared by several screens and DAOs; [caseId] selects the handler,
 * [first] and [second] are the values it works on.
 */
class SwitchingCallback(
    val caseId: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {
    /**
     * Each case casts first, second and value to the types that case expects, so a caseId paired
     * with the wrong objects fails with ClassCastException here rather than at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {

        // A caseId without its own branch falls to the else branch, which expects a Boolean value and a
        // DepositCalculatorBinding; any new case number must be added above it.
        when (caseId) {
            // The UI cases all return Unit.
            1 -> {
                val res = value as Result<List<Profile>>
                val binding = first as CardDetailsBinding

                // The status checks are separate ifs, not else branches, so each status runs only
                // its own block and an unknown status does nothing.
                if (res.status == Result.Status.LOADING) {
                    binding.layoutProgress.flProgress.show()
                }

                if (res.status == Result.Status.SUCCESS) {
                    // On SUCCESS the data is asserted non-null; a SUCCESS result without data
                    // throws NullPointerException here.
                    val profiles = res.data!!
                    binding.layoutProgress.flProgress.hide()
                    // An empty profile list leaves the progress hidden but skips all card setup,
                    // and the profiles observer stays attached.
                    if (profiles.isNotEmpty()) {
                        val profile = profiles.first()

                        val m = (second as CardDetailsFragment)
                        m.profile = profile

                        // The card comes from fragment arguments under the key "card" and is
                        // decrypted with the fragment's rsa before being stored, so m.card always
                        // holds the decrypted form.
                        val card = m.requireArguments().getParcelable<Card>("card")
                        if (card != null) {
                            BankUtils.decryptCard(card, m.rsa)
                        }
                        m.card = card

                        card?.id?.let { m.cardViewModel.loadCardDetails(it) }

                        m.cardViewModel.loadCards()

                        // Observing and binding happen only when a card was passed; without one,
                        // only cards are loaded.
                        m.card?.let {
                            m.observeViewModel(m.binding)
                            m.bindCard(it)
                        }

                        if (m.card?.settings?.isCredit == true) {
                            m.cardViewModel.loadCreditDetails()
                        }
                        // Observers are removed after the first non-empty profile list, so later
                        // profile emissions do not repeat this setup.
                        m.cardViewModel.profiles.removeObservers(m.viewLifecycleOwner)
                    }
                }
                if (res.status == Result.Status.ERROR) {
                    // The error is asserted non-null but not shown on this screen; only the
                    // progress is hidden.
                    res.error!!
                    binding.layoutProgress.flProgress.hide()
                }
                return Unit
            }
            2 -> {
                val result = value as Result<Unit>
                val binding = first as FragmentBinding

                if (result.status == Result.Status.LOADING) {
                    binding.layoutProgress.flProgress.show()
                }

                val f = (second as CashInfoFragment)

                if (result.status == Result.Status.SUCCESS) {
                    result.data!!
                    binding.layoutProgress.flProgress.hide()
                    f.listener?.let { listener ->
                        with(f.calculation) {
                            // Spaces are stripped from the card number text, so a value such as
                            // "4111 1111" is passed as "41111111"; a null calculation passes null
                            // amount and fee and the string "null" as the rate.
                            listener.onConfirm(
                                this?.amount,
                                this?.fee,
                                f.binding.etCardNumber.text.toString().replace(" ", ""),
                                this?.rate.toString()
                            )
                        }
                    }
                }

                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    binding.layoutProgress.flProgress.hide()
                    f.showError(error)
                }
                return Unit
            }
            3 -> {
                val result = value as Result<CreditProductsDomain>
                val binding = first as CreditProductBinding

                if (result.status == Result.Status.LOADING) {
                    binding.layoutProgress.flProgress.show()
                }

                val f = (second as ContactsFragment)

                if (result.status == Result.Status.SUCCESS) {
                    val domain = result.data!!
                    binding.layoutProgress.flProgress.hide()

                    // A null or empty product list finishes silently with no activity launched.
                    if (domain.products?.isNotEmpty() == true) {
                        f.creditLauncher.launch(
                            CashCreditActivity.createIntent(
                                f.requireContext(),
                                ProductsList(null, null, domain, f.selectedContact != null)
                            )
                        )
                    }
                }

                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    binding.layoutProgress.flProgress.hide()
                    f.showError(error)
                }
                return Unit
            }
            8 -> {
                val q = value as Result<Unit>
                val binding = first as SelectSenderBinding
                if (q.status == Result.Status.LOADING) {
                    binding.layoutProgress.flProgress.show()
                }
                val f = second as SelectSenderFragment
                if (q.status == Result.Status.SUCCESS) {
                    q.data!!
                    binding.layoutProgress.flProgress.hide()
                    val bindingItemRecyclerOption = DialogBinding2.inflate(LayoutInflater.from(f.requireContext()))
                    // The numbers 2 and 11 select the behaviour inside ViewBindingHandler and
                    // ActionLambda, in the same way caseId does here.
                    val actionNegative = ViewBindingHandler(f, 2)
                    val actionPositive = ActionLambda(f, 11)
                    f.replaceWithTopAnimation(
                        BindingDialogFragment(
                            bindingItemRecyclerOption,
                            R.layout.dialog_save_template_success,
                            actionNegative,
                            actionPositive
                        )
                    )
                }
                if (q.status == Result.Status.ERROR) {
                    val error = q.error!!
                    binding.layoutProgress.flProgress.hide()
                    // saveFailed is set before the error is shown so the fragment can already see
                    // the failure state.
                    f.saveFailed = true
                    f.showError(error)
                }
                return Unit
            }
            9 -> {
                val result = value as Result<Iban>
                val ibanBinding = first as IbanBinding

                if (result.status == Result.Status.LOADING) {
                    ibanBinding.layoutProgress.flProgress.show()
                }

                val f = (second as PutIbanFragment)

                if (result.status == Result.Status.SUCCESS) {
                    val iban = result.data!!
                    val binding = f.binding
                    f.isInstantPaymentAvailable = iban.isInstantPaymentAvailable

                    // A structured description takes priority over government pay: both flags may
                    // be set, but only the structured field set is built.
                    if (iban.isStructuredDescription && iban.structuredDescriptionFieldSets != null) {
                        binding.etPurposeOfPayment.disableEditing()
                        binding.etPurposeOfPayment.isFocusable = false
                        // Government data is cleared so a previous IBAN's government fields do not
                        // remain alongside the structured field.
                        f.governmentPay = null
                        f.governmentDocuments = null
                        f.fieldsContainer = f.binding.llAdditionalFields
                        f.fieldsContainer?.removeAllViews()
                        // Field sets are sorted before being handed to the click listener, which
                        // decides the order the user picks from.
                        val list = iban.structuredDescriptionFieldSets!!.sortedWith(FieldSetComparator())
                        f.viewModel.selectedFieldSet.value = null
                        val fieldView = f.layoutInflater.inflate(
                            R.layout.layout_autocomplete_with_container,
                            f.binding.llAdditionalFields,
                            false
                        )
                        // The tag lets the fragment find this structured field view again among
                        // the added fields.
                        fieldView.tag = f.structuredFieldTag
                        val tiL = fieldView.findViewById<TextInputLayout>(R.id.tilAutocomplete)
                        tiL.hint = f.getString(R.string.put_iban_screen_structured_header)
                        val etAutoCompleteTextView =
                            tiL.findViewById<EditText>(R.id.etAutocompleteField)
                        etAutoCompleteTextView?.setOnClickListener(
                            StructuredFieldClickListener(f, list, etAutoCompleteTextView, fieldView)
                        )
                        f.binding.llAdditionalFields.addView(fieldView)
                    } else {
                        // The isStructuredDescription check repeats the outer condition; it only
                        // matters when the flag is set but the field set list is null.
                        if (iban.isGovernmentPay && iban.isStructuredDescription.not()) {
                            f.fieldsContainer = f.binding.llAdditionalFields
                            f.fieldsContainer?.removeAllViews()
                            f.selectedDocumentName = null
                            f.viewModel.selectedFieldSet.value = null

                            val governmentPay = iban.governmentPay
                            val governmentDocuments = iban.governmentDocuments
                            f.governmentPay = governmentPay
                            f.governmentDocuments = governmentDocuments
                            // The container is reassigned and cleared a second time; the result is
                            // the same empty container.
                            f.fieldsContainer = f.binding.llAdditionalFields
                            f.fieldsContainer?.removeAllViews()
                            f.viewModel.selectedGovernmentDocument = null
                            governmentPay?.let {
                                // Fields are built in comparator order; unknown field types are
                                // skipped.
                                it.sortedWith(DocumentsInfoComparator()).forEach { accountFieldCode ->
                                    when (accountFieldCode.fieldtype) {

                                        "TYPE_PAYMENT", "NOTES", "CODE_BUDGET" -> {
                                            val view = f.layoutInflater.inflate(
                                                R.layout.layout_iban_fact_receiver_doc_item,
                                                f.fieldsContainer,
                                                false
                                            )
                                            val tilItem: TextInputLayout =
                                                view.findViewById(R.id.tiLayout)

                                            // The tag holds the field type so each entered value
                                            // can be matched to its field.
                                            tilItem.tag = accountFieldCode.fieldtype
                                            tilItem.hint = accountFieldCode.name
                                            // Previously entered values are restored from the view
                                            // model, so rebuilding the fields after a new check
                                            // keeps the user's input.
                                            tilItem.editText?.setText(
                                                f.viewModel.documentFields.value?.get(accountFieldCode.fieldtype)
                                                    ?: ""
                                            )
                                            tilItem.editText?.addTextChangedListener(
                                                GovernmentFieldTextWatcher(f, accountFieldCode)
                                            )
                                            f.fieldsContainer?.addView(view)
                                        }

                                        "GOVERNMENT_DOCUMENTS" -> {
                                            val governmentDocItem =
                                                f.layoutInflater.inflate(
                                                    R.layout.layout_spinner_fields,
                                                    f.fieldsContainer,
                                                    false
                                                )
                                            governmentDocItem.tag = accountFieldCode.fieldtype
                                            val spinnerName =
                                                governmentDocItem.findViewById<TextView>(R.id.tvSpinnerName)
                                            spinnerName.text = accountFieldCode.name
                                            val spinner: Spinner =
                                                governmentDocItem.findViewById(R.id.spSelectItem)
                                            val llFieldsContainer =
                                                governmentDocItem.findViewById<LinearLayout>(R.id.llFieldsContainer)
                                            // With no documents the spinner gets an empty list and
                                            // no preselection is made.
                                            val adapter =
                                                ArrayAdapter(
                                                    f.requireContext(),
                                                    android.R.layout.simple_spinner_item,
                                                    governmentDocuments?.map { docs -> docs.name }
                                                        ?: mutableListOf()
                                                )
                                            adapter.setDropDownViewResource(
                                                android.R.layout.simple_spinner_dropdown_item
                                            )
                                            spinner.adapter = adapter
                                            spinner.onItemSelectedListener =
                                                GovernmentDocumentSelectedListener(
                                                    governmentDocuments,
                                                    f,
                                                    llFieldsContainer
                                                )
                                            f.fieldsContainer?.addView(governmentDocItem)
                                            val fields =
                                                f.viewModel.documentFields.value?.keys
                                            if (governmentDocuments != null) {
                                                // Preselect the first document that already has a filled field
                                                val selectedIndex =
                                                    governmentDocuments.indexOfFirst { doc ->
                                                        doc.data
                                                            .map { it.fieldtype }
                                                            .any {
                                                                fields?.contains(it) == true
                                                            }
                                                    }
                                                // When no document has a filled field, indexOfFirst
                                                // gives -1 and that is passed to setSelection as is.
                                                spinner.setSelection(selectedIndex)
                                            }
                                        }

                                        else -> {}

                                    }
                                }
                            }
                            // Purpose of payment is locked for government pay, as for structured
                            // descriptions.
                            binding.etPurposeOfPayment.disableEditing()
                            binding.etPurposeOfPayment.isFocusable = false
                        } else {
                            // Only a plain IBAN leaves purpose of payment editable, and all extra
                            // fields are removed.
                            binding.etPurposeOfPayment.isFocusable = true
                            binding.etPurposeOfPayment.enableEditing()

                            f.governmentPay = null
                            f.governmentDocuments = null
                            f.selectedDocumentName = null
                            f.viewModel.selectedFieldSet.value = null
                            f.fieldsContainer = f.binding.llAdditionalFields
                            f.fieldsContainer?.removeAllViews()
                        }
                    }
                    // Foreign currency runs after the branches above and overrides the purpose
                    // text and editing state they set.
                    if (iban.isForeignCurrency) {
                        binding.etPurposeOfPayment.setText(f.getString(R.string.iban_foreign_currency_paymant_purpose))
                        binding.etPurposeOfPayment.disableEditing()
                        binding.etPurposeOfPayment.isFocusable = false
                    }
                    when (iban.isNeedActualPayeeEquals) {
                        true -> {
                            with(f.binding) {
                                // sets[0] is read below without a size check, so an empty document
                                // list throws IndexOutOfBoundsException.
                                val sets = iban.documents.sortedWith(DocumentsComparator())
                                llSwitchContainer.show()

                                val noInfo =
                                    (f.template?.params as? TemplateParams.IbanParams)?.factReceiverFields.isNullOrEmpty()

                                // The switch is on when the template has no actual receiver
                                // fields, and always on without an IbanParams template.
                                swActualRecipient.isChecked = noInfo
                                f.isPayeeSame = swActualRecipient.isChecked
                                llActualRecipientInfo.visibleIf(f.isPayeeSame.not())
                                // The selected document is cleared only when the payee is the
                                // same; otherwise it is set below.
                                if (f.isPayeeSame) f.selectedDocument = null

                                // The listener is attached after isChecked is set, so the initial
                                // state does not trigger it.
                                swActualRecipient.setOnCheckedChangeListener(
                                    ActualRecipientSwitchListener(f, this, sets)
                                )

                                // Only the first actual receiver field is shown; any others are
                                // ignored.
                                val info = iban.fact_receiver?.data?.firstOrNull()
                                f.factReceiverInfo = info
                                info?.let { item ->
                                    tilActualRecipient.hint = item.name
                                    etActualRecipient.tag = item.fieldtype
                                    etActualRecipient.setText(
                                        f.viewModel.actualRecipientFields[item.fieldtype] ?: ""
                                    )
                                    etActualRecipient.addTextChangedListener(TextChangeWatcher(1, f, item))
                                }

                                etDocActualRecipient.setOnClickListener(
                                    ActualRecipientDocumentClickListener(f, sets)
                                )
                                // Blank values do not count as filled when choosing which document
                                // to preselect.
                                val map = f.viewModel.actualRecipientFields
                                    .filterValues { value ->
                                        value.isBlank().not()
                                    }

                                // Preselect the first document that already has a filled field
                                val selectedIndex = sets.indexOfFirst {
                                    it.data.map { it.fieldtype }
                                        .any { map.keys.contains(it) }
                                }

                                when {
                                    // With no document holding a filled field, the first sorted
                                    // document is chosen, e.g. sets of three with none filled
                                    // selects index 0.
                                    selectedIndex < 0 -> {
                                        etDocActualRecipient.setText(sets[0].name)
                                        f.selectedDocument = sets[0]
                                        f.showDocumentFields(sets[0].data)
                                    }

                                    else -> {
                                        etDocActualRecipient.setText(sets[selectedIndex].name)
                                        f.selectedDocument = sets[selectedIndex]
                                        f.showDocumentFields(sets[selectedIndex].data)
                                    }
                                }
                            }
                        }

                        false -> {
                            f.clearActualRecipient()
                        }
                    }

                    // The continue button is styled enabled only for a valid IBAN; an invalid one
                    // leaves its current style.
                    if (iban.isValid) {
                        f.applyButtonState(true, binding.btnContinue, null, BankUtils.parseColorOrNull(f.design?.buttonColor))
                    }
                    binding.tvBankName.text = iban.receiverBankName

                    // Receiver code and name are filled from the IBAN only for a new payment
                    // without a template, edit mode or last payment info, so user or saved data is
                    // not overwritten.
                    if (f.template == null && !f.isEditMode) {
                        if (f.arguments?.getParcelable<IbanLastPaymentInfo>("EXTRA_IBAN_LAST_PAY_INFO") == null) {
                            if (!iban.receiverCode.isBlank())
                                binding.etReceiverCode.setText(iban.receiverCode)

                            if (!iban.receiverName.isBlank())
                                binding.etReceiverName.setText(iban.receiverName)
                        }
                    }

                    // Both argument keys are checked; if both hold an event, applyQrEvent runs
                    // twice and the second wins.
                    f.arguments?.getParcelable<SharedEvent.IbanFromQREvent>("EXTRA_IBAN_FROM_SCANNER_RESULT")
                        ?.let { event ->
                            f.applyQrEvent(iban, event)
                        }
                    f.arguments?.getParcelable<SharedEvent.IbanFromQREvent>("IBAN_FROM_QR_EVENT")
                        ?.let { event ->
                            f.applyQrEvent(iban, event)
                        }

                    // Progress is hidden only at the end of SUCCESS, after all fields are built.
                    binding.layoutProgress.flProgress.hide()
                }

                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    // The failure flag is set before the error is shown, and actual recipient data
                    // is cleared last.
                    f.ibanCheckFailed = true
                    f.showError(error)
                    ibanBinding.layoutProgress.flProgress.hide()
                    f.clearActualRecipient()
                }
                return Unit
            }
            // Design values are applied only on SUCCESS; an error leaves default styling.
            10 -> {
                val q = value as Result<Design>

                if (q.status == Result.Status.SUCCESS) {
                    val design = q.data!!
                    val binding = first as ContactsPermissionBinding
                    design.buttonCornerRadius?.let { radius ->
                        val lj = second as ContactsPermissionFragment
                        // The radius is truncated to whole units before conversion, e.g. 8.7
                        // becomes 8.0.
                        val size = radius.toInt().toFloat()
                        binding.btnAllow.cornerRadius = lj.resources.toPx(size).toInt()
                        binding.btnSkip.cornerRadius = lj.resources.toPx(size).toInt()
                    }
                    design.resolveButtonColor(BankUtils)?.let { enabledTextColor ->
                        binding.btnAllow.backgroundTintList = ColorStateList.valueOf(enabledTextColor)
                    }
                    BankUtils.parseColorOrNull(design.buttonStrokeColor)?.let { buttonStrokeColor ->
                        binding.btnSkip.strokeColor = ColorStateList.valueOf(buttonStrokeColor)
                        binding.btnSkip.setTextColor(buttonStrokeColor)
                    }
                    // The default icon is used when any step of the screen icon path is null.
                    design.screens?.requireContactsPermission?.requireContactsPermissionIcon?.let { icon ->
                        binding.ivLogo.loadImage(icon)
                    } ?: run {
                        binding.ivLogo.setImageResource(R.drawable.ic_permission_contacts)
                    }
                }

                if (q.status == Result.Status.ERROR) {
                    q.error!!
                }
                return Unit
            }
            else -> {
                // A null or non-Boolean value throws ClassCastException here.
                val showDiscount = value as Boolean
                val binding = first as DepositCalculatorBinding
                when (showDiscount) {
                    true -> {
                        binding.llDiscount.show()
                        val fragment = second as DepositAmountFragment
                        val design = fragment.design
                        val screens = design?.screens
                        val enterAmountScreen = screens?.openNewDepositEnterAmount
                        val icon = enterAmountScreen?.openNewDepositEnterAmountPromoCodeIcon
                        icon?.let { binding.ivDiscountImage.loadImage(it) } ?: run {
                            binding.ivDiscountImage.setImageResource(R.drawable.ic_ticket_discount)
                        }
                        // Text colour is changed only when parseColor returns a colour; otherwise
                        // the current colour stays.
                        BankUtils.parseColorOrNull(
                            fragment.design?.screens?.openNewDepositEnterAmount?.openNewDepositEnterAmountPromoCodeTextColor
                        )?.let {
                            binding.tvAddPromo.setTextColor(
                                it
                            )
                        }
                        binding.tvAddPromo.text = fragment.getString(R.string.deposit_amount_screen_add_promo)
                    }
                    else -> {
                        // Hiding needs no fragment, so second is not read in this branch.
                        binding.llDiscount.hide()
                    }
                }
                return Unit
            }
        }
    }
}
