/*
 * Fills a fragment's argument Bundle in one of two ways chosen by tag, casting the constructor's
 * untyped values to the types that branch expects.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.creditdnepr.ui_new_design.auth.onboarding.questionnaire.adapter.ItemField
import com.bank.domain.model.cashback.CashBackCategoryDomain
import com.bank.domain.model.promo.DesignInfo
import java.util.ArrayList

class BundleArgsSetter2(
  private val tag: Int,
  private val parcelable: Parcelable?,
  private val first: Any?,
  private val second: Any?
) : Function1<Bundle, Unit> {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(args: Bundle) {
    when (tag) {
      // Tag 0 also sets the close listener on the fragment held in first.
      0 -> {
        (first as BaseCategoryDetailsFragment).listener = second as BaseCategoryDetailsFragment.OnCloseListener?
        args.putParcelable("EXTRA_CATEGORY", parcelable as CashBackCategoryDomain?)
      }
      else -> {
        // Any non-zero tag lands here and always marks the step as a back step.
        args.putStringArrayList("EXTRA_SELECTED_COUNTRY", first as ArrayList<String>?)
        args.putParcelable("EXTRA_FORM", second as ItemField?)
        args.putBoolean("EXTRA_IS_BACK_STEP", true)
        // The design info is written only when present, so a null leaves that key absent.
        val designInfo = parcelable as DesignInfo?
        if (designInfo != null) {
          args.putParcelable("EXTRA_DESIGN_INFO", designInfo)
        }
      }
    }
  }
}
