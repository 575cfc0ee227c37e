/*
 * On each click, reads the fragment's design button color, which is null when design is null,
 * parses it with parseColorOrNull, applies it to btnNext through applyButtonState, then clears
 * cachedFlag and calls updateCardColors with false.
 */
package com.bank

import android.view.View
import com.google.android.material.button.MaterialButton

class ButtonColorClickListener(
    private val fragment: OpenCreditCardSwitchFormFragment2,
    private val binding: ButtonBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        val button: MaterialButton = this.binding.btnNext

        val design = this.fragment.design
        val buttonColor = design?.buttonColor

        val colorOrNull = BankUtils.parseColorOrNull(buttonColor)

        fragment.applyButtonState(
            true,
            button,
            null,
            colorOrNull
        )

        fragment.cachedFlag = false

        OpenCreditCardSwitchFormFragment2.updateCardColors(fragment, false)
    }
}
