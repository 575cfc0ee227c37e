/*
 * Handles one observed Result for one of several screens: kind picks the branch, and receiver and
 * argument carry that screen's binding or fragment, which must be the exact types the branch casts
 * them to. Each branch asserts a non-null Result and then reacts to its status, showing progress,
 * updating views, navigating or reporting errors as that screen needs. Kinds 4, 5, 6 and 8 have
 * their own branches, and any other value falls through to the walkthrough branch. Every branch
 * returns Unit.
 */
package com.bank

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.domain.model.Result
import com.bank.domain.model.deposits.SetProlongationDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.promo.Promo
import com.bank.domain.model.triffs.TariffsData

// Shared callback: `kind` selects a result observer for one screen.
class ResultDispatcher(val kind: Int, val receiver: Any?, val argument: Any?) : (Any?) -> Any? {
    /**
     * A null input fails the non-null assertion before any status is checked.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            // Cash credit tariffs: receiver is the CashCreditBinding and argument the
            // MarketingNotificationDetailsFragment.
            4 -> {
                val result = (input as Result<*>?)!!
                val binding = receiver as CashCreditBinding
                // Progress shown here is hidden later only before the new-account screen is
                // launched or on ERROR, not on the change-tariff or unavailable paths.
                if (result.status == Result.Status.LOADING) {
                    val loadingData = result.data as TariffsData?
                    ViewExtensions.show(binding.layoutProgress.flProgress)
                }
                val fragment = argument as MarketingNotificationDetailsFragment
                if (result.status == Result.Status.SUCCESS) {
                    val tariffsData = result.data!! as TariffsData
                    if (tariffsData.models.isNotEmpty()) {
                        // With a selected code and shouldChangeTariff exactly true, the matching
                        // model is switched to through the view model; a null shouldChangeTariff
                        // counts as false.
                        if (fragment.selectedTariffCode != null && fragment.shouldChangeTariff == true) {
                            // Takes the first model whose tariffModelCode equals the selected
                            // code; no match reports tariffs unavailable.
                            val tariffs = tariffsData.models.firstOrNull {
                                it.tariffModelCode == fragment.selectedTariffCode
                            }
                            if (tariffs != null) {
                                fragment.viewModel.changeTariff(tariffs.tariffModelCode)
                            } else {
                                fragment.onTariffsUnavailable()
                            }
                        } else {
                            ViewExtensions.hide(binding.layoutProgress.flProgress)
                            val launcher = fragment.newAccountLauncher
                            // A selected code opens the new-account screen for that one tariff,
                            // while no selection passes the whole TariffsData; both paths then
                            // finish the activity.
                            if (fragment.selectedTariffCode != null) {
                                val context = fragment.requireContext()
                                launcher.launch(
                                    NewCurrencyAccountActivity.newTariffIntent(
                                        context,
                                        fragment.selectedTariffCode,
                                        openingParams = fragment.openingParams
                                    )
                                )
                                // With the code cleared, a later SUCCESS on this fragment takes
                                // the no-selection path instead of relaunching the same tariff.
                                fragment.selectedTariffCode = null
                                fragment.requireActivity().finish()
                            } else {
                                val context = fragment.requireContext()
                                launcher.launch(NewCurrencyAccountActivity.newIntent(context, tariffsData))
                                fragment.requireActivity().finish()
                            }
                        }
                    } else {
                        // An empty model list is reported the same way as an error.
                        fragment.onTariffsUnavailable()
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    // Throws if an ERROR result carries no error value.
                    result.error!!
                    ViewExtensions.hide(binding.layoutProgress.flProgress)
                    fragment.onTariffsUnavailable()
                }
                return Unit
            }

            // Selfie camera: receiver is the SelfieCameraFragment and argument its SelfieBinding;
            // only SUCCESS is handled.
            5 -> {
                val result = (input as Result<*>?)!!
                if (result.status == Result.Status.SUCCESS) {
                    val design = result.data!! as Design
                    val parsedColor = BankUtils.parseColorOrNull(design.baseColor)
                    val fragment = receiver as SelfieCameraFragment
                    // When parseColorOrNull yields null for the design's baseColor, the
                    // green_new_design resource color is used.
                    fragment.baseColor = parsedColor
                        ?: ContextCompat.getColor(
                            fragment.requireContext(),
                            com.rebbix.telviro.R.color.green_new_design
                        )
                    // The arrows and title take the fragment's tintColor rather than the parsed
                    // color; a null tintColor leaves their current colors.
                    val tintColor = fragment.tintColor
                    if (tintColor != null) {
                        val binding = argument as SelfieBinding
                        ImageViewCompat.setImageTintList(binding.ivLeft, ColorStateList.valueOf(tintColor))
                        ImageViewCompat.setImageTintList(binding.ivRight, ColorStateList.valueOf(tintColor))
                        binding.tvTitle.setTextColor(tintColor)
                    }
                }
                return Unit
            }

            // Deposit auto-continue: receiver is the BrokenDepositBinding and argument the
            // OpenedDepositDetailsFragment.
            6 -> {
                val result = (input as Result<*>?)!!
                val binding = receiver as BrokenDepositBinding
                // The switch stays disabled while the prolongation request runs and is enabled
                // again only on SUCCESS or ERROR.
                if (result.status == Result.Status.LOADING) {
                    val loadingData = result.data as SetProlongationDomain?
                    ViewExtensions.show(binding.layoutProgress.flProgress)
                    ViewExtensions.disable(binding.switchAutoContinue)
                }
                val fragment = argument as OpenedDepositDetailsFragment
                if (result.status == Result.Status.SUCCESS) {
                    val prolongation = result.data!! as SetProlongationDomain
                    ViewExtensions.hide(binding.layoutProgress.flProgress)
                    // Reloads the deposit through the view model before the switch is enabled
                    // again.
                    fragment.viewModel.loadDeposit()
                    ViewExtensions.enable(binding.switchAutoContinue)
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    ViewExtensions.hide(binding.layoutProgress.flProgress)
                    // Example: the user turns the switch on, so it reads checked; on failure
                    // autoContinueChecked becomes false. This relies on the switch still showing
                    // the requested state.
                    val viewModel = fragment.viewModel
                    // Roll the switch back to the state before the failed request
                    viewModel.autoContinueChecked.value = !binding.switchAutoContinue.isChecked
                    ViewExtensions.enable(binding.switchAutoContinue)
                    fragment.showError(error)
                }
                return Unit
            }

            // Onboarding questionnaire: receiver is the ClientQuestionnaireFragmentOnboarding and
            // argument its ResidencyInfoBinding; on SUCCESS the progress view is drawn for the tax
            // residency step.
            8 -> {
                val result = (input as Result<*>?)!!
                if (result.status == Result.Status.SUCCESS) {
                    val progress = result.data!! as OnboardingProgress
                    val fragment = receiver as ClientQuestionnaireFragmentOnboarding
                    val layoutInflater = fragment.layoutInflater
                    val binding = argument as ResidencyInfoBinding
                    // A null designInfo passes null as the color string to parseColorOrNull.
                    OnboardingProgressView.bindProgress(
                        layoutInflater,
                        binding.llProgressContainer,
                        binding.tvProgressTitle,
                        "questionnaire/tax_residency_info",
                        progress,
                        BankUtils.parseColorOrNull(fragment.designInfo?.baseColor)
                    )
                }
                return Unit
            }

            else -> {
                val result = (input as Result<*>?)!!
                val fragment = argument as WalkthroughFragment
                if (result.status == Result.Status.SUCCESS) {
                    val promo = result.data!! as Promo
                    ViewExtensions.hide((receiver as WalkthroughBinding).layoutProgress.flProgress)
                    val designInfo = promo.designInfo
                    // Each design color is applied only when it yields a non-null value, so a
                    // missing one leaves that view's existing styling.
                    if (designInfo != null) {
                        fragment.designInfo = designInfo
                        val binding = fragment.binding
                        val buttonColor = DesignColors.buttonColor(designInfo, BankUtils)
                        if (buttonColor != null) {
                            binding.btnStart.backgroundTintList = ColorStateList.valueOf(buttonColor)
                        }
                        val buttonTextColor = BankUtils.parseColorOrNull(designInfo.buttonTextColor)
                        if (buttonTextColor != null) {
                            binding.btnStart.setTextColor(buttonTextColor)
                        }
                        val baseColor = BankUtils.parseColorOrNull(designInfo.baseColor)
                        if (baseColor != null) {
                            binding.indicator.setIndicatorColor(baseColor)
                        }
                    }
                    // Pages are shown in the order PromoComparator gives, not in the order
                    // received.
                    val promoList = promo.promo.sortedWith(PromoComparator())
                    val pageDesignInfo = promo.designInfo
                    val binding = fragment.binding
                    // Each SUCCESS creates a new adapter that replaces any earlier one on the
                    // pager; its design and items are filled after it is set on vpInfo.
                    val adapter = PromoPagerAdapter()
                    fragment.promoAdapter = adapter
                    binding.vpInfo.adapter = adapter
                    fragment.promoAdapter?.let {
                        it.designInfo = pageDesignInfo
                        it.items = promoList
                    }
                    // The indicator is attached only after vpInfo has its adapter.
                    binding.indicator.attachTo(binding.vpInfo)
                    val clickBinding = fragment.binding
                    // Skip, start and page-change handlers are wired after the pager is populated;
                    // the start handler also gets the binding.
                    clickBinding.tvSkip.setOnClickListener(WalkthroughSkipClickListener(fragment))
                    clickBinding.btnStart.setOnClickListener(WalkthroughStartClickListener(clickBinding, fragment))
                    clickBinding.vpInfo.registerOnPageChangeCallback(WalkthroughPageChangeCallback(fragment))
                }
                if (result.status == Result.Status.ERROR) {
                    result.error!!
                    // On ERROR the walkthrough ends by calling onComplete with null, only when a
                    // callback is set.
                    fragment.callback?.onComplete(null)
                }
                return Unit
            }
        }
    }
}
