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
    private var initialPaddingTop = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        text = findViewById(R.id.text)
        initialPaddingTop = paddingTop
    }

    override fun onBindSection(landingLoader: LandingLoader, section: LandingSectionSeoText, position: Int) {
        // Null html clears the text, so a recycled view shows nothing from a previous section.
        text.text = section.html?.let { html ->
            HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        // As the first section, the top padding is dropped so the text sits flush with the top of
        // the list. Other positions get back the top padding the view was inflated with.
        setPadding(paddingLeft, if (position == 0) 0 else initialPaddingTop, paddingRight, paddingBottom)
    }
}
