/*
 * Focus listener for the templates search field. While the field has focus, it hides the back
 * button and title, shows the close-search icon, draws a coloured stroke whose width is 1 scaled
 * by screen density, and shows the clear icon only when the field holds text. When focus is lost,
 * it brings the back button and title back, hides the close-search and clear icons and sets the
 * stroke width to zero.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.rebbix.telviro.R

class SearchFocusChangeListener(
    private val binding: FragmentTemplatesListNewDesignBinding,
    private val fragment: TemplatesListFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        ViewUtils.setVisible(binding.ivBack, !hasFocus)
        ViewUtils.setVisible(binding.tvTitle, !hasFocus)
        ViewUtils.setVisible(binding.ivCloseSearch, hasFocus)
        with(fragment) {
            val ivClear = binding.ivClearSearch
            val stroke = binding.mcvInputBlock
            if (hasFocus) {
                stroke.strokeWidth = resources.scaleByDensity(1f).toInt()
                stroke.setStrokeColor(ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.deposit_progress_background_2
                    )
                ))
                ViewUtils.setVisible(ivClear, binding.etInput.text.toString().isNotEmpty())
            } else {
                // A width of 0 removes the stroke; the stroke colour set earlier is left
                // unchanged.
                stroke.strokeWidth = resources.scaleByDensity(0f).toInt()
                ViewUtils.hide(ivClear)
            }
        }
    }
}
