/*
 * Renders a landing paragraph section: an HTML title, subtitle and body text inside a layout whose
 * content width can be capped. onFinishInflate looks up the three text views, saves their inflated
 * text colors and reads the body offset. onBindSection then applies the theme colors, binds the
 * text, sets the maximum width and clears the top padding of the first section. The saved colors
 * let a non-dark theme undo an earlier dark bind.
 */
package ua.telviro.ui.landing.sections

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.TextView

import androidx.core.text.HtmlCompat


import ua.telviro.R
import ua.telviro.data.rest.entities.api2.LandingBaseSection.Theme
import ua.telviro.data.rest.entities.api2.LandingSectionParagraph
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MaxWidthLinearLayout
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.ResourcesUtils

class ParagraphSectionView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaxWidthLinearLayout(context, attrs, defStyleAttr), BindLandingSection<LandingSectionParagraph> {

    private lateinit var mTitle: TextView
    private lateinit var mSubTitle: TextView
    private lateinit var mText: TextView
    // Top padding in pixels placed above non-empty body text, read from app_padding_double in
    // onFinishInflate.
    private var mTitleOffset: Int = 0
    // The inflated color lists kept here are restored by setTheme for any non-dark theme after the
    // view was previously bound dark.
    private lateinit var mTitleColors: ColorStateList
    private lateinit var mSubTitleColors: ColorStateList
    private lateinit var mTextColors: ColorStateList

    // Null or empty text becomes null, which clears and hides the view. Otherwise the HTML is
    // parsed in legacy mode, and the view is shown only if the parsed text is non-empty.
    private fun bindHtmlText(textView: TextView, text: String?) = with(textView) {
        val htmlText = text?.ifEmpty {
            null
        }?.let {
            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        setText(htmlText)

        UiUtils.setVisible(textView.text.isNotEmpty(), textView)
    }

    private fun bindTextFields(section: LandingSectionParagraph) {
        bindHtmlText(mTitle, section.title)
        bindHtmlText(mSubTitle, section.subTitle)

        //offset
        section.text?.let {
            if (it.isNotEmpty()) {
                mText.setPadding(mText.paddingLeft, mTitleOffset, mText.paddingRight, mText.paddingBottom)
            }
        }

        bindHtmlText(mText, section.text)
    }

    private fun initViews() {
        mTitle = findViewById(R.id.landing_supplier_paragraph_title)
        mSubTitle = findViewById(R.id.landing_supplier_paragraph_subtitle)
        mText = findViewById(R.id.landing_supplier_paragraph_text)
        mTitleColors = mTitle.textColors
        mSubTitleColors = mSubTitle.textColors
        mTextColors = mText.textColors
    }

    // A null theme falls back to SILVER. DARK uses a white title with white_light subtitle and
    // body, and every other theme restores the saved inflated colors.
    private fun setTheme(theme: Theme?) = with(theme ?: Theme.SILVER) {
        setBackgroundColor(ResourcesUtils.getColor(context, when (this@with) {
            Theme.WHITE -> R.color.white
            Theme.DARK -> R.color.mk_background_dark
            else -> R.color.mk_background_silver
        }))

        if (this == Theme.DARK) {
            mTitle.setTextColor(ResourcesUtils.getColor(context, R.color.white))
            mSubTitle.setTextColor(ResourcesUtils.getColor(context, R.color.white_light))
            mText.setTextColor(ResourcesUtils.getColor(context, R.color.white_light))
        } else {
            mTitle.setTextColor(mTitleColors)
            mSubTitle.setTextColor(mSubTitleColors)
            mText.setTextColor(mTextColors)
        }
    }

    // Runs only while no positive maximum width is set, so the first positive value bound stays.
    // For example, "320" becomes 320 dp in pixels, while a non-numeric string is sent to
    // Crashlytics and gives 0.
    private fun setupMaxWidth(maxWidth: String?) {
        if (maxContentWidth <= 0 && !maxWidth.isNullOrEmpty()) {
            runCatching {
                DeviceUtils.dpToPx(context, maxWidth.toInt())
            }.onFailure {
                FirebaseCrashlytics.getInstance().recordException(it)
            }.getOrDefault(0).let {
                maxContentWidth = it
                requestLayout()
            }
        }
    }

    // Only the section at position 0 loses its top padding; sections at other positions keep
    // theirs.
    private fun setupTopPadding(position: Int) {
        if (position == 0) {
            setPadding(this.paddingLeft, 0, this.paddingRight, this.paddingBottom)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        mTitleOffset = resources.getDimensionPixelOffset(R.dimen.app_padding_double)
    }

    // Expects onFinishInflate to have run first, because setTheme and bindTextFields use the
    // lateinit views and saved colors.
    override fun onBindSection(landingLoader: LandingLoader, section: LandingSectionParagraph, position: Int) {
        setTheme(section.theme)
        bindTextFields(section)
        setupMaxWidth(section.maxWidth)
        setupTopPadding(position)
    }
}
