package com.bank

import android.content.res.ColorStateList
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.util.Base64
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changecreditlimits.ChangeCreditLimitsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GPayActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GpayCardFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.CashBackActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCardPdfFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.OtherPayActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.P2pSelectRecipientActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits.NbuLimitDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.domain.model.FreebankResult
import com.bank.domain.model.Result
import com.bank.domain.model.auth.LocationInfoDomain
import com.bank.domain.model.deposits.BrokenDepositDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.iban.IbanLastPaymentInfo
import com.bank.domain.model.limits.LocationData
import com.bank.domain.model.messenger.GetMainMessenger
import com.bank.domain.model.notification.ButtonAction
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.p2p.P2pCardInfoByPhoneNumber
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.transaction.TransactionDomainData
import com.bank.domain.model.transaction.TransactionStatus
import com.google.android.gms.location.LocationSettingsResponse
import com.rebbix.telviro.R
import kotlinx.coroutines.launch
import ua.telviro.data.rest.entities.api2.favourites.lists.WishListsResponse
import ua.telviro.ui.bnpl.registration.sms.BnplConfirmSmsFragment
import ua.telviro.ui.favourites.FavouritesFragment
import ua.telviro.ui.favourites.fragments.AbstractWishListView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Routes one callback type to many screens: caseIndex picks the branch, and capturedTarget is cast
 * to the type that branch expects. A mismatched pair throws ClassCastException at the first cast.
 */
class MultiCallbackHandler(
    val capturedTarget: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Branches that delegate return the delegate's result. Every other branch returns Unit. An
     * index above 23 falls through to the deposit-termination branch.
     */
    override fun invoke(p1: Any?): Any? {
        val target = capturedTarget
        when (caseIndex) {
            1 -> {
                run {
                    val location = p1 as Location?
                    val activity = target as AuthActivity
                    // A null location still reaches the view model (see the else branch), so the
                    // auth flow gets an event either way.
                    if (location != null) {
                        val viewModel = activity.viewModel
                        // Location.time is in epoch milliseconds, so it can be wrapped in Date
                        // directly.
                        val timeGps = activity.locationDateFormat.format(Date(location.time))
                        val domain = LocationInfoDomain(
                            location.latitude,
                            location.longitude,
                            timeGps,
                            true,
                            location.altitude,
                            if (location.hasAccuracy()) location.accuracy.toDouble() else null,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && location.hasVerticalAccuracy()) {
                                location.verticalAccuracyMeters.toDouble()
                            } else null,
                            activity.locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
                        )
                        viewModel.onEvent(AuthViewModel.Event.LocationReceived(domain))
                    } else {
                        val viewModel = activity.viewModel
                        // With no fix, only isGps = true is sent and the other fields keep their
                        // defaults.
                        val domain = LocationInfoDomain(isGPS = true)
                        viewModel.onEvent(AuthViewModel.Event.LocationReceived(domain))
                    }
                }
                return Unit
            }
            3 -> {
                run {
                    val response = p1 as LocationSettingsResponse
                    val states = response.locationSettingsStates
                    // Any one of the three flags is enough to continue. A null states object skips
                    // the callback.
                    if (states?.isLocationUsable == true || states?.isGpsUsable == true || states?.isBleUsable == true) {
                        (target as CashCreditActivity).onLocationSettingsReady()
                    }
                }
                return Unit
            }
            4 -> {
                run {
                    val value = p1 as Boolean
                    val fragment = target as CreditDetailsFragment
                    val paymentViewModel = fragment.paymentViewModel
                    // Writes only on a change, so an identical value is not pushed to the view
                    // model again.
                    if (paymentViewModel.isActive != value) paymentViewModel.isActive = value

                    val credit = fragment.customerCredit
                    if (credit != null) {
                        with(fragment.binding) {
                            // The name comes from Base64 (NO_WRAP, UTF-8). A blank value or a
                            // decode failure falls back to contractLoanName, then to the toolbar
                            // string.
                            tvEntityName.text = credit.entityNameBase64?.let {
                                if (!StringUtils2.isBlank(it)) {
                                    try {
                                        String(Base64.decode(it, Base64.NO_WRAP), Charsets.UTF_8)
                                    } catch (e: Exception) {
                                        credit.contractLoanName
                                    }
                                } else credit.contractLoanName
                            } ?: credit.contractLoanName ?: fragment.getString(R.string.credit_details_screen_tool_bar_text)

                            ivEntityImage.setImageResource(if (credit.isInstallment) R.drawable.ic_instalment_new_design else R.drawable.ic_credit_pay)

                            // Credits need paidAmount and startGrossAmount, and fail on null: 2500
                            // paid of 10000 gives 25. Installments use periods: 3 of 12 gives 25.
                            // A missing paidPeriods or term counts as 1, so if both are missing
                            // the bar shows 100.
                            val progressValue =
                                if (!credit.isInstallment) (credit.paidAmount!! / credit.startGrossAmount!! * 100).toInt() else
                                    ((credit.paidPeriods?.toFloat()
                                        ?: 1f) / (credit.term?.toFloat() ?: 1f) * 100).toInt()
                            // A colour from the design config wins over the built-in credit
                            // progress colour.
                            val secondColor = BankUtils.parseColorOrNull(
                                fragment.design?.screens?.openedCreditsDetails?.openedCreditsDetailsProgressColor
                            ) ?: ContextCompat.getColor(fragment.requireContext(), R.color.credit_progress_color)
                            cpvProgress.setProgress(
                                progressValue,
                                R.color.credit_progress_color,
                                secondColor,
                                24f
                            )
                            cpvProgress.invalidate() // force refresh

                            credit.paidAmount
                                ?.let { tvCreditPay.setAmount(it.toDouble(), "\u20b4", true) }
                            credit.mandatoryLostAmount
                                ?.let { tvNextPayAmount.setAmount(it.toDouble(), "\u20b4", true) }

                            // Shows a yyyy-MM-dd date as day, full month name and year. Both
                            // formats use the default locale. A parse failure leaves the text
                            // empty.
                            tvCreditDetailsAmountDateValue.text = credit.mandatoryPaymentDate
                                ?.let { inputDate ->
                                    val inputFormat = SimpleDateFormat("yyyy-MM-dd")
                                    val outputFormat = SimpleDateFormat("d MMMM yyyy")
                                    try {
                                        inputFormat.parse(inputDate)
                                            ?.let { date -> outputFormat.format(date) }
                                    } catch (e: Exception) {
                                        null
                                    }
                                }
                            // HYPOTHEC credits never show pay-all, whatever the status checks
                            // below decide.
                            if (credit.kindCode == "HYPOTHEC") {
                                llPayAll.gone()
                            }
                            // Only installments refresh the refill view model.
                            if (credit.isInstallment) {
                                tvCreditDetailsPayCredit.text =
                                    fragment.getString(R.string.installment_details_pay_ahead_of_time)
                                (fragment.refillViewModelLazy.value as RefillViewModel).refresh()
                            } else tvCreditDetailsPayCredit.text =
                                fragment.getString(R.string.credit_details_screen_button_pay_text)

                            if (!credit.isInstallment) {
                                credit.currentGrossAmount
                                    ?.let { tvCreditDetailsResidueValue.setAmount(it.toDouble(), "\u20b4", true) }
                            } else {
                                // Installments show "paid/term", e.g. "3/12". A missing value
                                // shows as 0.
                                tvCreditDetailsResidueValue.text =
                                    "${credit.paidPeriods ?: 0}/${credit.term ?: 0}"
                            }

                            tvCreditAmountDescription.text = if (!credit.isInstallment)
                                fragment.getString(R.string.credit_details_screen_residue_text)
                            else fragment.requireContext().resources.getQuantityString(
                                R.plurals.installment_plurals,
                                credit.paidPeriods ?: 0,
                                credit.paidPeriods ?: 0
                            )

                            credit.startGrossAmount?.let { amount -> tvLoanAmount.setAmount(amount.toDouble(), "\u20b4", true) }
                            // For anything not OPEN, the action rows are hidden, the residue shows
                            // "paid out", and the bar is redrawn at 100, replacing the value
                            // computed above.
                            if (credit.status != "OPEN") {
                                mcvNextPayDetails.gone()
                                llAskQuestion.gone()
                                llChangeName.gone()
                                llPayAll.gone()
                                tvCreditAmountDescription.gone()
                                tvCreditDetailsResidueValue.text =
                                    fragment.getString(R.string.installment_details_paid_out)
                                val progressColor = BankUtils.parseColorOrNull(
                                    fragment.design?.screens?.openedCreditsDetails?.openedCreditsDetailsProgressColor
                                ) ?: ContextCompat.getColor(fragment.requireContext(), R.color.credit_progress_color)
                                cpvProgress.setProgress(
                                    100,
                                    R.color.credit_progress_color,
                                    progressColor,
                                    24f
                                )
                            }

                            // An open installment shows pay-all only while currentGrossAmount is
                            // not exactly 0.0.
                            if (credit.isInstallment && credit.status == "OPEN") llPayAll.setVisible(
                                credit.currentGrossAmount != 0.0
                            )

                            val localBinding = fragment.binding
                            // Listeners are set again on every emission. Each new one replaces the
                            // previous.
                            localBinding.llChangeName.setOnClickListener(ChangeNameClickListener(fragment))
                            localBinding.llPayAll.setOnClickListener(PayAllClickListener(fragment))
                            localBinding.llCreditDocument.setOnClickListener(CreditDocumentClickListener(fragment))
                            localBinding.llSendRequisites.setOnClickListener(SendRequisitesClickListener(fragment))
                        }
                    }
                    return Unit
                }
            }
            5 -> {
                run {
                    val result = p1 as Result<*>
                    val fragment = target as PersonalInfoEditTextFormFragment
                    fragment.binding
                    // An ERROR result is expected to carry a non-null error. A missing one throws.
                    if (result.status == Result.Status.ERROR) fragment.showError(result.error!!)
                    if (result.status == Result.Status.LOADING) {
                        result.data as GetMainMessenger?
                    }
                    if (result.status == Result.Status.SUCCESS) {
                        val data = result.data!! as GetMainMessenger
                        val mainChannel = data.mainChannel
                        val profile = fragment.profile
                        val messengers = fragment.messengers
                        val logo = fragment.binding.ivSupportLogo
                        // The click listener captures mainChannel, profile and messengers as they
                        // are now, not as they may change later.
                        logo.setOnClickListener(SupportLogoClickListener(mainChannel, fragment, profile, messengers))
                    }
                    return Unit
                }
            }
            6 -> {
                run {
                    val text = p1 as String?
                    val fragment = target as AuthOtpFragment
                    // Only the first capture group of the first match becomes the code. Null,
                    // blank or unmatched text changes nothing.
                    val code = if (text != null && !StringUtils2.isBlank(text)) {
                        val matcher = fragment.otpPattern.matcher(text)
                        if (matcher.find()) matcher.group(1) else null
                    } else null
                    code?.let {
                        // Set through the view lifecycle scope, so the work ends with the view.
                        // The code goes into the OTP field, whose watcher handles it as typed digits.
                        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.binding.etEnterOtp.setText(it) }
                    }
                    return Unit
                }
            }
            8 -> {
                run {
                    val location = p1 as Location?
                    val fragment = target as CreditCardLocationFragment
                    if (location != null) {
                        // Without a pending request, a received fix is dropped.
                        fragment.actionListener?.let { params ->
                            val timeGps = fragment.dateFormat.format(Date(location.time))
                            val data = LocationData(
                                location.latitude,
                                location.longitude,
                                location.altitude,
                                (if (location.hasAccuracy()) location.accuracy.toDouble() else 0.0),
                                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && location.hasVerticalAccuracy()) location.verticalAccuracyMeters.toDouble() else 0.0),
                                timeGps,
                                isGPS = fragment.locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false,
                                isUserEnable = true
                            )
                            val creditCardFragment = params.owner as OpenCreditCardMainFragment
                            // The request data is rebuilt before the device info, which is
                            // collected fresh and then overlaid with the fix.
                            creditCardFragment.requestData = creditCardFragment.buildRequestData()
                            val deviceInfo = DeviceInfoCollector.collectDeviceInfo(creditCardFragment.requireActivity())
                            deviceInfo.latitude = data.latitude
                            deviceInfo.longitude = data.longitude
                            deviceInfo.timeGPS = data.timeGPS
                            deviceInfo.isUserEnable = true
                            deviceInfo.altitude = data.altitude
                            deviceInfo.horizontalAccuracy = data.horizontalAccuracy
                            deviceInfo.verticalAccuracy = data.verticalAccuracy
                            deviceInfo.isGPS = data.isGPS
                            deviceInfo.floor = data.floor
                            creditCardFragment.deviceInfo = deviceInfo
                            // params.host must be a String. The flag is passed as the text
                            // "true".
                            OpenCreditCardMainFragment.putAnswer(creditCardFragment, params.host as String, "true")
                        }
                    } else fragment.onLocationUnavailable(true)
                    return Unit
                }
            }
            9 -> {
                run {
                    val status = p1 as GpayCardState.CardAddStatus
                    val fragment = target as GpayCardFragment
                    // The SDK host is told the status as its enum name under "gpayCardStatus"
                    // before the UI changes.
                    fragment.sdkConfig.freebankGpayCardStatusHandler?.invoke(
                        FreebankResult.SuccessResult(data = mapOf("gpayCardStatus" to status.toString()))
                    )
                    fragment.binding.run {
                        when (status) {
                            GpayCardState.CardAddStatus.ADDED -> {
                                tvGpayStatus.text = fragment.getString(R.string.google_pay_add_card_status)
                                includeGpayIconLow.root.gone()
                                includeGpayIconFull.root.visible()
                                btnMakeGeneral.gone()
                                // ADDED clears the name label. The other two states set it.
                                tvGpayName.text = ""
                                ivGpayCardStatus.gone()
                            }
                            GpayCardState.CardAddStatus.ADDED_AND_GENERAL -> {
                                tvGpayName.text = fragment.getString(R.string.gpay_general_card)
                                tvGpayStatus.text = fragment.getString(R.string.google_pay_added_status)
                                ivGpayCardStatus.visible()
                                includeGpayIconLow.root.visible()
                                includeGpayIconFull.root.gone()
                                btnMakeGeneral.gone()
                            }
                            GpayCardState.CardAddStatus.ADD_ONLY -> {
                                tvGpayName.text = fragment.getString(R.string.gpay_make_general)
                                tvGpayStatus.text = fragment.getString(R.string.google_pay_added_status)
                                ivGpayCardStatus.visible()
                                includeGpayIconLow.root.visible()
                                includeGpayIconFull.root.gone()
                                btnMakeGeneral.visible()
                            }
                        }
                    }
                    return Unit
                }
            }
            11 -> {
                run {
                    val selectedPayment = p1 as P2pItem.Payment?
                    val fragment = target as NbuLimitDetailsFragment
                    val marketingNotification = fragment.actionButton
                    // Only OPEN_SCREEN actions do anything. Other actions, or no notification at
                    // all, leave the screen open.
                    if (marketingNotification != null) when (marketingNotification.buttonAction) {
                        ButtonAction.OPEN_SCREEN -> {
                            val needOpenScreen = marketingNotification.openScreen
                            if (needOpenScreen is OpenScreen.OpenScreenWithParameters) {
                                // The navigation event is sent before the screen-specific launch,
                                // always with NavigateToCardOrAccount, whatever the inner target
                                // is.
                                fragment.detailsViewModel.putNavigationEvent(
                                    SharedEvent.MarketingNotificationNavigationEvent(
                                        OpenScreen.OpenScreenWithParameters(
                                            cardOrAccountId = needOpenScreen.cardOrAccountId,
                                            isNeedPressedAccount = needOpenScreen.isNeedPressedAccount,
                                            needOpenScreen = OpenScreen.NavigateToCardOrAccount
                                        )
                                    )
                                )

                                when (needOpenScreen.needOpenScreen) {
                                    is OpenScreen.OpenDetails -> {
                                        // isNeedPressedAccount chooses between the selected
                                        // account and the selected card. If the chosen one is
                                        // missing, the screen just closes.
                                        if (needOpenScreen.isNeedPressedAccount) {
                                            val account = fragment.sharedViewModel.selectedAccount
                                            if (account != null) {
                                                fragment.startActivity(AccountDetailsActivity.newIntent(fragment.requireContext(), account))
                                            } else fragment.closeScreen()
                                        } else {
                                            val card = fragment.sharedViewModel.selectedCard
                                            if (card != null) fragment.startActivity(CardDetailsActivity.newIntent(fragment.requireContext(), card)) else {
                                                fragment.closeScreen()
                                            }
                                        }
                                    }
                                    is OpenScreen.OpenOtherPay -> {
                                        fragment.startActivity(OtherPayActivity.newIntent(fragment.requireContext()))
                                        fragment.closeScreen()
                                    }
                                    is OpenScreen.OpenSend -> {
                                        val profile = fragment.profile
                                        val reIdentificationData = profile?.reIdentification
                                        // Re-identification blocks the transfer only when it is
                                        // required and has a "sendMoney" button. The warning
                                        // screen opens instead.
                                        val reIdentification = reIdentificationData?.let {
                                            if (!it.isNeed) null else {
                                                fragment.profile?.reIdentification?.buttons?.firstOrNull { button -> button.name == "sendMoney" }
                                            }
                                        }
                                        if (reIdentification != null) {
                                            fragment.startActivity(ReIdentificationActivity.newIntent(fragment.requireContext(), fragment.profile?.reIdentification?.warningScreen))
                                        } else {
                                            fragment.startActivity(P2pSelectRecipientActivity.newIntent(fragment.requireContext()))
                                        }
                                        fragment.closeScreen()
                                    }
                                    is OpenScreen.OpenToPup -> {
                                        val localProfile = fragment.profile
                                        val localReIdentificationData = localProfile?.reIdentification
                                        val reIdentification = localReIdentificationData?.let {
                                            if (!it.isNeed) null else {
                                                fragment.profile?.reIdentification?.buttons?.firstOrNull { button -> button.name == "sendMoney" }
                                            }
                                        }
                                        if (reIdentification != null) {
                                            fragment.startActivity(ReIdentificationActivity.newIntent(fragment.requireContext(), fragment.profile?.reIdentification?.warningScreen))
                                        } else {
                                            // If the chosen account or card is missing, no
                                            // activity starts, but the screen still closes.
                                            if (needOpenScreen.isNeedPressedAccount) {
                                                fragment.sharedViewModel.selectedAccount?.let { fragment.startActivity(P2pSelectSenderActivity.newIntent(fragment.requireContext(), it.mapToP2pAccount(), isFromNotification = true)) }
                                            } else fragment.sharedViewModel.selectedCard?.let { fragment.startActivity(P2pSelectSenderActivity.newIntent(fragment.requireContext(), it.mapToP2pCard(), isFromNotification = true)) }
                                        }
                                        fragment.closeScreen()
                                    }
                                    is OpenScreen.OpenCardChangeCreditLimit -> {
                                        // The card is looked up by the id from the notification,
                                        // not by the current selection.
                                        val card = fragment.sharedViewModel.cards.find {
                                            it.id == needOpenScreen.cardOrAccountId
                                        }
                                        if (card != null) {
                                            fragment.startActivity(ChangeCreditLimitsActivity.newIntent(fragment.requireContext(), card))
                                            // This finishes the whole activity instead of calling
                                            // closeScreen.
                                            fragment.requireActivity().finish()
                                        } else fragment.closeScreen()
                                    }
                                    is OpenScreen.OpenGPaySettings -> {
                                        // This path never closes the screen, even when no card is
                                        // selected.
                                        val card = fragment.sharedViewModel.selectedCard
                                        if (card != null) {
                                            fragment.startActivity(GPayActivity.newIntent(fragment.requireContext(), card))
                                        }
                                    }
                                    else -> fragment.closeScreen()
                                }
                            } else if (needOpenScreen is OpenScreen.OpenPartnersCashBack) {
                                fragment.startActivity(CashBackActivity.newIntent(fragment.requireContext(),
                                        selectCategories = true,
                                        isShowPartnersCashBack = true))
                                fragment.closeScreen()
                            } else fragment.closeScreen()
                        }
                        else -> {}
                    }
                    return Unit
                }
            }
            12 -> {
                run {
                    val result = p1 as Result<*>
                    val fragment = target as NewCardPdfFragment
                    if (result.status == Result.Status.LOADING) {
                        result.data as File?
                        fragment.binding.includeProgress.flProgress.visible()
                    }
                    if (result.status == Result.Status.SUCCESS) {
                        val file = result.data!! as File
                        fragment.pdfFile = file
                        fragment.viewModel.file = file
                        val pdfView = fragment.binding.pdfView
                        pdfView.loadFile(file)
                        pdfView.pageListener = fragment
                        pdfView.render()
                        pdfView.renderListener = fragment
                    }
                    if (result.status == Result.Status.ERROR) {
                        fragment.showError(result.error!!)
                        fragment.binding.includeProgress.flProgress.gone()
                    }
                    return Unit
                }
            }
            13 -> {
                run {
                    val result = p1 as Result<*>
                    val fragment = target as SelectRecipientFragment
                    if (result.status == Result.Status.LOADING) {
                        result.data as P2pCardInfoByPhoneNumber?
                        fragment.binding.includeProgress.flProgress.visible()
                    }
                    if (result.status == Result.Status.SUCCESS) {
                        val response = result.data!! as P2pCardInfoByPhoneNumber
                        val contacts = fragment.vm.recipientsData.contacts.filterIsInstance<P2pItem.Contact>()
                        // Matches the contact whose phone shares the last 9 digits with the entered number
                        fragment.selectedContact = contacts.firstOrNull { contact ->
                            val phone = fragment.phoneNumber
                                ?.let { Regex("[^\\d]").replace(it, "") }
                                ?.let { it.takeLast(9) }
                            if (phone != null) {
                                val contactPhone = Regex("[^\\d]").replace(contact.phone.toString(), "")
                                StringUtils2.textEquals(phone, contactPhone.takeLast(9), false)
                            } else false
                        }
                        // The step decides which card and alias fields are filled. An unknown step
                        // leaves recipientPayment as it was. A null phone sets it to null.
                        when (response.step) {
                            "BCD" -> {
                                fragment.selectedPhonePayment = fragment.phoneNumber?.let { P2pItem.Payment.Phone(iban = response.payment_card.iban, fullName = response.payment_card.fullName, phone = it, requestId = fragment.requestId, step = response.step, avatar = fragment.selectedContact?.avatar) }
                            }
                            "MIX" -> {
                                fragment.selectedPhonePayment = fragment.phoneNumber?.let {
                                    P2pItem.Payment.Phone(iban = response.payment_card.iban, fullName = response.payment_card.fullName, phone = it, requestId = fragment.requestId, step = response.step, visaAliasAccountNumber = response.visaAlias.recipientPrimaryAccountNumber, visaAliasRecipientName = response.visaAlias.recipientName, visaAliasIssuerName = response.visaAlias.issuerName)
                                }
                            }
                            "ALIAS" -> {
                                fragment.selectedPhonePayment = fragment.phoneNumber?.let { P2pItem.Payment.Phone(phone = it, visaAliasAccountNumber = response.visaAlias.recipientPrimaryAccountNumber, visaAliasRecipientName = response.visaAlias.recipientName, visaAliasIssuerName = response.visaAlias.issuerName, step = response.step) }
                            }
                            "ALIAS_BCD" -> {
                                fragment.selectedPhonePayment = fragment.phoneNumber?.let { P2pItem.Payment.Phone(fullName = response.payment_card.fullName, phone = it, visaAliasAccountNumber = response.visaAlias.recipientPrimaryAccountNumber, visaAliasRecipientName = response.visaAlias.recipientName, visaAliasIssuerName = response.visaAlias.issuerName, step = response.step) }
                            }
                            else -> {}
                        }

                        fragment.binding.includeProgress.flProgress.gone()
                        val template = fragment.template
                        val launcher = fragment.senderLauncher
                        // A template is used only when it has a phone number. A repeat template
                        // also needs its phone to equal the recipient's phone. The launcher may
                        // receive null when no payment was built.
                        if (template != null) {
                            val templateParams = template.params as TemplateParams.MobileP2PParams
                            if (templateParams.phoneNumber.isNotEmpty()) {
                                val data = fragment.selectedPhonePayment?.let {
                                    P2pSelectSenderActivity.newIntent(fragment.requireContext(), it, fragment.template)
                                }
                                launcher.launch(data)
                            }
                        } else if (fragment.repeatTemplate?.operationType == TemplateOperationType.CDB_IBANK_TRANSFER_MOBILE_P2P) {
                            val params = fragment.repeatTemplate?.params as TemplateParams.MobileP2PParams
                            if (params.phoneNumber.isNotEmpty()) {
                                if (fragment.selectedPhonePayment?.phone.toString() == (fragment.repeatTemplate?.params as TemplateParams.MobileP2PParams).phoneNumber) {
                                    val data = fragment.selectedPhonePayment?.let {
                                        P2pSelectSenderActivity.newIntent(fragment.requireContext(), it, fragment.repeatTemplate)
                                    }
                                    launcher.launch(data)
                                }
                            }
                        } else {
                            val data = fragment.selectedPhonePayment?.let {
                                P2pSelectSenderActivity.newIntent(fragment.requireContext(), it)
                            }
                            launcher.launch(data)
                        }
                    }
                    if (result.status == Result.Status.ERROR) {
                        val error = result.error!!
                        // The contact is cleared on error so a stale match is not reused.
                        fragment.selectedContact = null
                        fragment.showError(error)
                        fragment.binding.includeProgress.flProgress.gone()
                    }
                    return Unit
                }
            }
            14 -> {
                run {
                    val result = p1 as Result<*>
                    if (result.status == Result.Status.SUCCESS) {
                        val progress = result.data!! as OnboardingProgress
                        val fragment = target as SignDocumentsFragment
                        val binding = fragment.binding
                        val layoutInflater = fragment.layoutInflater
                        OnboardingProgressView.bindProgress(
                            layoutInflater,
                            binding.llProgressContainer,
                            binding.tvProgressTitle,
                            "sign_documents",
                            progress,
                            BankUtils.parseColorOrNull(fragment.designInfo?.baseColor)
                        )
                    }
                    return Unit
                }
            }
            15 -> {
                run {
                    val ibanLastPaymentInfo = p1 as IbanLastPaymentInfo
                    val nav = PutIbanFragment()
                    // The bottom sheet is prepared with the payment info before it is shown from
                    // the target fragment.
                    BottomSheetHelper.bottomSheetShow(nav, ArgumentsCallbackHandler(ibanLastPaymentInfo, 14))
                    BottomSheetHelper.show(target as PutIbanPayInfoFragment, nav)
                    return Unit
                }
            }
            19 -> {
                run {
                    val result = p1 as Result<*>
                    val fragment = target as SearchDialog<Any>
                    if (result.status == Result.Status.LOADING) {
                        result.data as List<*>?
                        fragment.renderState(SearchDialog.SearchState.Loading())
                    }
                    if (result.status == Result.Status.SUCCESS) {
                        val list = result.data!! as List<*>
                        fragment.renderState(
                            if (list.isEmpty()) SearchDialog.SearchState.Empty()
                            else SearchDialog.SearchState.Success(list as List<Any>)
                        )
                    }
                    if (result.status == Result.Status.ERROR) {
                        val error = result.error!!
                        fragment.renderState(SearchDialog.SearchState.Error(error))
                    }
                    return Unit
                }
            }
            20 -> {
                run {
                    val value = p1 as String?
                    val fragment = target as SettingsFragment
                    // The listener is detached so setting isChecked here does not trigger it. It
                    // is attached again right after.
                    fragment.binding.statusLocationSwitcher.setOnCheckedChangeListener(null)
                    // value must not be null. Any non-empty string means checked.
                    fragment.binding.statusLocationSwitcher.isChecked = value!!.length > 0
                    fragment.binding.statusLocationSwitcher.setOnCheckedChangeListener(fragment.blurListener)
                    return Unit
                }
            }
            21 -> {
                run {
                    val data = p1 as TransactionDomainData
                    val fragment = target as TransactionDetailsFragment
                    // Drops the first character of the amount, e.g. "-150.00" becomes "150.00". An
                    // empty amount throws.
                    fragment.trackingId = data.balances.amount.substring(1, data.balances.amount.length)
                    fragment.detailsViewModel.loadDetails(fragment.payment, data.id, data.isHold)
                    fragment.transactionId = data.id
                    fragment.amountText = data.operId.toString()
                    fragment.detailsViewModel.showCoins = data.isShowCoins
                    fragment.binding.run {
                        // The receipt button shows only for a negative amount that is not on hold,
                        // has a non-blank id and succeeded. The amount must parse as a float.
                        if ((data.balances.amount.toFloat()) < 0f && (!data.isHold) && !StringUtils2.isBlank(data.id) && data.transactionStatus == TransactionStatus.SUCCESS) {
                            llButtonSendReceipt.visible()
                        }
                        ivTransactionLogo.loadImage(data.displayedData.image, circle = true)
                        // This depends on enum order: ordinal 1 gets the failure image. Reordering
                        // TransactionStatus changes which status lands here.
                        when (data.transactionStatus.ordinal) {
                            1 -> {
                                data.displayedData.unsuccessImage?.let { imageUrl ->
                                    if (!StringUtils2.isBlank(imageUrl)) {
                                        ivUnSuccess.visible()
                                        ivUnSuccess.loadImage(imageUrl)
                                    } else {
                                        ivUnSuccess.gone()
                                    }
                                }
                            }
                            else -> {
                                ivUnSuccess.gone()
                                // Cashback takes the icon slot ahead of the installment offer.
                                if (data.balances.cashbackAmount > 0.0) {
                                    ivInstallment.visible()
                                    val cashbackImage = data.displayedData.cashbackImage
                                    if (cashbackImage != null && !StringUtils2.isBlank(cashbackImage)) {
                                        ivInstallment.loadImage(data.displayedData.cashbackImage)
                                    } else {
                                        ivInstallment.setImageResource(R.drawable.ic_loyalty_transaction_logo)
                                    }
                                } else {
                                    if (data.installmentAvailable) {
                                        ivInstallment.visible()
                                        val installmentImage = data.displayedData.installmentImage
                                        if (installmentImage != null && !StringUtils2.isBlank(installmentImage)) {
                                            ivInstallment.loadImage(data.displayedData.installmentImage)
                                        } else ivInstallment.setImageResource(R.drawable.ic_installment_transaction_logo)
                                        llButtonStartInstallment.visible()
                                    } else {
                                        ivInstallment.gone()
                                        llButtonStartInstallment.gone()
                                    }
                                }
                                // The start-installment button follows installmentAvailable even
                                // when cashback took the icon.
                                llButtonStartInstallment.setVisible(data.installmentAvailable)
                            }
                        }
                        llButtonRePay.setVisible(data.isRepeat)
                        tvTransactionAmount.setAmount(data.balances.amount.toFloat(), BankUtils.getCurrencySymbol(data.balances.currency), data.isShowCoins)

                        val taxesAmountText = data.displayedData.taxesAmountText
                        // Server fee text wins. An empty fee shows the placeholder. Any other fee
                        // must parse as a float.
                        if (taxesAmountText != null && !StringUtils2.isBlank(taxesAmountText)) {
                            tvTransactionFee.text = data.displayedData.taxesAmountText
                        } else if (data.balances.fee.isEmpty()) {
                            tvTransactionFee.text = fragment.getString(R.string.transactions_fee_empty)
                        } else {
                            tvTransactionFee.setAmount(data.balances.fee.toFloat(), BankUtils.getCurrencySymbol(data.balances.currency), data.isShowCoins, prefix = fragment.getString(R.string.transaction_details_fee_text))
                        }
                        // The original amount is shown only when both currencies are known and
                        // they differ.
                        if (data.balances.currency.isNotEmpty() && data.operCurrencyISO.isNotEmpty() && data.balances.currency != data.operCurrencyISO) {
                            tvTransactionDetails.visible()
                            tvTransactionDetails.setAmount(data.operCurrencyAmount, BankUtils.getCurrencySymbol(data.operCurrencyISO), data.isShowCoins, prefix = fragment.getString(R.string.transaction_details_text))
                        }
                        fragment.updateBalanceVisibility(fragment.balanceHidden)
                        if (data.balances.cashbackAmount > 0.0) {
                            llCashbackInfo.visible()
                            // The cashback symbol is always UAH, whatever the transaction currency
                            // is.
                            tvCashbackAmount.setAmount(data.balances.cashbackAmount, BankUtils.getCurrencySymbol("UAH"), data.isShowCoins)
                        } else llCashbackInfo.gone()
                        // tsCreated is in seconds. Multiplying by 1000 gives the milliseconds Date
                        // expects.
                        val inputDate = Date(data.tsCreated.toLong() * 1000)

                        val outputFormat = SimpleDateFormat("d MMMM yyyy, HH:mm", Locale.getDefault())
                        tvTransactionDate.text = outputFormat.format(inputDate)
                        tvTransactionTitle.text = data.displayedData.title ?: fragment.getString(R.string.transaction_other_operations)
                        tvTransactionSubTitle.text = data.displayedData.subtitle ?: fragment.getString(R.string.transaction_other_operations)
                    }
                    val payment = fragment.payment
                    data.balances.amount.toFloat()
                    fragment.showPaymentInfo(payment)
                    return Unit
                }
            }
            22 -> {
                run {
                    val newList = p1 as List<*>
                    val fragment = target as TransactionHistoryFragment
                    with(fragment.binding) {
                        // An empty list with no filter shows the plain message. With a filter,
                        // each active criterion is listed. The date appears only when both ends
                        // are set and formatted.
                        if (newList.isEmpty()) {
                            rvTransactions.gone()

                            if (fragment.filter == null) {
                                includeEmptyTransaction.run {
                                    tvTransactionIsEmpty.visible()
                                    tvSearchByCategory.gone()
                                    tvSearchByDate.gone()
                                    tvSearchByText.gone()
                                    tvSearchDescription.gone()
                                    tvTransactionIsEmpty.text = fragment.getString(R.string.transaction_is_empty)
                                }
                            } else {
                                includeEmptyTransaction.tvTransactionIsEmpty.gone()
                                includeEmptyTransaction.tvSearchDescription.visible()
                                includeEmptyTransaction.tvSearchDescription.text =
                                    fragment.getString(R.string.transaction_is_empty_search_description)

                                val filterCategory = fragment.filter?.category
                                if (filterCategory != null) {
                                    includeEmptyTransaction.tvSearchByCategory.visible()
                                    // Only the label prefix, measured by its length, is bold. The
                                    // filter value after it is not.
                                    includeEmptyTransaction.tvSearchByCategory.setBoldTextOfLength(
                                        "${fragment.getString(R.string.transaction_is_empty_search_by_category)} $filterCategory",
                                        fragment.getString(R.string.transaction_is_empty_search_by_category).length
                                    )
                                } else includeEmptyTransaction.tvSearchByCategory.gone()

                                val filterText = fragment.filter?.searchText
                                if (filterText != null) {
                                    includeEmptyTransaction.tvSearchByText.visible()
                                    includeEmptyTransaction.tvSearchByText.setBoldTextOfLength(
                                        "${fragment.getString(R.string.transaction_is_empty_search_by_text)} $filterText",
                                        fragment.getString(R.string.transaction_is_empty_search_by_text).length
                                    )
                                } else includeEmptyTransaction.tvSearchByText.gone()

                                if (fragment.filter?.dateTo == null || fragment.filter?.dateFrom == null) {
                                    includeEmptyTransaction.tvSearchByDate.gone()
                                } else {
                                    val from = fragment.filter?.dateFrom?.getDataFormViewPager()
                                    val to = fragment.filter?.dateTo?.getDataFormViewPager()
                                    if (from != null && to != null) {
                                        includeEmptyTransaction.tvSearchByDate.visible()
                                        includeEmptyTransaction.tvSearchByDate.setBoldTextOfLength(
                                            "${fragment.getString(R.string.transaction_is_empty_search_by_date)} $from-$to",
                                            fragment.getString(R.string.transaction_is_empty_search_by_date).length
                                        )
                                    } else includeEmptyTransaction.tvSearchByDate.gone()
                                }
                            }

                            includeEmptyTransaction.llTransactionIsEmpty.visible()
                        } else {
                            includeEmptyTransaction.llTransactionIsEmpty.gone()
                            rvTransactions.visible()
                        }
                    }
                    // The adapter gets the list even when it is empty, so old rows are cleared.
                    fragment.historyAdapter?.setItems(newList, BankUtils.parseColorOrNull(fragment.extraScreenDesign?.baseColor))
                    return Unit
                }
            }
            23 -> {
                run {
                    val result = p1 as Result<*>
                    if (result.status == Result.Status.SUCCESS) {
                        val design = result.data!! as Design
                        val fragment = target as ButtonsDesignFragment
                        val binding = fragment.binding
                        // The base colour tints the primary background and colours the secondary
                        // and tertiary text.
                        BankUtils.parseColorOrNull(design.baseColor)?.let { color ->
                            val intValue = color.toInt()
                            binding.btnPrimary.setBackgroundTintList(ColorStateList.valueOf(intValue))
                            binding.btnSecondary.setTextColor(intValue)
                            binding.btnTertiary.setTextColor(intValue)
                        }
                        BankUtils.parseColorOrNull(design.buttonStrokeColor)?.let { color ->
                            val intValue = color.toInt()
                            binding.btnSecondary.setStrokeColor(ColorStateList.valueOf(intValue))
                            binding.btnTertiary.setStrokeColor(ColorStateList.valueOf(intValue))
                        }
                        design.buttonCornerRadius?.let { radius ->
                            val size = radius.toInt().toFloat()
                            binding.btnSecondary.setCornerRadius(dpToPx(fragment.resources, size).toInt())
                            binding.btnTertiary.setCornerRadius(dpToPx(fragment.resources, size).toInt())
                            binding.btnPrimary.setCornerRadius(dpToPx(fragment.resources, size).toInt())
                        }
                    }
                    if (result.status == Result.Status.ERROR) {
                        result.error!!
                    }
                    return Unit
                }
            }
            else -> {
                run {
                    val result = p1 as Result<*>
                    val fragment = target as EarlyTerminationDepositFragment
                    if (result.status == Result.Status.LOADING) {
                        result.data as BrokenDepositDomain?
                        fragment.binding.progress.flProgress.visible()
                    }
                    if (result.status == Result.Status.SUCCESS) {
                        result.data!! as BrokenDepositDomain
                        // The deposit list is reloaded before the progress hides and the
                        // termination callback runs.
                        fragment.depositsViewModel.reload()
                        fragment.binding.progress.flProgress.gone()
                        fragment.onDepositTerminated()
                    }
                    if (result.status == Result.Status.ERROR) {
                        val error = result.error!!
                        fragment.binding.progress.flProgress.gone()
                        fragment.showError(error)
                    }
                    return Unit
                }
            }
        }
    }
}
