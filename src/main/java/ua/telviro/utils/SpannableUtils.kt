package ua.telviro.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import ua.telviro.MainApplication
import ua.telviro.R

/**
 * This is a utilities class for use with spannable text.
 */
object SpannableUtils {
    @JvmStatic
    fun applyClickableHtmlLinks(spannedText: Spanned, listener: LinksListener?): Spanned {
        return applyClickableHtmlLinks(spannedText, listener, false, true)
    }

    /**
     * This applies a given listener to all <a> tagged spans in the given Spannable.
     */
    @JvmStatic
    fun applyClickableHtmlLinks(spannedText: Spanned, listener: LinksListener?, noUnderline: Boolean, isBold: Boolean): Spanned {
        // find all of the different spans
        val urlSpans = spannedText.getSpans(0, spannedText.length, URLSpan::class.java)
                ?: // nothing to do
                return spannedText

        // The copy carries the original spans, which are then swapped out per link.
        val spannedTextNew = SpannableString(spannedText)

        // create a clickable span for each one
        for (span in urlSpans) {
            val end = spannedText.getSpanEnd(span)
            val start = spannedText.getSpanStart(span)

            // remove all previous spans
            val oldSpans = spannedTextNew.getSpans(start, end, URLSpan::class.java)
            if (null != oldSpans) {
                for (oldSpan in oldSpans) {
                    spannedTextNew.removeSpan(oldSpan)
                }
            }

            if (!noUnderline) {
                // The original span flags are kept so the replacement behaves the same when text
                // is edited around it.
                spannedTextNew.setSpan(ClickableURLSpanWrapper(listener, span.url), start, end, spannedText.getSpanFlags(span))
            } else {
                spannedTextNew.setSpan(NoUnderlineClickableURLSpanWrapper(listener, span.url, isBold), start, end, spannedText.getSpanFlags(span))
            }
        }

        return spannedTextNew
    }

    /**
     * This class intercepts a click event from a URLSpan's UnderlineSpan and notifies a central listener object.
     */
    class ClickableURLSpanWrapper(listener: LinksListener?, private val mUrl: String) : ClickableSpan() {
        /**
         * Held weakly so a span that outlives its screen does not keep the listener alive; clicks
         * after collection do nothing.
         */
        private val mListener: WeakReference<LinksListener> = WeakReference(listener)

        override fun onClick(widget: View) {
            val listener = mListener.get()
            if (null != listener) {
                listener.onLinkClick(widget, mUrl)
            }
        }
    }

    class NoUnderlineClickableURLSpanWrapper(listener: LinksListener?, private val mUrl: String, private val mIsBold: Boolean) : ClickableSpan() {
        private val mListener: WeakReference<LinksListener?> = WeakReference(listener)

        override fun onClick(widget: View) {
            val listener = mListener.get()
            listener?.onLinkClick(widget, mUrl)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            // The color comes from the application context, so it does not follow an activity
            // theme.
            ds.color = ContextCompat.getColor(MainApplication.getInstance().getApplicationContext(), R.color.clickable_text_color)
            if (mIsBold)
                ds.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    /**
     * The object receives the click events and is a central location to handle them.
     */
    interface LinksListener {
        fun onLinkClick(widget: View, url: String): Boolean
    }
}
