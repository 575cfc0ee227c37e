/*
 * Fills a table of loyalty advantages once, choosing between a single-column and a two-column
 * (OLD/NEW) layout. It first decides the layout from the profile's loyalty version and the
 * advantages' version lists. Then it adds the matching header and one row per advantage, passing
 * each index so rows stripe. The table's own child count is the only state that stops a second
 * fill.
 */
package ua.telviro.ui.black.table

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.BlackInfoData
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.databinding.BlackInfoTableBinding

class BlackInfoTableView : FrameLayout {
    private lateinit var binding: BlackInfoTableBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BlackInfoTableBinding.bind(this)
    }

    fun updateData(advantages: List<BlackInfoData.BuyOptionAdvantage>, blackInfo: BlackInfoData.BlackInfo) {
        // The simple table is used when the loyalty version is unknown or new, or when any advantage has no versions
        var isNewAdvantage = blackInfo.mProfile?.loyalty_version?.equals(ProfileInfo.LoyaltyVersion.NEW.value) ?: true

        // Even for a non-NEW profile, one advantage with null versions switches the whole table to
        // simple, e.g. three advantages with one null give three simple rows.
        if (!isNewAdvantage)
            advantages.forEach { if(it.blackVersions == null) isNewAdvantage = true }

        // Once any child exists, the method returns, so only the first call's data is shown.
        if (binding.blackInfoTable.childCount > 0) return

        // The header kind always matches the row kind chosen below, so columns line up.
        if (isNewAdvantage) {
            binding.blackInfoTable.addView(LayoutInflater.from(context)
                    .inflate(R.layout.black_info_table_header_simple, binding.blackInfoTableLayout, false)
                    as BlackInfoTableHeaderSimpleView)
        } else {
            binding.blackInfoTable.addView(LayoutInflater.from(context)
                    .inflate(R.layout.black_info_table_header, binding.blackInfoTableLayout, false)
                    as BlackInfoTableHeaderView)
        }

        // Each row is inflated with blackInfoTableLayout for layout params but not attached, then
        // added to blackInfoTable; its binding exists by then because inflation has run
        // onFinishInflate.
        advantages.forEachIndexed { index, buyOptionAdvantage ->
            if (isNewAdvantage) {
                (LayoutInflater.from(context)
                        .inflate(R.layout.black_info_table_simple_row, binding.blackInfoTableLayout, false)
                        as BlackInfoTableSimpleRowView)
                        .also { it.onBindSection(index, buyOptionAdvantage) }
                        .also { binding.blackInfoTable.addView(it) }
            } else {
                (LayoutInflater.from(context)
                        .inflate(R.layout.black_info_table_row, binding.blackInfoTableLayout, false)
                        as BlackInfoTableRowView)
                        .also { it.onBindSection(index, buyOptionAdvantage) }
                        .also { binding.blackInfoTable.addView(it) }
            }
        }
    }
}
