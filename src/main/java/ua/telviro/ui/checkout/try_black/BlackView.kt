/*
 * Shows an optional text and an optional action button from a BlackViewInfo, and hides the whole
 * view when the info is null. The binding is made in onFinishInflate, so setInfo may only be
 * called after the layout has been inflated. A tap on the button goes through
 * chooseNeededFragment, which opens the address selection screen for the select-address key and
 * does nothing for any other key.
 */
package ua.telviro.ui.checkout.try_black

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import ua.telviro.data.rest.entities.api2.checkout.BlackViewInfo
import ua.telviro.databinding.UseBlackViewBinding
import ua.telviro.ui.checkout.AddressSelectFragment

@StabilityInferred(parameters = 0)
class BlackView : FrameLayout {

    lateinit var binding: UseBlackViewBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = UseBlackViewBinding.bind(this)
    }

    fun setInfo(blackViewInfo: BlackViewInfo?) {
        if (blackViewInfo != null) {
            visibility = View.VISIBLE
            if (blackViewInfo.txt.isNullOrEmpty()) {
                binding.useBlackTermTextView.visibility = View.GONE
            } else {
                binding.useBlackTermTextView.text = blackViewInfo.txt
                binding.useBlackTermTextView.visibility = View.VISIBLE
            }

            if (blackViewInfo.action.isNullOrEmpty()) {
                binding.useBlackAction.visibility = View.GONE
            } else {
                binding.useBlackAction.visibility = View.VISIBLE
                // The listener captures this info's action, and each later call with an action
                // replaces it. A call with no action only hides the button.
                binding.useBlackAction.setOnClickListener { chooseNeededFragment(blackViewInfo.action, context) }
            }
        } else {
            visibility = View.GONE
        }

    }

    private fun chooseNeededFragment(screenKey: String?, context: Context) {
        if (screenKey == TryView.BlackActionType.SELECT_ADDRESS.actionType) {
            AddressSelectFragment.show(context)
        }
    }
}
