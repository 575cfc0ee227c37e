/*
 * Custom LinearLayout that shows one NortazoPostInfoItem as a bulleted line of text, optionally
 * tinted. Its binding is attached only after XML inflation, so bindView works only once
 * onFinishInflate has run.
 */
package ua.telviro.ui.warehouse

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import ua.telviro.data.rest.entities.api2.warehouse.NortazoPostInfoItem
import ua.telviro.databinding.NortazoPostInfoViewBinding
import ua.telviro.utils.isValidColor

class NortazoPostInfoView : LinearLayout {

    /**
     * Assigned in onFinishInflate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NortazoPostInfoViewBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @SuppressLint("SetTextI18n")
    fun bindView(item: NortazoPostInfoItem, textColor: String?) {
        // A null or rejected color leaves the current text color as it was. The check also keeps
        // Color.parseColor from throwing IllegalArgumentException on a malformed string.
        if (textColor != null && isValidColor(textColor)) {
            binding.nortazoPostInfo.setTextColor(Color.parseColor(textColor))
        }
        // For example, item text "Open 9-18" is shown as "• Open 9-18".
        binding.nortazoPostInfo.text = "\u2022 ${item.text}"
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = NortazoPostInfoViewBinding.bind(this)
    }
}
