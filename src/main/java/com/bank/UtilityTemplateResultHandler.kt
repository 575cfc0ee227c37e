/*
 * Reacts to each result of loading utility providers on the template edit screen. Loading shows a
 * progress overlay. Success hides the overlay and styles the card view after the first provider.
 * Error hides the overlay, calls applyButtonState for the save button with false, and passes the
 * error to the fragment. The handler is a function object, so it can be passed directly wherever a
 * result callback is expected.
 */
package com.bank

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment
import com.bank.domain.model.Result
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.utilities.UtilityProvider
import com.rebbix.telviro.R

class UtilityTemplateResultHandler(
    val binding: TemplateEditBinding,
    val editFragment: EditTemplateFragment,
    val template: Template
) : (Result<List<UtilityProvider>>) -> Unit {
    override fun invoke(result: Result<List<UtilityProvider>>) {
        when (result.status) {
            Result.Status.LOADING -> {
                with(binding.progress) {
                    flProgress.show()
                }
            }
            Result.Status.SUCCESS -> {
                // A SUCCESS result is expected to carry data; with a null list the !! throws here.
                val list = result.data!!
                with(binding.progress) {
                    flProgress.hide()
                }
                // Only the first provider is used. An empty list leaves the shimmer and card as
                // they were, with the progress already hidden.
                val provider = list.firstOrNull()
                if (provider != null) {
                    with(editFragment.binding.shimmer) {
                        root.fadeOut()
                    }
                    with(editFragment.binding.cardBinding) {
                        root.fadeIn()
                        tvCardBalance.hide()
                        tvCardName.setTextColor(
                            ContextCompat.getColor(
                                editFragment.requireContext(),
                                ua.telviro.R.color.white
                            )
                        )
                        tvMaskedIban.setTextColor(
                            ContextCompat.getColor(
                                editFragment.requireContext(),
                                ua.telviro.R.color.white
                            )
                        )
                        // The ratio "H,1:1" makes ConstraintLayout derive the background's height
                        // from its width, so the image area becomes square.
                        val params = ivCardBackground
                            .layoutParams as ConstraintLayout.LayoutParams
                        params.dimensionRatio = "H,1:1"
                        ivCardBackground.layoutParams = params
                        val logo = provider.service.logo
                        // A non-blank logo string is turned into bytes for display and also passed
                        // to the view model. Blank or whitespace-only values fall back to the
                        // bundled communal icon.
                        if (!logo.isBlank()) {
                            ivCardBackground.loadImage(
                                BankUtils.base64ToBytes(logo)
                            )
                            editFragment.viewModel.setLogo(logo)
                        } else {
                            ivCardBackground.setImageResource(
                                R.drawable.ic_communal_pay_new_design
                            )
                        }
                        val utilitiesParams = template.params as? TemplateParams.UtilitiesParams
                        // Name and account are filled only for UtilitiesParams templates that
                        // carry a field set code. The name comes from the provider field set with
                        // the same code and stays unchanged if none matches.
                        utilitiesParams?.fieldSet?.code?.let { code ->
                            provider.service.fieldSets.firstOrNull {
                                it.code == code
                            }?.let {
                                tvCardName.text = it.name
                            }
                            tvMaskedIban.text = provider.payee.bank.account
                        }
                    }
                }
            }
            Result.Status.ERROR -> {
                // An ERROR result is expected to carry an error. The progress is hidden before the
                // error is handled so the overlay does not stay up.
                val error = result.error!!
                with(binding.progress) {
                    flProgress.hide()
                }
                with(binding.btnSave) {
                    applyButtonState(
                        editFragment,
                        false,
                        this,
                        null,
                        BankUtils.parseColorOrNull(editFragment.design?.buttonColor)
                    )
                }
                editFragment.onResultError(error)
            }
            else -> Unit
        }
    }
}
