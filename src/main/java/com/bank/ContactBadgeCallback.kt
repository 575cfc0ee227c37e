/*
 * Runs one fragment action, picked by caseId, on the target it holds, casting target to the
 * fragment type of that case. Most cases pop the hosting activity's fragment back stack. Case 3
 * also hands a result to the parent fragment manager, case 21 asks for the contacts permission,
 * and case 22 builds a success dialog binding by hand and passes it on. Any caseId not listed,
 * such as 0, 7 or 9, falls to the else branch, which treats target as UtilityPayFragment.
 */
package com.bank

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.rebbix.telviro.R
import eightbitlab.com.blurview.BlurView
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeCardLimitsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment

/**
 * caseId must match target's runtime type for its branch, or the cast in invoke throws
 * ClassCastException.
 */
class ContactBadgeCallback(val target: Any?, val caseId: Int) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Every branch returns Unit, except that case 22 throws when a view is missing from its
        // inflated layout.
        return when (caseId) {
            3 -> {
                val fragment = target as ChangeCardLimitsFragment
                // popBackStack only enqueues the pop, so the result below is set before either
                // queued pop runs; two pops are requested in total.
                fragment.requireActivity().supportFragmentManager.popBackStack()
                // A listener for REQUEST_KEY_OK on the parent manager receives a bundle with
                // BUNDLE_KEY set to true.
                fragment.parentFragmentManager.setFragmentResult("REQUEST_KEY_OK", bundleOf("BUNDLE_KEY" to true))
                fragment.requireActivity().supportFragmentManager.popBackStack()
                Unit
            }
            // This case and the ones after it up to 19 differ only in the fragment type cast to;
            // each pops one entry from the activity's back stack.
            4 -> {
                (target as CharityListFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }
            5 -> {
                (target as ConfirmPaymentFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }
            6 -> {
                (target as ConfirmPaymentPinFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }
            8 -> {
                (target as EditTemplateFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }
            12 -> {
                (target as IncreaseCreditLimitLocationFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }
            13 -> {
                (target as NewCurrencyAccountFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }
            14 -> {
                (target as CashbackDetailsFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }
            15 -> {
                (target as OpenedDepositReplenishFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }
            17 -> {
                (target as InstallmentAmountFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }
            18 -> {
                (target as PdfDocsListCreditCardFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }
            19 -> {
                (target as SignatureDocumentFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }
            // The result of the permission request reaches the callback registered with that
            // launcher, not this method.
            21 -> {
                (target as TopUpPhoneContactsFragment).permissionLauncher.launch("android.permission.READ_CONTACTS")
                Unit
            }
            22 -> {
                // Case 22 hides the progress overlay first, then inflates the success layout and
                // binds its views without a generated bind call.
                val utilitiesPayFragment = target as CardSelectionScreen
                ViewUtils.hide(utilitiesPayFragment.binding.progressBinding.flProgress)
                // With a null root and attachToRoot false, inflate returns the layout's own root
                // unattached, which is cast to ConstraintLayout further down.
                val inflate = LayoutInflater.from(utilitiesPayFragment.requireContext())
                    .inflate(R.layout.dialog_success_utilities_pay, null, false)
                // Tracks the id of the view being looked up, for the error message
                var i = R.id.blurView
                // Each lookup runs only if the one before it found its view, so i ends up as the
                // id of the first view that was null. For example, if btnDone is missing, the
                // exception is built with R.id.btnDone.
                val blurView = ViewBindings.findChildViewById<BlurView>(inflate, R.id.blurView)
                if (blurView != null) {
                    i = R.id.btnCreateTemplate
                    val materialButton = ViewBindings.findChildViewById<MaterialButton>(inflate, R.id.btnCreateTemplate)
                    if (materialButton != null) {
                        i = R.id.btnDone
                        val materialButton2 = ViewBindings.findChildViewById<MaterialButton>(inflate, R.id.btnDone)
                        if (materialButton2 != null) {
                            i = R.id.ivSuccess
                            val appCompatImageView = ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.ivSuccess)
                            if (appCompatImageView != null) {
                                i = R.id.llBottomContainer
                                // llBottomContainer and, further down, tvTitle are only checked
                                // for presence and are not passed to the binding.
                                if (ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.llBottomContainer) != null) {
                                    i = R.id.llProductsContainer
                                    val linearLayout = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.llProductsContainer)
                                    if (linearLayout != null) {
                                        i = R.id.mcvContainer
                                        val materialCardView = ViewBindings.findChildViewById<MaterialCardView>(inflate, R.id.mcvContainer)
                                        if (materialCardView != null) {
                                            i = R.id.mcvInfo
                                            val materialCardView2 = ViewBindings.findChildViewById<MaterialCardView>(inflate, R.id.mcvInfo)
                                            if (materialCardView2 != null) {
                                                i = R.id.tvTitle
                                                if (ViewBindings.findChildViewById<AppCompatTextView>(inflate, R.id.tvTitle) != null) {
                                                    i = R.id.tvTotalAmount
                                                    val appCompatTextView = ViewBindings.findChildViewById<AppCompatTextView>(inflate, R.id.tvTotalAmount)
                                                    if (appCompatTextView != null) {
                                                        i = R.id.tvTotalFee
                                                        val appCompatTextView2 = ViewBindings.findChildViewById<AppCompatTextView>(inflate, R.id.tvTotalFee)
                                                        if (appCompatTextView2 != null) {
                                                            // The binding gets the root plus nine of the eleven
                                                            // views looked up, in the order they were found.
                                                            val utilitiesSuccessBinding = UtilitiesSuccessBinding(inflate as ConstraintLayout, blurView, materialButton, materialButton2, appCompatImageView, linearLayout, materialCardView, materialCardView2, appCompatTextView, appCompatTextView2)
                                                            // The dialog fragment gets the binding, its layout
                                                            // id, and a binder and an action invoker both built
                                                            // around the same fragment.
                                                            BottomSheetHelper.replaceWithTopAnimation(
                                                                utilitiesPayFragment,
                                                                BindingDialogFragment(
                                                                    utilitiesSuccessBinding,
                                                                    R.layout.dialog_success_utilities_pay,
                                                                    UtilitiesSuccessBinder(utilitiesPayFragment, 0),
                                                                    ActionInvoker(utilitiesPayFragment, 15)
                                                                )
                                                            )
                                                            // Returning here skips the throw below, so the throw
                                                            // is reached only when a lookup returned null.
                                                            return Unit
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
                }
                // getResourceName turns i into its full resource name, so the message names the
                // missing view.
                throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(i))
            }
            else -> {
                (target as UtilityPayFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }
        }
    }
}
