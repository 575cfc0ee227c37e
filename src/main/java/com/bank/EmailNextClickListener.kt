/*
 * Checks the deposit form's email when Next is tapped and, if it passes or the user opted out,
 * starts opening the deposit. The email checks run in order: blank, malformed address, then a
 * match against the fragment's countryDomainRegex. The first check that fails shows its error
 * dialog, styled from the fragment's design, and skips the checks after it. On success, the view
 * model's fields are set from the selected product and openDeposit is launched in the view model's
 * scope.
 */
package com.bank

import android.util.Patterns
import android.view.View
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.deposits.SelectedDepositProduct
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import kotlinx.coroutines.launch
import java.util.Locale

class EmailNextClickListener(
    private val fragment: DepositConditionsFragment,
    private val binding: FragmentDepositConditionsBinding,
    private val selectedProduct: SelectedDepositProduct
):View.OnClickListener {
    override fun onClick(view: View) {
        view.disable()
        val email = binding.etEmail.text.toString().lowercase(Locale.ROOT)
        // The email is only validated when the user has not opted out of giving one
        val noEmail = fragment.binding.noEmailCheckBox.isChecked

        if (!noEmail && email.isBlank()) {
            val errorMessage: String = fragment.getString(R.string.error_email_empty)
            fragment.showErrorDialog(
                designInfo = DesignInfo(
                    buttonBackgroundColor = fragment.design?.buttonColor,
                    buttonCornerRadius = fragment.design?.buttonCornerRadius
                ),
                cornerRadius = fragment.design?.buttonCornerRadius,
                message = errorMessage
            )
        } else if (!noEmail && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            val errorMessage: String = fragment.getString(R.string.error_email_no_valid)
            fragment.showErrorDialog(
                designInfo = DesignInfo(
                    buttonBackgroundColor = fragment.design?.buttonColor,
                    buttonCornerRadius = fragment.design?.buttonCornerRadius
                ),
                cornerRadius = fragment.design?.buttonCornerRadius,
                message = errorMessage
            )
        } else if (!noEmail && fragment.countryDomainRegex.matches(email)) {
            // A match here rejects the address, unlike the pattern check above, where a match
            // accepts it.
            val errorMessage = fragment.getString(R.string.error_email_block_list)
            fragment.showErrorDialog(
                designInfo = DesignInfo(
                    buttonBackgroundColor = fragment.design?.buttonColor,
                    buttonCornerRadius = fragment.design?.buttonCornerRadius
                ),
                cornerRadius = fragment.design?.buttonCornerRadius,
                message = errorMessage
            )
        } else {
            binding.btnNext.disable()
            fragment.viewModel.setOpenNewDepositFields(depositTypeId = selectedProduct.depositTypeId)
            // Null tells openDeposit that no email is given when the opt-out box is checked.
            val newEmail = if (!binding.noEmailCheckBox.isChecked) binding.etEmail.text.toString().lowercase(Locale.ROOT) else null
            val agreement = binding.cbAgree.isChecked
            // If openDepositFields holds no value, nothing is launched.
            fragment.viewModel.openDepositFields.value?.let {
                fragment.viewModel.viewModelScope.launch {
                    fragment.viewModel.openDeposit(it, email = newEmail, agreement)
                }
            }
        }
        // Runs on every branch, so the view is enabled again 400 ms later even after a failed
        // check.
        view.postDelayed({ view.enable() }, 400L)
    }

}
