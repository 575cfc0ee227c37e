package ua.telviro.ui.help.support.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast
import ua.telviro.R
import ua.telviro.databinding.SupportItemViewBinding

/**
 * A row of the support screen: a title with a value under it. With copy_click set, a click on the
 * row copies a value given through [setValue] to the clipboard.
 */
class SupportItemView(context: Context, attrs: AttributeSet?, defStyle: Int) : LinearLayout(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    private val binding: SupportItemViewBinding
    private var copyClick = false

    init {
        orientation = VERTICAL
        binding = SupportItemViewBinding.inflate(LayoutInflater.from(context), this)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.SupportItemView)
            try {
                binding.supportItemTitle.text = a.getString(R.styleable.SupportItemView_title) ?: ""
                binding.supportItemValue.text = a.getString(R.styleable.SupportItemView_value) ?: ""
                copyClick = a.getBoolean(R.styleable.SupportItemView_copy_click, false)
            } finally {
                a.recycle()
            }
        }
    }

    /**
     * Shows [value] without touching the click behaviour.
     */
    fun setValueSimple(value: String?) {
        binding.supportItemValue.text = value ?: ""
    }

    /**
     * Shows [value]; with copy_click set, a click copies it to the clipboard.
     */
    fun setValue(value: String?) {
        setValueSimple(value)
        if (copyClick && value != null) {
            setOnClickListener {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(value, value))
                Toast.makeText(context, context.getString(R.string.copied_to_clipboard, value), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
