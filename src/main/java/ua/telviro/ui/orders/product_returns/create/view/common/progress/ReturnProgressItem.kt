/*
 * Draws one cell of the return progress strip from its position, the current step and the total
 * count. Cells before the current step show the passed icon, the current cell shows the current
 * icon, and later cells show their step number. The connector lines are coloured so that they join
 * into one line across neighbouring cells.
 */
package ua.telviro.ui.orders.product_returns.create.view.common.progress

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ua.telviro.R
import ua.telviro.databinding.ReturnProgressItemViewBinding
import ua.telviro.utils.ResourcesUtils

class ReturnProgressItem : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    var binding: ReturnProgressItemViewBinding? = null

    fun onBind(position: Int, currentStep: Int, itemCount: Int, item: String) {
        // The binding is null while detached; then it is bound again before drawing.
        if (binding == null) binding = ReturnProgressItemViewBinding.bind(this)

        // The first cell has no step to its left, so its left connector is hidden. INVISIBLE keeps
        // the space it takes up, so the cells stay aligned.
        if (position == 0) {
            binding?.leftStatusLine?.visibility = INVISIBLE
        } else {
            binding?.leftStatusLine?.visibility = VISIBLE
        }
        // The same applies to the right connector of the last cell. With itemCount 4 that is
        // position 3.
        if (position == itemCount - 1) {
            binding?.rightStatusLine?.visibility = INVISIBLE
        } else {
            binding?.rightStatusLine?.visibility = VISIBLE
        }

        // The current step and all earlier steps get the active title colour.
        if (position <= currentStep) {
            binding?.stepTitle?.setTextColor(
                ResourcesUtils.getColor(
                    context,
                    R.color.return_step_title_active_color
                )
            )
        } else {
            binding?.stepTitle?.setTextColor(
                ResourcesUtils.getColor(
                    context,
                    R.color.return_step_title_color
                )
            )
        }

        // The lines meet at cell edges, so each cell's right line must match the next cell's left
        // line. For example, with currentStep 1: cell 0 has both lines in the previous colour,
        // cell 1 has a previous-colour left line and a next-colour right line, and cell 2 has both
        // lines in the next colour.
        if (position < currentStep) {
            binding?.leftStatusLine?.setBackgroundColor(
                ResourcesUtils.getColor(
                    context,
                    R.color.return_line_prev_color
                )
            )
            binding?.rightStatusLine?.setBackgroundColor(
                ResourcesUtils.getColor(
                    context,
                    R.color.return_line_prev_color
                )
            )
        } else if (position == currentStep) {
            binding?.leftStatusLine?.setBackgroundColor(
                ResourcesUtils.getColor(
                    context,
                    R.color.return_line_prev_color
                )
            )
            binding?.rightStatusLine?.setBackgroundColor(
                ResourcesUtils.getColor(
                    context,
                    R.color.return_line_next_color
                )
            )
        } else {
            binding?.leftStatusLine?.setBackgroundColor(
                ResourcesUtils.getColor(
                    context,
                    R.color.return_line_next_color
                )
            )
            binding?.rightStatusLine?.setBackgroundColor(
                ResourcesUtils.getColor(
                    context,
                    R.color.return_line_next_color
                )
            )
        }

        // Only one of the two views is visible at a time. GONE removes the hidden one from the
        // layout.
        if (position <= currentStep) {
            binding?.stepImage?.visibility = VISIBLE
            binding?.step?.visibility = GONE
            binding?.stepImage?.setImageDrawable(
                ContextCompat.getDrawable(
                    context, if (position == currentStep) {
                        R.drawable.return_step_current
                    } else {
                        R.drawable.return_step_passed
                    }
                )
            )
        } else {
            // Step numbers are counted from 1, so position 2 shows "3".
            binding?.step?.text = (position + 1).toString()
            binding?.stepImage?.visibility = GONE
            binding?.step?.visibility = VISIBLE
        }

        binding?.stepTitle?.text = item
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding here means onBind normally finds the binding ready. It only binds again itself
        // after a detach has cleared it.
        binding = ReturnProgressItemViewBinding.bind(this)
    }
}
