/*
 * Applies one regular font to snackbar text, TextInputLayout errors and, by reflection, a static
 * Typeface field. The font is named by the font_name_roboto_regular string and loaded through
 * Typefaces. getTypeface is the single source of that font, and TypefaceSpan carries its result
 * into spanned text so error messages render in it.
 */
package ua.telviro.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.widget.Button
import android.widget.TextView

import androidx.core.view.ViewCompat

import ua.telviro.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

import ua.telviro.ui.tools.Typefaces

object MKCustomizer {

    @JvmStatic
    fun customize(snackbar: Snackbar) {
        // Looks up the Snackbar ids through the app's R class; the text view must exist, the
        // action button may be absent.
        val view = snackbar.view.findViewById<TextView>(R.id.snackbar_text)!!
        view.typeface = getTypeface(snackbar.view.context)
        val action = snackbar.view.findViewById(R.id.snackbar_action) as Button?
        action?.typeface = getTypeface(snackbar.view.context)
    }

    @JvmStatic
    fun getTypeface(c: Context): Typeface? {
        val fontName = c.getString(ua.telviro.R.string.font_name_roboto_regular)
        return Typefaces.get(c, fontName)
    }

    @SuppressLint("PrivateApi")
    private fun replaceFont(staticTypefaceFieldName: String, newTypeface: Typeface?) {
        try {
            // Overwrites a static field of Typeface, named by the caller, with the new face;
            // set(null, …) works because the field is static. Only a missing field or denied
            // access is caught, and then the field stays as it was.
            val staticField = Typeface::class.java.getDeclaredField(staticTypefaceFieldName)
            staticField.isAccessible = true
            staticField.set(null, newTypeface)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

    }

    @JvmStatic
    fun setDefaultFont(context: Context, staticTypefaceFieldName: String) {
        val regular = getTypeface(context)
        replaceFont(staticTypefaceFieldName, regular)
    }

    @JvmStatic
    fun setError(textInputLayout: TextInputLayout?, error: String?) {
        if (textInputLayout == null) return
        // Null or blank text turns the error off instead of showing an empty message.
        if (error == null || error.isBlank()) {
            textInputLayout.isErrorEnabled = false
            textInputLayout.error = null
        } else {
            val typefaceSpan = TypefaceSpan(textInputLayout.context)
            val builder = SpannableStringBuilder(error)
            builder.setSpan(typefaceSpan, 0, error.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textInputLayout.error = builder
        }
        // Runs in both branches and clears the edit text's background tint; without an edit text
        // it returns here.
        ViewCompat.setBackgroundTintList(textInputLayout.editText ?: return, null)
    }

    /**
     * Sets the typeface in both draw and measure state, so measured widths match the drawn text;
     * the typeface is fetched once, at construction.
     */
    class TypefaceSpan(c: Context) : MetricAffectingSpan() {

        private val mTypeface = MKCustomizer.getTypeface(c)

        override fun updateDrawState(tp: TextPaint) {
            tp.typeface = mTypeface
            tp.flags = tp.flags or Paint.SUBPIXEL_TEXT_FLAG
        }

        override fun updateMeasureState(p: TextPaint) {
            p.typeface = mTypeface
            p.flags = p.flags or Paint.SUBPIXEL_TEXT_FLAG
        }
    }
}
