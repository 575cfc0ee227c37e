/*
 * Builds Android TextView widgets from HTML strings and hosts them in Compose through AndroidView.
 * Each composable parses the markup into a Spanned and styles the view from font, dimension and
 * color resources. The linked variants also pass the Spanned and a listener to
 * SpannableUtils.applyClickableHtmlLinks and then enable link movement. createLinkedTextView and
 * createTermsTextView hold the view-building steps, so their composables only wrap them.
 * parseColor turns a color string into an ARGB int.
 */
package ua.telviro.ui.compose

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat

import ua.telviro.R
import ua.telviro.utils.SpannableUtils

@Composable
fun HtmlText(text: String, @FontRes fontRes: Int, @ColorRes colorRes: Int, @DimenRes sizeRes: Int) {
    // All setup runs inside factory, which AndroidView calls when it first creates the view, so
    // the parameter values are read at that point.
    AndroidView(factory = { context ->
        TextView(context).apply {
            setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
            typeface = ResourcesCompat.getFont(context, fontRes)
            // getDimension already returns pixels for the current density, so the size is passed
            // as raw pixels to avoid scaling it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(sizeRes))
            setTextColor(ContextCompat.getColor(context, colorRes))
        }
    })
}

@Composable
fun HtmlTextLinked(text: String, linksListener: SpannableUtils.LinksListener?) {
    AndroidView(factory = { context ->
        createLinkedTextView(text, linksListener, context)
    }, modifier = Modifier)
}

// isPassNightMode is accepted but not used when building the view
@Composable
fun HtmlTextLinked(
    text: String,
    @FontRes fontRes: Int,
    @DimenRes sizeRes: Int,
    linksListener: SpannableUtils.LinksListener,
    isPassNightMode: Boolean,
) {
    AndroidView(factory = { context ->
        TextView(context).apply {
            typeface = ResourcesCompat.getFont(context, fontRes)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(sizeRes))
            val spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            setText(SpannableUtils.applyClickableHtmlLinks(spanned, linksListener))
            // Without LinkMovementMethod the TextView does not send touches to clickable spans, so
            // the links would show but not react.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }, modifier = Modifier)
}

@SuppressLint("ResourceAsColor")
@Composable
fun TermsHtmlTextLinked(text: String, linksListener: SpannableUtils.LinksListener) {
    AndroidView(factory = { context ->
        createTermsTextView(text, linksListener, context)
    }, modifier = Modifier)
}

private fun createTermsTextView(text: String, linksListener: SpannableUtils.LinksListener, context: Context): TextView {
    val textView = TextView(context)
    // The low alpha and a link color that matches the body text make the terms text and its links
    // appear as one faded block.
    textView.alpha = 0.36f
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_little))
    val colorDimGray = ContextCompat.getColor(context, R.color.charcoal_grey)
    textView.setTextColor(colorDimGray)
    textView.setLinkTextColor(colorDimGray)
    val spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    textView.setText(SpannableUtils.applyClickableHtmlLinks(spanned, linksListener))
    textView.movementMethod = LinkMovementMethod.getInstance()
    return textView
}

fun createLinkedTextView(text: String, linksListener: SpannableUtils.LinksListener?, context: Context): TextView {
    val textView = TextView(context)
    val spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    textView.setText(SpannableUtils.applyClickableHtmlLinks(spanned, linksListener))
    textView.movementMethod = LinkMovementMethod.getInstance()
    return textView
}

// Falls back to black when the string is missing or cannot be parsed
fun parseColor(colorString: String?): Int {
    var color = Color.BLACK
    if (colorString != null) {
        try {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives
            // opaque red, while a string it cannot parse throws and leaves color at black.
            color = Color.parseColor(colorString)
        } catch (e: Exception) {
        }
    }
    return color
}
