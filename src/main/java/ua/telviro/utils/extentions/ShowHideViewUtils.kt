/*
 * Binds optional text, a click action or an image link to a view, and hides the view when the
 * value is missing.
 */
package ua.telviro.utils.extentions

import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import ua.telviro.ui.view.MKImageView

fun TextView.setButtonOrHide(text: String?, onClickListener: (() -> Unit)? = null) {
    if (!text.isNullOrEmpty()) {
        setText(text)
        isVisible = true
        // With no listener passed, the old click listener stays in place, and hiding the view does
        // not clear it either.
        if (onClickListener != null)
            setOnClickListener { onClickListener.invoke() }
    }
    else isVisible = false
}

fun Button.setButtonOrHide(text: String?, onClickListener: (() -> Unit)? = null) {
    if (!text.isNullOrEmpty()) {
        setText(text)
        isVisible = true
        if (onClickListener != null)
            setOnClickListener { onClickListener.invoke() }
    }
    else isVisible = false
}

fun MKImageView.setImageViewOrHide(link: String?) {
    // Unlike the text helpers, this also hides the view for a blank link, such as one made only of
    // spaces.
    if (!link.isNullOrBlank()) {
        isVisible = true
        setImageUrl(link)
    }
    else isVisible = false
}

fun TextView.setTextOrHide(text: String?) {
    if (!text.isNullOrEmpty()) {
        setText(text)
        isVisible = true
    }
    else isVisible = false
}
