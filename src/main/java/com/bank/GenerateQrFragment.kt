/*
 * Shows a payment-request screen for a card or account passed in the arguments and builds the QR
 * data for it. onViewCreated reads the card or account, fills the card view, stores its iban and
 * styles the share button from an optional design; buildQrPayload then joins that iban with the
 * profile and the optional amount into a line-based text. That text is Base64-encoded into a link.
 * createQrCodeConfig supplies the drawing options for the code, and products are requested from
 * the view model once their observer is in place.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.view.View
import androidx.core.content.ContextCompat
import com.github.alexzhirkevich.customqrgenerator.QrErrorCorrectionLevel
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBackground
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.deposits.CURRENCIES
import com.bank.domain.model.design.Design
import com.bank.domain.model.profile.Profile
import com.rebbix.telviro.R
import kotlin.text.Charsets
import org.koin.androidx.viewmodel.ext.android.viewModel

class GenerateQrFragment : BaseFragment2(R.layout.fragment_generate_qr) {
    /**
     * Read by buildQrPayload for the name lines and tax id; each part that is null there reads as
     * empty on the name line.
     */
    var profile: Profile? = null
    /**
     * Set from the card or account in onViewCreated and read by buildQrPayload, so the arguments
     * must be processed before a payload is built.
     */
    var iban: String? = null

    var paymentStatus: QrCodeDrawable? = null
    var design: Design? = null

    val binding by viewBinding(FragmentGenerateQrBinding::bind)

    private val viewModel: CategoriesViewModel by viewModel()

    /**
     * Pushes the toolbar below the status bar by the height the base fragment passes in.
     */
    override fun setToolbarTopMargin(statusBarHeight: Int) {
        binding.clToolBar.setMargins(top = statusBarHeight)
    }

    override fun setNextButtonText() {
        binding.tvToolbarTitle.text = getString(R.string.send_requisites_send_qr_code_title)
        binding.btnShare.text =
            getString(R.string.credit_details_share_requisits)

        // Bundle.getDouble gives 0.0 for an absent key, so a missing or zero amount selects the
        // any-amount text; otherwise, for example, 150.5 shows as its formatted value followed by
        // the UAH symbol.
        val amountCode = if (arguments?.getDouble(EXTRA_ALLOW_AMOUNT)?.roundAmount() != 0.0) {
            arguments?.getDouble(EXTRA_ALLOW_AMOUNT)?.let { it.roundAmount().formatAmount(true) } +
                BankUtils.getCurrencySymbol(CURRENCIES.UAH.toString())
        } else {
            getString(R.string.send_requisites_send_qr_code_any_amount)
        }
        binding.tvGeneratedQrDescription.text =
            getString(
                R.string.send_requisites_send_qr_code_amount,
                amountCode
            )
    }

    /**
     * Uses a white background with the currency icon in the middle at 0.25 of the code's size; the
     * higher error-correction level lets the code still read with part of it covered by the logo.
     */
    fun createQrCodeConfig(): QrVectorOptions = QrVectorOptions.Builder().apply {
        errorCorrectionLevel(QrErrorCorrectionLevel.MediumHigh)
        background(
            QrVectorBackground(
                color = QrVectorColor.Solid(
                    ContextCompat.getColor(requireContext(), ua.telviro.R.color.white)
                )
            )
        )
        logo(
            QrVectorLogo.Builder().apply {
                // If the drawable cannot be loaded, the logo builder is built with no drawable or
                // size set.
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_currency_ua_new_design)?.let {
                    drawable = it
                    size = 0.25f
                }
            }.build()
        )
    }.build()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener(BackClickListener(this))
        binding.btnShare.setOnClickListener(QrShareClickListener(this))

        // Only Card and Account change the view; any other parcelable leaves the card view as laid
        // out and iban stays null.
        arguments?.getParcelable<Parcelable>(EXTRA_CARD_OR_ACCOUNT)?.let {
            with(binding.card) {
                val contexRes = requireContext()
                // White text is set before the branch, so it applies to both cards and accounts.
                tvCardBalance.setTextColor(ContextCompat.getColor(contexRes, ua.telviro.R.color.white))
                tvCardTitle.setTextColor(ContextCompat.getColor(contexRes, ua.telviro.R.color.white))
                tvCardNumber.setTextColor(ContextCompat.getColor(contexRes, ua.telviro.R.color.white))
                when (it) {
                    is Card -> {
                        // Cards show the logo block and get equal side margins, while accounts
                        // hide it and keep only the right margin.
                        clLogoBlock.show()
                        llInfoBlock.setMargins(
                            left = requireActivity().resources.getDimension(R.dimen.text_margin_top).toInt(),
                            right = requireActivity().resources.getDimension(R.dimen.text_margin_top).toInt(),
                        )
                        binding.ivRecipientBackground.loadImage(it.displayedInfo.backgroundImage)
                        ivCardBackground.loadImage(it.displayedInfo.backgroundImageSmall)
                        tvCardTitle.text = it.displayedInfo.title
                        // Keeps the last four characters of the masked number, so "4441 **** ****
                        // 1234" shows as "* 1234".
                        tvCardNumber.text = "* " + it.displayedInfo.maskedNumber.takeLast(4)
                        tvCardBalance.setAmountText(
                            amount = it.balances.amount,
                            currencyCode = it.displayedInfo.currencySymbol,
                            hasCommission = it.displayedInfo.isShowCoins
                        )

                        iban = it.iban
                    }
                    is Account -> {
                        binding.ivRecipientBackground.loadImage(it.displayedInfo.backgroundImage)
                        clLogoBlock.hide()
                        llInfoBlock.setMargins(
                            left = 0,
                            right = requireActivity().resources.getDimension(R.dimen.text_margin_top).toInt(),
                        )
                        // Accounts show a currency-based title and the full iban in place of a
                        // masked number.
                        tvCardTitle.text = getString(
                            R.string.account_currency,
                            it.balances.currency,
                        )
                        tvCardNumber.text = it.iban
                        tvCardBalance.setAmountText(
                            amount = it.balances.amount,
                            currencyCode = it.displayedInfo.currencySymbol,
                            hasCommission = it.displayedInfo.isNeedShowCoins
                        )
                        tvCardBalance.setAmountText(
                            amount = it.balances.amount,
                            currencyCode = it.displayedInfo.currencySymbol,
                            hasCommission = it.displayedInfo.isNeedShowCoins
                        )

                        iban = it.iban
                    }
                    else -> {

                    }
                }
            }
        }

        // The design is optional; with none, the share button keeps its layout color and corner
        // radius.
        design = arguments?.getParcelable(EXTRA_SCREEN_DESIGN)
        (design)?.let {
            GraphicsUtils.parseButtonColor(it, BankUtils)?.let { color ->
                binding.btnShare.backgroundTintList = ColorStateList.valueOf(color.toInt())
            }
            // The radius is scaled by screen density before being set.
            it.buttonCornerRadius?.let { radius ->
                binding.btnShare.cornerRadius =
                    resources.scaleByDensity(radius.toInt()).toInt()
            }
        }


        // Bound to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        viewModel.productsLiveData.observe(viewLifecycleOwner) { FunctionWrapper(this, 13).invoke(it) }
        // Called after the observer is registered, so the load result reaches the observer above.
        viewModel.loadProducts()
    }


    companion object {
        const val EXTRA_CARD_OR_ACCOUNT = "EXTRA_CARD_OR_ACCOUNT"
        const val EXTRA_ALLOW_AMOUNT = "EXTRA_ALLOW_AMOUNT"
        const val EXTRA_SCREEN_DESIGN = "EXTRA_SCREEN_DESIGN"
    }

    /**
     * Shows the QR just set on ivQrCode (FunctionWrapper 13): the progress shown while the
     * profiles load goes, and the image redraws with the new drawable.
     */
    fun refreshQrCode() {
        binding.progressLayout.flProgress.hide()
        binding.ivQrCode.invalidate()
    }

    // BCD payment payload, Base64 URL-encoded into a qr.bank.gov.ua link
    fun buildQrPayload(): String {
        val qrData = buildString {
            // The first five lines are fixed header values, the fifth left blank, and they come in
            // the order the text is read back line by line.
            appendLine("BCD")
            appendLine("003")
            appendLine("1")
            appendLine("XCT")
            appendLine()
            // A missing name part reads as nothing, and the line is trimmed so it leaves no stray
            // space at either end.
            appendLine(
                "${profile?.personalData?.lastName.orEmpty()} ${profile?.personalData?.firstName.orEmpty()} ${profile?.personalData?.middleName.orEmpty()}".trim()
            )
            // The next lines hold the iban, then the amount, then the tax id.
            appendLine(iban)
            // getDouble returns 0.0 when the key is absent; an absent or zero amount, shown as any
            // amount, leaves the line empty for the payer to fill, else it reads e.g. "UAH150.5".
            appendLine(arguments?.getDouble(EXTRA_ALLOW_AMOUNT)?.takeIf { it.roundAmount() != 0.0 }?.let { "UAH$it" }.orEmpty())
            appendLine(profile?.bankBind?.taxId)
            // After the fixed line and a blank line, the last line is free text built from a
            // localized prefix, the iban, the full name and the tax id.
            appendLine("MP2P/MP2B")
            appendLine()
            appendLine(
                buildString {
                    append(getString(R.string.send_requisites_screen_text_to_replenish_account))
                    append(" ")
                    append(iban)
                    append(", ")
                    append(profile?.personalData?.lastName)
                    append(" ")
                    append(profile?.personalData?.firstName)
                    append(" ")
                    append(profile?.personalData?.middleName)
                    append(", ")
                    append(profile?.bankBind?.taxId)
                }
            )
        }

        // URL_SAFE swaps '+' and '/' for '-' and '_', and NO_WRAP with NO_PADDING drops line
        // breaks and trailing '=', so the encoded text stays one unbroken part of the link path.
        return "https://qr.bank.gov.ua/" + Base64.encodeToString(
            qrData.toByteArray(Charsets.UTF_8),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )
    }
}
