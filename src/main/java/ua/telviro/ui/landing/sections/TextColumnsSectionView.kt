/*
 * Renders a section of text columns on a themed background. onFinishInflate finds the content
 * container. Each onBindSection then sets the background from the theme, caps the content width,
 * rebuilds one TextView per item from HTML, and drops the top padding when the section is first in
 * the list.
 */
package ua.telviro.ui.landing.sections

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.text.HtmlCompat

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.LandingBaseSection
import ua.telviro.data.rest.entities.api2.LandingSectionTextColumns
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.view.MaxWidthLinearLayout
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.ResourcesUtils

class TextColumnsSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindLandingSection<LandingSectionTextColumns> {

    private lateinit var content: MaxWidthLinearLayout

    private fun initViews() {
        content = findViewById(R.id.content)
    }

    private fun setTheme(theme: LandingBaseSection.Theme?) {
        // A null theme falls back to SILVER, and any theme other than WHITE or DARK also gets the
        // silver color.
        val themeColor = when(theme?:LandingBaseSection.Theme.SILVER) {
            LandingBaseSection.Theme.WHITE -> R.color.white
            LandingBaseSection.Theme.DARK -> R.color.mk_background_dark
            else -> R.color.mk_background_silver
        }
        setBackgroundColor(ResourcesUtils.getColor(context, themeColor))
    }

    private fun setupMaxWidth(width: String?){
        try {
            // Width is a dp count held in a string, e.g. "600" becomes 600dp in pixels; a
            // non-numeric value throws and is ignored, and null leaves the current limit in place.
            width?.let {
                content.setMaxContentWidth(DeviceUtils.dpToPx(context, it.toInt()))
            }
        }catch (e: Exception){}
    }

    private fun setupTextItems(section: LandingSectionTextColumns) {
        content.removeAllViews()
        val items = section.items ?: return
        // On the dark background, the title and text are wrapped in a white font tag so they stay
        // readable.
        val darkTheme = section.theme == LandingBaseSection.Theme.DARK
        // getDimension returns pixels, truncated to Int and used as the margin on all four sides
        // of every column.
        val paddingPx = resources.getDimension(R.dimen.app_padding).toInt()
        items.forEach { item ->
            val sb = StringBuilder()
            if(darkTheme)
                sb.append("<font color=#ffffff>")
            sb.append("<big>").append(item?.title).append("</big><br/><br/>")
            sb.append("<small>").append(item?.text)
            if(darkTheme)
                sb.append("</small></font>")
            val html = sb.toString()

            TextView(context).apply {
                text = HtmlCompat.fromHtml(html, 0)
                // Zero width with weight 1 gives every column an equal share of the available
                // space.
                layoutParams = TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
                    setMargins(paddingPx, paddingPx, paddingPx, paddingPx)
                }
                // Items are appended to the children, which are cleared at the start of each
                // bind.
                content.addView(this)
            }

        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    override fun onBindSection(landingLoader: LandingLoader, section: LandingSectionTextColumns, position: Int) {
        setTheme(section.theme)
        setupMaxWidth(section.width)
        setupTextItems(section)
        // Only the first section loses its top padding; the left, right and bottom padding are
        // kept.
        if(position == 0){
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
        }
    }
}
