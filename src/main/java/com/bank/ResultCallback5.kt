/*
 * Implements ResultCallback5, a single function object shared by several screens that picks its
 * behaviour from the integer kind given at construction. Kind 0 and the fallback branch write
 * extras from first and second into a Bundle passed as input. Kinds 2 to 5 treat input as a Result
 * and first and second as a view binding and its fragment, and react to LOADING, SUCCESS and ERROR
 * by toggling a progress overlay and updating views or navigating. The casts fix the contract: a
 * kind built with objects of the wrong types throws ClassCastException at the first cast that
 * meets them. Each status is tested in its own if, so only the branch matching result.status runs.
 */
package com.bank

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits.NbuLimitsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.installment.InstallmentActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.limitssettings.CreditsLimitSettingsActivity
import com.bank.domain.model.Result
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.credit.InstallmentModulesObject
import com.bank.domain.model.deposits.BrokenDepositDomain
import com.bank.domain.model.deposits.WithdrawMode
import com.bank.domain.model.design.Design
import com.bank.domain.model.limits.GovExchangeLimit
import com.bank.domain.model.p2p.Fee
import com.bank.domain.model.p2p.P2pItem
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.rebbix.telviro.R
import unnamed.UiHelpers

/**
 * Shared callback whose behaviour is selected by [kind]; [first] and [second] carry the
 * objects the selected callback works on.
 */
class ResultCallback5(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Any?) -> Any? {

    /**
     * Dispatches on kind on each call, and the kind fixes the input type. 0 and any value not
     * listed take a Bundle. 2 takes a Result of a GovExchangeLimit list, 3 a Result of
     * BrokenDepositDomain, 4 a nullable Result of Fee and 5 a Result of InstallmentModulesObject.
     * first and second are cast inside each branch, so wrong objects fail only when the callback
     * is invoked, not when it is constructed.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val payload = input as Bundle
                // A null flag is skipped rather than stored, so the key is simply absent from the
                // Bundle. The form below is handled the same way.
                val isBaskStep = first as Boolean?
                if (isBaskStep != null) {
                    payload.putBoolean("EXTRA_IS_BASK_STEP", isBaskStep)
                }

                val form = second as PersonalInfoDomain?
                if (form != null) {
                    payload.putParcelable("EXTRA_FORM", form)
                }
            }

            2 -> {
                // This generic cast is unchecked: only the Result itself is checked at runtime. A
                // list with other element types fails later, when its elements are read in the
                // loop.
                val result = input as Result<List<GovExchangeLimit>?>
                // This binding supplies only the progress overlay. The limit rows go into the
                // fragment's own binding further down.
                val binding = first as NbuLimitsBinding
                // The three status checks are independent ifs. Because status has one value, at
                // most one of them runs, and any other status leaves the screen untouched.
                if (result.status === Result.Status.LOADING) {
                    ViewUtils.show(binding.progressLayout.flProgress)
                }
                // The fragment is cast after the LOADING check. A LOADING delivery with a wrong
                // second object therefore still shows the overlay before the cast throws.
                val fragment = second as NbuLimitsFragment
                if (result.status === Result.Status.SUCCESS) {
                    // SUCCESS is expected to carry data. A null list throws here, before the
                    // progress overlay is hidden.
                    val data = result.data!!
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    // Rows are added in comparator order, so the on-screen order follows
                    // `GovExchangeLimitOrderComparator`, not the response order.
                    val sortedLimits = CollectionUtils2.sortedWith(
                        data, GovExchangeLimitOrderComparator<GovExchangeLimit>())
                    val fragmentBinding = fragment.binding
                    // If the sort returns null, no rows are added, and the overlay stays hidden.
                    if (sortedLimits != null) {
                        // Nothing here clears limitsContainer first. Each SUCCESS delivery appends
                        // one more row per limit after any rows already present.
                        for (govExchangeLimit in sortedLimits) {
                            val container: ViewGroup = fragmentBinding.limitsContainer
                            // The container is passed as parent only for layout params, with
                            // attachToRoot false. The row is filled in completely and attached
                            // once, at the end of the loop body.
                            val view = fragment.layoutInflater.inflate(
                                R.layout.layout_nbu_limit_item_new_design,
                                fragment.binding.limitsContainer,
                                false
                            )
                            view.findViewById<TextView>(R.id.tvLimitTitle).text = govExchangeLimit.textDescription
                            view.findViewById<TextView>(R.id.tvRemains).text =
                                fragment.getString(R.string.limit_nbu_item_remains)
                            val nameConfig = govExchangeLimit.nameConfig
                            // The more-info link is shown only for a non-empty nameConfig.
                            // Otherwise tvShowMoreInfo keeps the visibility set in the layout and
                            // gets no click listener.
                            if (nameConfig != null && nameConfig.length > 0) {
                                val tvShowMoreInfo = view.findViewById<TextView>(R.id.tvShowMoreInfo)
                                ViewUtils.show(tvShowMoreInfo)
                                tvShowMoreInfo.text = fragment.getString(R.string.nbu_limit_more_info)
                                val design = fragment.screenDesign
                                val color = design?.baseColor
                                // The screen design's base colour wins. With no design, no colour,
                                // or a null from parseColorOrNull, the bundled green is used
                                // instead.
                                val nullable = BankUtils.parseColorOrNull(color)
                                if (nullable != null) {
                                    tvShowMoreInfo.setTextColor(
                                        nullable.toInt()
                                    )
                                } else {
                                    tvShowMoreInfo.setTextColor(
                                        ContextCompat.getColor(
                                            fragment.requireContext(),
                                            R.color.green_new_design
                                        )
                                    )
                                }

                                // Each listener holds its own limit and the fragment, so a click
                                // acts on that row's limit, not on the last one in the loop.
                                tvShowMoreInfo.setOnClickListener(
                                    GovExchangeLimitClickListener(
                                        govExchangeLimit,
                                        fragment
                                    )
                                )
                            }
                            // bankInfo rows are informational. Their amount, period, progress bar
                            // and remains label are hidden, and the title may take up to three
                            // lines. The whole row becomes the click target when a url is present;
                            // without a url the row is not clickable.
                            if (govExchangeLimit.typeLimit == "bankInfo") {
                                ViewUtils.hide(view.findViewById<View>(R.id.tvLimitAvailable))
                                ViewUtils.hide(view.findViewById<View>(R.id.tvLimitEquivalent))
                                ViewUtils.hide(view.findViewById<View>(ua.telviro.R.id.progressBar))
                                ViewUtils.hide(view.findViewById<View>(R.id.tvRemains))
                                view.findViewById<TextView>(R.id.tvLimitTitle).maxLines = 3
                                // The icon switch below runs after this line and sets the icon
                                // again for bankInfo, so the icon finally shown comes from that
                                // switch.
                                view.findViewById<ImageView>(R.id.ivLimitIcon).setImageResource(R.drawable.ic_add_newcard)
                                val url = govExchangeLimit.url
                                if (url != null) {
                                    view.setOnClickListener(
                                        OpenLinkClickListener(
                                            fragment,
                                            url
                                        )
                                    )
                                }
                            } else {
                                // For every other type the text is built as: the formatted
                                // restOfLimit, one space, then a fixed prefix followed by
                                // restrictiveLimit formatted with the UAH symbol. Both parts are
                                // bold, but only the first part carries the colour.
                                val tvLimitAvailable = view.findViewById<TextView>(R.id.tvLimitAvailable)
                                val spannableStringBuilder = SpannableStringBuilder()
                                val spannableString = SpannableString(
                                    AmountFormatter.formatAmount(govExchangeLimit.restOfLimit, false, false, 3)
                                )
                                // The amount is dark while something remains, and grey at zero or
                                // below.
                                spannableString.setSpan(
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            fragment.requireContext(),
                                            if (govExchangeLimit.restOfLimit > 0.0) R.color.black_text_color_title else R.color.grey_text_color_description
                                        )
                                    ), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // Bold covers the whole formatted amount.
                                spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                spannableStringBuilder.append(spannableString)
                                spannableStringBuilder.append(" ")
                                // restrictiveLimit goes to formatting as it is. It is dereferenced
                                // with !! only further down, in the percentage.
                                val restrictiveLimit = govExchangeLimit.restrictiveLimit
                                spannableStringBuilder.append(
                                    UiHelpers.concatStrings(
                                        "з ",
                                        AmountFormatter.formatWithCurrency(BankUtils.currencySymbol("UAH"), restrictiveLimit)
                                    ),
                                    StyleSpan(Typeface.BOLD),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                tvLimitAvailable.text = spannableStringBuilder
                                view.findViewById<TextView>(R.id.tvLimitEquivalent).text =
                                    govExchangeLimit.restrictiveLimitPeriodDescription
                                val restOfLimit = govExchangeLimit.restOfLimit
                                // Remaining share of the limit in percent, clamped to 0..100
                                var progress = 100
                                // Rest 2500 of 10000 gives 25. Rest 12000 gives 120, which fails
                                // the check and leaves 100, and a negative rest gives 0. A null
                                // restrictiveLimit throws here. With a zero limit the division
                                // yields Infinity or NaN, and toInt maps them as follows: a
                                // positive rest gives Int.MAX_VALUE, kept at 100; a zero rest
                                // gives NaN, then 0; a negative rest gives Int.MIN_VALUE, clamped
                                // to 0.
                                val percent = (restOfLimit * 100 / govExchangeLimit.restrictiveLimit!!).toInt()
                                if (percent <= 100) {
                                    progress = if (percent < 0) 0 else percent
                                }
                                val progressBar =
                                    view.findViewById<LinearProgressIndicator>(ua.telviro.R.id.progressBar)
                                val design2 = fragment.screenDesign
                                // Unlike the link colour, this has no fallback. Without a parsed
                                // design colour, the indicator keeps the colour from its layout.
                                val nullable2 = BankUtils.parseColorOrNull(design2?.baseColor)
                                if (nullable2 != null) {
                                    progressBar.setIndicatorColor(
                                        nullable2.toInt()
                                    )
                                }
                                progressBar.progress = progress
                            }
                            val imageView = view.findViewById<ImageView>(R.id.ivLimitIcon)
                            val typeLimit = govExchangeLimit.typeLimit
                            // A design-provided icon wins over the bundled drawable
                            when (typeLimit) {
                                "bankInfo" -> {
                                    val limitBankInfoIcon =
                                        fragment.screenDesign?.screens?.nbuLimit?.limitBankInfoIcon
                                    if (limitBankInfoIcon != null) {
                                        ImageLoader.loadImage(
                                            imageView, limitBankInfoIcon, false, false, null, 62
                                        )
                                    } else {
                                        imageView.setImageResource(R.drawable.ic_limit_external_info_new_design)
                                    }
                                }

                                "shoppingAbroad" -> {
                                    val limitShoppingAbroadIcon =
                                        fragment.screenDesign?.screens?.nbuLimit?.limitShoppingAbroadIcon
                                    if (limitShoppingAbroadIcon != null) {
                                        ImageLoader.loadImage(
                                            imageView, limitShoppingAbroadIcon, false, false, null, 62
                                        )
                                    } else {
                                        imageView.setImageResource(R.drawable.ic_shopping_abroad_new_design)
                                    }
                                }

                                "monthSimplifiedIdentificationLimit" -> {
                                    val limitMonthSimplifiedIdentificationIcon =
                                        fragment.screenDesign?.screens?.nbuLimit?.limitMonthSimplifiedIdentificationIcon
                                    if (limitMonthSimplifiedIdentificationIcon != null) {
                                        ImageLoader.loadImage(
                                            imageView,
                                            limitMonthSimplifiedIdentificationIcon,
                                            false,
                                            false,
                                            null,
                                            62
                                        )
                                    } else {
                                        // The month and year simplified-identification types read
                                        // separate design icons but share this bundled fallback
                                        // drawable.
                                        imageView.setImageResource(R.drawable.ic_nbu_limit_simplified)
                                    }
                                }

                                "p2p" -> {
                                    val limitP2pIcon = fragment.screenDesign?.screens?.nbuLimit?.limitP2pIcon
                                    if (limitP2pIcon != null) {
                                        ImageLoader.loadImage(
                                            imageView, limitP2pIcon, false, false, null, 62
                                        )
                                    } else {
                                        imageView.setImageResource(R.drawable.ic_limit_p2p)
                                    }
                                }

                                "cashAbroad" -> {
                                    val limitCashAbroadIcon =
                                        fragment.screenDesign?.screens?.nbuLimit?.limitCashAbroadIcon
                                    if (limitCashAbroadIcon != null) {
                                        ImageLoader.loadImage(
                                            imageView, limitCashAbroadIcon, false, false, null, 62
                                        )
                                    } else {
                                        imageView.setImageResource(R.drawable.ic_cash_abroad_new_design)
                                    }
                                }

                                "deposit" -> {
                                    val limitDepositIcon = fragment.screenDesign?.screens?.nbuLimit?.limitDepositIcon
                                    if (limitDepositIcon != null) {
                                        ImageLoader.loadImage(
                                            imageView, limitDepositIcon, false, false, null, 62
                                        )
                                    } else {
                                        imageView.setImageResource(R.drawable.ic_deposit_limit_new_design)
                                    }
                                }

                                "instantPayments" -> {
                                    val limitInstantPaymentIcon =
                                        fragment.screenDesign?.screens?.nbuLimit?.limitInstantPaymentIcon
                                    if (limitInstantPaymentIcon != null) {
                                        ImageLoader.loadImage(
                                            imageView, limitInstantPaymentIcon, false, false, null, 62
                                        )
                                    } else {
                                        // instantPayments falls back to the same external-info
                                        // drawable as bankInfo.
                                        imageView.setImageResource(R.drawable.ic_limit_external_info_new_design)
                                    }
                                }

                                "exchange" -> {
                                    val limitExchangeIcon = fragment.screenDesign?.screens?.nbuLimit?.limitExchangeIcon
                                    if (limitExchangeIcon != null) {
                                        ImageLoader.loadImage(
                                            imageView, limitExchangeIcon, false, false, null, 62
                                        )
                                    } else {
                                        imageView.setImageResource(R.drawable.ic_currency_exchange_limit_new_design)
                                    }
                                }

                                "yearSimplifiedIdentificationLimit" -> {
                                    val limitYearSimplifiedIdentificationLimitIcon =
                                        fragment.screenDesign?.screens?.nbuLimit?.limitYearSimplifiedIdentificationLimitIcon
                                    if (limitYearSimplifiedIdentificationLimitIcon != null) {
                                        ImageLoader.loadImage(
                                            imageView,
                                            limitYearSimplifiedIdentificationLimitIcon,
                                            false,
                                            false,
                                            null,
                                            62
                                        )
                                    } else {
                                        imageView.setImageResource(R.drawable.ic_nbu_limit_simplified)
                                    }
                                }

                                else -> {
                                    // Any unlisted type reuses the year simplified-identification
                                    // design icon, but falls back to the external-info drawable.
                                    val limitYearSimplifiedIdentificationLimitIcon =
                                        fragment.screenDesign?.screens?.nbuLimit?.limitYearSimplifiedIdentificationLimitIcon
                                    if (limitYearSimplifiedIdentificationLimitIcon != null) {
                                        ImageLoader.loadImage(
                                            imageView,
                                            limitYearSimplifiedIdentificationLimitIcon,
                                            false,
                                            false,
                                            null,
                                            62
                                        )
                                    } else {
                                        imageView.setImageResource(R.drawable.ic_limit_external_info_new_design)
                                    }
                                }
                            }
                            // The row is attached only once it is fully configured, so rows appear
                            // in sorted order.
                            container.addView(view)
                        }
                    }
                }
                if (result.status === Result.Status.ERROR) {
                    // ERROR is expected to carry an error, and a null one throws here. The overlay
                    // is hidden before the fragment's handler runs.
                    val error = result.error!!
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    fragment.onResultError(error)
                }
            }

            3 -> {
                val result = input as Result<BrokenDepositDomain?>
                val binding = first as BrokenDepositBinding
                if (result.status === Result.Status.LOADING) {
                    ViewUtils.show(binding.progressLayout.flProgress)
                    // The termination control stays disabled until a result arrives. Only ERROR
                    // enables it again, because SUCCESS finishes the activity.
                    ViewUtils.disable(binding.clTermination)
                }
                val fragment = second as OpenedDepositDetailsFragment
                if (result.status === Result.Status.SUCCESS) {
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    // The deposits are refreshed before the host activity is finished.
                    fragment.viewModel.refreshDeposits()
                    fragment.requireActivity().finish()
                }
                if (result.status === Result.Status.ERROR) {
                    val error = result.error!!
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    // The control is re-enabled before the error is shown, so termination can be
                    // started again.
                    ViewUtils.enable(binding.clTermination)
                    fragment.onResultError(error)
                }
            }

            4 -> {
                // The Result itself may be null, and a null input does nothing for this kind.
                val result = input as Result<Fee?>?
                if (result != null) {
                    val binding = first as SelectSenderBinding
                    val fragment = second as SelectSenderFragment
                    if (result.status === Result.Status.LOADING) {
                        // While the fee is being calculated, the label shows the calculating text
                        // and the send button is disabled with the design button colour.
                        binding.tvFee.text = fragment.getString(R.string.top_up_phone_calculation_fee)
                        ViewUtils.show(binding.tvFee)
                        fragment.applyButtonState(
                            false,
                            binding.btnSend,
                            null,
                            BankUtils.parseColorOrNull(fragment.design?.buttonColor)
                        )
                    }
                    if (result.status === Result.Status.SUCCESS) {
                        // A SUCCESS without data throws here. feeTextLocal replaces the
                        // calculating text.
                        val fee = result.data!!
                        binding.tvFee.text = fee.feeTextLocal
                        // The receiver name from the fee is written only when all three hold: it
                        // is non-empty, the item is not a P2pItem.Payment.Phone, and
                        // isOwnTransfer() is false. In every other case the name already shown
                        // stays.
                        if (fee.nameReceiver.length > 0 && fragment.p2pItem !is P2pItem.Payment.Phone
                            && !fragment.isOwnTransfer()
                        ) {
                            fragment.viewModel
                            binding.receiverLayout.tvReceiverName.text = fee.nameReceiver
                        }
                        // The runnable is posted to the content layout's queue, so it runs on the
                        // main thread after this callback returns.
                        binding.contentLayout.post(DispatchRunnable2(fragment, 8))
                        val amountText = binding.etAmount.text.toString()
                        // Every non-digit, including spaces and separators, is stripped, so the
                        // test only asks whether the amount has a nonzero digit. "1 250,50"
                        // becomes 125050 and enables the button; "0,00" becomes 0 and keeps it
                        // disabled.
                        val hasAmount = Regex("[^\\d]").replace(amountText, "")
                            .replace("\u00a0", "")
                            .replace(" ", "")
                            .toDoubleOrZero() > 0.0
                        fragment.applyButtonState(
                            hasAmount,
                            binding.btnSend,
                            null,
                            BankUtils.parseColorOrNull(fragment.design?.buttonColor)
                        )
                    }
                    if (result.status === Result.Status.ERROR) {
                        // The error handler runs before the fee text is cleared and the button
                        // disabled.
                        fragment.onResultError(result.error!!)
                        binding.tvFee.text = ""
                        fragment.applyButtonState(
                            false,
                            binding.btnSend,
                            null,
                            BankUtils.parseColorOrNull(fragment.design?.buttonColor)
                        )
                    }
                }
            }

            5 -> {
                val result = input as Result<InstallmentModulesObject?>
                val binding = first as TransactionDetailsBinding
                if (result.status === Result.Status.LOADING) {
                    ViewUtils.show(binding.progressLayout.flProgress)
                }
                val fragment = second as TransactionDetailsFragment
                if (result.status === Result.Status.SUCCESS) {
                    val data = result.data!!
                    val installmentHeaderItem = data.installmentHeaderItem
                    val isInstallmentOpen = installmentHeaderItem.isInstallmentOpen
                    val installmentLimit = installmentHeaderItem.installmentLimit
                    val amountAvailableMax = installmentHeaderItem.amountAvailableMax
                    // The amount compared with the maximum is read from trackingId with spaces
                    // removed, so "7 200" gives 7200.
                    val amount = fragment.trackingId.replace(" ", "").toDoubleOrZero()
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    // An open installment with a zero limit opens limit settings, and an open one
                    // with a positive limit opens the installment screen. A closed or null flag,
                    // or a negative limit, only hides the overlay.
                    if (isInstallmentOpen == true && installmentLimit == 0.0) {
                        fragment.startActivity(
                            CreditsLimitSettingsActivity.createIntent(
                                fragment.requireContext(),
                                item = installmentHeaderItem
                            )
                        )
                    } else if (isInstallmentOpen == true && (installmentLimit > 0.0)) {
                        // Offer no more than the available maximum
                        val availableAmount = if (amountAvailableMax < amount) amountAvailableMax else amount
                        val context = fragment.requireContext()
                        val text = fragment.amountText
                        val fromCard = text.length > 0
                        // pan is empty whenever amountText is non-empty, and transactionId
                        // otherwise. amountText itself is passed unchanged in both cases.
                        val pan = if (fromCard) {
                            ""
                        } else {
                            fragment.transactionId
                        }
                        // The offered amount is the smaller of the two values. With a maximum of
                        // 5000 and an amount of 7200 the intent carries 5000; with an amount of
                        // 3000 it carries 3000.
                        val intent = InstallmentActivity.createIntent(
                            context,
                            availableAmount,
                            pan,
                            fragment.amountText,
                            installmentHeaderItem,
                            true
                        )
                        // The intent is started through reIdentificationLauncher, so any result
                        // comes back through that launcher's registered callback.
                        fragment.reIdentificationLauncher.launch(intent)
                    }
                }
                if (result.status === Result.Status.ERROR) {
                    val error = result.error!!
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    fragment.onResultError(error)
                }
            }

            else -> {
                // Every kind not matched above ends up here, and input must be a Bundle.
                val payload = input as Bundle
                // Unlike kind 0, nulls are not filtered here: putParcelable stores the key even
                // when the value is null.
                payload.putParcelable("EXTRA_WITHDRAW_MODE", first as WithdrawMode?)
                payload.putParcelable("EXTRA_SCREEN_DESIGN", second as Design?)
            }
        }
        // Every kind returns Unit. The function type requires a value, but callers get no status
        // back.
        return Unit
    }
}
