/*
 * Drives a two-step PIN change: the first complete entry is stored and the screen animates over to
 * the repeat step, and a later complete entry is compared with it by the fragment's view model.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changepin.ChangePinFragment
import com.bank.creditdnepr.view.PinView

class ChangePinListener(
  private val changePinFragment: ChangePinFragment,
  private val binding: FragmentChangeCardPinBinding,
) : PinView.PinListener {

  override fun onPinChanged(pin: String, isComplete: Boolean) {
    if (!isComplete) return
    with(changePinFragment) {
      when {
        isCreatingPin -> {
          this@ChangePinListener.binding.keyboardView.disable()
          createPin = pin
          // The fragment's own binding drives the switch to the repeat step
          binding.run {
            isAnimationRunning = true
            isCreatingPin = false
            llCreatePin.startAnimation(leftCreateAnimation)
            llRepeatPin.show()
            llRepeatPin.startAnimation(leftRepeatAnimation)
          }
        }

        // Taken only while isAnimationRunning is still true; with neither flag set, a complete
        // entry does nothing.
        isAnimationRunning -> {
          repeatPin = pin
          viewModel.comparePins(createPin, repeatPin)
        }
      }
    }
  }

  override fun onEmptyChanged(isEmpty: Boolean) {
    binding.keyboardView.setBackspaceDimmed(isEmpty)
  }
}
