/*
 * Runs on every global layout pass of the cash credit amount screen. It enables the Next button
 * only when the soft keyboard seems closed and the fragment's isNextEnabled allows moving on. The
 * button colour comes from artificiallyDisableButton when it is set.
 */
package com.bank

import android.graphics.Rect
import android.util.TypedValue
import android.view.ViewTreeObserver

// Обновляет состояние кнопки «Далее» в зависимости от того, открыта ли клавиатура.
class KeyboardVisibilityListener(val fragment: CashCreditEnterAmountFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val rootView = fragment.rootView
        if (rootView != null) {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootView.height
            // This is the height hidden below the visible window frame. For example, a root of
            // 2000 px with a frame bottom of 1200 px gives 800 px.
            val keypadHeight = screenHeight - rect.bottom
            // The 148 dp threshold becomes 407 px at density 2.75, so 800 px counts as the
            // keyboard showing.
            val keypadHeightPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                148f,
                fragment.resources.displayMetrics,
            ).toInt()
            val isKeyboardShowing = keypadHeight > keypadHeightPx
            // The button is only touched while the fragment still has a view.
            if (fragment.view != null) {
                val enable = !isKeyboardShowing && fragment.isNextEnabled
                val design = fragment.artificiallyDisableButton
                BaseFragment2.applyButtonState(
                    fragment,
                    enable,
                    fragment.binding.btnNext,
                    null,
                    CurrencyFormatter.parseColorOrNull(
                        design?.buttonColor,
                    ),
                    44,
                )
            }
        }
    }
}
