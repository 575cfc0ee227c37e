/*
 * Turns touches on an edit text's right padding into a click callback.
 */
package ua.telviro.utils.extentions

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

@SuppressLint("ClickableViewAccessibility")
fun AppCompatEditText.onRightDrawableClicked(onClicked: (view: AppCompatEditText) -> Unit) {
    this.setOnTouchListener { v, event ->
        var hasConsumed = false
        if (v is AppCompatEditText) {
            // With width 300 and total right padding 48, touches at x 252 or more are consumed,
            // and the callback fires only on ACTION_UP; other touches fall through.
            if (event.x >= v.width - v.totalPaddingRight) {
                if (event.action == MotionEvent.ACTION_UP) {
                    onClicked(this)
                }
                hasConsumed = true
            }
        }
        hasConsumed
    }
}
