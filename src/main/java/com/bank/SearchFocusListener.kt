/*
 * Restyles the transaction-history search bar when its focus changes. Gaining focus shows the
 * close icon, hides the toolbar, thickens and colours the card stroke, and shows the clear button
 * only if text has been entered. Losing focus reverses these changes.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.rebbix.telviro.R

class SearchFocusListener (
    private val binding: TransactionHistoryBinding,
    private val fragment: TransactionHistoryFragment
): View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        ViewUtils.setVisible(
            binding.ivCloseSearch,
            hasFocus
        )
        ViewUtils.setVisible(
            binding.clToolBar,
            !hasFocus
        )
        val clButton = binding.ivClearSearch
        val materialCard = binding.cardSearch

        if (hasFocus) {
            // The width is 2 passed through MiscUtils.scaleByDensity with the fragment's
            // resources, then truncated to Int.
            materialCard.strokeWidth =
                MiscUtils.scaleByDensity(
                    fragment.resources, 2f
                ).toInt()

            var baseColor = fragment
                                .extraScreenDesign
                                ?.baseColor
            // When parseColorOrNull returns null, the stroke falls back to the green_new_design
            // colour resource.
            val baseColorHex = BankUtils.parseColorOrNull(baseColor)

            materialCard.setStrokeColor(
                baseColorHex?.let { cH ->
                    ColorStateList.valueOf(cH.toInt())
                }
                    ?: ColorStateList
                        .valueOf(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.green_new_design
                        )
                    ))
            ViewUtils.setVisible(
                clButton,
                binding.etSearch
                    .text
                    .toString()
                    .isNotEmpty()
            )
        } else {
            // A width of 0 removes the outline while the field is unfocused.
            materialCard.strokeWidth =
                MiscUtils.scaleByDensity(
                    fragment.resources, 0f
                ).toInt()
            ViewUtils.hide(clButton)
        }
    }
}
