/*
 * Shows a promo landing section with an image, three text lines and a button that opens the
 * section's URL through the injected deep-link dispatcher. onFinishInflate first looks up the
 * child views and then injects, so both are done before any onBindSection call. Each bind applies
 * the section's theme colors and texts. The same view can be bound again with another section, so
 * a bind overwrites everything it sets, including the button listener.
 */
package ua.telviro.ui.landing.sections

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import ua.telviro.R
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.LandingBaseSection.Theme
import ua.telviro.data.rest.entities.api2.LandingSectionPromo
import ua.telviro.ui.landing.ViewScope
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.view.MKButton
import ua.telviro.ui.view.MKImageView
import ua.telviro.utils.ResourcesUtils
import javax.inject.Inject

class PromoSectionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindLandingSection<LandingSectionPromo> {

    /**
     * Filled by the injection in onFinishInflate. Because the field is lateinit, reading it before
     * then throws.
     */
    @Inject
    lateinit var deepLinkDispatcher: DeepLinkDispatcher

    private lateinit var image: MKImageView
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var bottom: TextView
    private lateinit var button: MKButton

    /**
     * The inflated layout must contain all five ids. Each lookup is cast to the declared field
     * type.
     */
    private fun initViews() {
        title = findViewById(R.id.title)

        description = findViewById(R.id.description)
        bottom = findViewById(R.id.bottom)

        image = findViewById(R.id.image)
        button = findViewById(R.id.button)
    }

    /**
     * A null theme falls back to SILVER. WHITE gives a white background with charcoal text, DARK
     * gives a dark background with white text, and any other value gets a silver background with
     * charcoal text. The button and image are not recolored.
     */
    private fun setTheme(theme: Theme?) {
        // Each branch yields a pair of color resource ids, background first and text second, which
        // are destructured here.
        val (colorBg: Int, colorText: Int) = when (theme ?: Theme.SILVER) {
            Theme.WHITE -> {
                R.color.white to R.color.charcoal_grey_87
            }
            Theme.DARK -> {
                R.color.mk_background_dark to R.color.white
            }
            else -> {
                R.color.mk_background_silver to R.color.charcoal_grey_87
            }
        }

        setBackgroundColor(ResourcesUtils.getColor(context, colorBg))

        val color = ResourcesUtils.getColor(context, colorText)

        title.setTextColor(color)
        description.setTextColor(color)
        bottom.setTextColor(color)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        // Injection comes after the view lookups, so by the first bind both the views and the
        // dispatcher are set.
        ViewScope.viewScope(context).inject(this)
    }

    override fun onBindSection(landingLoader: LandingLoader, section: LandingSectionPromo, position: Int) {
        setTheme(section.theme)

        image.setImageUrl(section.imageUrl)
        title.text = section.titleText
        description.text = section.descriptionText
        bottom.text = section.bottomText
        button.text = section.buttonText

        // A listener is only set when a URL is present. Otherwise, a listener set by an earlier
        // bind on a recycled view is cleared.
        if (!section.buttonUrl.isNullOrEmpty()) {
            button.setOnClickListener {
                // Uses the buttonUrl of the section captured at this bind, so a later bind with a
                // new listener replaces it.
                deepLinkDispatcher.start(section.buttonUrl)
            }
        } else {
            button.setOnClickListener(null)
        }
    }
}
