/*
 * Routes callbacks to screen-specific handlers: each instance pairs a target object with a
 * dispatchId, and invoke casts both the target and its single argument to the types that id
 * expects before updating that target. Most branches take a Result and react to its status,
 * toggling progress views, showing errors, or filling views and starting follow-up actions on
 * success. Each branch returns Unit, except branch 2, which returns whatever the basket call
 * yields, and branch 20, which returns a String. The ids are fixed at construction and cannot
 * change.
 */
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

/**
 * The target type is set by dispatchId; a target that does not match the cast in its branch makes
 * invoke throw ClassCastException.
 */
class CallbackDispatcher10(
    val target: Any?,
    val dispatchId: Int,
) : Function1<Any?, Any?> {

    /**
     * Always binds dispatchId 16, so this instance runs the deposit-product branch.
     */
    constructor(target: NbuLimitDetailsFragment, binding: NbuLimitsBinding) : this(target, 16)

    override fun invoke(p1: Any?): Any? {
        // Any id other than 2, 6, 8, 12, 16, 18, 19, 20 or 21 reaches the else branch and throws
        // NoWhenBranchMatchedException.
        return when (dispatchId) {
            2 -> {
                val basketGroupedList = p1 as BasketGroupedList
                // Passes on the value of initializeSuppliers as the callback result, where the
                // other branches return Unit.
                BasketController.Companion.initializeSuppliers(target as RestApi, basketGroupedList)
            }
            6 -> {
                val error = p1 as Result.Error
                (target as ChangeLimitsFragment).showErrors(error)
                Unit
            }
            8 -> {
                val notifyChange = p1 as Boolean
                val fragment = target as ConfirmFragment
                // Must be assigned before setAmount below, which reads fragment.showBalance to
                // decide how the amount is shown.
                fragment.showBalance = notifyChange
                val payload = fragment.payload3DS
                // With no 3DS payload, only the showBalance flag changes and no view is touched.
                if (payload != null) {
                    val binding = fragment.binding
                    // Shows the current device time, not a time from the payload, formatted for
                    // the default locale, e.g. "5 March 2024, 14:07" in English.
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
                    // An empty fee leaves tvFee as it already was, so it is only ever made visible
                    // here, never hidden.
                    if (payload.fee.isNotEmpty()) {
                        binding.tvFee.show()
                        binding.tvFee.text = payload.fee
                    }
                    BalanceFormatter2.setAmount(
                        binding.tvTransactionAmount,
                        AmountParser.parse(payload.amount),
                        payload.transactionCurrencySymbol,
                        fragment.showBalance
                    )
                    val card = payload.paymentCard
                    if (card != null) {
                        // Stored on the fragment first because updateBalance on the next lines
                        // reads fragment.paymentCard rather than the local card.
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
            12 -> {
                val result = p1 as Result<WalletDataDomain?>
                val fragment = target as GpayCardFragment
                val binding = fragment.binding
                // Status is checked in three separate ifs, but a Result has one status, so at most
                // one of them runs per call.
                if (result.status == Result.Status.ERROR) {
                    // An ERROR result must carry an error; a null one throws NullPointerException
                    // before the progress overlay is hidden.
                    val error = result.error!!
                    binding.layoutProgress.flProgress.hide()
                    fragment.showErrors(error)
                }
                if (result.status == Result.Status.LOADING) {
                    val data = result.data
                    binding.layoutProgress.flProgress.show()
                }
                if (result.status == Result.Status.SUCCESS) {
                    // A SUCCESS result must carry wallet data, or the !! throws before the
                    // progress overlay is hidden.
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
                                // Takes the last four characters of the masked number; with no
                                // card or no masked number the elvis gives an empty string.
                                it.substring(it.length - 4)
                            } ?: ""
                        )
                        .setUserAddress(userAddress)
                        .build()
                    // When tapAndPayClient is null, the request is built but never sent, and the
                    // overlay stays hidden.
                    fragment.tapAndPayClient?.run {
                        val activity = fragment.requireActivity()
                        // Uses request code 0 when launching the push-tokenize flow from the
                        // hosting activity.
                        this.pushTokenize(activity, request, 0)
                    }
                }
                Unit
            }
            16 -> {
                val result = p1 as Result<List<DepositsProductsDomain>?>
                val fragment = target as NotificationButtonScreen
                if (result.status == Result.Status.LOADING) {
                    val products = result.data
                    fragment.progress.flProgress.show()
                }
                if (result.status == Result.Status.SUCCESS) {
                    val products = result.data!!
                    fragment.progress.flProgress.hide()
                    // Picks the first product whose productID equals the fragment's productId;
                    // duplicates after it are ignored.
                    val product = products.firstOrNull { product ->
                        product.productID == fragment.productId
                    }
                    if (product != null) {
                        val context = fragment.requireContext()
                        val listParams = listOf(product)
                        val marketingName = product.marketingName
                        val design = fragment.design
                        // Opens the deposit screen with only the matching product in the list, its
                        // marketing name, and the fragment's design.
                        fragment.startActivity(
                            OpeningNewDepositActivity.newIntent(
                                context,
                                listParams,
                                marketingName,
                                design,
                                null
                            )
                        )
                        // The fragment closes on every SUCCESS and every ERROR, whether or not a
                        // product matched; only LOADING leaves it open.
                        fragment.close()
                    } else {
                        fragment.close()
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    // Only asserts that the error is present; the error itself is not shown before
                    // closing.
                    result.error!!
                    fragment.progress.flProgress.hide()
                    fragment.close()
                }
                Unit
            }
            18 -> {
                val error = p1 as Result.Error
                (target as SelectRecipientFragment).showErrors(error)
                Unit
            }
            19 -> {
                val result = p1 as Result<List<Profile>?>
                val fragment = target as ProductsFragment
                if (result.status == Result.Status.SUCCESS) {
                    val profiles = result.data!!
                    // Checked before profile is reassigned, so the refresh fires only when no
                    // profile was held yet; an empty list keeps profile null, and the next success
                    // fires it again.
                    if (fragment.profile == null) {
                        fragment.productsViewModel.refreshTrigger.value = Unit
                    }
                    fragment.profile = profiles.firstOrNull()
                }
                if (result.status == Result.Status.ERROR) {
                    result.error!!
                    // Every error also triggers a refresh, with no limit on repeats.
                    fragment.productsViewModel.refreshTrigger.value = Unit
                }
                Unit
            }
            20 -> {
                // A blank input shorter than the prefix falls back to the prefix
                val newAmount = p1 as String
                val fragmentAmount = target as String
                // Here target is a prefix string, e.g. "+380", and the result is the text to
                // display.
                if (newAmount.isBlank()) {
                    // With prefix "+380": input "" or "  " (shorter than 4) returns "+380", while
                    // a blank input of five spaces is returned unchanged.
                    if (newAmount.length < fragmentAmount.length) {
                        fragmentAmount
                    } else {
                        newAmount
                    }
                } else {
                    // Non-blank input is appended after the prefix, so "67" becomes "+38067"; the
                    // input is not trimmed.
                    fragmentAmount + newAmount
                }
            }
            // Handles the design result for the top-up phone screen, despite the helper's name.
            21 -> onExchangeRatesResult(p1)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun onExchangeRatesResult(result: Any?): Any? {
        result as Result<Design?>
        // Only SUCCESS is handled; LOADING and ERROR results leave the screen unchanged.
        if (result.status == Result.Status.SUCCESS) {
            val design = result.data!!
            val fragment = target as TopUpPhoneContactsFragment
            fragment.design = design
            val binding = fragment.binding
            // A missing screens, topUpPhoneMain or background each falls back to the same local
            // background drawable, so the card view always gets a background on success.
            design.screens?.let { screens ->
                screens.topUpPhoneMain?.let { topUpPhoneMain ->
                    topUpPhoneMain.background?.let {
                        // Because this sits in a let followed by an elvis, the fallback drawable
                        // is also applied if loadBackground returns null.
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
}
