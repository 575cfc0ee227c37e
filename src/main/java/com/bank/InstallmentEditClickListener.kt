/*
 * Opens a bottom sheet to rename an installment, prefilled with the title the fragment currently
 * shows. While the sheet opens, clicks on the tapped view are blocked, and PostDelayRunnable
 * unblocks them 400 ms later. The listeners on the input, the close button and the action button
 * each receive the binding, the dialog or the fragment.
 */
package com.bank

import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R

class InstallmentEditClickListener(val fragment: CreditDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Clicks stay blocked until PostDelayRunnable, posted at the end of this method, runs 400
        // ms later.
        ViewUtils.blockClicks(view)

        val binding = ActionButtonBinding.inflate(LayoutInflater.from(fragment.requireContext()))

        val dialog = BottomSheetDialog(fragment.requireContext(), com.rebbix.telviro.R.style.RoundedBottomSheetDialog)
        val activity = fragment.requireActivity()
        val editText = binding.input

        val currentTitle = fragment.binding.tvInstallmentName.text.toString()

        KeyboardUtils2.showKeyboard(activity, editText)

        val design = fragment.design
        if (design != null) {
            design.buttonCornerRadius?.let {
                val radiusValue = MiscUtils.scaleByDensity(fragment.resources, it.toInt()).toInt()
                binding.btnAction.cornerRadius = radiusValue
            }
        }

        BankUtils.parseColorOrNull(fragment.design?.buttonColor)?.let {
            ButtonTintUtils.applyTint(it, binding.btnAction)
        }
        binding.title.text = fragment.getString(R.string.re_name_installment_title)

        binding.btnAction.text = fragment.getString(R.string.re_name_installment_button_text)
        binding.input.addTextChangedListener(ActionButtonTextWatcher(binding.input, fragment, binding))

        // The text is set after the text watcher is added, so the watcher also sees the prefilled
        // title. The selection then places the cursor at its end.
        editText.setText(currentTitle)
        editText.setSelection(currentTitle.length)

        binding.ivClose.setOnClickListener(DismissAndShowKeyboardListener(dialog))
        binding.btnAction.setOnClickListener(ConfirmClickListener(binding, dialog, fragment))

        dialog.behavior.apply {
            isHideable = false
            setFitToContents(true)
        }

        // With isHideable off and cancel off, neither dragging down, back press nor an outside
        // touch closes the sheet.
        dialog.setCancelable(false)

        dialog.setContentView(binding.root)

        dialog.show()

        dialog.setOnDismissListener(EmptyDismissListener2())

        dialog.setOnCancelListener(SheetCancelListener())

        view.postDelayed(PostDelayRunnable(view), 400)
    }

    /**
     * Only re-enables clicks on the view it was given.
     */
    class PostDelayRunnable(val view: View) : Runnable {
        override fun run() {
            ViewUtils.unblockClicks(view)
        }
    }
}
