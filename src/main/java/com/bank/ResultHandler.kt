/*
 * Maps the Result stream of several screens onto their views: caseId picks one handler, target
 * supplies the binding or activity to update and payload the fragment or view that reacts. Each
 * branch reads p1's status the same way: LOADING shows a progress indicator, SUCCESS hides it and
 * acts on the data (opening a screen or dialog, or recoloring steps), and ERROR hides it and in
 * most branches passes the error on. Every branch ends by returning Unit. The casts at the start
 * of a branch fail with ClassCastException if the caller's target or payload types do not match
 * the caseId.
 */
package com.bank

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.getmore.MoreProductsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.installment.InstallmentActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.openingnew.OpeningNewDepositActivity
import com.bank.domain.model.Result
import com.bank.domain.model.card.DeclarationDomain
import com.bank.domain.model.card.OrderCardStatus
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.deposits.CalculatorModelDomain
import com.bank.domain.model.notification.ButtonAction
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.templates.Template
import com.bank.domain.model.triffs.TariffsData
import java.util.TreeMap
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.skins.CardSkinsFragment
import com.bank.domain.model.card.SetCardSkin
import com.bank.domain.model.sharedevent.SharedEvent

// One callback object serving several screens; caseId selects which handler runs.
class ResultHandler(val caseId: Int, val target: Any?, val payload: Any?) :
    Function1<Any?, Any?> {
    /**
     * The three status checks in each branch are separate ifs, not else-ifs, so exactly one of
     * them runs for a given status. The generic casts such as Result<SetCardSkin> check only that
     * p1 is a Result; the data type is trusted until a field of it is read.
     */
    override operator fun invoke(p1: Any?): Any? {
        // Only 1, 6, 8 and 9 have their own branches; any other caseId, for example 2 or 14, takes
        // the else branch and is treated as the template-saving top-up case.
        when (caseId) {

            // Case 1 handles the result of applying a card skin on the skins screen.
            1 -> {
                p1 as Result<SetCardSkin>
                val binding = target as CardSkinsBinding
                if (p1.status == Result.Status.LOADING) ViewUtils.show(binding.progressLayout.flProgress)
                // Casting payload after the LOADING check lets Kotlin smart-cast it, so the rest
                // of the branch can call CardSkinsFragment members directly.
                payload as CardSkinsFragment
                if (p1.status == Result.Status.SUCCESS) {
                    (p1.data!!).run {
                        ViewUtils.hide(binding.progressLayout.flProgress)
                        // The UpDateCards event is sent before the dialog opens, so it goes out
                        // even if the user never closes the dialog.
                        payload.viewModel.sharedEvent(SharedEvent.UpDateCards())
                        // The done drawable and infoText are shown through showErrorDialog; the
                        // button text is empty, and closing runs CashbackClickCallback with code
                        // 3.
                        payload.showErrorDialog(
                            com.rebbix.telviro.R.drawable.done, payload.design?.baseColor,
                            message = infoText,
                            designInfo = DesignInfo(
                                buttonTextColor = payload.design?.buttonColor,
                                buttonCornerRadius = payload.design?.buttonCornerRadius
                            ),
                            cornerRadius = payload.design?.buttonCornerRadius,
                            buttonText = "",
                            onClose = { CashbackClickCallback(payload, 3).invoke() }
                        )
                    }
                }
                // On failure, btnChangeSkin has its state reapplied with true and the parsed
                // design button color before the error is handed to the fragment.
                if (p1.status == Result.Status.ERROR) {
                    // The !! means an ERROR result with a null error throws here, before the
                    // progress layout is hidden.
                    val error = p1.error!!
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    payload.applyButtonState(
                        true,
                        binding.btnChangeSkin,
                        null,
                        BankUtils.parseColorOrNull(payload.design?.buttonColor)
                    )
                    payload.handleError(error)
                }

                return Unit
            }

            // Case 6 handles the tariff load on the more-products screen.
            6 -> {
                p1 as Result<TariffsData>
                val binding = target as FragmentMoreProductsBinding
                if (p1.status == Result.Status.LOADING) ViewUtils.show(binding.progressLayout.flProgress)
                if (p1.status == Result.Status.SUCCESS) {
                    (p1.data!!).run {
                        ViewUtils.hide(binding.progressLayout.flProgress)
                        // When models is empty, only the progress is hidden and the user stays on
                        // the current screen.
                        if (models.isNotEmpty()) {
                            with(payload as MoreProductsFragment) {
                                // The whole tariff data received here is passed on.
                                val intent = NewCurrencyAccountActivity.createIntentWithTariffs(
                                    requireContext(),
                                    this@run
                                )
                                // Starting the new activity and then finishing the current one
                                // leaves the currency-account screen in place of this one instead
                                // of stacked above it.
                                startActivity(intent)
                                requireActivity().finish()
                            }
                        }
                    }
                }
                // Errors here are not shown to the user; the progress is just hidden, though the
                // !! still throws if the error field is null.
                if (p1.status == Result.Status.ERROR) {
                    p1.error!!
                    ViewUtils.hide(binding.progressLayout.flProgress)
                }

                return Unit
            }

            // Case 8 handles the deposit calculator load; unlike the other cases, payload is a
            // View that serves as the loading overlay.
            8 -> {
                p1 as Result<CalculatorModelDomain>
                val activity = target as OpeningNewDepositActivity
                payload as View
                // The overlay is added to the activity's container only on LOADING and removed on
                // either SUCCESS or ERROR.
                if (p1.status == Result.Status.LOADING) activity.binding.container.addView(payload)
                if (p1.status == Result.Status.SUCCESS) {
                    val calculator = p1.data!!
                    activity.binding.container.removeView(payload)
                    // An empty models list means no deposit products can be offered, so a dialog
                    // with the empty-products text is shown instead of the calculator; closing it
                    // runs CashbackClickCallback with code 14.
                    if (calculator.models.isEmpty()) {
                        val description =
                            activity.getString(com.rebbix.telviro.R.string.deposits_new_empty_products_description)
                        activity.showErrorDialog(
                            designInfo = DesignInfo(
                                buttonTextColor = activity.design?.buttonColor,
                                buttonCornerRadius = activity.design?.buttonCornerRadius
                            ),
                            cornerRadius = activity.design?.buttonCornerRadius,
                            message = description,
                            onClose = { CashbackClickCallback(activity, 14).invoke() }
                        )
                    } else {
                        // With at least one model, the calculator fragment is created with the
                        // data and the activity's design and opened on the activity.
                        val fragment = DepositCalculatorFragment.newInstance(calculator, activity.design)
                        FragmentNavigator.openFragment(activity, fragment)
                    }
                }
                if (p1.status == Result.Status.ERROR) {
                    val error = p1.error!!
                    activity.binding.container.removeView(payload)
                    // The error goes to the activity's own handleErrors, not to a fragment.
                    activity.handleErrors(error)
                }

                return Unit
            }
            // Case 9 updates the order-card waiting screen from the card's delivery status.
            9 -> {
                p1 as Result<OrderCardStatus>
                val binding = target as OrderCardWaitingBinding
                if (p1.status == Result.Status.LOADING) ViewUtils.show(binding.progressLayout.flProgress)
                payload as OrderCardWaitingFragment
                if (p1.status == Result.Status.SUCCESS) {
                    (p1.data!!).run {
                        ViewUtils.hide(binding.progressLayout.flProgress)
                        val cardBinding = payload.binding
                        // Each status recolors a different set of steps, with white text and a
                        // tinted background: TRANSIT marks only the transit step, DIVISION marks
                        // transit and division, DEPARTMENT marks all three. Any other status code
                        // leaves every step's colors unchanged.
                        when (this.statusCard.statusCode) {
                            "TRANSIT" -> {
                                cardBinding.tvStepTransit.setTextColor(
                                    ContextCompat.getColor(
                                        payload.requireContext(),
                                        ua.telviro.R.color.white
                                    )
                                )
                                cardBinding.viewStepTransit.backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        payload.requireContext(),
                                        com.rebbix.telviro.R.color.black_text_color_title
                                    )
                                )
                            }
                            "DEPARTMENT" -> {
                                cardBinding.tvStepTransit.setTextColor(
                                    ContextCompat.getColor(
                                        payload.requireContext(),
                                        ua.telviro.R.color.white
                                    )
                                )
                                cardBinding.viewStepTransit.backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        payload.requireContext(),
                                        com.rebbix.telviro.R.color.black_text_color_title
                                    )
                                )
                                cardBinding.tvStepDivision.setTextColor(
                                    (ContextCompat.getColor(
                                        payload.requireContext(),
                                        ua.telviro.R.color.white
                                    ))
                                )
                                cardBinding.viewStepDivision.backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        payload.requireContext(),
                                        com.rebbix.telviro.R.color.black_text_color_title
                                    )
                                )
                                cardBinding.tvStepDepartment.setTextColor(
                                    ContextCompat.getColor(
                                        payload.requireContext(),
                                        ua.telviro.R.color.white
                                    )
                                )
                                cardBinding.viewStepDepartment.backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        payload.requireContext(),
                                        com.rebbix.telviro.R.color.black_text_color_title
                                    )
                                )
                            }
                            "DIVISION" -> {

                                cardBinding.tvStepTransit.setTextColor(
                                    ContextCompat.getColor(
                                        payload.requireContext(),
                                        ua.telviro.R.color.white
                                    )
                                )
                                cardBinding.viewStepTransit.backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        payload.requireContext(),
                                        com.rebbix.telviro.R.color.black_text_color_title
                                    )
                                )
                                cardBinding.tvStepDivision.setTextColor(
                                    (ContextCompat.getColor(
                                        payload.requireContext(),
                                        ua.telviro.R.color.white
                                    ))
                                )
                                cardBinding.viewStepDivision.backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        payload.requireContext(),
                                        com.rebbix.telviro.R.color.black_text_color_title
                                    )
                                )
                            }
                        }
                        // The address block is filled for every status code, as three lines: name,
                        // then "city, address", then working hours; for example name "Branch 1",
                        // city "Kyiv", address "Main st 5" and hours "9-18" give "Branch 1\nKyiv,
                        // Main st 5\n9-18".
                        cardBinding.tvDepartmentAddress.text =
                            "${statusCard.name}\n${statusCard.city}, ${statusCard.address}\n${statusCard.workHours}"
                    }
                }
                if (p1.status == Result.Status.ERROR) {
                    p1.error!!
                    // This hides the progress through the fragment's own binding rather than
                    // through target, unlike the LOADING show and SUCCESS hide above.
                    ViewUtils.hide(payload.binding.progressLayout.flProgress)
                }

                return Unit
            }

            else -> {
                // The else branch serves the top-up screen after a template save; its Unit data is
                // not used, but the !! on SUCCESS still throws if the data is null.
                p1 as Result<Unit>
                val binding = target as TopUpBinding
                if (p1.status == Result.Status.LOADING) ViewUtils.show(binding.progressLayout.flProgress)
                payload as TopUpPhoneAmountFragment
                if (p1.status == Result.Status.SUCCESS) {
                    p1.data!!
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    // The dialog layout is inflated from the fragment's context before the dialog
                    // fragment exists; onButtonClick fills in its title and button once the
                    // binding is handed back.
                    val viewBinding = DialogBinding2.inflate(
                        LayoutInflater.from(
                            payload.requireContext()
                        )
                    )
                    // The template-saved dialog: done and back both close it (ActionInvoker's
                    // top-up screen case pops the back stack once).
                    val onButtonClick: (View, ViewBinding) -> Unit = { _, dialogBinding ->
                        with(dialogBinding as DialogBinding2) {
                            tvTitle.text = payload.getString(com.rebbix.telviro.R.string.dialog_save_template_success)
                            // Tapping done runs the same ActionInvoker action (code 14) that is
                            // also used as the dismiss handler, so both paths lead to the same
                            // result.
                            btnDone.setOnClickListener { ActionInvoker(payload, 14)() }
                        }
                    }
                    val onDismiss = ActionInvoker(payload, 14)
                    // The dialog is shown through the fragment's replaceWithTopAnimation, taking
                    // the inflated binding, the layout id and the two callbacks.
                    payload.replaceWithTopAnimation(
                        BindingDialogFragment(
                            viewBinding,
                            com.rebbix.telviro.R.layout.dialog_save_template_success,
                            onButtonClick,
                            onDismiss
                        )
                    )
                }
                if (p1.status == Result.Status.ERROR) {
                    val error = p1.error!!
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    // startedNetworkRequest is set to true before handleError runs, so the flag is
                    // already set when the error handling reads the fragment state.
                    payload.startedNetworkRequest = true
                    payload.handleError(error)
                }

                return Unit
            }
        }
    }
}
