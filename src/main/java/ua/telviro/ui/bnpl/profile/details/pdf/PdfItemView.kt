/*
 * A FrameLayout row that shows one page bitmap; its view binding is created in onFinishInflate, so
 * bind works only on instances inflated from XML, not on ones built with a constructor in code.
 */
package ua.telviro.ui.bnpl.profile.details.pdf

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ua.telviro.databinding.PdfItemViewBinding

class PdfItemView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    lateinit var binding: PdfItemViewBinding

    fun bind(pdfPage: PdfPage) {
        binding.pdfImageView.setImageBitmap(pdfPage.bitmap)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PdfItemViewBinding.bind(this)
    }

}
