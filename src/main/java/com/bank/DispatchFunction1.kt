package com.bank

import android.os.Bundle
import com.bank.domain.model.deposits.CalculatorModelDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.templates.Template
import com.rebbix.telviro.R
import java.util.ArrayList

/**
 * A Function1 whose invoke behavior depends on a discriminator int (tag),
 * which selects how the two captured values and the argument are used.
 */
class DispatchFunction1(
  private val tag: Int,
  private val first: Any?,
  private val second: Any?
) : Function1<Any, Any?> {
  /**
   * The tag picks the branch, and each branch casts first, second and p1 to fixed types, so a
   * mismatched tag throws ClassCastException.
   */
  override fun invoke(p1: Any): Any? = when (tag) {
    1 -> {
      val isLoading = p1 as Boolean
      val binding = first as IncreaseCreditLimitInfoBinding
      // The progress overlay follows the loading flag.
      ViewUtils.setVisible(binding.layoutProgress.flProgress, isLoading)
      val fragment = second as IncreaseCreditLimitInfoFragment
      // The button is enabled only while nothing is loading
      fragment.applyButtonState(!isLoading, binding.btnProvideInformation, null, BankUtils.parseColorOrNull(fragment.design?.buttonColor))
      Unit
    }
    6 -> {
      val amount = p1 as String
      (first as ExpectedCreditLimitBinding).tvError.text =
        (second as ExpectedCreditLimitFragment).getString(R.string.auth_min_amount_loan_error, amount)
      Unit
    }
    7 -> {
      val bundle = p1 as Bundle
      // Both parcelables may be null and are stored as given.
      bundle.putParcelable("DEPOSIT_EXTRA_CALCULATOR_MODEL", first as CalculatorModelDomain?)
      bundle.putParcelable("EXTRA_SCREEN_DESIGN", second as Design?)
      Unit
    }
    else -> {
      val bundle = p1 as Bundle
      bundle.putParcelable("template", first as Template?)
      bundle.putParcelable("EXTRA_SCREEN_DESIGN", second as Design?)
      Unit
    }
  }
}
