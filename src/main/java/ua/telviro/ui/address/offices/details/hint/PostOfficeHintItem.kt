/*
 * A hint row view that looks up its text child when inflated and shows one hint string per bind.
 */
package ua.telviro.ui.address.offices.details.hint

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import ua.telviro.databinding.PostOfficeHintHolderBinding

class PostOfficeHintItem : FrameLayout {


    lateinit var binding: PostOfficeHintHolderBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun bind(hint: String) {
        binding.hintItem.text = hint
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // This must run before bind, which reads the binding. A view built in code without
        // inflation never sets it.
        binding = PostOfficeHintHolderBinding.bind(this)
    }
}
