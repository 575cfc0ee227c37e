/*
 * Adapts several screen callbacks into one Function1, so a single class can act as an observer or
 * a bundle-filling lambda for different screens. The integer given at construction picks the
 * branch of invoke that runs, and that branch decides what the captured object and the argument
 * are cast to. Most branches react to a Result by checking its status. They then show or hide a
 * progress overlay and navigate, show an error or style a view. If caseIndex, captured and the
 * argument type do not match, the code fails only at call time, with a ClassCastException or a
 * NullPointerException from a non-null assertion.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GpayCardFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.P2pSelectSenderActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.topup.main.TopUpMainFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.transactions.TransactionServiceActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support.SupportFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.design.Design
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import com.bank.domain.model.messenger.GetMainMessenger
import com.bank.domain.model.messenger.SetMainMessenger
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.utilities.UtilityCheckData
import com.bank.domain.model.utilities.UtilityRegion
import kotlinx.coroutines.launch

/** Shared callback that picks its behaviour by [caseIndex] and works on the [captured] object. */
class SwitchFunction1(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Every branch returns Unit except 12, which returns whatever handleSharedEvent returns.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            2 -> {
                // Only SUCCESS is handled here, so loading and error results leave the button as
                // it is. A null Result throws at the status read.
                val result = p1 as Result<*>?
                if (result!!.status == Result.Status.SUCCESS) {
                    val design = result.data!! as Design
                    val fragment = captured as IncreaseCreditLimitInfoFragment
                    // The design is stored on the fragment as well as being used for the styling
                    // below.
                    fragment.design = design
                    val binding = fragment.binding
                    val buttonColor = GraphicsUtils.parseButtonColor(design, BankUtils.Companion)
                    // A null colour leaves the button's existing tint unchanged.
                    if (buttonColor != null) {
                        binding.btnAction.backgroundTintList = ColorStateList.valueOf(buttonColor.toInt())
                    }
                    val buttonCornerRadius = design.buttonCornerRadius
                    if (buttonCornerRadius != null) {
                        // The radius is truncated to a whole number before scaling, so a
                        // fractional value such as 8.7 is scaled as 8f. The scaled result is
                        // truncated again to an Int radius.
                        binding.btnAction.cornerRadius =
                            MiscUtils.scaleByDensity(fragment.resources, buttonCornerRadius.toInt().toFloat()).toInt()
                    }
                }
                Unit
            }
            6 -> {
                val state = p1 as Int?
                if (state != null && state == 4) {
                    ViewUtils.show((captured as EnterOtpFragment).binding.mcvExtraOtp)
                }
                Unit
            }
            7 -> {
                val result = p1 as Result<*>?
                val fragment = captured as UtilityFieldsFragment
                // Each status has its own if rather than an else-if chain. LOADING shows the
                // overlay, SUCCESS and ERROR hide it, and any other status changes nothing.
                if (result!!.status == Result.Status.LOADING) {
                    ViewUtils.show(fragment.binding.layoutProgress.flProgress)
                }
                if (result.status == Result.Status.SUCCESS) {
                    val checkData = result.data!! as UtilityCheckData
                    ViewUtils.hide(fragment.binding.layoutProgress.flProgress)
                    // The keyboard is dismissed through this fragment's root view before
                    // navigation.
                    BankUtils.hideKeyboard(fragment.requireContext(), fragment.binding.root)
                    // A check with at least one product leads to meter entry, and an empty product
                    // list goes straight to payment. Both screens get the same five arguments. The
                    // region is null when the fragment has no arguments or nothing parcelable is
                    // stored under that key.
                    if (!checkData.products.isEmpty()) {
                        val activity = fragment.requireActivity() as BaseActivity
                        activity.pushFragment(
                            MetersInputFragment.newInstance(
                                checkData,
                                fragment.fieldSetItem,
                                fragment.template,
                                fragment.arguments?.getParcelable<UtilityRegion>("EXTRA_UTILITY_REGION"),
                                fragment.category
                            )
                        )
                    } else {
                        val activity = fragment.requireActivity() as BaseActivity
                        activity.pushFragment(
                            UtilityPayFragment.newInstance(
                                checkData,
                                fragment.fieldSetItem,
                                fragment.template,
                                fragment.arguments?.getParcelable<UtilityRegion>("EXTRA_UTILITY_REGION"),
                                fragment.category
                            )
                        )
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    ViewUtils.hide(fragment.binding.layoutProgress.flProgress)
                    // The overlay is hidden before the error is shown.
                    fragment.showError(error)
                }
                Unit
            }
            8 -> {
                val visible = p1 as Boolean?
                val progress = (captured as FragmentMoreProductsBinding).layoutProgress.flProgress
                // A null flag throws here instead of being treated as hidden.
                ViewUtils.setVisible(progress, visible!!)
                Unit
            }
            // The event is passed on as it arrives, null included.
            12 -> (captured as MainScreenNewDesignFragment).handleSharedEvent(p1 as SharedEvent?)
            18 -> {
                val result = p1 as Result<*>?
                val fragment = captured as OpenCreditCardAddressFormFragment
                fragment.binding
                // On error only the message is shown, and no click listener is attached to the
                // logo.
                if (result!!.status == Result.Status.ERROR) {
                    val error = result.error!!
                    fragment.showError(error)
                }
                if (result.status == Result.Status.SUCCESS) {
                    val mainChannel = (result.data!! as GetMainMessenger).mainChannel
                    val profile = fragment.profile
                    val messengers = fragment.messengers
                    // The support logo gets its click listener from this branch only once
                    // messenger data arrives. The listener receives the main channel together with
                    // the profile and messengers values read from the fragment at this point.
                    fragment.binding.ivSupportLogo.setOnClickListener(
                        SupportDialogClickListener(mainChannel, profile, messengers, fragment)
                    )
                }
                Unit
            }
            21 -> {
                val result = p1 as Result<*>?
                val fragment = captured as TopUpMainFragment
                if (result!!.status == Result.Status.LOADING) {
                    ViewUtils.show(fragment.binding.layoutProgress.flProgress)
                }
                if (result.status == Result.Status.SUCCESS) {
                    val item = result.data!! as P2pItem
                    ViewUtils.hide(fragment.binding.layoutProgress.flProgress)
                    val template = fragment.template
                    // Without a template the overlay is still hidden, but nothing is launched.
                    if (template != null) {
                        val context = fragment.requireContext()
                        val intent = P2pSelectSenderActivity.newIntentWithBundle(context, item, template)
                        // The intent goes through the fragment's startActivityLauncher rather than
                        // a direct startActivity call.
                        fragment.startActivityLauncher.launch(intent)
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    // Here the error is shown before the overlay is hidden, the opposite order to
                    // branch 7.
                    fragment.showError(error)
                    ViewUtils.hide(fragment.binding.layoutProgress.flProgress)
                }
                Unit
            }
            else -> {
                // Any caseIndex without its own branch lands here, so an unknown index does not fail fast;
                // it expects a Bundle argument and a captured WaitingDecision or null.
                val bundle = p1 as Bundle
                // A null captured value stores null under the key. A captured object of any other
                // type throws at the cast.
                bundle.putParcelable(
                    "EXTRA_INCREASE_CREDIT_LIMIT_SCREEN",
                    captured as IncreaseCreditLimitScreen.WaitingDecision?
                )
                Unit
            }
        }
    }
}
