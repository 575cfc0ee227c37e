/*
 * Colors or makes clickable chosen substrings of text shown in Android views. The two span-based
 * highlighters search an accent-stripped, lower-cased copy of the text but put spans on the
 * original text at the same indices. The link helpers find the first occurrence of each label,
 * attach a ClickableSpan to it, and install LinkMovementMethod before setting the text. The
 * string-based highlighter wraps each match in square brackets, then turns the bracket positions
 * into span ranges on the text with the brackets removed.
 */
package ua.telviro.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import java.text.Normalizer
import java.util.Locale
import java.util.Stack
import java.util.regex.Pattern

/**
 * Decomposes the string to NFD so an accented letter becomes a base letter plus combining marks,
 * then deletes the marks; for example "é" becomes "e".
 */
val String.stripAccents: String
    get() {
        val pattern = "\\p{InCombiningDiacriticalMarks}+".toRegex()
        val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
        return temp.replace(pattern, "")
    }

/**
 * Also lower-cases the text and maps "ł", which the mark removal leaves unchanged, to "l".
 */
fun stripAccents(text: String): String =
    text.stripAccents
        .lowercase(Locale.getDefault())
        .replace("ł", "l")

/**
 * Skips blank keywords. Inside with, setSpan and the final this both refer to the new
 * SpannableString.
 */
fun highlightKeywords(highlightColor: Int, message: String, keywords: List<String>): SpannableString =
    with(SpannableString(message)) {

        for (keyword in keywords) {
            if (!keyword.isBlank()) {
                // Every match is found on the accent-stripped, lower-cased text, so all hits ignore
                // accents and case.
                val strippedMessage = stripAccents(message)
                val strippedKeyword = stripAccents(keyword)
                var indexStart = strippedMessage.indexOf(strippedKeyword)
                while (indexStart >= 0) {
                    val colorSpan = ForegroundColorSpan(highlightColor)
                    setSpan(colorSpan, indexStart, indexStart + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The search resumes past the current hit, so overlapping occurrences are not
                    // colored; for example "aa" in "aaa" marks only index 0.
                    indexStart = strippedMessage.indexOf(strippedKeyword, indexStart + keyword.length)
                }
            }
        }
        this
    }

fun highlightText(
    originalText: CharSequence,
    search: String?,
    color: Int
): CharSequence {
    // A null or empty search returns the input as it is, without creating a spannable.
    return if (search.isNullOrEmpty()) {
        originalText
    } else {

        // Accent-free, lower-cased copy of the text used only for matching
        val originalStripped = Normalizer.normalize(originalText, Normalizer.Form.NFD)
            .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
            .lowercase(Locale.ROOT)

        val substringStartIndex = originalStripped.indexOf(search)

        if (substringStartIndex >= 0) {
            val spannableString = SpannableString(originalText)

            var startIndex = substringStartIndex

            while (startIndex >= 0) {
                // Clamps both ends to the original length so setSpan never receives an index past
                // the end of the text.
                val safeStartIndex = Math.min(startIndex, originalText.length)
                val safeEndIndex = Math.min(startIndex + search.length, originalText.length)

                val span = ForegroundColorSpan(color)
                spannableString.setSpan(span, safeStartIndex, safeEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // The next search starts at the end of the current hit, so matches do not overlap.
                startIndex = originalStripped.indexOf(search, safeEndIndex)
            }

            spannableString
        } else {
            originalText
        }
    }
}

/**
 * For each pair, only the first occurrence of the label becomes clickable. Labels that are not
 * found are skipped, and empty text leaves the view untouched.
 */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    if (text.isNotEmpty()) {
        val spannableString = SpannableString(this.text)

        for (link in links) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Collapses any selection to index 0 and redraws the view before calling the
                    // listener. The cast expects the clicked view to be a TextView holding
                    // Spannable text.
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    link.second.onClick(view)
                }
            }
            val startIndexOfLink = this.text.toString().indexOf(link.first)
            if (startIndexOfLink != -1) {
                spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        this.movementMethod = LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }
}

/**
 * Works like makeLinks, but each span draws with linkColor and the given underline setting.
 */
fun TextView.makeLinksColor(linkColor: Int, isUnderlineText: Boolean, vararg links: Pair<String, View.OnClickListener>) {
    if (text.isNotEmpty()) {
        val spannableString = SpannableString(this.text)

        for (link in links) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    link.second.onClick(view)
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.color = linkColor
                    textPaint.isUnderlineText = isUnderlineText
                }
            }
            val startIndexOfLink = this.text.toString().indexOf(link.first)
            if (startIndexOfLink != -1) {
                spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        this.movementMethod = LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }
}

/**
 * Highlights every space-separated part of the query, ignoring case. A null original yields empty
 * text.
 */
fun highlightText(original: String?, query: String?, color: String): Spanned {
    var orig = original ?: ""
    query?.split(" ")?.forEach { queryPart ->
        try {
            if (!queryPart.isNullOrEmpty()) {
                // Pattern.quote matches the part literally, and $1 keeps the original casing; for
                // example the part "ab" turns "Ab" into "[Ab]".
                orig = orig.replace(Regex("(?i)(${Pattern.quote(queryPart)})"), "[$1]")
            }
        } catch (pae: Exception) {
            // A failure on one part is recorded, and the remaining parts are still applied.
            FirebaseCrashlytics.getInstance().recordException(Throwable("PatternSyntaxException - $queryPart"))
        }
    }
    // Each entry is a (start, end) range measured in the text after the brackets are removed.
    val bracketsStack = Stack<Pair<Int, Int>>()
    var counter = 0
    // counter advances only on non-bracket characters. For "x[ab]", '[' pushes (1,1), then a and b
    // raise counter to 3, and ']' replaces the entry with (1,3), which covers "ab" in "xab".
    orig.forEach { char ->
        when (char) {
            '[' -> bracketsStack.push(Pair(counter, counter))  // open bracket, add to stack
            ']' -> if (!bracketsStack.isEmpty()) {
                val openBracketPair = bracketsStack.pop() // close bracket, get open from stack and update close bracket position
                bracketsStack.push(Pair(openBracketPair.first, counter))
            }
            else -> counter++
        }
    }

    // Falls back to gray when isValidColor rejects the color.
    val highlightColor = if(isValidColor(color)) Color.parseColor(color) else Color.GRAY
    // Any brackets already present in the original text are removed here too.
    val spannable = SpannableString(orig.replace(Regex("[\\[\\]]"), ""))
    bracketsStack.forEach { span->
        spannable.setSpan(
            ForegroundColorSpan(highlightColor),
            span.first,
            span.second,
            Spanned.SPAN_USER
        )
    }
    return spannable
}
