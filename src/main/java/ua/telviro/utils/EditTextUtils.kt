/*
 * Provides input helpers for EditText and TextInputLayout fields: regex patterns for Cyrillic and
 * non-Cyrillic text, a cursor remapper for reformatted digit strings, an add-once filter
 * installer, and listeners that check, mask or reformat text. Each listener holds its
 * TextInputLayout through a WeakReference, so every callback fetches it first and skips the layout
 * work once it has been collected. Errors go through MKCustomizer.setError with either a message
 * or null. The checking listeners flag empty input on focus loss or on the Next action. The text
 * watchers pass null on edits, and the mask and postal-code watchers rewrite the text inside
 * afterTextChanged, guarding against the nested watcher calls that such rewrites cause.
 */
package ua.telviro.utils

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.material.textfield.TextInputLayout

import java.lang.ref.WeakReference
import java.util.regex.Pattern

import ua.telviro.R
import ua.telviro.facilities.EventBus
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKPhoneEditText
import ua.telviro.ui.view.MKToast

object EditTextUtils {
    // «u0410» = А,
    // «u0430» = а,
    // «u0406» = І,
    // «u0456» = і,
    // «u0407» = Ї,
    // «u0457» = ї,
    // «u0404» = Є,
    // «u0454» = є,
    // «u0490» = Ґ,
    // «u0491» = ґ,
    // «u0401» = Ё,
    // «u0451» = ё
    const val UA_CHARACTER_REGEX =
        "[а-яА-ЯіІїЇєЄґҐ'''`\\-&&[^ЫыЭэЁёЪъ]]+"

    // «u0410» = А,
    // «u0430» = а,
    // «u0406» = І,
    // «u0456» = і,
    // «u0407» = Ї,
    // «u0457» = ї,
    // «u0404» = Є,
    // «u0454» = є,
    // «u0490» = Ґ,
    // «u0491» = ґ,
    // «u0401» = Ё,
    // «u0451» = ё,
    // «u0027» = ',
    // «u0060» = `,
    const val CYRILLIC_CHARACTER_REGEX =
        "[а-яА-ЯіІїЇєЄґҐёЁ'''`\\-]+"

    // «u0410» = А,
    // «u0430» = а,
    // «u0406» = І,
    // «u0456» = і,
    // «u0407» = Ї,
    // «u0457» = ї,
    // «u0404» = Є,
    // «u0454» = є,
    // «u0490» = Ґ,
    // «u0491» = ґ,
    // «u0401» = Ё,
    // «u0451» = ё,
    // «u0060» = `,
    // «u2013» = –
    const val CYRILLIC_CHARACTER_REGEX_EXTENDED =
        "[а-яА-ЯіІїЇєЄґҐёЁ'''`\\-–\\s]+"
    /**
     * Unlike the three patterns above, this is a single-character class in a capturing group with
     * no quantifier, so a full match accepts exactly one letter. The patterns above end in + and
     * accept runs, and the first of them uses && to take the bracketed letters out of its class.
     */
    const val CYRILLIC_CHARACTER_SIMPLE =
        "([а-яА-ЯіІїЇєЄґҐёЁ])"
    /**
     * A negated class: runs of any characters except ASCII digits and the listed Cyrillic letters
     * match, so Latin letters, spaces and punctuation all pass, e.g. "ab c" matches but "a1" and
     * "аb" do not.
     */
    const val LATIN_CHARACTER_REGEX =
        "[^0-9а-яА-ЯіІїЇєЄґҐёЁ]+"

    /**
     * Keeps the cursor after the same number of digits once separators have been added or removed.
     * For example, original "1234", cursor 3 and formatted "12-34" give three digits before the
     * cursor, and the scan stops just after the third digit of the formatted text, returning 4.
     * Zero digits before the cursor give 0, which is then raised to minCursorPosition.
     */
    @JvmStatic
    fun calculateNewCursorPosition(
        originalText: String,
        formattedText: String,
        oldCursorPosition: Int,
        minCursorPosition: Int
    ): Int {
        // Clamps the cursor to the text length. A negative cursor makes the range below empty, so
        // it counts zero digits.
        val i =
            Math.min(oldCursorPosition, originalText.length)
        var zerosBefore = 0
        for (k in 0 until i) {
            if (Character.isDigit(originalText[k])) {
                zerosBefore++
            }
        }
        var digitsFromStart = 0
        var newStart = 0
        var j = 0
        val newLength = formattedText.length
        while (j < newLength) {
            if (Character.isDigit(formattedText[j])) {
                digitsFromStart++
                if (digitsFromStart == zerosBefore) {
                    newStart = j + 1
                    break
                }
            }
            // Until the target digit is found, the result trails the last scanned character, so
            // formatted text with fewer digits than zerosBefore yields its full length.
            if (digitsFromStart < zerosBefore) {
                newStart = j + 1
            }
            j++
        }
        // minCursorPosition acts as a floor, e.g. to keep the cursor after a fixed prefix that
        // contains no digits.
        return if (newStart >= minCursorPosition) newStart else minCursorPosition
    }

    /**
     * Appends filter to the view's filters unless an equal one is already present, so repeated
     * calls do not stack the same filter. A null view or filter does nothing.
     */
    @JvmStatic
    fun addInputFilter(view: TextView?, filter: InputFilter?) {
        if (filter != null && view != null) {
            val oldInputFilters =
                view.filters ?: arrayOf()
            var filterExists = false
            for (inputFilter in oldInputFilters) {
                // Uses equals. RegexInputFilter does not override it, so two separately built
                // filters with the same pattern both get added.
                if (filter == inputFilter) {
                    filterExists = true
                    break
                }
            }
            if (!filterExists) {
                // copyOf grows the array by one null slot, which is filled next. The new array
                // then replaces the old one, because the view's filters are only changed through
                // assignment.
                val inputFilters = oldInputFilters.copyOf(oldInputFilters.size + 1)
                inputFilters[inputFilters.size - 1] = filter
                view.filters = inputFilters
            }
        }
    }

    /**
     * Checks only emptiness after trimming, and only on focus loss. Non-empty text never sets or
     * clears an error here, so clearing is left to a text watcher such as RemoveErrorOnTextChange.
     */
    @StabilityInferred(parameters = 0)
    class EmailValidationListener(textInputLayout: TextInputLayout) : View.OnFocusChangeListener {
        private val mTextInputLayout: WeakReference<TextInputLayout?>

        init {
            mTextInputLayout = WeakReference(textInputLayout)
        }

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            val textInputLayout = mTextInputLayout.get()
            if (!hasFocus && textInputLayout != null && v is TextView) {
                val textView = v
                val content = textView.text.toString().trim()
                if (content.length == 0) {
                    MKCustomizer.setError(
                        textInputLayout,
                        textView.context.getString(R.string.must_be_not_empty_error)
                    )
                }
            }
        }
    }

    /**
     * Clears the layout's error after every change, including text set from code, since setText
     * also notifies TextWatchers.
     */
    @StabilityInferred(parameters = 0)
    class RemoveErrorOnTextChange(textInputLayout: TextInputLayout?) :
        TextWatcher {
        private val mTextInputLayout: WeakReference<TextInputLayout?>

        init {
            mTextInputLayout = WeakReference(textInputLayout)
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            val textInputLayout: TextInputLayout? = mTextInputLayout.get()
            if (textInputLayout != null) {
                MKCustomizer.setError(textInputLayout, null)
            }
        }
    }

    @StabilityInferred(parameters = 1)
    class OnEditActionDoneEvent(view: TextView) : EventBus.Event<View>(
        view
    ) {
        /**
         * True when the id of the view returned by get() equals any given id. Calling it with no
         * ids returns false.
         */
        fun isSameIds(vararg resIds: Int): Boolean {
            val view: View = this.get()
            for (resId in resIds) {
                if (view.getId() == resId) {
                    return true
                }
            }
            return false
        }
    }

    @StabilityInferred(parameters = 1)
    class OnEditActionDoneListener : TextView.OnEditorActionListener {
        /**
         * Only IME_ACTION_DONE is handled: it posts the event to the UI bus and returns true,
         * which consumes the action. Other actions return false so the default editor handling
         * still runs.
         */
        override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            return if (actionId == EditorInfo.IME_ACTION_DONE) {
                EventBus.postToUi(OnEditActionDoneEvent(
                    view
                ))
                true
            } else {
                false
            }
        }
    }

    /**
     * Blocks the Next action while the field is empty. Returning true consumes the action, so the
     * default move to the next field does not happen and the error stays visible.
     */
    @StabilityInferred(parameters = 0)
    class NextActionListener(textInputLayout: TextInputLayout?) : TextView.OnEditorActionListener {
        private val mTextInputLayout: WeakReference<TextInputLayout?>

        init {
            mTextInputLayout = WeakReference(textInputLayout)
        }

        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                val textInputLayout: TextInputLayout =
                    mTextInputLayout.get() ?: return false
                val content = v.text.toString().trim()
                // && binds tighter than ||, so isEmptyPhone is read only after the smart cast to
                // MKPhoneEditText.
                if (content.length == 0 || v is MKPhoneEditText && v.isEmptyPhone) {
                    MKCustomizer.setError(textInputLayout, v.context.getString(R.string.must_be_not_empty_error))
                    return true
                }
            }
            return false
        }
    }

    /**
     * Same empty check as NextActionListener, plus a minimum length: mMessage is a string resource
     * id shown when fewer than mCount characters survive the filter below.
     */
    @StabilityInferred(parameters = 0)
    class NextActionListenerWithMessage
        (textInputLayout: TextInputLayout?, private val mMessage: Int, private val mCount: Int) : TextView.OnEditorActionListener {
        private val mTextInputLayout: WeakReference<TextInputLayout?>

        init {
            mTextInputLayout = WeakReference(textInputLayout)
        }

        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                val textInputLayout: TextInputLayout =
                    mTextInputLayout.get() ?: return false
                val content = v.text.toString().trim()
                if (content.length == 0 || v is MKPhoneEditText && v.isEmptyPhone) {
                    MKCustomizer.setError(textInputLayout, v.context.getString(R.string.must_be_not_empty_error))
                    return true
                }
                // Keeps digits and dots only, e.g. "12-3" becomes "123", which fails an mCount of
                // 4. Dots are kept, so "1.2" counts as three characters.
                val numbers = v.text.toString().replace("[^\\d.]".toRegex(), "").trim()
                if (numbers.length < mCount) {
                    MKCustomizer.setError(textInputLayout, v.context.getString(mMessage))
                    return true
                }
            }
            return false
        }
    }

    /**
     * Accepts an insertion only when the whole inserted sequence fully matches mPattern. Otherwise
     * it drops the insertion and reports mError, either as an error on a TextInputLayout or as a
     * short toast on any other view.
     */
    @StabilityInferred(parameters = 0)
    open class RegexInputFilter(input: View?, error: String?, pattern: Pattern) :
        InputFilter {
        val mInputView: WeakReference<View?>
        val mError: String?
        val mPattern: Pattern

        /**
         * The two pattern-only constructors have no view, so rejected input is dropped without any
         * message.
         */
        constructor(pattern: String) : this(null, null, Pattern.compile(pattern))
        constructor(pattern: Pattern) : this(null, null, pattern)
        constructor(input: View?, error: String?, pattern: String) : this(
            input,
            error,
            Pattern.compile(pattern)
        )

        /**
         * The error text is read from resources once, when the filter is built.
         */
        constructor(input: View, errorResId: Int, pattern: String) : this(
            input,
            input.context.resources
                .getString(errorResId),
            Pattern.compile(pattern)
        )

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Empty sources, as in deletions, always pass. The match covers the whole source
            // rather than start..end, so with a pattern ending in +, a pasted "аб1" is rejected as
            // a whole.
            if (source.length == 0 || mPattern.matcher(source).matches()) {
                return null
            }
            val parent = mInputView.get()
            if (parent is TextInputLayout) {
                MKCustomizer.setError(
                    parent,
                    mError
                )
            } else if (parent != null) {
                MKToast.showShort(
                    parent.context, mError
                )
            }
            // Returning "" replaces the inserted range with nothing, whereas null above keeps the
            // source unchanged.
            return ""
        }

        /**
         * Sits below the constructors, but secondary constructors delegate to the primary one, so
         * this runs before any filter call and assigns all three vals.
         */
        init {
            mInputView = WeakReference(input)
            mPattern = pattern
            mError = error
        }
    }

    /**
     * Reformats digits into a two-digit group, a dash and the rest, and clears the layout's error
     * on each edit. All three callbacks are overridden without calling super, so only the logic in
     * this class runs.
     */
    @StabilityInferred(parameters = 0)
    class RemoveErrorPostalCodeOnTextChange
        (textInputLayout: TextInputLayout?) : PhoneNumberFormattingTextWatcher() {
        private val mTextInputLayout: WeakReference<TextInputLayout?>

        private var backspacingFlag = false
        private var editedFlag = false
        private var cursorComplement = 0

        init {
            mTextInputLayout = WeakReference(textInputLayout)
        }

        override fun beforeTextChanged(
            s: CharSequence, start: Int, count: Int, after: Int
        ) {
            // Records how far the cursor sits from the end before the edit, so the cursor can be
            // restored at the same distance from the end after reformatting. A missing layout or
            // edit text counts the cursor as 0.
            cursorComplement =
                s.length - (mTextInputLayout.get()?.editText?.selectionStart ?: 0)
            // we delete a selection or the previous character
            backspacingFlag = count > after
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            val textInputLayout =
                mTextInputLayout.get()
            textInputLayout?.let {
                MKCustomizer.setError(it, null)
            }

            val editLayout = mTextInputLayout.get()
            if (editLayout != null) {
                val editText: EditText = editLayout.editText ?: return

                val str = s.toString()
                // Only digits are kept, so dashes the user typed are dropped before regrouping.
                // For example, "1234567" becomes "12-3456", and the seventh digit is lost.
                val string2 = str.replace("[^\\d]".toRegex(), "")

                if (!editedFlag) {
                    // Six or more digits give digits 0 and 1, a dash, then digits 2 to 5.
                    // Two to five digits give the first two, a dash, then the rest.
                    // Backspacing never reformats, so a dash can be deleted.
                    if (string2.length >= 6 && !backspacingFlag) {
                        // Set before setText because setText triggers this watcher again. On that
                        // nested call editedFlag is true, so the text is not reformatted a second
                        // time and the flag is reset to false.
                        editedFlag = true
                        val ans = (string2.substring(0, 2) + "-"
                                + string2.substring(2, 6))
                        editText.setText(ans)
                        // Restores the cursor at the saved distance from the end of the new text.
                        editText.setSelection(editText.text.length - cursorComplement)
                    } else if (string2.length >= 2 && !backspacingFlag) {
                        editedFlag = true
                        val ans = (string2.substring(0, 2) + "-"
                                + string2.substring(2))
                        editText.setText(ans)
                        editText.setSelection(editText.text.length - cursorComplement)
                    }
                } else {
                    editedFlag = false
                }

            }
        }
    }

    /**
     * Inserts the literal characters of mMask, where '#' marks a user-typed position, as the user
     * types. Deletions and nested calls are left alone.
     */
    @StabilityInferred(parameters = 0)
    class RemoveErrorOnTextWithMaskChange(
        textInputLayout: TextInputLayout?,
        private val mMask: String?
    ) : TextWatcher {
        private val mTextInputLayout: WeakReference<TextInputLayout?>

        /**
         * Guards against re-entry: the append or insert below changes the Editable, which calls
         * afterTextChanged again.
         */
        private var isRunning = false
        private var isDeleting = false

        init {
            mTextInputLayout = WeakReference(textInputLayout)
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            // Any change that removes more than it adds counts as deleting, so a literal that was
            // deleted is not put back straight away.
            isDeleting = count > after
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // An early return also skips clearing the error, so deleting text leaves an existing
            // error in place.
            if (isRunning || isDeleting || mMask == null) {
                return
            }
            isRunning = true
            val length = s.length
            // With mask "##-##": typing "12" gives length 2, where mask[2] is '-', so "-" is
            // appended. If the user removes the dash and types "3", the text "123" has mask[2] as
            // a literal, so the dash is inserted before the 3, giving "12-3". At most one literal
            // is added per change.
            if (length < mMask.length) {
                if (mMask[length] != '#') {
                    s.append(mMask[length])
                } else if (length > 0 && mMask[length - 1] != '#') {
                    s.insert(length - 1, mMask, length - 1, length)
                }
            }
            isRunning = false
            val textInputLayout: TextInputLayout? = mTextInputLayout.get()
            if (textInputLayout != null) {
                MKCustomizer.setError(textInputLayout, null)
            }
        }
    }

    /**
     * Clears the layout's error on each edit and also updates an apply view from the text length.
     * Both views are held weakly.
     */
    @StabilityInferred(parameters = 0)
    class RemoveErrorOnTextChangeAndHideButton(
        textInputLayout: TextInputLayout,
        applyTextView: TextView
    ) : TextWatcher {
        private val mTextInputLayout: WeakReference<TextInputLayout?>
        private val mApplyTextView: WeakReference<TextView?>

        init {
            mTextInputLayout = WeakReference(textInputLayout)
            mApplyTextView = WeakReference(applyTextView)
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        /**
         * Passes UiUtils.setVisible whether the untrimmed text is non-empty, so text made only of
         * spaces counts as content.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val note = mApplyTextView.get()
            if (note != null) {
                UiUtils.setVisible(
                    s.length > 0,
                    note
                )
            }
        }

        override fun afterTextChanged(s: Editable) {
            val textInputLayout: TextInputLayout? = mTextInputLayout.get()
            if (textInputLayout != null) {
                MKCustomizer.setError(textInputLayout, null)
            }
        }
    }

    /**
     * Performs the same focus-loss emptiness check as EmailValidationListener: an error is set
     * when trimmed text is empty, and nothing is cleared otherwise.
     */
    @StabilityInferred(parameters = 0)
    class EmptyListener
        (textInputLayout: TextInputLayout?) : View.OnFocusChangeListener {
        private val mTextInputLayout: WeakReference<TextInputLayout?>

        init {
            mTextInputLayout = WeakReference(textInputLayout)
        }


        override fun onFocusChange(v: View, hasFocus: Boolean) {
            val textInputLayout =
                mTextInputLayout.get()
            if (!hasFocus && textInputLayout != null && v is TextView) {
                val textView = v
                val content = textView.text.toString().trim()
                if (content.length == 0) {
                    MKCustomizer.setError(
                        textInputLayout,
                        textView.context.getString(R.string.must_be_not_empty_error)
                    )
                }
            }
        }
    }
}
