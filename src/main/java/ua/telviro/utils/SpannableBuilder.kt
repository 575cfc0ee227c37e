/*
 * Narrows SpannableStringBuilder's append return types to this class, so chained calls keep the
 * subtype.
 */
package ua.telviro.utils

import android.text.SpannableStringBuilder

/**
 * Simple util that extends SpannableStringBuilder and implements CharSequence
 *
 */

class SpannableBuilder : SpannableStringBuilder() {

    override fun get(index: Int): Char {
        return super.get(index)
    }

    override val length: Int
        get() = super.length

    public override fun append(text: CharSequence?): SpannableBuilder {
        super.append(text)
        return this
    }

    public override fun append(text: CharSequence?, what: Any, flags: Int): SpannableBuilder {
        // The length before appending is the span start: with "ab" present, appending "cd" spans 2
        // to 4.
        val len = this.length
        append(text)
        setSpan(what, len, this.length, flags)
        return this
    }
}
