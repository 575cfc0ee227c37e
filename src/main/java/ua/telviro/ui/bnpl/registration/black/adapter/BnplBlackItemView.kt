/*
 * Row view that looks up its child views once after inflation and sets the single text on each
 * bind call. bind needs onFinishInflate to have run first, because binding is lateinit.
 */
package ua.telviro.ui.bnpl.registration.black.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ua.telviro.databinding.BnplBlackItemViewBinding

/**
 * A row of the BNPL Black screen's list: one line of text.
 */
class BnplBlackItemView(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    /**
     * Assigned only in onFinishInflate. A row built in code and never inflated from XML throws on
     * bind.
     */
    private lateinit var binding: BnplBlackItemViewBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BnplBlackItemViewBinding.bind(this)
    }

    fun bind(text: String) {
        binding.bnplItemTextView.text = text
    }
}
