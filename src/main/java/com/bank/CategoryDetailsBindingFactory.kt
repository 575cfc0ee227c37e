/*
 * Builds the cashback category details binding from an inflated root view by looking up each
 * required child view by id in a fixed order. Each lookup runs only if the previous one succeeded,
 * so the first missing view ends the chain and control falls through to a single throw that names
 * that view. BaseCategoryDetailsFragment gets its views through this object by way of viewBinding.
 */
package com.bank

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.rebbix.telviro.R

/**
 * Returns a binding only when every looked-up view is found; otherwise it throws and never returns
 * normally.
 */
internal object CategoryDetailsBindingFactory : (View) -> FragmentCashbackCategoryDetailsBinding {
    override fun invoke(view: View): FragmentCashbackCategoryDetailsBinding {
        // id of the view being looked up, reported when it is missing
        var id = R.id.clToolBar
        // Searches below the given root for the id. A null result skips every later lookup and
        // leaves id pointing at this view.
        val clToolBar = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clToolBar)
        if (clToolBar != null) {
            // Each id update comes before its lookup, so a failure reports the view that was
            // missing rather than the last one found. Reordering these steps changes which view is
            // named.
            id = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBack)
            if (ivBack != null) {
                id = R.id.ivLogo
                val ivLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivLogo)
                if (ivLogo != null) {
                    id = R.id.llContainment
                    val llContainment = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llContainment)
                    if (llContainment != null) {
                        // Both description sections must exist in the layout, although the
                        // fragment fills at most one of them for a given category.
                        id = R.id.llMCCDescription
                        val llMCCDescription =
                            ViewBindings.findChildViewById<LinearLayout>(view, R.id.llMCCDescription)
                        if (llMCCDescription != null) {
                            id = R.id.llMerchantDescription
                            val llMerchantDescription =
                                ViewBindings.findChildViewById<LinearLayout>(view, R.id.llMerchantDescription)
                            if (llMerchantDescription != null) {
                                id = R.id.rvMccChips
                                // The fragment fills this list with MCC chips or hides it when
                                // there are no codes, but the view must be present in either case.
                                val rvMccChips = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvMccChips)
                                if (rvMccChips != null) {
                                    id = R.id.tvCategoryDescription
                                    val tvCategoryDescription =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCategoryDescription)
                                    if (tvCategoryDescription != null) {
                                        id = R.id.tvMccCodes
                                        val tvMccCodes =
                                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvMccCodes)
                                        if (tvMccCodes != null) {
                                            id = R.id.tvMerchantDescription
                                            val tvMerchantDescription =
                                                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvMerchantDescription)
                                            if (tvMerchantDescription != null) {
                                                id = R.id.tvRates
                                                val tvRates =
                                                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvRates)
                                                if (tvRates != null) {
                                                    id = R.id.tvTerms
                                                    val tvTerms =
                                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTerms)
                                                    if (tvTerms != null) {
                                                        id = R.id.tvTermsTitle
                                                        val tvTermsTitle =
                                                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTermsTitle)
                                                        if (tvTermsTitle != null) {
                                                            id = R.id.tvTitle
                                                            val tvTitle =
                                                                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                                                            // This is the last required view; the binding is
                                                            // built only after this check passes.
                                                            if (tvTitle != null) {
                                                                // The root itself must be a ConstraintLayout; any
                                                                // other root type fails this cast with a
                                                                // ClassCastException instead of the missing-view
                                                                // error. The arguments must follow the binding
                                                                // constructor's parameter order.
                                                                return FragmentCashbackCategoryDetailsBinding(
                                                                    view as ConstraintLayout,
                                                                    clToolBar,
                                                                    ivBack,
                                                                    ivLogo,
                                                                    llMCCDescription,
                                                                    llMerchantDescription,
                                                                    rvMccChips,
                                                                    tvCategoryDescription,
                                                                    tvMccCodes,
                                                                    tvMerchantDescription,
                                                                    tvRates,
                                                                    tvTerms,
                                                                    tvTermsTitle,
                                                                    tvTitle

                                                                )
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
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the id into its full
        // package:type/entry name, so a missing tvTerms is reported under that full name.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
            id)))
    }

}
