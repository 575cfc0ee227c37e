/*
 * Shows a campaign title, or collapses the header to zero height when the title is null or empty.
 * It remembers the height it had before collapsing, so that a later non-empty title can restore
 * it.
 */
package ua.telviro.ui.landing.sections.main

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible

import ua.telviro.databinding.CampaignSectionHeaderHolderBinding

@StabilityInferred(parameters = 0)
open class CampaignSectionHeader : FrameLayout {

    lateinit var binding: CampaignSectionHeaderHolderBinding

    private var expandedHeight: Int? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CampaignSectionHeaderHolderBinding.bind(this)
    }

    fun bind(title :String?) {
        if (!title.isNullOrEmpty()) {
            isVisible = true
            expandedHeight?.let {
                layoutParams.height = it
                expandedHeight = null
                requestLayout()
            }
            binding.campaignTitle.text = title
        } else {
            // The height is saved only on the first collapse, so a second empty bind does not
            // overwrite it with 0.
            if (expandedHeight == null) expandedHeight = layoutParams.height
            layoutParams.height = 0
            requestLayout()
        }
    }
}
