/*
 * Phone input field that caps the digit count at 12, or at 11 when the text starts with "4" or
 * "+4", controls how a pasted '+' number joins an existing one, and reformats the text as it
 * changes. Every constructor calls init, which installs the filter and the formatting watcher at
 * once, and setFilters keeps that filter first in the chain. Focus changes only add or remove a
 * DeviceUtils.getPhone value in the parent layout's hint. The text has no fixed prefix, and the
 * selection is not restricted.
 */
package ua.telviro.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Rect
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import kotlin.math.min
import ua.telviro.utils.DeviceUtils

open class MKPhoneEditText : AppCompatEditText {
    /**
     * Set once by initialize during construction; while it is null, setFilters sets the given
     * filters unchanged.
     */
    private var mInputFilter: InputFilter? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle) {
        init(attrs)
    }

    /**
     * Acts only with a TextInputLayout parent. On focus, a null hint becomes the
     * DeviceUtils.getPhone value, and a hint without '+' gets " (" + value + ")" when the value
     * starts with '+'. On blur the hint is cut two characters before its first '+', or cleared
     * when that '+' is at index 0 to 2.
     */
    private fun changeHintOnFocusChange(hasFocus: Boolean) {
        val parent = parent
        if (parent !is TextInputLayout) {
            return
        }
        val textInputParent = parent as TextInputLayout
        if (hasFocus) {
            if (textInputParent.hint == null) {
                textInputParent.hint = DeviceUtils.getPhone(textInputParent.context)
            } else if (!textInputParent.hint.toString().contains("+", false)) {
                val phone = DeviceUtils.getPhone(textInputParent.context)
                if (phone != null && phone.startsWith("+", false)) {
                    textInputParent.hint = textInputParent.hint.toString() + " (" + phone + ")"
                }
            }
        } else if (textInputParent.hint != null) {
            val closeIndex = textInputParent.hint.toString().indexOf("+")
            if (closeIndex > 0 && closeIndex - 2 > 0) {
                val clearedText = textInputParent.hint.toString().substring(0, closeIndex - 2)
                textInputParent.hint = clearedText
            } else if (closeIndex >= 0 && closeIndex - 2 <= 0) {
                textInputParent.hint = null
            }
        }
    }

    /**
     * Applies any typeface from the XML attributes, then installs the filter and watcher, so both
     * are active from construction.
     */
    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            MKTextView.considerTypefont(this, attrs)
        }
        initialize()
    }

    /**
     * The null check keeps a second call from adding another watcher.
     */
    private fun initialize() {
        if (mInputFilter != null) {
            return
        }
        // Returns null to accept the edit, "" to drop the insert, or dest.subSequence(dstart,
        // dend) to put back the replaced text and cancel the edit.
        mInputFilter =
            InputFilter { source, start, end, dest, dstart, dend ->
                // Keeps a single leading '+' and limits digits to the country's phone length
                var clearedSource = source.subSequence(start, end).toString()

                // A pasted text holding '+' after an existing leading '+'. With spaces removed, a
                // lone "+" or a '+' not at index 0 is rejected.
                if (clearedSource.contains("+", false)
                    &&
                    dest.subSequence(0, dstart).toString().startsWith("+", false)
                ) {
                    clearedSource = clearedSource.replace(" ", "")
                    if (clearedSource.indexOf("+") > 0 || clearedSource.length == 1) {
                        return@InputFilter dest.subSequence(dstart, dend)
                    } else {
                        // Otherwise leading characters of the paste are dropped, capped at length
                        // - 1. The count is min(dstart, 4) when the text before dstart starts with
                        // "+3", and min(dstart, 2) otherwise. "+380671234567" pasted at dstart 5
                        // after "+380 " becomes "671234567".
                        val clearedSource1: String? = if(dest.subSequence(0, dstart).toString().startsWith("+3", false)){
                            val position = min(min(dstart, 4), clearedSource.length - 1)
                            clearedSource.substring(position)
                        }else{
                            val position = min(min(dstart, 2), clearedSource.length - 1)
                            clearedSource.substring(position)
                        }
                        return@InputFilter clearedSource1
                    }
                } else {
                    var maxPhoneLength: Int
                    // The limit is chosen from the raw dest text, so an empty field or one
                    // starting with a space gets 12.
                    if(dest.toString().startsWith("+4") || dest.toString().startsWith("4") ){
                        maxPhoneLength = 11
                    }else{
                        maxPhoneLength = 12
                    }
                    // Counts the dest characters other than spaces, dashes and '+', minus the
                    // replaced range. Dest "+48 12" counts 4, so 11 - 4 = 7, and only the first 7
                    // characters of a 10-digit insert at source start 0 are kept.
                    val destLength =
                        dest.toString().trim().toString().replace(" ", "").replace("-", "").replace("+", "").length
                    val phoneLength = destLength - (dend - dstart)
                    val maxLength = maxPhoneLength - phoneLength
                    if (maxLength <= 0) {
                        return@InputFilter ""
                    } else if (maxLength >= end - start) {
                        return@InputFilter null
                    }
                    var keep = start + maxLength
                    // Backs off so a surrogate pair is not split, and drops the insert if nothing
                    // remains.
                    if (source[keep - 1].isHighSurrogate()) {
                        --keep
                        if (keep == start) {
                            return@InputFilter ""
                        }
                    }
                    // Spaces and dashes are removed. A '+' at index 0 of a source that starts at 0
                    // adds one to keep, because '+' is not counted; any other '+' is removed.
                    var text = source.subSequence(start, end).toString().trim().toString()
                    text = text.replace(" ", "")
                    text = text.replace("-", "")
                    if (start == 0 && text[start] == '+') {
                        keep++
                    } else {
                        text = text.replace("+", "")
                    }
                    return@InputFilter text.subSequence(
                        0, if (text.length < keep) text.length else keep
                    )
                }
            }
        addTextChangedListener(PhoneWatcher.create())
        // Reassigning filters goes through setFilters, which now puts mInputFilter first.
        filters = filters
    }

    /**
     * Empty, so onFocusChanged never changes the text itself.
     */
    fun changePrefixOnFocusChange(hasFocus: Boolean) {
    }

    /**
     * Null text, or trimmed text of up to 4 characters such as "+380", counts as empty.
     */
    val isEmptyPhone: Boolean
        get() = (text?.toString()?.trim()?.toString()?.length ?: 0) <= 4

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        changeHintOnFocusChange(gainFocus)
        changePrefixOnFocusChange(gainFocus)
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    /**
     * Adds nothing to the superclass, so the caret may be placed anywhere, including before the
     * '+'.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
    }

    /**
     * Checks this.filters, the current chain, before scanning the given array. If mInputFilter is
     * already in that array, the array is used as is; otherwise mInputFilter is put first. An
     * empty array gives a chain holding only mInputFilter.
     */
    override fun setFilters(filters: Array<InputFilter>) {
        if (mInputFilter == null) {
            super.setFilters(filters)
        } else {
            if (this.filters != null) {
                for (inputFilter in filters) {
                    if (mInputFilter == inputFilter) {
                        super.setFilters(filters)
                        return
                    }
                }
            }
            val filtersWithMine = arrayOfNulls<InputFilter>(filters.size + 1)
            filtersWithMine[0] = mInputFilter
            for (i in filters.indices) {
                filtersWithMine[i + 1] = filters[i]
            }
            super.setFilters(filtersWithMine.filterNotNull().toTypedArray())
        }
    }

    /**
     * Calls that set the support background tint or tint mode have no effect on this view.
     */
    override fun setSupportBackgroundTintList(tint: ColorStateList?) {}
    override fun setSupportBackgroundTintMode(tintMode: PorterDuff.Mode?) {}
    /**
     * The mSelfChange flag skips the nested afterTextChanged calls caused by super's rewrite. The
     * empty callbacks keep the superclass's before-change and on-change logic from running.
     */
    class PhoneWatcher : PhoneNumberFormattingTextWatcher() {
        private var mSelfChange = false
        @Synchronized
        override fun afterTextChanged(s: Editable) {
            if (mSelfChange) {
                return
            }
            mSelfChange = true
            super.afterTextChanged(s)
            mSelfChange = false
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        companion object {
            /**
             * Sets the default locale to uk_UA only around the constructor, because the platform
             * watcher takes its formatting country from the default locale when it is built.
             */
            fun create(): PhoneWatcher {
                val oldLocale = Locale.getDefault()
                Locale.setDefault(Locale("uk", "UA"))
                val phoneWatcher = PhoneWatcher()
                Locale.setDefault(oldLocale)
                return phoneWatcher
            }
        }
    }
}
