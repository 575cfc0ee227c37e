/*
 * Text view that applies a font named in XML and can act as a checkable item whose checked flag
 * shows up in its drawable state. Every constructor funnels into init, which creates the
 * CheckableImpl delegate and sets the font through considerTypefont. The Checkable methods forward
 * to that delegate, and onCreateDrawableState merges in the checked state whenever it reports
 * true.
 */
package ua.telviro.ui.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import ua.telviro.R
import ua.telviro.ui.tools.CheckableImpl
import ua.telviro.ui.tools.Typefaces

open class MKTextView : AppCompatTextView, Checkable {

    private var checkable: Checkable? = null
    private var isInited = false

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    private fun init(attrs: AttributeSet?){

        // Guard so the delegate and font are set up at most once per instance.
        if (isInited) {
            return
        }

        isInited = true

        checkable = CheckableImpl(this)

        MKTextView.considerTypefont(this, attrs)
    }

    // protect from NPE
    override fun getText(): CharSequence {
        return super.getText() ?: ""
    }

    override fun isChecked(): Boolean {
        // The delegate is null until init has run, so earlier calls read false and setChecked or
        // toggle do nothing.
        return checkable?.isChecked ?: false
    }

    override fun setChecked(checked: Boolean) {
        checkable?.isChecked = checked
    }

    override fun toggle() {
        checkable?.toggle()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested because mergeDrawableStates writes into the returned array
        // and needs room for the checked state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked()) {
            return View.mergeDrawableStates(drawableState, CheckableImpl.CHECKED_STATE)
        }
        return drawableState
    }

    fun setTypefont(font: String) {
        typeface = Typefaces.get(context, font)
        paintFlags = paintFlags or Paint.SUBPIXEL_TEXT_FLAG
    }

    fun setStyle(style: FontStyle) {
        // Unlike setTypefont, this leaves the paint flags as they are.
        typeface = Typefaces.get(context, resources.getString(style.fontResourceId))
    }

    enum class FontStyle(@StringRes @get:StringRes val fontResourceId: Int) {
        BOLD(R.string.font_name_roboto_bold),
        PANGEA_COND_BOLD(R.string.font_name_pangea_cond_bold),
        REGULAR(R.string.font_name_roboto_regular),
        MEDIUM(R.string.font_name_roboto_medium),
        LIGHT(R.string.font_name_roboto_light)
    }

    companion object {

        @JvmStatic
        fun considerTypefont(textView: TextView, attrs: AttributeSet?) {

            // In the layout editor preview nothing is applied, so the view keeps the typeface it
            // already has.
            if (textView.isInEditMode) {
                return
            }

            val context = textView.context
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MKTextView, 0, 0)

            try {

                // Index 0 of the MKTextView styleable holds the font name; when the attribute is
                // absent or attrs is null, the Roboto regular name from resources is used.
                val fontName = typedArray.getString(0)

                textView.typeface =
                    Typefaces.get(context, fontName ?: context.getString(R.string.font_name_roboto_regular))

                textView.paintFlags = textView.paintFlags or Paint.SUBPIXEL_TEXT_FLAG
            } finally {
                typedArray.recycle()
            }
        }
    }
}
