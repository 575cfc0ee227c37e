/*
 * A WebView that renders its page normally while enabled. When disabled, it paints a solid white
 * rectangle over its full size instead of the page. One Paint in the companion object is shared by
 * every instance.
 */
package ua.telviro.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.webkit.WebView

class MKPaymentWebView : WebView {

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {}
    public override fun onDraw(canvas: Canvas) {
        if (isEnabled) {
            super.onDraw(canvas)
        } else {
            // Skipping super.onDraw means the page content is not drawn, only the white fill.
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), mPaint)
        }
    }

    companion object {
        private val mPaint: Paint
        init {
            mPaint = Paint()
            mPaint.color = Color.WHITE
            mPaint.style = Paint.Style.FILL
        }
    }
}
