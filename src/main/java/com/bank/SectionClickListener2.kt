/*
 * A single click listener whose flag picks both the handler and how the two arguments are cast.
 * Flag 2 goes to the summary card view and 0 to the promo section button. Flag 1 removes a tax
 * residency country row from a fragment, and any other flag toggles a filter item. Arguments of
 * the wrong type for the flag make the cast throw ClassCastException.
 */
package com.bank

import android.view.View
import androidx.core.view.children
import ua.telviro.data.rest.entities.api2.LandingSectionPromo
import ua.telviro.data.rest.entities.api2.freebank.checkout.ConfirmationSummaryBlockItem
import ua.telviro.ui.checkout.summary.SummaryNortazoCardItemView
import ua.telviro.ui.landing.sections.PromoSectionView
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.updated.toogle.ToogleFilterItemUpdated

class SectionClickListener2(
    val flag: Int,
    val argv1:Any, val argv2: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(flag) {
            2 -> SummaryNortazoCardItemView.handleClick(argv1 as ConfirmationSummaryBlockItem, argv2 as SummaryNortazoCardItemView, view)
            0 -> PromoSectionView.handleButtonClick(argv1 as PromoSectionView, argv2 as LandingSectionPromo, view)
            1 -> {
                val fragment = argv1 as TaxResidencyInfoFragment
                with(fragment) {
                    // The row to drop is the first child whose tag equals the country in argv2. If
                    // no child matches, nothing is removed.
                    val viewToRemove = binding.llTaxResidencyInfoContainer.children.find { it.tag == argv2 as TaxResidencyCountry }
                    binding.llTaxResidencyInfoContainer.apply {
                        viewToRemove?.let { removeView(it) }
                        // The add-country card stays visible while the row count differs from
                        // EXTRA_MAX_COUNT_COUNTRY, and it is shown when the fragment has no
                        // arguments. For example, with a maximum of 3, removing one of 4 rows
                        // leaves 3 and hides it, while removing one of 3 leaves 2 and shows it.
                        binding.mcvAddCountry.setVisible(
                            arguments?.getInt("EXTRA_MAX_COUNT_COUNTRY")?.let { maxCountCountry ->
                                return@let maxCountCountry != childCount
                            }
                                ?: true)
                    }
                }
            }
            else -> ToogleFilterItemUpdated.onToggleClicked(argv1 as FilterController, argv2 as ToogleFilterItemUpdated, view)
        }
    }
}
