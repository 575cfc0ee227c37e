/*
 * Draws one advantage row of the loyalty comparison table, with the title plus two icon columns:
 * the first shows whether the advantage is in the OLD loyalty version, the second whether it is in
 * the NEW one. The view binding is attached only in onFinishInflate, so onBindSection is valid
 * only on an inflated row, as BlackInfoTableView uses it.
 */
package ua.telviro.ui.black.table

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TableRow
import androidx.core.content.ContextCompat
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.BlackInfoData
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.databinding.BlackInfoTableRowBinding

class BlackInfoTableRowView : TableRow {
    private lateinit var binding: BlackInfoTableRowBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Returns the selected icon for true and the clear icon for false, so each column shows one of
     * exactly two states.
     */
    fun getAdvantageImage(contains: Boolean): Drawable? {
        return if (contains) ContextCompat.getDrawable(context, R.drawable.ic_black_selected_cropped) else
            ContextCompat.getDrawable(context, R.drawable.ic_black_clear_cropped)
    }

    fun onBindSection(index: Int, buyOptionAdvantage: BlackInfoData.BuyOptionAdvantage) {
        // Odd indices get the tinted background and even ones keep the default, which stripes the
        // rows (0 plain, 1 tinted, 2 plain).
        if (index % 2 != 0)
            setBackgroundResource(R.color.black_table_bg)

        binding.advantageTitle.text = buyOptionAdvantage.title.orEmpty()

        // With no version list, only the second column is set, to selected; the first column keeps
        // whatever image the layout gives it.
        if (buyOptionAdvantage.blackVersions == null)
            binding.secondColumnImage.setImageDrawable(getAdvantageImage(true))
        else {
            // The title turns bold when the list lacks the OLD value, so advantages that only the
            // NEW version offers stand out.
            if (buyOptionAdvantage.blackVersions?.contains(ProfileInfo.LoyaltyVersion.OLD.value) == false)
                binding.advantageTitle.setTypeface(binding.advantageTitle.typeface, Typeface.BOLD)

            binding.firstColumnImage.setImageDrawable(getAdvantageImage(buyOptionAdvantage.blackVersions?.contains(ProfileInfo.LoyaltyVersion.OLD.value) == true))
            binding.secondColumnImage.setImageDrawable(getAdvantageImage(buyOptionAdvantage.blackVersions?.contains(ProfileInfo.LoyaltyVersion.NEW.value) == true))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is set here, so calling onBindSection before inflation finishes would throw
        // on the uninitialized lateinit.
        binding = BlackInfoTableRowBinding.bind(this)
    }

}
