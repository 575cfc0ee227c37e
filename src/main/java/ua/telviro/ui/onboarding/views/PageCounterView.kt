/*
 * Draws one dot per step in a row, marking the current step with a different drawable and the
 * selected state.
 */
package ua.telviro.ui.onboarding.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import ua.telviro.R
import ua.telviro.utils.dpToPx

class PageCounterView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun initViews(currentStep: Int, totalSteps: Int) {
        (0 until  totalSteps).forEach { i ->
            ImageView(context).apply {
                // currentStep is zero-based: currentStep 1 with totalSteps 3 marks the second dot,
                // and a value outside 0 until totalSteps marks none.
                isSelected = i == currentStep
                setImageResource(if (i == currentStep) R.drawable.selected_step_circle else R.drawable.step_circle)
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                4f.dpToPx(context).also {
                    setPadding(it, it, it, it)
                }
                // ImageView has no addView, so inside apply this call goes to the enclosing
                // layout, which adds the dot.
                addView(this)
            }
        }
    }

}
