package ua.telviro.ui.landing.sections

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.LandingSectionSeoText
import ua.telviro.ui.landing.loader.LandingLoader

class SeoTextSectionView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindLandingSection<LandingSectionSeoText> {

    private lateinit var text: TextView

    override fun onFinishInflate() {
        super.onFinishInflate()
        text = findViewById(R.id.text)
    }

    override fun onBindSection(landingLoader: LandingLoader, section: LandingSectionSeoText, position: Int) {
        // Null html leaves the earlier text in place. A recycled view can therefore keep text from
        // a previous section.
        section.html?.let { html ->
            text.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        // As the first section, the top padding is dropped so the text sits flush with the top of
        // the list. Other positions keep their current padding, which a reused view may already
        // have lost.
        if (position == 0) {
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
        }
    }
}
