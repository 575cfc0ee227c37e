package ua.telviro.ui.landing.sections

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.LandingSectionMessage
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.tools.UiUtils

class MessageSectionView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindLandingSection<LandingSectionMessage> {

    private lateinit var mTextMessageInfo: TextView

    private fun initViews() {
        mTextMessageInfo = findViewById(R.id.landing_supplier_message_info)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    override fun onBindSection(landingLoader: LandingLoader, section: LandingSectionMessage, position: Int) {
        // A missing message type is treated as INFO.
        val messageType = section.messageType ?: LandingSectionMessage.MessageType.INFO
        val message = section.text
            ?.takeIf { it.isNotEmpty() }
            ?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }

        // Both absent text and markup that renders to no characters hide the whole section.
        if (message.isNullOrEmpty()) {
            UiUtils.hide(this)
        } else {
            when (messageType) {
                LandingSectionMessage.MessageType.INFO -> {
                    mTextMessageInfo.text = message
                    UiUtils.show(mTextMessageInfo)

                    // The first section on the page drops its top padding to sit flush with the
                    // top.
                    if (position == 0) {
                        setPadding(this.paddingLeft, 0, this.paddingRight, this.paddingBottom)
                    }
                }
            }
        }
    }
}
