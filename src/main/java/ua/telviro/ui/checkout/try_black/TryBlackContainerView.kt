/*
 * Puts the try part (a TryView) and the use part (a BlackView) of one TryBlack into a single
 * block, and hides the block when neither part is present. setInfo hands each non-null part to its
 * child, whose own setInfo makes it visible again. The ITryBlack callback goes only to the try
 * part, which calls it for the use-try-black action.
 */
package ua.telviro.ui.checkout.try_black

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import ua.telviro.data.rest.entities.api2.checkout.TryBlack
import ua.telviro.databinding.TryBlackContainerViewBinding

@StabilityInferred(parameters = 0)
class TryBlackContainerView : FrameLayout {

    lateinit var binding: TryBlackContainerViewBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TryBlackContainerViewBinding.bind(this)
    }

    fun setInfo(tryBlack: TryBlack?, iTryBlack: ITryBlack) {
        if (tryBlack != null) {
            if (tryBlack.tryViewInfo != null) {
                binding.tryBlack.tryBlackView.setInfo(tryBlack.tryViewInfo, iTryBlack)
            } else  binding.tryBlack.tryBlackView.visibility = View.GONE

            if (tryBlack.blackView != null) {
                binding.useBlack.useBlackView.setInfo(tryBlack.blackView)
            } else {
                // BlackView.setInfo would hide itself on null too; here the child is hidden
                // directly and its old contents are left in place.
                binding.useBlack.useBlackView.visibility = View.GONE
            }

            // Visibility is set back to VISIBLE when either part is present, so a container once
            // hidden shows again on later calls.
            if (tryBlack.tryViewInfo == null && tryBlack.blackView == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        } else {
            visibility = View.GONE
        }
    }

    /**
     * The caller of setInfo implements this; TryView calls useTryBlack when its button carries the
     * use-try-black action.
     */
    interface ITryBlack {
        fun useTryBlack()
    }
}
