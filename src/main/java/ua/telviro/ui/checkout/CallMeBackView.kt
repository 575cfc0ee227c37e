/*
 * Shows a checkbox row, with an optional info icon that opens a hint dialog. setInfo applies the
 * label, enabled flag and hint from DontCallMeCheckbox along with the given checked value. After
 * that, it reports later changes to an ICheckboxListener. setCheckBoxState picks the checkbox icon
 * and text colour from the checked and enabled pair, and this is repeated on every change. binding
 * is set in onFinishInflate, so setInfo needs an inflated view.
 */
package ua.telviro.ui.checkout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.afollestad.materialdialogs.MaterialDialog
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.order.DontCallMeCheckbox
import ua.telviro.databinding.CallMeBackViewBinding
import ua.telviro.ui.checkout.listeners.ICheckboxListener
import ua.telviro.ui.checkout.listeners.ICloseDialogListener
import ua.telviro.utils.ResourcesUtils

class CallMeBackView : ConstraintLayout {

    lateinit var binding : CallMeBackViewBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int)
            : super(context, attrs, defStyle)

    /**
     * Four drawables cover the checked and enabled combinations, while the text colour depends
     * only on enabled. For example, checked and disabled gives the disabled checked icon with the
     * disabled text colour.
     */
    private fun setCheckBoxState(isChecked: Boolean, isEnabled : Boolean) {
        if(isEnabled) {
            if (isChecked) {
                binding.callMeBackCheckbox.setButtonDrawable(R.drawable.ic_checkon_svg)
            } else {
                binding.callMeBackCheckbox.setButtonDrawable(R.drawable.ic_checkoff)
            }
            binding.callMeBackCheckbox.setTextColor(ResourcesUtils.getColor(context, R.color.charcoal_grey_87))
        } else {
            if (isChecked) {
                binding.callMeBackCheckbox.setButtonDrawable(R.drawable.ic_checkon_svg_disable_2)
            } else {
                binding.callMeBackCheckbox.setButtonDrawable(R.drawable.ic_checkoff_disabled_svg)
            }
            binding.callMeBackCheckbox.setTextColor(ResourcesUtils.getColor(context, R.color.text_color_disabled))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CallMeBackViewBinding.bind(this)
    }

    fun setInfo(dontCallMeCheckbox: DontCallMeCheckbox, isChecked : Boolean, iCheckboxListener : ICheckboxListener){

        // Set with no listener attached (the new one comes below, an earlier call's is dropped), so
        // no listener is told about this initial value.
        binding.callMeBackCheckbox.setOnCheckedChangeListener(null)
        binding.callMeBackCheckbox.isChecked = isChecked

        // Enabled is set before styling, so setCheckBoxState reads the final state of the widget.
        binding.callMeBackCheckbox.isEnabled = dontCallMeCheckbox.enabled

        setCheckBoxState(binding.callMeBackCheckbox.isChecked, binding.callMeBackCheckbox.isEnabled)

        binding.callMeBackCheckbox.setOnCheckedChangeListener { _, isCheckedChangeListener ->
            setCheckBoxState(binding.callMeBackCheckbox.isChecked, binding.callMeBackCheckbox.isEnabled)
            iCheckboxListener.isCheckboxChecked(isCheckedChangeListener)
        }

        binding.callMeBackCheckbox.text = dontCallMeCheckbox.label

        // The icon is visible only when a hint exists; otherwise it is GONE, so an earlier click
        // listener cannot be reached.
        if (dontCallMeCheckbox.hint != null) {
            binding.callMeBackImage.visibility = VISIBLE
            binding.callMeBackImage.setOnClickListener {
                // Each tap builds a new dialog whose custom view is inflated from
                // call_me_back_dialog.
                val dialog = MaterialDialog.Builder(context)
                    .customView(R.layout.call_me_back_dialog, false)
                    .build()

                // The cast assumes that layout's root is a CallMeBackDialogView. Its binding
                // already exists here because inflation has finished.
                val callMeBackDialog = dialog.customView as CallMeBackDialogView

                // The close listener dismisses this particular dialog instance.
                callMeBackDialog.setHint(dontCallMeCheckbox.hint, ICloseDialogListener { dialog.dismiss() })

                dialog.show()
            }
        } else {
            binding.callMeBackImage.visibility = GONE
        }
    }
}
