/*
 * Clicking opens a bottom sheet for entering a discount code. The sheet is built from
 * ActionButtonBinding and gets an input watcher, a close listener and an action listener before it
 * is shown. The clicked view is disabled on entry and re-enabled by a callback posted 400 ms
 * later.
 */
package com.bank

import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R

class DiscountBottomSheetClickListener(private val fragment: DepositAmountFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)

        val context = fragment.requireContext()
        val inflater = LayoutInflater.from(fragment.requireContext())

        // The keyboard is hidden first and then requested again for the sheet's input field,
        // before the sheet is shown.
        FragmentNavigator.hideKeyboard(fragment.requireActivity())

        val binding = ActionButtonBinding.inflate(inflater)
        val bottomSheetDialog = BottomSheetDialog(context, R.style.RoundedBottomSheetDialog)
        FragmentNavigator.showKeyboard(fragment.requireActivity(), binding.input)

        // Runs only when a design with a corner radius exists; the radius is truncated to an int
        // and then scaled by screen density.
        fragment.design?.buttonCornerRadius?.toInt()?.also {
            binding.actionButton.cornerRadius =
                MiscUtils.scaleByDensity(fragment.resources, it.toFloat()).toInt()
        }

        binding.title.text =
            fragment.getString(R.string.dialog_enter_discount_screen_title)
        binding.actionButton.text =
            fragment.getString(R.string.dialog_enter_discount_button)

        binding.input.addTextChangedListener(ButtonStateTextWatcher(binding.input, fragment, binding))
        binding.closeButton.setOnClickListener(BottomSheetDismissListener3((bottomSheetDialog)))
        binding.actionButton.setOnClickListener(PromoCodeClickListener(fragment, binding, bottomSheetDialog))

        // Dragging is off, but the sheet can still be hidden, and setCancelable lets the back
        // button cancel it.
        bottomSheetDialog.behavior.apply {
            isDraggable = false
            isHideable = true
        }
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(binding.root)

        bottomSheetDialog.show()
        bottomSheetDialog.setOnDismissListener { }
        bottomSheetDialog.setOnCancelListener { }

        // Enable the button after delay
        view.postDelayed({
            ViewUtils.enable(view)
        }, 400L)
    }
}
