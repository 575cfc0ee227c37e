/*
 * Draws one advantage row for the single-column table: the title and a second-column icon that is
 * always the selected one, whatever versions the advantage lists. Its binding is attached in
 * onFinishInflate, so rows must be inflated before they are bound.
 */
package ua.telviro.ui.black.table

import android.content.Context
import android.util.AttributeSet
import android.widget.TableRow
import androidx.core.content.ContextCompat
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.BlackInfoData
import ua.telviro.databinding.BlackInfoTableSimpleRowBinding

class BlackInfoTableSimpleRowView : TableRow {
    private lateinit var binding: BlackInfoTableSimpleRowBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun onBindSection(index: Int, buyOptionAdvantage: BlackInfoData.BuyOptionAdvantage) {
        // Same striping as the two-column row: odd indices are tinted, even ones are not.
        if (index % 2 != 0)
            setBackgroundResource(R.color.black_table_bg)

        binding.advantageTitle.text = buyOptionAdvantage.title.orEmpty()
        binding.secondColumnImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_black_selected_cropped))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding is set only here, so onBindSection must come after inflation.
        binding = BlackInfoTableSimpleRowBinding.bind(this)
    }

}
