/*
 * Shows a landing section with a title, a subtitle and an embedded YouTube player, with colours
 * set by the section theme. onFinishInflate looks up the child views and saves their inflated text
 * colours. onBindSection fills in the texts, gives the player a Video holding only the YouTube id,
 * and applies the theme. For the first section it also removes the top padding. All views are
 * lateinit, so binding before inflation finishes throws UninitializedPropertyAccessException.
 */
package ua.telviro.ui.landing.sections

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.LandingBaseSection
import ua.telviro.data.rest.entities.api2.LandingSectionVideo
import ua.telviro.data.rest.entities.api2.Video
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.view.player.MKPlayer
import ua.telviro.utils.ResourcesUtils

class VideoSectionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindLandingSection<LandingSectionVideo> {

    private lateinit var titleView: TextView
    private lateinit var subTitleView: TextView
    private lateinit var player: MKPlayer
    private lateinit var titleTextColors: ColorStateList
    private lateinit var subTitleTextColors: ColorStateList

    private fun initViews() {
        titleView = findViewById(R.id.title)
        subTitleView = findViewById(R.id.subtitle)
        player = findViewById(R.id.player)
        // These colours are saved before any theme touches them, so setTheme can restore them on
        // every bind.
        titleTextColors = titleView.textColors
        subTitleTextColors = subTitleView.textColors
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    /**
     * A null theme is treated as SILVER, and PRODUCT and SILVER share the same silver background.
     * For example, binding DARK and then WHITE leaves the white background with the original
     * inflated text colours.
     */
    private fun setTheme(theme: LandingBaseSection.Theme?) {
        titleView.setTextColor(titleTextColors)
        subTitleView.setTextColor(subTitleTextColors)
        when (theme ?: LandingBaseSection.Theme.SILVER) {
            LandingBaseSection.Theme.PRODUCT, LandingBaseSection.Theme.SILVER -> {
                setBackgroundColor(ResourcesUtils.getColor(context, R.color.mk_background_silver))
            }
            LandingBaseSection.Theme.DARK -> {
                setBackgroundColor(ResourcesUtils.getColor(context, R.color.mk_background_dark))

                // Only DARK changes the text colour; the inflated colours are restored above for
                // every other theme.
                titleView.setTextColor(ResourcesUtils.getColor(context, R.color.white))
                subTitleView.setTextColor(ResourcesUtils.getColor(context, R.color.white))
            }
            LandingBaseSection.Theme.WHITE -> {
                setBackgroundColor(ResourcesUtils.getColor(context, R.color.white))
            }
        }
    }

    override fun onBindSection(landingLoader: LandingLoader, section: LandingSectionVideo, position: Int) {
        titleView.text = section.title
        subTitleView.text = section.subTitle

        // The Video carries only the youtube id taken from section.videoId.
        player.setVideo(Video().apply {
            youtube = section.videoId
        }, "LandingFragment")

        setTheme(section.theme)

        // Only position 0 changes padding: its top padding is set to 0 and the other three sides
        // are left as they are. Other positions keep their current padding.
        if (position == 0) {
            val leftPadding = this@VideoSectionView.paddingLeft
            val topPadding = 0
            val rightPadding = this@VideoSectionView.paddingRight
            val bottomPadding = this@VideoSectionView.paddingBottom

            setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
        }
    }
}
