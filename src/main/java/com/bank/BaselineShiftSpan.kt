package com.bank

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Moves the spanned text's baseline by shift times the text ascent: 0 leaves it in place, and a
 * positive value raises it, as SuperscriptSpan does with half the ascent.
 */
class BaselineShiftSpan(private val shift: Float) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.baselineShift += (textPaint.ascent() * shift).toInt()
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.baselineShift += (textPaint.ascent() * shift).toInt()
    }
}
