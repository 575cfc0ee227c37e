package com.bank

import org.bouncycastle.asn1.x500.style.BCStyle
import org.bouncycastle.asn1.x500.X500NameBuilder
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.cert.X509v3CertificateBuilder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import android.text.InputFilter
import android.text.InputType
import android.util.Base64
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bank.creditdnepr.ui_new_design.confirm3ds.ConfirmFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeLimitsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GpayCardFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits.NbuLimitDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.openingnew.OpeningNewDepositActivity
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.DeclarationDomain
import com.bank.domain.model.deposits.DepositsProductsDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.gpay.WalletDataDomain
import com.bank.domain.model.messenger.GetMainMessenger
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.UserAddress
import com.rebbix.telviro.R
import java.io.File
import java.math.BigInteger
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ua.telviro.data.basket.BasketController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.BasketGroupedList
import ua.telviro.ui.help.fragments.HelpFragment

class CallbackDispatcher10(
    val target: Any?,
    val dispatchId: Int,
) : Function1<Any?, Any?> {

    constructor(target: NbuLimitDetailsFragment, binding: NbuLimitsBinding) : this(target, 16)

    override fun invoke(p1: Any?): Any? {
        val self = target

        return when (dispatchId) {
            0 -> {
                val result = p1 as Result<Design?>
                if (result.status == Result.Status.SUCCESS) {
                    val design = result.data!!
                    (self as OpenDepositActionFragment).design = design
                    val b = self.binding
                    val screens = design.screens
                    val actionInfo = screens?.openNewDepositActionInfo
                    val background = actionInfo?.background
                    // A blank background string counts as missing and uses the bundled drawable
                    // instead.
                    if (background != null && !background.isBlank()) {
                        ImageLoader.loadBackground(b.clBackground, background)
                    } else {
                        b.clBackground.background = ContextCompat.getDrawable(
                            self.requireContext(),
                            R.drawable.background_products_deposit_details_top_up_full
                        )
                    }
                    if (actionInfo != null) {
                        val icon = actionInfo.openNewDepositActionInfoIcon
                        if (icon != null) {
                            ImageLoader.loadImage(
                                b.ivLogo,
                                url = icon,
                                circle = false
                            )
                        }
                    }

                    design.buttonCornerRadius?.let {
                        // The corner radius comes in dp and is converted to pixels, truncated to
                        // an integer.
                        val cornerRadiusPx =
                            MiscUtils.dpToPx(self.resources, it.toInt()).toInt()
                        b.btnOpenDeposit.cornerRadius = cornerRadiusPx
                    }

                    BankUtils.parseColorOrNull(actionInfo?.openNewDepositActionInfoTextColor)
                        ?.let {
                            b.tvTitle.setTextColor(it)
                            b.tvSubtitle.setTextColor(it)
                            b.tvDescription.setTextColor(it)
                        }
                    BankUtils.parseColorOrNull(actionInfo?.openNewDepositActionInfoRateTextColor)
                        ?.let { b.tvRate.setTextColor(it) }
                    BankUtils.parseColorOrNull(actionInfo?.openNewDepositActionInfoButtonTextColor)
                        ?.let { b.btnOpenDeposit.setTextColor(it) }

                    b.tvTitle.text = self.getString(R.string.deposit_action_title)
                    // A missing EXTRA_RATE argument shows as "+null%".
                    b.tvRate.text = "+${self.arguments?.getString("EXTRA_RATE")}%"
                    b.tvSubtitle.text = self.getString(R.string.deposit_action_subtitle)
                    b.tvDescription.text = self.getString(R.string.deposit_action_description)
                    b.btnOpenDeposit.text = self.getString(R.string.deposits_open_deposit)
                }
                if (result.status == Result.Status.ERROR) {
                    result.error!!
                }
                Unit
            }
            2 -> {
                val basketGroupedList = p1 as BasketGroupedList
                BasketController.Companion.initializeSuppliers(self as RestApi, basketGroupedList)
            }
            6 -> {
                val error = p1 as Result.Error
                (self as ChangeLimitsFragment).showErrors(error)
                Unit
            }
            8 -> {
                val notifyChange = p1 as Boolean
                val fragment = self as ConfirmFragment
                fragment.showBalance = notifyChange
                val payload = fragment.payload3DS
                if (payload != null) {
                    val binding = fragment.binding
                    // The date shown is the device's current time in the default locale, for
                    // example "5 March 2024, 10:00", not a time taken from the payload.
                    binding.tvDate.text = SimpleDateFormat(
                        "d MMMM yyyy, HH:mm",
                        Locale.getDefault()
                    ).format(Calendar.getInstance().time)
                    ImageLoader.loadImage(
                        binding.ivConfirm3DsLogo,
                        url = payload.imageTransaction,
                        circle = false
                    )
                    binding.tvTransactionTitle.text = payload.transactionTitle
                    binding.tvMerchantName.text = payload.merchantName
                    // The fee view is only shown for a non-empty fee; an empty fee leaves its
                    // visibility as it was.
                    if (payload.fee.isNotEmpty()) {
                        binding.tvFee.show()
                        binding.tvFee.text = payload.fee
                    }
                    // The amount is rendered with the showBalance flag just set from the observed
                    // value.
                    BalanceFormatter2.setAmount(
                        binding.tvTransactionAmount,
                        AmountParser.parse(payload.amount),
                        payload.transactionCurrencySymbol,
                        fragment.showBalance
                    )
                    val card = payload.paymentCard
                    if (card != null) {
                        // The card is stored on the fragment before updateBalance, which reads
                        // fragment.paymentCard.
                        fragment.paymentCard = card
                        ImageLoader.loadImage(
                            binding.ivCardBackground,
                            url = card.backgroundImageSmall,
                            circle = false
                        )
                        binding.tvBalanceTitle.text =
                            fragment.getString(R.string.confirm_3ds_balance_title)
                        fragment.updateBalance(false, fragment.paymentCard)
                        binding.tvCardNumber.text = BankUtils.run { card.maskedPan.formatWithSpaces() }
                    }
                }
                Unit
            }
            9 -> {
                val resultMessenger = p1 as Result<GetMainMessenger?>
                val fb = self as HelpFragment
                val b = fb.binding
                // Each status is checked separately; the progress overlay is shown for LOADING and
                // hidden for ERROR and SUCCESS.
                if (resultMessenger.status == Result.Status.ERROR) {
                    val error = resultMessenger.error!!
                    b.layoutProgress.flProgress.hide()
                    fb.showErrors(error)
                }
                if (resultMessenger.status == Result.Status.LOADING) {
                    val messenger = resultMessenger.data
                    b.layoutProgress.flProgress.show()
                }
                if (resultMessenger.status == Result.Status.SUCCESS) {
                    val messenger = resultMessenger.data!!
                    b.layoutProgress.flProgress.hide()
                    val mainChannel = messenger.mainChannel
                    // The question button is only wired once messenger data has arrived
                    // successfully.
                    fb.binding.llAskQuestion.setOnClickListener(AskQuestionClickListener(fb, mainChannel))
                }
                Unit
            }
            10 -> {
                // Builds a certificate for the stored key pair, saves it and downloads the contract
                val data = p1 as DeclarationDomain
                val issuer = data.certificate_data.issuer
                val subject = data.certificate_data.subject
                val fragment = self as DepositContractFragment
                // The private key is put on the fragment first because the signer below is built
                // from fragment.privateKey, not from a local value.
                fragment.privateKey = fragment.viewModel.getPrivateKey()
                val pubKeyInfo =
                    SubjectPublicKeyInfo.getInstance(ASN1Sequence.getInstance(fragment.viewModel.getPublicKey().encoded))
                val signer = ContentSignerBuilder().build(fragment.privateKey)
                val notBefore: Calendar = Calendar.getInstance()
                // The certificate is valid from now until the same moment ten years later, for
                // example from 5 March 2024 10:00 to 5 March 2034 10:00.
                val notAfter: Calendar = Calendar.getInstance().apply {
                    add(Calendar.YEAR, 10)
                }
                // RDNs are added in the listed order, so reordering these calls changes the
                // encoded issuer name.
                val issuerDN = X500NameBuilder(BCStyle.INSTANCE).apply {
                    addRDN(BCStyle.C, issuer.countryName)
                    addRDN(BCStyle.ST, issuer.stateOrProvinceName)
                    addRDN(BCStyle.O, issuer.organizationName)
                    addRDN(BCStyle.L, issuer.localityName)
                    addRDN(BCStyle.SERIALNUMBER, issuer.serialNumber)
                }.build()
                // Subject RDNs follow the same rule: the call order is the order in the built
                // name.
                val subjectDN = X500NameBuilder(BCStyle.INSTANCE).apply {
                    addRDN(BCStyle.C, subject.countryName)
                    addRDN(BCStyle.CN, subject.commonName)
                    addRDN(BCStyle.SURNAME, subject.surname)
                    addRDN(BCStyle.GIVENNAME, subject.givenName)
                    addRDN(BCStyle.PSEUDONYM, subject.pseudonym)
                    addRDN(BCStyle.SERIALNUMBER, subject.serialNumber)
                    addRDN(BCStyle.T, subject.title)
                    addRDN(BCStyle.O, subject.organizationName)
                    addRDN(BCStyle.OU, subject.organizationalUnitName)
                    addRDN(BCStyle.ST, subject.stateOrProvinceName)
                    addRDN(BCStyle.L, subject.localityName)
                }.build()
                val keysStorage = fragment.viewModel.keysStorage
                val storedSerial = keysStorage.serialNumber
                val serialNumber =
                    if (storedSerial.isNullOrEmpty()) {
                        // A 64-bit random serial is made only when none is stored yet, and it is
                        // saved before use so that later certificates for the same stored key pair
                        // reuse the same serial instead of drawing a new one.
                        val number = BigInteger(64, SecureRandom())
                        keysStorage.saveSerialNumber(number.toString())
                        number
                    } else BigInteger(storedSerial)
                val certificateHolder = X509v3CertificateBuilder(
                    issuerDN,
                    serialNumber,
                    notBefore.time,
                    notAfter.time,
                    subjectDN,
                    pubKeyInfo
                ).build(signer)
                // The certificate is stored as single-line Base64 (NO_WRAP), so the saved string
                // has no line breaks and can be decoded back in one piece.
                fragment.certificate = JcaX509CertificateConverter().getCertificate(certificateHolder)
                fragment.viewModel.keysStorage.saveCertificate(
                    Base64.encodeToString(fragment.certificate?.encoded, Base64.NO_WRAP)
                )
                // The timestamp gives the temp file a readable name, for example
                // depoContract_20240305_100000 followed by a random part and .pdf; createTempFile
                // still keeps names unique if two downloads start in the same second.
                val file = File.createTempFile(
                    "depoContract_${
                        SimpleDateFormat("yyyyMMdd_HHmmss").format(
                            Date()
                        )
                    }",
                    ".pdf",
                    fragment.requireContext().filesDir
                )
                // The download only starts after the certificate has been built and saved, so the
                // contract is fetched with the new certificate already in storage.
                fragment.viewModel.downloadFile(data.url, file)
                Unit
            }
            11 -> {
                val showShimmer = p1 as Boolean
                val fragment = self as EditTemplateFragment
                fragment.showShimmer = showShimmer
                // Only the shimmer flag is updated when no template is loaded yet; the rest of the
                // screen binding waits for a template.
                val template = fragment.getTemplate() ?: return Unit
                val binding = fragment.binding
                // Both other-bank and IBAN transfers share the IBAN screen title.
                binding.tvTitle.text = when (template.operationType) {
                    TemplateOperationType.CDB_IBANK_TRANSFER -> fragment.getString(R.string.template_transfer_for_my_cards)
                    TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN -> fragment.getString(R.string.template_from_othercard)
                    TemplateOperationType.CDB_IBANK_TRANSFER_P2P -> fragment.getString(R.string.template_transfer)
                    TemplateOperationType.CDB_IBANK_TRANSFER_MOBILE_P2P -> fragment.getString(R.string.template_transfer_by_phone)
                    TemplateOperationType.CDB_IBANK_TRANSFER_OTHER_BANK,
                    TemplateOperationType.CDB_IBANK_TRANSFER_IBAN -> fragment.getString(R.string.put_iban_screen_title)
                    TemplateOperationType.CDB_IBANK_MOBILE_REFILL -> fragment.getString(R.string.top_up_phone_title)
                    TemplateOperationType.CDB_IBANK_UTILITIES -> fragment.getString(R.string.other_pay_services_payment)
                }
                val params = template.params
                val receiverPhoneBlock = binding.llP2pReceiverPhoneBlock
                val scanQrButton = binding.ivScanQR
                val receiverField = binding.etReceiver
                val senderCardBlock = binding.mcvSenderCardBlock
                val screenBackground = binding.ivScreenBackground
                if (params is TemplateParams.IbanParams) {
                    val design = fragment.getDesign()
                    design?.screens?.templatesEdit?.background?.let {
                        ImageLoader.loadImage(
                            screenBackground,
                            url = it,
                            circle = false
                        )
                    } ?: run {
                        screenBackground.setImageResource(R.drawable.background_edit_template_iban)
                    }
                    receiverPhoneBlock.show()
                    binding.tilIbanPurpose.show()
                    senderCardBlock.show()
                    binding.etIbanPurpose.setText((template.params as TemplateParams.IbanParams).description)

                    val govt_fields = (template.params as TemplateParams.IbanParams).governmentFields
                    // Purpose text is locked whenever government fields are present, so the user
                    // cannot change a purpose those fields depend on.
                    if (!govt_fields.isNullOrEmpty()) binding.etIbanPurpose.isEnabled = false
                    receiverField.inputType = InputType.TYPE_CLASS_NUMBER
                    // Only digits are kept in the receiver id, since the field is switched to a
                    // numeric input type just above.
                    receiverField.setText((template.params as TemplateParams.IbanParams).receiverId.filter { c -> c.isDigit() }
                    )
                    fragment.viewModel.loadIbanParams()

                    fragment.viewModel.subscribeCardsAccountsRoom()

                    binding.tvUA.show()
                    scanQrButton.show()
                    scanQrButton.setOnClickListener(IbanScanClickListener(fragment))
                } else {
                    if (params is TemplateParams.MobileRefillParams) {
                        val design = fragment.getDesign()
                        design?.screens?.templatesEdit?.background?.let {
                            ImageLoader.loadImage(
                                screenBackground,
                                url = it,
                                circle = false
                            )
                        } ?: run {
                            screenBackground.setImageResource(R.drawable.background_template_payments_phone)
                        }
                        binding.mcvReceiverCardsBlock.resetState()
                        binding.mcvReceiverCardsBlock.show()
                        binding.tilTemplatePhone.show()
                        binding.ivArrow.hide()
                        binding.layoutVeil.root.hideVeil()
                        binding.recipient.root.restoreState()
                        binding.recipient.tvCardName.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                ua.telviro.R.color.white
                            )
                        )
                        val details = template.params as TemplateParams.MobileRefillParams
                        binding.recipient.tvCardName.text =
                            details.contactName ?: template.name
                        binding.recipient.tvCardBalance.hide()
                        binding.recipient.tvCardNumber.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                ua.telviro.R.color.white
                            )
                        )
                        binding.recipient.tvCardNumber.text = details.phoneNumber
                        (binding.recipient.ivCardBackground.layoutParams as ConstraintLayout.LayoutParams)
                            .dimensionRatio = "H,1:1"
                        binding.recipient.ivCardBackground.show()
                        binding.recipient.tvInitials.hide()
                        // The template's own picture wins; pictureUrl is used only when picture is
                        // empty.
                        if (template.picture.isNotEmpty()) {
                            ImageLoader.loadImage(
                                binding.recipient.ivCardBackground,
                                url = template.picture,
                                circle = true
                            )
                        } else ImageLoader.loadImage(
                            binding.recipient.ivCardBackground,
                            url = template.pictureUrl,
                            circle = true
                        )
                        senderCardBlock.show()
                        if ((template.params as TemplateParams.MobileRefillParams).phoneNumber.isNotEmpty()) {
                            val phoneNumber = (template.params as TemplateParams.MobileRefillParams).phoneNumber
                            binding.etPhone.setText(phoneNumber)
                            // Allows an optional leading plus and then digits, up to 13
                            // characters, for example "+380XXXXXXXXX".
                            binding.etPhone.filters = arrayOf(
                                RegexInputFilter("^(\\+)?[0-9]*"),
                                InputFilter.LengthFilter(13)
                            )
                            fragment.viewModel.loadSenderCards()
                            // Phone change is reported with an empty string after the number is
                            // shown, which triggers the view model's phone handling once for the
                            // loaded template.
                            fragment.viewModel.onPhoneChanged("")
                        }
                    } else if (params is TemplateParams.P2PParams) {
                        val design = fragment.getDesign()
                        design?.screens?.templatesEdit?.background?.let {
                            ImageLoader.loadImage(
                                screenBackground,
                                url = it,
                                circle = false
                            )
                        } ?: run {
                            screenBackground.setImageResource(R.drawable.background_edit_tempates_pay)
                        }
                        receiverPhoneBlock.show()
                        senderCardBlock.show()
                        // Card numbers allow digits, spaces and commas up to 19 characters, which
                        // fits 16 digits with three separating spaces.
                        receiverField.filters = arrayOf(
                            RegexInputFilter("^[0-9,\\s]*"),
                            InputFilter.LengthFilter(19)
                        )
                        receiverField.setText(
                            BankUtils.run { (template.params as TemplateParams.P2PParams).receiverId.replace(" ", "").formatWithSpaces() })
                        fragment.viewModel.subscribeCardsAccountsRoom()
                        scanQrButton.show()
                        scanQrButton.setOnClickListener(CardScanClickListener(fragment))
                    } else if (params is TemplateParams.MobileP2PParams) {
                        val design = fragment.getDesign()
                        design?.screens?.templatesEdit?.background?.let {
                            ImageLoader.loadImage(
                                screenBackground,
                                url = it,
                                circle = false
                            )
                        } ?: run {
                            screenBackground.setImageResource(R.drawable.background_edit_tempates_pay)
                        }
                        receiverPhoneBlock.show()
                        senderCardBlock.show()
                        if ((template.params as TemplateParams.MobileP2PParams).phoneNumber.isNotEmpty()) {
                            receiverField.setText((template.params as TemplateParams.MobileP2PParams).phoneNumber)
                            receiverField.filters = arrayOf(
                                RegexInputFilter("^(\\+)?[0-9]*"),
                                InputFilter.LengthFilter(13)
                            )
                            fragment.viewModel.loadSenderCards()
                        }
                    } else if (params is TemplateParams.TransferParams) {
                        val design = fragment.getDesign()
                        design?.screens?.templatesEdit?.background?.let {
                            ImageLoader.loadImage(
                                screenBackground,
                                url = it,
                                circle = false
                            )
                        } ?: run {
                            screenBackground.setImageResource(R.drawable.background_edit_tempates_pay)
                        }
                        binding.mcvReceiverCardsBlock.show()
                        senderCardBlock.show()
                        fragment.viewModel.subscribeCardsAccountsRoom()
                    } else if (params is TemplateParams.OtherCardTopup) {
                        val design = fragment.getDesign()
                        design?.screens?.templatesEdit?.background?.let {
                            ImageLoader.loadImage(
                                screenBackground,
                                url = it,
                                circle = false
                            )
                        } ?: run {
                            screenBackground.setImageResource(R.drawable.background_edit_tempates_pay)
                        }
                        binding.mcvReceiverCardsBlock.show()
                        binding.tilTemplateCardNumber.show()
                        binding.tilTemplateCardExpirationDate.show()
                        if ((template.params as TemplateParams.OtherCardTopup).senderId.isNotEmpty()) {
                            binding.etCardNumber.filters = arrayOf(
                                RegexInputFilter("^[0-9,\\s]*"),
                                InputFilter.LengthFilter(19)
                            )
                            binding.etCardNumber.setText(
                                BankUtils.run { (template.params as TemplateParams.OtherCardTopup).senderId.formatWithSpaces() })
                        }
                        // Expiration is shown as month/year, for example "07" and "27" give
                        // "07/27".
                        binding.etTemplateCardExpirationDate.setText((template.params as TemplateParams.OtherCardTopup).expirationMonth +
                                "/" +
                                (template.params as TemplateParams.OtherCardTopup).expirationYear)
                    } else if (params is TemplateParams.UtilitiesParams) {
                        val design = fragment.getDesign()
                        design?.screens?.templatesEdit?.background?.let {
                            ImageLoader.loadImage(
                                screenBackground,
                                url = it,
                                circle = false
                            )
                        } ?: run {
                            screenBackground.setImageResource(R.drawable.background_utility_provider)
                        }
                        binding.mcvReceiverCardsBlock.resetState()
                        binding.mcvReceiverCardsBlock.show()
                        binding.ivArrow.hide()
                        fragment.viewModel.loadUtilityParams()
                        senderCardBlock.show()
                        fragment.viewModel.loadSenderCards()
                    }
                }
                binding.etTemplateName.setText(template.name)
                binding.etTemplateAmount.setText(AmountFormatter.format(template.params.amount))
                // Observers are registered each time this branch runs with a template, and they
                // are tied to the view lifecycle so they are dropped when the view is destroyed.
                fragment.viewModel.cardsState.observe(
                    fragment.viewLifecycleOwner,
                    Observer(BindingLambdas(binding, 7))
                )
                fragment.viewModel.accountsState.observe(
                    fragment.viewLifecycleOwner,
                    Observer(BindingViewLambdas(binding, 9))
                )
                fragment.viewModel.balanceState.observe(
                    fragment.viewLifecycleOwner,
                    Observer(BindingTextLambdas(binding, 6))
                )
                fragment.viewModel.scanState.observe(
                    fragment.viewLifecycleOwner,
                    Observer(FragmentLambdas(fragment, 6))
                )
                fragment.viewModel.phoneState.observe(
                    fragment.viewLifecycleOwner,
                    Observer(TemplateLambdas(fragment, 1, binding, template))
                )
                fragment.viewModel.saveState.observe(
                    fragment.viewLifecycleOwner,
                    Observer(BindingFragmentLambdas(5, binding, fragment))
                )
                fragment.viewModel.deleteState.observe(
                    fragment.viewLifecycleOwner,
                    Observer(FragmentBindingLambdas(4, binding, fragment))
                )
                // Own-card state is observed only for transfers between own cards and top-ups from
                // another card.
                if (template.operationType == TemplateOperationType.CDB_IBANK_TRANSFER ||
                    template.operationType == TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN
                ) {
                    fragment.viewModel.ownCardsState.observe(
                        fragment.viewLifecycleOwner,
                        Observer(OwnCardsObserver(binding, fragment, template))
                    )
                }
                // Provider state is observed only for utility templates.
                if (template.operationType == TemplateOperationType.CDB_IBANK_UTILITIES) {
                    fragment.viewModel.providersState.observe(
                        fragment.viewLifecycleOwner,
                        Observer(ProvidersObserver(binding, fragment, template))
                    )
                }
                Unit
            }
            12 -> {
                val result = p1 as Result<WalletDataDomain?>
                val fragment = self as GpayCardFragment
                val binding = fragment.binding
                // Progress handling matches the other result handlers: shown while loading, hidden
                // on error or success.
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    binding.layoutProgress.flProgress.hide()
                    fragment.showErrors(error)
                }
                if (result.status == Result.Status.LOADING) {
                    val data = result.data
                    binding.layoutProgress.flProgress.show()
                }
                if (result.status == Result.Status.SUCCESS) {
                    val data = result.data!!
                    binding.layoutProgress.flProgress.hide()

                    val userAddress = UserAddress.newBuilder()
                        .setAddress1(data.userAddress.address1)
                        .setCountryCode(data.userAddress.countryCode)
                        .setLocality(data.userAddress.locality)
                        .setAdministrativeArea(data.userAddress.administrativeArea)
                        .setName(data.userAddress.name)
                        .setPhoneNumber(data.userAddress.phoneNumber)
                        .setPostalCode(data.userAddress.postalCode)
                        .build()

                    val request = PushTokenizeRequest.Builder()
                        .setOpaquePaymentCard(data.opc.toByteArray(Charsets.UTF_8))
                        .setNetwork(if (fragment.walletViewModel.isVisaCard()) 4 else 3)
                        .setTokenServiceProvider(if (fragment.walletViewModel.isVisaCard()) 4 else 3)
                        .setDisplayName(
                            fragment.walletViewModel.card?.displayedInfo?.ownerShortName ?: ""
                        )
                        .setLastDigits(
                            fragment.walletViewModel.card?.displayedInfo?.maskedNumber?.let {
                                // Keeps the last four characters of the masked number, for example
                                // "**** 1234" gives "1234"; a string shorter than four characters
                                // makes substring throw.
                                it.substring(it.length - 4)
                            } ?: ""
                        )
                        .setUserAddress(userAddress)
                        .build()
                    // Nothing is sent when tapAndPayClient is null; the push-tokenize call needs
                    // the current activity to show its own flow.
                    fragment.tapAndPayClient?.run {
                        val activity = fragment.requireActivity()
                        this.pushTokenize(activity, request, 0)
                    }
                }
                Unit
            }
            15 -> {
                val parameters = p1 as LinkedHashMap<String, Any?>
                (self as ParametersHandler).applyParameters(parameters)
                Unit
            }
            16 -> {
                val result = p1 as Result<List<DepositsProductsDomain>?>
                val fragment = self as NbuLimitDetailsFragment
                if (result.status == Result.Status.LOADING) {
                    val products = result.data
                    fragment.binding.progress.flProgress.show()
                }
                if (result.status == Result.Status.SUCCESS) {
                    val products = result.data!!
                    fragment.binding.progress.flProgress.hide()
                    // Only the product whose id matches the fragment's productId is opened; the
                    // fragment closes in every success and error case, whether a product was found
                    // or not.
                    val product = products.firstOrNull { product ->
                        product.productID == fragment.productId
                    }
                    if (product != null) {
                        val context = fragment.requireContext()
                        val listParams = listOf(product)
                        val marketingName = product.marketingName
                        val design = fragment.design
                        fragment.startActivity(
                            OpeningNewDepositActivity.newIntent(
                                context,
                                listParams,
                                marketingName,
                                design,
                                null
                            )
                        )
                        fragment.close()
                    } else {
                        fragment.close()
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    result.error!!
                    fragment.binding.progress.flProgress.hide()
                    fragment.close()
                }
                Unit
            }
            17 -> {
                val card = p1 as Card?
                val fragment = self as CardSelectFragment
                val binding = fragment.binding
                if (card != null) {
                    // The title is the card title plus a short form of the masked number built
                    // with 5 as its first argument.
                    binding.tvCardTitle.text =
                        card.displayedInfo.title + " " + CardNumberFormatter.shortNumber(5, card.displayedInfo.maskedNumber)
                    ImageLoader.loadImage(
                        binding.ivCardSmallBackground,
                        url = card.displayedInfo.backgroundImageSmall,
                        circle = false
                    )
                }
                // The card-details observer is added even when the selected card is null.
                fragment.viewModel.cardDetails?.observe(
                    fragment.viewLifecycleOwner,
                    Observer(CardLambdas(7, fragment, card))
                )
                Unit
            }
            18 -> {
                val error = p1 as Result.Error
                (self as SelectRecipientFragment).showErrors(error)
                Unit
            }
            19 -> {
                val result = p1 as Result<List<Profile>?>
                val fragment = self as ProductsFragment
                if (result.status == Result.Status.SUCCESS) {
                    val profiles = result.data!!
                    // refresh runs on success only when no profile was set yet, and the profile is
                    // then replaced by the first entry, or null for an empty list.
                    if (fragment.profile == null) {
                        fragment.productsViewModel.refreshTrigger.value = Unit
                    }
                    fragment.profile = profiles.firstOrNull()
                }
                if (result.status == Result.Status.ERROR) {
                    // An error also triggers refresh.
                    result.error!!
                    fragment.productsViewModel.refreshTrigger.value = Unit
                }
                Unit
            }
            20 -> {
                // A blank input shorter than the prefix falls back to the prefix
                val newAmount = p1 as String
                val fragmentAmount = self as String
                // A blank input shorter than the prefix yields the prefix unchanged; any other
                // blank input replaces it, and non-blank input is appended to the prefix, for
                // example "+" and "5" give "+5".
                if (newAmount.isBlank()) {
                    if (newAmount.length < fragmentAmount.length) {
                        fragmentAmount
                    } else {
                        newAmount
                    }
                } else {
                    fragmentAmount + newAmount
                }
            }
            21 -> onExchangeRatesResult(p1)
            22 -> onDepositsResult(p1)
            23 -> onDesignResult(p1)
            24 -> onShowCoinsChanged(p1)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun onExchangeRatesResult(result: Any?): Any? {
        result as Result<Design?>
        if (result.status == Result.Status.SUCCESS) {
            val design = result.data!!
            val fragment = target as TopUpPhoneContactsFragment
            fragment.design = design
            val binding = fragment.binding
            // Any missing level, whether screens, topUpPhoneMain or its background, falls back to
            // the same bundled drawable.
            design.screens?.let { screens ->
                screens.topUpPhoneMain?.let { topUpPhoneMain ->
                    topUpPhoneMain.background?.let {
                        ImageLoader.loadBackground(binding.ivCardBackground, it)
                    } ?: run {
                        binding.ivCardBackground.background = ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.background_payments_phone_middle
                        )
                    }
                } ?: run {
                    binding.ivCardBackground.background = ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.background_payments_phone_middle
                    )
                }
            } ?: run {
                binding.ivCardBackground.background = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.background_payments_phone_middle
                )
            }
        }
        return Unit
    }
    private fun onDepositsResult(result: Any?): Any? {
        result as Result.Error
        (target as DepositsFragment).showErrors(result)
        return Unit
    }
    private fun onDesignResult(result: Any?): Any? {
        result as Result<*>
        if (result.status == Result.Status.SUCCESS) {
            val transactions = result.data!! as List<*>
            val fragment = target as TransactionSearchFragment
            val emptyText = fragment.getString(R.string.transaction_is_empty_search_by_category)
            val design = fragment.design
            val color = BankUtils.parseColorOrNull(design?.baseColor)
            val selectOperationFragment = SelectValueFragment()
            // The selection screen gets the empty-list text, the transactions and the design
            // color, which is null when the base color can't be parsed.
            BottomSheetHelper.setArgs(selectOperationFragment, EventArgs(emptyText, transactions, color))
            // The new fragment reports its choice back to this fragment.
            selectOperationFragment.lister = fragment
            BottomSheetHelper.replaceWithLeftAnimation(fragment, selectOperationFragment)
        }
        return Unit
    }
    private fun onShowCoinsChanged(result: Any?): Any? {
        result as Result<OnboardingProgress?>
        if (result.status == Result.Status.SUCCESS) {
            val progress = result.data!!
            val fragment = target as VideoIdentificationFragment
            val binding = fragment.binding
            val layoutInflater = fragment.layoutInflater
            val layout = binding.llProgressContainer
            val toolbarTitle = binding.tvProgressTitle
            // The design info argument is optional; without it the progress view gets a null
            // color.
            val designInfoParcel =
                fragment.arguments?.getParcelable<DesignInfo>("EXTRA_DESIGN_INFO")
            val baseColor = designInfoParcel?.baseColor
            OnboardingProgressView.bindProgress(
                layoutInflater,
                layout,
                toolbarTitle,
                "video_identification/video_identification_waiting_check",
                progress,
                BankUtils.parseColorOrNull(baseColor)
            )
        }
        return Unit
    }
}
