package com.bank

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.rebbix.telviro.R

/**
 * Слушатель кликов для мульти-чека (MultiCheck).
 *
 * Скрывает клавиатуру, переводит фокус на поле значения и через 400 мс снова показывает клавиатуру.
 */
class MultiCheckFocusClickListener(
    private val root: View
) : View.OnClickListener {
    /**
     * The keyboard is hidden first so the focus change is applied before it is shown again.
     */
    override fun onClick(v: View) {
        ViewUtils.hideKeyboard(v)
        root.findViewById<TextInputEditText?>(R.id.tieMultiCheckValue)?.requestFocus()
        // The delayed show is posted on the clicked view; the delay is 400 ms.
        v.postDelayed({ ViewUtils.showKeyboard(v) }, 400L)
    }
}
