/*
 * Shows one condition string as a list row: the view is inflated from XML, binds its layout in
 * onFinishInflate, and setCondition then writes the text.
 */
package ua.telviro.ui.black.footer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import ua.telviro.databinding.BlackInfoConditionItemBinding

class ConditionItemView : FrameLayout {

    private lateinit var binding: BlackInfoConditionItemBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // If setCondition is called before this runs, it reads an uninitialized binding and
        // throws.
        binding = BlackInfoConditionItemBinding.bind(this)
    }

    fun setCondition(condition: String) {
        binding.conditionTextView.text = condition
    }

}
