/*
 * Button-like layout that shows a text label or, while work is running, a progress block, with
 * label texts, progress color, background and text size read from XML. The constructor inflates
 * the layout first, then applies the attributes to the inflated children. startProgress and
 * stopProgress swap the two states and toggle enabled.
 */
package ua.telviro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ua.telviro.R
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.ResourcesUtils

class ProgressButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so lookups happen only after init has inflated the layout; a missing id throws on
     * first access.
     */
    private val progressParent: View by lazy { findViewById<View>(R.id.progress_parent)!! }
    private val progressBar: MKMaterialProgressBar by lazy { findViewById<MKMaterialProgressBar>(R.id.button_progress_bar)!! }
    private val buttonBuyText: MKTextView by lazy { findViewById<MKTextView>(R.id.text)!! }
    private val buttonProgressText: MKTextView by lazy { findViewById<MKTextView>(R.id.progress_text)!! }

    init {
        LayoutInflater.from(context).inflate(R.layout.progress_button, this)

        isClickable = true
        isFocusable = true

        val defaultTextSize = context.resources.getDimensionPixelSize(R.dimen.default_progress_text_size)
        val defaultProgressColor = ResourcesUtils.getColor(context, R.color.mk_green)
        val attrsArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressButton, 0, 0)
        try {
            // Styleable indices: 0 background resource, 1 label, 2 progress color, 3 progress
            // text, 4 text size in pixels.
            val buttonBuyString = attrsArray.getString(1)
            val buttonProgressString = attrsArray.getString(3)
            val progressColor = attrsArray.getColor(2, defaultProgressColor)
            val buttonDrawable = attrsArray.getResourceId(0, 0)
            val textSize = attrsArray.getDimensionPixelSize(4, defaultTextSize)

            // Null or empty strings keep whatever text the layout defines.
            if (!buttonBuyString.isNullOrEmpty()) {
                buttonBuyText.text = buttonBuyString
            }
            if (!buttonProgressString.isNullOrEmpty()) {
                buttonProgressText.text = buttonProgressString
            }

            progressBar.setColor(progressColor)

            // 0 means the attribute was absent, so the background is left unchanged.
            if (buttonDrawable != 0) {
                setBackgroundResource(buttonDrawable)
            }

            // The pixel unit is used because the size was already resolved to pixels, so no
            // further scaling applies.
            buttonBuyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            buttonProgressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

        } finally {
            attrsArray.recycle()
        }
    }

    fun startProgress() {
        UiUtils.show(progressParent)
        UiUtils.hide(buttonBuyText)
        // Disabling keeps taps from firing clicks while progress is shown.
        isEnabled = false
    }

    fun stopProgress() {
        UiUtils.hide(progressParent)
        UiUtils.show(buttonBuyText)
        isEnabled = true
    }

}
