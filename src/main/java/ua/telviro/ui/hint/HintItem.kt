/*
 * Shows one Hint as a row with a label, an icon and a coloured left line, and wires two optional
 * actions: the icon opens a dialog with the description, and the row opens the hint's URL.
 * onFinishInflate runs createBinding, then initViews, then injection. A subclass that overrides
 * createBinding without calling super must also override initViews, because the base initViews
 * reads hintItemBinding, which would be unset. Each non-null bind resets the listeners it does not
 * set.
 */
package ua.telviro.ui.hint

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.Hint
import ua.telviro.databinding.HintItemBinding
import ua.telviro.ui.basket.ViewScope
import ua.telviro.ui.view.MKImageView
import ua.telviro.ui.view.MKTextView
import ua.telviro.ui.webview.WebViewFragment

/**
 * ua.telviro.ui.hint.HintItem
 * A hint row (label, icon, coloured left line); subclasses bind their own layouts in
 * [createBinding] and [initViews].
 */
open class HintItem : LinearLayout {

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    lateinit var hintLabel: MKTextView
    lateinit var hintIcon: MKImageView
    var hintLeftLine: View? = null
    var firstItemSeparator: View? = null

    private lateinit var hintItemBinding: HintItemBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * style is the value compared with Hint.style; any other value, null included, falls back to
     * the default colours.
     */
    enum class HintStyle(val style: String) {
        RED("red"),
        GREEN("green")
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        createBinding()
        initViews()
        // If this does not set mDeepLinkDispatcher, bind still works and only leaves the row
        // without its URL action.
        ViewScope.viewScope(context).inject(this)
    }

    open fun createBinding() {
        hintItemBinding = HintItemBinding.bind(this)
    }

    open fun initViews() {
        firstItemSeparator = hintItemBinding.firstItemSeparator
        hintLabel = hintItemBinding.hintLabel
        hintIcon = hintItemBinding.hintIcon
        hintLeftLine = hintItemBinding.hintLeftLine
    }

    /**
     * The text colour is resolved to a colour value, while the left line takes the resource id.
     */
    open fun setHintStyle(textColor: Int, backgroundColor: Int) {
        hintLabel.setTextColor(ContextCompat.getColor(context, textColor))
        hintLeftLine?.setBackgroundResource(backgroundColor)
    }

    fun bind(hint: Hint?, position: Int) {
        // A null hint leaves the row, its colours and its listeners as they were.
        if (hint == null) return

        // The separator is only drawn above the first hint of a list.
        firstItemSeparator?.visibility = if (position == 0) View.VISIBLE else View.GONE

        // Example: style "red" picks the red text and line colours, while "blue" or null picks the
        // default pair.
        when (hint.style) {
            HintStyle.RED.style -> setHintStyle(
                R.color.basket_hint_text_color_red,
                R.color.basket_hint_background_color_red
            )
            HintStyle.GREEN.style -> setHintStyle(
                R.color.basket_hint_text_color_green,
                R.color.basket_hint_background_color_green
            )
            else -> setHintStyle(
                R.color.basket_hint_text_color_default,
                R.color.basket_hint_background_color_default
            )
        }

        if (!hint.label.isNullOrEmpty()) {
            hintLabel.text = hint.label
        }

        if (!hint.icon.isNullOrEmpty()) {
            hintIcon.visibility = View.VISIBLE
            // A recycled row already showing this icon is not reloaded.
            if (hint.icon != hintIcon.originImageUrl) {
                hintIcon.setImageUrl(hint.icon)
            }
        } else {
            hintIcon.visibility = View.GONE
        }

        if (!hint.description.isNullOrEmpty()) {
            hintIcon.setOnClickListener {
                MaterialDialog.Builder(context)
                    .content(hint.description)
                    .positiveText(R.string.ok)
                    .show()
            }
        } else {
            // setOnClickListener(null) does not make a view unclickable once a listener has been
            // set, so clickability is cleared explicitly.
            hintIcon.setOnClickListener(null)
            hintIcon.isClickable = false
        }

        // Checking isInitialized avoids the exception thrown when reading an unset lateinit
        // property; such a row simply gets no click.
        if (!hint.url.isNullOrEmpty() && ::mDeepLinkDispatcher.isInitialized) {
            setOnClickListener {
                // Links the dispatcher cannot handle open as an in-app web page.
                if (!mDeepLinkDispatcher.startDeepLinkIfSupport(Uri.parse(hint.url))) {
                    WebViewFragment.show(context, hint.url)
                }
            }
        } else {
            setOnClickListener(null)
            // As with the icon, the row must drop clickability explicitly, or a reused row would
            // still react to touches.
            isClickable = false
        }
    }
}
