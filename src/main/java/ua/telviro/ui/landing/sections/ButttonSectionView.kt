/*
 * Renders a landing button section: the label comes from the section text, a click opens the
 * section URL through the deep link dispatcher, and the background color follows the section
 * theme. onFinishInflate finds the button and injects dependencies before any bind. Each bind sets
 * the label, the click listener and the background again, so a reused view keeps nothing from its
 * previous section.
 */
package ua.telviro.ui.landing.sections

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.LandingBaseSection
import ua.telviro.data.rest.entities.api2.LandingBaseSection.Theme
import ua.telviro.data.rest.entities.api2.LandingSectionButton
import ua.telviro.ui.landing.ViewScope
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.view.MKButton
import ua.telviro.utils.ResourcesUtils

class ButttonSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), BindLandingSection<LandingSectionButton> {

    private var button: MKButton? = null

    @Inject
    lateinit var deepLinkDispatcher: DeepLinkDispatcher

    private fun initViews() {
        button = findViewById(R.id.button) as MKButton?
    }

    private fun setTheme(theme: LandingBaseSection.Theme?) {
        // SILVER and PRODUCT share the silver color, and null or any other theme also falls back
        // to silver.
        val themeColor = when(theme) {
            Theme.SILVER, Theme.PRODUCT -> R.color.mk_background_silver
            Theme.WHITE -> R.color.white
            Theme.DARK -> R.color.mk_background_dark
            else -> R.color.mk_background_silver
        }

        // The color resource id is resolved to a color value before it is applied.
        setBackgroundColor(ResourcesUtils.getColor(context, themeColor))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        initViews()
        // Running after initViews is fine, because the dispatcher is read only when the button is
        // clicked.
        ViewScope.viewScope(context).inject(this)
    }

    override fun onBindSection(landingLoader: LandingLoader, section: LandingSectionButton, sectionPos: Int) {
        // The local copy allows the null check to smart-cast the mutable property.
        val button = this.button
        if (button != null) {
            button.text = section.text

            // Without a URL any listener set on an earlier bind is cleared.
            if (!section.url.isNullOrEmpty()) {
                button.setOnClickListener {
                    // The lambda captures the section bound at that moment; a rebind replaces the
                    // listener.
                    deepLinkDispatcher.start(section.url)
                }
            } else {
                button.setOnClickListener(null)
            }
        }

        // The theme is applied even when no button was found.
        setTheme(section.theme)
    }
}
