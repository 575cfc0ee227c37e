/*
 * Lets the user edit a stored payment template. The fields are filled from the template in the
 * arguments, the sender and receiver are picked from cards and accounts in a bottom sheet, and QR
 * codes or card scans fill the receiver fields. The activity-scoped ReceiverViewModel holds the
 * edited template and the chosen sender. bindSenderItem, the name watcher and the other watchers
 * rewrite that template in place, and the Save listener sends it. onViewCreated must run first: it
 * wires the listeners and observers and then starts loading, and load and save failures come back
 * through handleError.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit

import com.bank.NavigationHelper
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import com.bank.AccountViewModel
import com.bank.AccountsCallback
import com.bank.BackClickListener
import com.bank.BaseFragment
import com.bank.BottomSheetCardsBinding
import com.bank.CameraPermissionClickListener
import com.bank.CardScanClickListener
import com.bank.DocumentsTextWatcher
import com.bank.ClipboardDigitsWatcher
import com.bank.ClearTextOnClickListener
import com.bank.ClickActionFunction
import com.bank.CloseErrorAction
import com.bank.BankUtils
import com.bank.MiscUtils
import com.bank.ErrorRetryCallback
import com.bank.ErrorScreenType
import com.bank.ExpiryDateTextWatcher
import com.bank.FragmentPopAction
import com.bank.FieldFocusListener
import com.bank.FragmentEditTemplateNewDesignBinding
import com.bank.InputTextWatcher3
import com.bank.QrScannerFragment
import com.bank.ReceiverBlockClickListener
import com.bank.TemplateFieldWatcher
import com.bank.ReceiverViewModel
import com.bank.SelectCardItem
import com.bank.SenderBlockClickListener
import com.bank.SheetPrimaryCallback
import com.bank.SheetSecondaryCallback
import com.bank.AmountFieldWatcher
import com.bank.AmountFormatter
import com.bank.DispatchLambda
import com.bank.ResultObserver
import com.bank.SendersResultHandler
import com.bank.TemplateAmountWatcher
import com.bank.TemplateListLoadedHandler
import com.bank.TemplateSaveClickListener
import com.bank.TopUpSenderAdapter
import com.bank.FragmentNavigator.addFragment
import com.bank.maskedTail
import com.bank.scaleByDensity
import com.bank.hide
import com.bank.loadImage
import com.bank.AmountFormatter.parseAmount
import com.bank.setAmountText
import com.bank.setMargins
import com.bank.show
import com.bank.applyBoxStrokeColor
import com.bank.viewBinding
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.templates.TemplateReceiverType
import com.bank.domain.model.templates.TemplateSenderType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R
import java.util.regex.Pattern
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

class EditTemplateFragment :
    BaseFragment(R.layout.fragment_edit_template_new_design),
    QrScannerFragment.ScanResultListener {

    /**
     * This is scoped to the activity, so its state, such as the template, sender and QR values, is
     * shared with other fragments of the same activity. Its one parameter, the template, comes
     * from CloseErrorAction kind 5.
     */
    val viewModel: ReceiverViewModel
        by activityViewModel(parameters = { CloseErrorAction(this, 5)() as ParametersHolder })

    /**
     * Unlike viewModel, this one is scoped to the fragment. Here it only supplies accountState,
     * which loadAccounts in onViewCreated triggers.
     */
    val paymentViewModel: AccountViewModel
            by viewModel<AccountViewModel>()

    val binding: FragmentEditTemplateNewDesignBinding by viewBinding(FragmentEditTemplateNewDesignBinding::bind)

    /**
     * These hold untyped items. showRecipientSheet keeps only the Card and Account entries from
     * them, so items of any other type never reach the sheet.
     */
    val senderItems = arrayListOf<Any>()
    val receiverItems = arrayListOf<Any>()

    /**
     * This is registered as a property initializer so that it is in place before the fragment
     * starts. If the result has no data or no scan extra, the callback returns without changing
     * the field.
     */
    val qrScanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The card.io scan (CardScanClickListener) fills in only the number, as on OtherCardFragment.
            val scannedCard = result.data?.getParcelableExtra<CreditCard>(CardIOActivity.EXTRA_SCAN_RESULT)
                ?: return@registerForActivityResult
            binding.etTemplateCardNumber.setText(scannedCard.cardNumber)
        }

    /**
     * Replaces the base class's labels with the template-editing hints and the apply-changes text
     * on Save.
     */
    override fun setNextButtonText() {
        with(binding) {
            tilTemplateName.hint = getString(R.string.template_template_name)
            tilTemplateAmount.hint = getString(R.string.sum_with_currency)
            btnSave.text = getString(R.string.tempalte_apply_changes)
        }
    }

    /**
     * bindHeaderItem and bindSenderItem read this only at bind time. When it is true, the balance
     * becomes "**** " plus the currency symbol, for example "**** $". Changing it later does not
     * redraw blocks that are already bound.
     */
    var hideBalance = false

    /** Set by the shimmer state observer (CallbackDispatcher10 case 11). */
    var showShimmer = false

    /**
     * Reads the screen design from the arguments on each call. handleError and onViewCreated call
     * it repeatedly instead of caching the result.
     */
    fun getDesign(): Design? {
        return arguments?.getParcelable("EXTRA_SCREEN_DESIGN")
    }

    /**
     * Returns null when the bundle has no TEMPLATE_KEY. In that case onViewCreated skips all of
     * its wiring, and applyPaymentItem receives a null operation type.
     */
    fun getTemplate(): Template? {
        return arguments?.getParcelable("TEMPLATE_KEY")
    }

    /**
     * Fills the receiver block from a Card or an Account and hands the matching payment item to
     * the view model. A null item, or any other Parcelable, leaves the block and the view model
     * unchanged.
     */
    @SuppressLint("SetTextI18n")
    fun bindHeaderItem(selectedItem: Parcelable?) {
        if (selectedItem == null) return
        // All three texts are forced to white. This suits the card background image loaded below.
        val textColor = ContextCompat.getColor(requireContext(), ua.telviro.R.color.white)
        binding.recipient.tvCardName.setTextColor(textColor)
        with(binding.recipient) {
            tvCardBalance.setTextColor(textColor)
            tvCardNumber.setTextColor(textColor)
        }
        when (selectedItem) {
            is Card -> {
                this.binding.recipient.ivCardBackground.loadImage(selectedItem.displayedInfo.backgroundImageSmall)
                binding.recipient.tvCardName.text = getString(
                    R.string.card_info_block_item_for,
                    selectedItem.displayedInfo.title
                )
                if (hideBalance) {
                    binding.recipient.tvCardBalance.text =
                        "**** ${selectedItem.displayedInfo.currencySymbol}"
                } else {
                    binding.recipient.tvCardBalance.setAmountText(
                        selectedItem.balances.amount,
                        selectedItem.displayedInfo.currencySymbol,
                        selectedItem.displayedInfo.isShowCoins,
                        false
                    )
                }
                // Only the last five characters of the masked number are shown. Accounts further
                // down keep their masked number as it is.
                binding.recipient.tvCardNumber.text = maskedTail(5, selectedItem.displayedInfo.maskedNumber)
                // The card is passed on together with the template's operation type, which lets
                // the view model handle the item for that kind of template.
                viewModel.applyPaymentItem(selectedItem.mapToP2pCard(), getTemplate()?.operationType)
            }

            is Account -> {
                // An account with an empty small background falls back to a fixed drawable. A card
                // always loads its background image, even an empty one.
                if (selectedItem.displayedInfo.backgroundImageSmall.isNotEmpty()) {
                    this.binding.recipient.ivCardBackground.loadImage(selectedItem.displayedInfo.backgroundImageSmall)
                } else {
                    this.binding.recipient.ivCardBackground.setImageResource(R.drawable.ic_p2p_iban_success)
                }
                binding.recipient.tvCardName.text = getString(
                    R.string.card_info_block_item_for,
                    selectedItem.product.name
                )

                if (hideBalance) {
                    binding.recipient.tvCardBalance.text =
                        "**** ${selectedItem.displayedInfo.currencySymbol}"
                } else {
                    binding.recipient.tvCardBalance.setAmountText(
                        selectedItem.balances.amount,
                        selectedItem.displayedInfo.currencySymbol,
                        selectedItem.displayedInfo.isNeedShowCoins,
                        false
                    )
                }
                binding.recipient.tvCardNumber.text =
                    selectedItem.displayedInfo.maskedNumber

                // This mirrors the card branch, but it maps the item to an account item.
                viewModel.applyPaymentItem(selectedItem.mapToP2pAccount(), getTemplate()?.operationType)

            }
        }
    }

    /**
     * Shows the chosen sender in the sender block, records its type and key in the view model, and
     * then copies them into the params of the template being edited. A null item returns before
     * any of these steps.
     */
    @SuppressLint("SetTextI18n")
    fun bindSenderItem(selectedItem: Parcelable?) {
        if (selectedItem == null) return
        when (selectedItem) {
            is Card -> {
                binding.ivCardSenderBackground.show()
                // A card shows its background image, so the info block gets margins on both sides.
                // An account hides the image and keeps only the right margin.
                binding.llInfoSenderBlock.setMargins(
                    left = resources.getDimension(R.dimen.text_margin_top).toInt(),
                    right = resources.getDimension(R.dimen.text_margin_top).toInt()
                )
                binding.ivCardSenderBackground.loadImage(selectedItem.displayedInfo.backgroundImageSmall)
                binding.tvCardSenderName.text = getString(
                    R.string.enter_amount_exchange_from_card,
                    selectedItem.displayedInfo.title
                )
                if (hideBalance) {
                    binding.tvCardSenderBalance.text = "**** ${selectedItem.displayedInfo.currencySymbol}"
                } else {
                    binding.tvCardSenderBalance.setAmountText(
                        selectedItem.balances.amount,
                        selectedItem.displayedInfo.currencySymbol,
                        selectedItem.displayedInfo.isShowCoins,
                        false
                    )
                }
            }

            is Account -> {
                binding.ivCardSenderBackground.hide()
                binding.llInfoSenderBlock.setMargins(
                    left = 0,
                    right = resources.getDimension(R.dimen.text_margin_top).toInt()
                )
                binding.tvCardSenderName.text = getString(
                    R.string.enter_amount_exchange_from_card,
                    selectedItem.product.name
                )
                if (hideBalance) {
                    binding.tvCardSenderBalance.text =
                        "**** ${selectedItem.displayedInfo.currencySymbol}"
                } else {
                    binding.tvCardSenderBalance.setAmountText(
                        selectedItem.balances.amount,
                        selectedItem.displayedInfo.currencySymbol,
                        selectedItem.displayedInfo.isNeedShowCoins,
                        false
                    )
                }
            }
        }

        // The view model is updated after the labels. The params rewrite below reads senderType
        // and senderId, so it must run after them.
        when (selectedItem) {
            is Card -> {
                viewModel.apply {
                    senderType = TemplateSenderType.Card
                    // Cards are identified by id and accounts by IBAN, so senderId holds a
                    // different kind of key depending on senderType.
                    senderId = selectedItem.id
                }
            }

            is Account -> {
                viewModel.apply {
                    senderType = TemplateSenderType.Account
                    senderId = selectedItem.iban
                }
            }
        }

        // This only acts when a template with params is already loaded. Otherwise the chosen
        // sender is kept only in senderType and senderId.
        val template = viewModel.templateLiveData
        template.value?.params?.let {
            val params = when (it) {
                is TemplateParams.IbanParams -> it.copy(
                    senderType = viewModel.senderType,
                    senderId = viewModel.senderId
                )

                is TemplateParams.TransferParams -> it.copy(
                    senderType = viewModel.senderType,
                    senderId = viewModel.senderId
                )

                is TemplateParams.P2PParams -> it.copy(
                    senderType = viewModel.senderType,
                    senderId = viewModel.senderId
                )

                is TemplateParams.OtherCardTopup -> {
                    // For a top-up from another card, the card or account chosen in the sender
                    // block is stored as the receiver. Choosing an Account sets receiverType to
                    // Account and receiverId to its IBAN. UtilitiesParams copies only senderId,
                    // not senderType.
                    val receiverType = when (viewModel.senderType) {
                        TemplateSenderType.Card -> TemplateReceiverType.Card
                        TemplateSenderType.Account -> TemplateReceiverType.Account
                    }

                    it.copy(
                        receiverType = receiverType,
                        receiverId = viewModel.senderId
                    )
                }

                is TemplateParams.MobileRefillParams -> it.copy(
                    senderType = viewModel.senderType,
                    senderId = viewModel.senderId
                )

                is TemplateParams.MobileP2PParams -> it.copy(
                    senderType = viewModel.senderType,
                    senderId = viewModel.senderId
                )

                is TemplateParams.UtilitiesParams -> it.copy(
                    senderId = viewModel.senderId
                )
            }
            // A new Template is assigned as the value rather than changed in place, so observers
            // of templateLiveData are notified.
            template.value = template.value?.copy(params = params)
        }

        // The amount hint is set again after each sender choice.
        binding.tilTemplateAmount.hint = getString(R.string.sum_with_currency)
    }

    /**
     * Fills qrIban, qrAmount and qrPurpose from a scanned code. Codes with the link prefix are
     * base64-decoded first, while any other text is read as raw UTF-8 bytes. A scan that cannot be
     * parsed sets errorSnackBar instead of the values.
     */
    override fun onCodeScanned(scanResult: String) {
        // The back press is sent before the scan is parsed. The parsed values go only into the
        // shared view model, not into views.
        requireActivity().onBackPressed()
        viewModel.apply {
            if (scanResult.startsWith("https://bank.gov.ua/qr/")) {
                // The link carries the encoded payment data after the prefix
                val encoded = scanResult.substringAfter("https://bank.gov.ua/qr/", scanResult)
                try {
                    // The decoded bytes are split at the separator that BankUtils.lineBreakAt
                    // finds for them. The text encoding is read from field 2, and the IBAN, amount
                    // and purpose are then decoded with it from fields 6, 7 and 11.
                    val bytes = BankUtils.decodeBase64(encoded)
                    val fields = BankUtils.splitByDelimiter(bytes, BankUtils.lineBreakAt(3, bytes))
                    val encoding = fields[2]?.let { BankUtils.decodeUtf8(it) }.toString()
                    val iban = fields[6]?.let { BankUtils.decodeWithCharset(encoding, it) }.toString()
                    val amount = fields[7]?.let { BankUtils.decodeWithCharset(encoding, it) }.toString()
                    val purpose = fields[11]?.let { BankUtils.decodeWithCharset(encoding, it) }.toString()

                    // Only the digits of the IBAN are kept, so spaces and letters are dropped.
                    qrIban.value = iban.filter { it.isDigit() }
                    // The first three characters of the amount are dropped before parsing, so
                    // "XYZ12.50" is parsed from "12.50". An amount shorter than three characters
                    // throws here, and the catch below turns that into the not-found error.
                    qrAmount.value = if (amount.isNotEmpty()) {
                        parseAmount(amount.substring(3, amount.length)).toString()
                    } else {
                        "0.0"
                    }
                    qrPurpose.value = purpose
                } catch (e: Exception) {
                    errorSnackBar.value = R.string.put_iban_screen_error_message_iban_not_found
                }
            } else {
                // In this branch the text is used as it is, and lineBreakAt is called with 23
                // rather than 3.
                val bytes = scanResult.toByteArray(Charsets.UTF_8)
                val separator = BankUtils.lineBreakAt(23, bytes)
                // When no separator is found, the scan is treated as free text, and the first
                // match of ibanRegex is used as the IBAN, reduced to its digits. In that case the
                // amount and purpose are left unchanged.
                if (separator.isEmpty()) {
                    // An empty separator means the text has no field layout. The regex search then
                    // only replaces qrIban, or reports not-found when nothing matches.
                    val pattern = Pattern.compile(ibanRegex)
                    val matcher = pattern.matcher(scanResult)
                    if (matcher.find()) {
                        qrIban.value = matcher.group(0)?.filter { it.isDigit() }
                    } else {
                        errorSnackBar.value = R.string.put_iban_screen_error_message_iban_not_found
                    }
                } else {
                    // The same parse as the link branch is used, but each field index is one
                    // higher: encoding 3, IBAN 7, amount 8, purpose 12.
                    try {
                        val fields = BankUtils.splitByDelimiter(bytes, separator)
                        val encoding = fields[3]?.let { BankUtils.decodeUtf8(it) }.toString()
                        val iban = fields[7]?.let { BankUtils.decodeWithCharset(encoding, it) }.toString()
                        val amount = fields[8]?.let { BankUtils.decodeWithCharset(encoding, it) }.toString()
                        val purpose = fields[12]?.let { BankUtils.decodeWithCharset(encoding, it) }.toString()

                        qrIban.value = iban.filter { it.isDigit() }
                        qrAmount.value = if (amount.isNotEmpty()) {
                            parseAmount(amount.substring(3, amount.length)).toString()
                        } else {
                            "0.0"
                        }
                        qrPurpose.value = purpose
                    } catch (e: Exception) {
                        errorSnackBar.value = R.string.put_iban_screen_error_message_iban_not_found
                    }
                }
            }
        }
    }

    /**
     * Opens the QR scanner with this fragment as its listener once camera access is granted. The
     * scanner then calls back into onCodeScanned.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code must match the one used when the permission was requested. Any granted
        // entry is enough, and cameraPermissions holds only CAMERA.
        if (requestCode == 200 && grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
            addFragment(requireActivity(), QrScannerFragment.newInstance(this))
        }
    }

    /**
     * This is replaced on every showRecipientSheet call, so it always refers to the adapter of the
     * most recently opened sheet.
     */
    var adapter: TopUpSenderAdapter? = null
    /**
     * Opens a bottom sheet listing the cards and then the accounts. With isSender set, the list
     * comes from senderItems and the clicks are sent to the sender callbacks; otherwise it comes
     * from receiverItems.
     */
    fun showRecipientSheet(isSender: Boolean) {
        // This local binding shadows the fragment's binding, so every use of binding inside this
        // method refers to the sheet's views.
        val binding =
            BottomSheetCardsBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog =
            BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogThemeWhite)
        val title =
            if (isSender) getString(R.string.replenish_for) else getString(R.string.send_to)
        binding.dialogName.text = title
        val cancel = binding.ivClose
        cancel.setOnClickListener { dialog.dismiss() }
        adapter = TopUpSenderAdapter(
            isSender,
            onClickCard = SheetPrimaryCallback(isSender, this, dialog),
            onClickAccount = SheetSecondaryCallback(isSender, this, dialog),
        )
        binding.cardsList.adapter = adapter
        val selectList = arrayListOf<SelectCardItem>()
        // The source list is chosen by isSender and read when the sheet opens, so later changes to
        // it do not reach a sheet that is already open.
        val senderOrReceiverList = if (isSender) senderItems else receiverItems
        // Each group gets its header only when it is non-empty. Two cards and one account give
        // five rows: header, card, card, header, account. An empty source list gives a sheet with
        // only its title.
        if (senderOrReceiverList.isNotEmpty()) {
            val cards = senderOrReceiverList.filterIsInstance<Card>()
            if (cards.isNotEmpty()) {
                selectList.add(0, SelectCardItem.HeaderItem(getString(R.string.p2p_my_cards)))
                cards.forEach { selectList.add(SelectCardItem.CardItem2(it)) }
            }
            val accounts = senderOrReceiverList.filterIsInstance<Account>()
            if (accounts.isNotEmpty()) {
                selectList.add(SelectCardItem.HeaderItem(getString(R.string.p2p_my_accounts)))
                accounts.forEach { selectList.add(SelectCardItem.AccountItem(it)) }
            }
        }
        adapter?.submitList(selectList)
        val behavior = dialog.behavior
        // The sheet cannot be dragged, but it can still be closed with the close icon, by
        // cancelling, or through the click callbacks that receive the dialog.
        behavior.isDraggable = false
        behavior.isHideable = true
        dialog.setCancelable(true)
        dialog.setContentView(binding.root)
        dialog.show()
        dialog.setOnDismissListener { }
        dialog.setOnCancelListener {}
        // The sheet is expanded after show, so it opens at full height instead of its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Applies the design colors, then fills the fields from the template and attaches the watchers
     * and observers. Loading is started last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val design = getDesign()

        // A null design passes null as the stroke color to each input layout.
        binding.tilIbanPurpose.applyBoxStrokeColor(design?.baseColor)
        binding.tilTemplatePhone.applyBoxStrokeColor(design?.baseColor)
        binding.tilTemplateName.applyBoxStrokeColor(design?.baseColor)
        binding.tilTemplateAmount.applyBoxStrokeColor(design?.baseColor)
        binding.tilTemplateCardNumber.applyBoxStrokeColor(design?.baseColor)
        binding.tilTemplateCardExpirationDate.applyBoxStrokeColor(design?.baseColor)

        // A null or unparseable buttonColor leaves the background tint of Save unchanged.
        val buttonTextColor = MiscUtils.parseColorOrNull(design?.buttonColor)

        with(binding.btnSave) {
            buttonTextColor?.let { backgroundTintList = ColorStateList.valueOf(it) }
            // The design's corner radius is converted with the screen density before it is set on
            // Save.
            design?.buttonCornerRadius?.let { radius ->
                cornerRadius = this@EditTemplateFragment.resources.scaleByDensity(radius.toInt()).toInt()
            }
        }

        // Save starts with false here. The sender and validation observers below switch it later.
        applyButtonState(false, binding.btnSave, null, MiscUtils.parseColorOrNull(design?.buttonColor))

        val template = getTemplate()
        // Without a template argument, no field is filled, no click or text listener is attached
        // and nothing is loaded.
        if (template != null) {
            // Inside this block, this refers to the view binding and this@EditTemplateFragment to
            // the fragment. The watchers receive one or both of them.
            binding.apply {
                // The fields start from the template, as the first commit's CallbackDispatcher10
                // kind 11 (another version, not built) filled them; only edits reach the template.
                etTemplateName.setText(template.name)
                etTemplateAmount.setText(AmountFormatter.format(template.params.amount))
                (template.params as? TemplateParams.MobileRefillParams)?.let { etPhone.setText(it.phoneNumber) }
                (template.params as? TemplateParams.IbanParams)?.let { etIbanPurpose.setText(it.description) }
                ivBack.setOnClickListener(BackClickListener(this@EditTemplateFragment))
                mcvSenderCardBlock.setOnClickListener(SenderBlockClickListener(this@EditTemplateFragment))
                mcvReceiverCardsBlock.setOnClickListener(ReceiverBlockClickListener(this@EditTemplateFragment))
                ivClearSearch.setOnClickListener(ClearTextOnClickListener(this))
                btnSave.setOnClickListener(TemplateSaveClickListener(this@EditTemplateFragment))
                // A new name goes into the template that Save sends, as AmountFieldWatcher does
                // the amount.
                etTemplateName.doAfterTextChanged { text ->
                    tilTemplateName.error = null
                    viewModel.templateLiveData.value = viewModel.templateLiveData.value?.copy(name = text.toString())
                }
                etPhone.addTextChangedListener(TemplateAmountWatcher(this@EditTemplateFragment))
                // The scan icon reads the receiver's payment code or card, as the first commit's
                // CallbackDispatcher10 kind 11 set it (its IbanScanClickListener is
                // CameraPermissionClickListener).
                when (template.params) {
                    is TemplateParams.IbanParams -> ivScanQR.setOnClickListener(CameraPermissionClickListener(this@EditTemplateFragment))
                    is TemplateParams.P2PParams -> ivScanQR.setOnClickListener(CardScanClickListener(this@EditTemplateFragment))
                    else -> {}
                }
                // The watchers are attached after the fields are filled by setText above, so
                // filling the fields does not trigger them.
                etReceiverInput.addTextChangedListener(TemplateFieldWatcher(0, this, this@EditTemplateFragment))
                etTemplateCardNumber.addTextChangedListener(ClipboardDigitsWatcher(this@EditTemplateFragment))
                etTemplateCardNumber.addTextChangedListener(DocumentsTextWatcher(this@EditTemplateFragment, this, 0))
                etTemplateCardExpirationDate.addTextChangedListener(ExpiryDateTextWatcher(this))
                etTemplateAmount.addTextChangedListener(
                    AmountFieldWatcher(this, this@EditTemplateFragment, etTemplateAmount)
                )
                etIbanPurpose.addTextChangedListener(InputTextWatcher3(0, this, this@EditTemplateFragment))
                etReceiverInput.onFocusChangeListener = FieldFocusListener(0, this@EditTemplateFragment, this)

                // Account state is observed before loadAccounts is called, so this observer is
                // attached when the load is started.
                paymentViewModel.accountState.observe(
                    viewLifecycleOwner,
                    AccountsCallback(this@EditTemplateFragment, 11)
                )
                paymentViewModel.loadAccounts()

                // The senders enable Save and select the template's sender (SendersResultHandler);
                // each field check then turns Save on or off (DispatchLambda 4); the sent edit
                // shows its answer (ResultObserver 5).
                viewModel.sendersResult.observe(viewLifecycleOwner) { SendersResultHandler(this@EditTemplateFragment, 1, this, template)(it) }
                viewModel.validationState.observe(viewLifecycleOwner) { DispatchLambda(4, this, this@EditTemplateFragment)(it) }
                viewModel.unitResult.observe(viewLifecycleOwner) { ResultObserver(5, this, this@EditTemplateFragment)(it) }
                // Transfers to an own card and top-ups from another card pick their receiver among
                // the user's stored cards and accounts (TemplateListLoadedHandler), as the first
                // commit's CallbackDispatcher10 kind 11 observed them for these two types only.
                if (template.operationType == TemplateOperationType.CDB_IBANK_TRANSFER ||
                    template.operationType == TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN
                ) {
                    viewModel.cardsAndAccounts.observe(viewLifecycleOwner, TemplateListLoadedHandler(this, this@EditTemplateFragment, template))
                }
                // A template with a receiver offers the senders for it (transfer/prepare); the
                // others offer the user's stored cards.
                when (template.operationType) {
                    // CDB_IBANK_TRANSFER_P2P_IN falls to the else branch, so it both observes
                    // cardsAndAccounts and subscribes to the stored list. CDB_IBANK_TRANSFER
                    // observes cardsAndAccounts but loads its senders through loadReceiverSenders.
                    TemplateOperationType.CDB_IBANK_TRANSFER, TemplateOperationType.CDB_IBANK_TRANSFER_P2P,
                    TemplateOperationType.CDB_IBANK_TRANSFER_OTHER_BANK, TemplateOperationType.CDB_IBANK_TRANSFER_IBAN -> viewModel.loadReceiverSenders()
                    else -> viewModel.subscribeCardsAccountsRoom()
                }
            }
        }
    }

    /**
     * Shows each error of the result separately, with dialogs styled from the screen design. Every
     * entry that matches none of the branches calls super.handleError with the whole result, once
     * per such entry.
     */
    override fun handleError(error: Result.Error) {
        // Several errors in one result can therefore open several dialogs, one after another.
        for (domainError in error.errors) {
            when (domainError) {
                is ProtocolError -> {
                    showErrorDialog(
                        message = domainError.message ?: getString(R.string.error_message),
                        cornerRadius = getDesign()?.buttonCornerRadius,
                        designInfo = DesignInfo(buttonBackgroundColor = getDesign()?.buttonColor, buttonCornerRadius = getDesign()?.buttonCornerRadius),
                        onClose = { FragmentPopAction(this, 5)() }
                    )
                }

                is Error500 -> {
                    // An Error500 flagged for the error screen opens the shared server-error
                    // screen instead of a dialog.
                    if (domainError.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            message = domainError.message ?: getString(R.string.error_500),
                            cornerRadius = getDesign()?.buttonCornerRadius,
                            designInfo = DesignInfo(buttonBackgroundColor = getDesign()?.buttonColor, buttonCornerRadius = getDesign()?.buttonCornerRadius),
                            onClose = { ClickActionFunction(this, 5)() }
                        )
                    }
                }

                // ErrorIo is matched by equality, not by type, so it is a single object. Its
                // dialog always shows the no-connection text, whatever the error carries.
                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        cornerRadius = getDesign()?.buttonCornerRadius,
                        designInfo = DesignInfo(buttonBackgroundColor = getDesign()?.buttonColor, buttonCornerRadius = getDesign()?.buttonCornerRadius),
                        onClose = { ErrorRetryCallback(this, 4)() }
                    )
                }

                else -> super.handleError(error)
            }
        }
    }

    /**
     * Moves the header block down by topOffset. The other margins are not passed here.
     */
    override fun setToolbarTopMargin(topOffset: Int) {
        binding.llHeaderBlock.setMargins(
            top = topOffset
        )
    }

    companion object {
        /**
         * The bundle is used as the arguments. getTemplate and getDesign read TEMPLATE_KEY and
         * EXTRA_SCREEN_DESIGN from it.
         */
        fun newInstance(bundle: Bundle): EditTemplateFragment = EditTemplateFragment().apply {
            arguments = bundle
        }


        /**
         * This holds the CAMERA permission only, which is why onRequestPermissionsResult checks
         * for any granted entry.
         */
        val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    }
}
