/*
 * Phone input field that keeps a country dial prefix ("+380" or "+48") at the start of the text,
 * caps how many digits can be entered, and reformats the number as it changes. setCountry chooses
 * the prefix, its length (mDstart) and the digit limit. Its first call also installs the input
 * filter, the formatting watcher and select-all-on-focus; before that, only the focus and
 * selection handling is active. On focus the prefix is put into an empty field and a
 * DeviceUtils.getPhone value is shown in the parent layout's hint, and on blur both are undone.
 * The filter, onSelectionChanged and isEmptyPhone all read mDstart, so they follow whichever
 * country was set last.
 */
package ua.telviro.ui.view

import android.content.Context
import android.graphics.Rect
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import ua.telviro.ui.address.CountryUtils
import ua.telviro.utils.DeviceUtils

open class MKPhoneCountryEditText: TextInputEditText {
    /**
     * Created once by initialize and kept first in the filter chain by setFilters; it stays null
     * until setCountry has run.
     */
    private var mInputFilter: InputFilter? = null
    /**
     * Text placed into an empty field on focus; any edit that starts before mDstart must leave the
     * text still beginning with it.
     */
    private var phonePrefix: String = UA_PREFIX
    /**
     * Length of phonePrefix: 4 for "+380" and 3 for "+48". Edits, selections and the empty check
     * treat positions below it as the prefix.
     */
    private var mDstart = 4
    /**
     * Maximum count of characters other than '+', spaces and dashes, with the prefix digits
     * included: 12 leaves nine digits after "380", and 11 leaves nine after "48".
     */
    private var phoneLength = 12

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
     * Acts only when the direct parent is a TextInputLayout. On focus, a null hint becomes the
     * DeviceUtils.getPhone value. A hint without '+' gets " (" + that value + ")" appended, but
     * only when the value starts with '+'.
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
            // On blur the hint is cut two characters before its first '+'. "Phone (+380...)" has
            // '+' at 7, so substring(0, 5) leaves "Phone". A hint whose '+' is at index 0 to 2 is
            // cleared to null, and a hint with no '+' is left as it is.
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
     * Only applies the typeface from the XML attributes; the filter and watcher are installed
     * later, by setCountry.
     */
    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            MKTextView.considerTypefont(this, attrs)
        }
    }

    /**
     * The body runs once. Later setCountry calls return at the null check, because the filter
     * reads phonePrefix, mDstart and phoneLength on every edit and needs no rebuilding.
     */
    private fun initialize() {
        if (mInputFilter != null) {
            return
        }
        // Returning null accepts the edit. Returning dest.subSequence(dstart, dend) puts back the
        // replaced text, which cancels the edit. Returning "" drops the inserted text.
        mInputFilter =
            InputFilter { source, start, end, dest, dstart, dend ->
                // Protects the country prefix and limits the number of entered digits
                if (dstart < mDstart && dest.toString().trim().toString().isNotEmpty()) {
                    // The edit starts inside the prefix of a non-blank field. The text before
                    // dstart plus the insert must begin with phonePrefix and have no '+' past
                    // index 0 (indexOf -1 also passes). Deleting the '0' of "+380 67" gives "+38",
                    // so "0" is returned and the deletion is undone.
                    val clearedSource = "" + dest.subSequence(0, dstart) + source.subSequence(
                        start,
                        end
                    )
                    if (clearedSource.startsWith(phonePrefix, false) && clearedSource.indexOf("+") <= 0) {
                        return@InputFilter null
                    }
                    return@InputFilter dest.subSequence(dstart, dend)
                } else {
                    // Reached for an edit at or after the prefix, or for any edit into a blank
                    // field.
                    var clearedSource = source.subSequence(start, end).toString()

                    // A pasted text holding '+' after an existing leading '+'. With spaces
                    // removed, a lone "+" or a '+' not at index 0 is rejected. Otherwise the first
                    // min(dstart, mDstart) characters are dropped, so "+380671234567" pasted at
                    // dstart 4 becomes "671234567".
                    if (clearedSource.contains("+", false)
                        &&
                        dest.subSequence(0, dstart).toString().startsWith("+", false)
                    ) {
                        clearedSource = clearedSource.replace(" ", "")
                        if (clearedSource.indexOf("+") > 0 || clearedSource.length == 1) {
                            return@InputFilter dest.subSequence(dstart, dend)
                        } else {
                            val position = if (dstart > mDstart) mDstart else dstart

                            // The start index is capped at length - 1, so at least the last
                            // character is returned.
                            return@InputFilter clearedSource.substring(
                                if (position > clearedSource.length - 1) clearedSource.length - 1 else position
                            )
                        }
                    } else {
                        // Length limit. Counts the dest characters other than spaces, dashes and
                        // '+', then subtracts the replaced range dend - dstart, which is measured
                        // in raw characters.
                        val destLength =
                            dest.toString().trim().toString().replace(" ", "").replace("-", "").replace("+", "").length
                        val enteredLength = destLength - (dend - dstart)
                        // With "+380", dest "+380 67 123" counts 8, so 12 - 8 = 4 characters of an
                        // inserted "4567890" may stay, and "4567" is returned.
                        val maxLength = phoneLength - enteredLength
                        if (maxLength <= 0) {
                            return@InputFilter ""
                        } else if (maxLength >= end - start) {
                            return@InputFilter null
                        }
                        var keep = start + maxLength
                        // Backs off one character so a surrogate pair is not split; if nothing is
                        // left, the insert is dropped.
                        if (source[keep - 1].isHighSurrogate()) {
                            --keep
                            if (keep == start) {
                                return@InputFilter ""
                            }
                        }
                        // Spaces and dashes are removed from the returned text, and keep is
                        // counted from start. A '+' at index 0 of a source that starts at 0 adds
                        // one to keep, because '+' is not counted toward the limit. Any other '+'
                        // is removed.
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
            }
        addTextChangedListener(PhoneWatcher.create())
        // Reassigning the current filters goes through the setFilters override, which now puts
        // mInputFilter at the front.
        filters = filters
        setSelectAllOnFocus(true)
    }

    /**
     * Also called from onFocusChanged. On blur, text whose trimmed length is at most mDstart, such
     * as a bare "+380", is cleared, so a field holding only the prefix is left empty.
     */
    fun changePrefixOnFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            if ((text ?: "").isEmpty()) {
                setText(phonePrefix)
            }
        } else {
            if (text.toString().trim().toString().length <= mDstart) {
                setText("")
            }
        }
    }

    /**
     * True for null, empty or prefix-only text. The elvis operator binds tighter than <=, so
     * (length ?: 0) is what gets compared with mDstart.
     */
    val isEmptyPhone: Boolean
        get() = text == null || text!!.length == 0 || text?.toString()?.trim()?.toString()?.length ?: 0 <= mDstart

    /**
     * Hint and prefix are updated before super, so the superclass's focus handling sees the new
     * text.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        changeHintOnFocusChange(gainFocus)
        changePrefixOnFocusChange(gainFocus)
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    /**
     * Moves each selection end up to at least mDstart, so a tap at 2 in "+380 67" lands at 4.
     * Taking min with the text length keeps the target in range when the text is shorter than the
     * prefix. This uses the default mDstart of 4 even before setCountry.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        if (selStart < mDstart || selEnd < mDstart) {
            val ms = min(text?.length ?: 0, mDstart)
            Selection.setSelection(text, max(selStart, ms), max(selEnd, ms))
        }
    }

    /**
     * Any country not Ukraine switches to the Polish prefix. Ukraine uses the "+380" defaults set
     * at construction.
     */
    fun setCountry(country: String) {
        // Only the prefix fields change here; text already in the field is not rewritten to the
        // new prefix.
        if (!CountryUtils.isUkraine(country)) {
            phonePrefix = PL_PREFIX
            mDstart = 3
            phoneLength = 11
        } else {
            phonePrefix = UA_PREFIX
            mDstart = 4
            phoneLength = 12
        }
        initialize()
    }

    /**
     * While mInputFilter is null, including before setCountry, the given filters are set
     * unchanged.
     */
    override fun setFilters(filters: Array<InputFilter>) {
        if (mInputFilter == null) {
            super.setFilters(filters)
        } else {
            // If mInputFilter is already in the given array, the new array replaces the chain
            // unchanged. Otherwise mInputFilter goes first, in front of the given filters.
            if (filters.size != 0) {
                for (inputFilter in filters) {
                    if (mInputFilter == inputFilter) {
                        super.setFilters(filters)
                        return
                    }
                }
            }
            // An empty filters array gives a chain holding only mInputFilter. Every slot is filled
            // above, so filterNotNull only changes the element type to InputFilter.
            val filtersWithMine = arrayOfNulls<InputFilter>(filters.size + 1)
            filtersWithMine[0] = mInputFilter
            for (i in filters.indices) {
                filtersWithMine[i + 1] = filters[i]
            }
            super.setFilters(filtersWithMine.filterNotNull().toTypedArray())
        }
    }

    /**
     * Formatting uses the platform watcher, whose country is fixed when it is constructed; that is
     * why create sets the default locale around the constructor.
     */
    class PhoneWatcher : PhoneNumberFormattingTextWatcher() {
        /**
         * Set while super.afterTextChanged rewrites the Editable, so the nested afterTextChanged
         * calls caused by that rewrite return at once.
         */
        private var mSelfChange = false
        /**
         * Locks on this watcher instance for the whole call.
         */
        @Synchronized
        override fun afterTextChanged(s: Editable) {
            if (mSelfChange) {
                return
            }
            mSelfChange = true
            super.afterTextChanged(s)
            mSelfChange = false
        }

        /**
         * These empty overrides replace the superclass's before-change and on-change logic, so
         * formatting is driven only from afterTextChanged.
         */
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
             * The platform watcher's no-argument constructor takes its country from
             * Locale.getDefault(), so the default is set to uk_UA only for the constructor and is
             * restored afterwards.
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

    companion object {
        /**
         * Their lengths, 4 and 3, are the mDstart values that setCountry pairs with them.
         */
        private const val UA_PREFIX = "+380"
        private const val PL_PREFIX = "+48"
    }
}
