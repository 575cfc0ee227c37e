/*
 * Shows one market node as a titled row and, when tapped, posts an event to the UI event bus
 * carrying that node and a breadcrumb path string. onFinishInflate looks up titleTextView, so
 * bindTo must run only after inflation. bindTo then stores the node and subtitle, sets the title
 * text and colour, and installs the click listener. onClick reads whatever bindTo stored last.
 */
package ua.telviro.ui.market

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.MarketBreadcrumb
import ua.telviro.data.rest.entities.api2.MarketNode
import ua.telviro.facilities.EventBus
import ua.telviro.utils.ResourcesUtils

class ItemView : RelativeLayout, View.OnClickListener {

    private var marketItem: MarketNode? = null
    lateinit var titleTextView: TextView
    private var subTitle: String? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Joins the non-null breadcrumb names with '>', so names "A", null, "B" give "A>B"; a null
     * list gives null and an empty list gives an empty string.
     */
    private fun buildSubTitleFromBreadcrumbs(breadcrumbs: List<MarketBreadcrumb?>?): String? {
        breadcrumbs ?: return null
        val sb = StringBuffer()

        breadcrumbs.forEach { breadcrumb ->
            if (sb.isNotEmpty()) sb.append('>')

            breadcrumb?.name?.let(sb::append)
        }

        return sb.toString()

    }

    fun bindTo(item: MarketNode?, breadcrumbs: List<MarketBreadcrumb?>?) {
        marketItem = item
        // A null item clears marketItem but leaves the previous subtitle, text, colour and
        // listener in place.
        if (item == null) return
        subTitle = buildSubTitleFromBreadcrumbs(breadcrumbs)

        val nameForView: String? = item.nameForView
        // When nameForView is present, it replaces name as the title and the title also switches
        // to the green colour.
        val isMarketingNameShouldBeShown = nameForView != null
        val itemName = if (isMarketingNameShouldBeShown) {
            nameForView
        } else {
            item.name
        }
        val textColor: Int
        if (isMarketingNameShouldBeShown) {
            textColor = R.color.mid_green
        } else {
            textColor = R.color.market_category_text_color
        }

        titleTextView.text = itemName
        titleTextView.setTextColor(ResourcesUtils.getColor(context, textColor))
        setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Sends the node and subtitle from the most recent bindTo call; the listener exists only
        // after bindTo has run with a non-null item.
        val event = MarketFragment.OnMarketCategoryItemClickEvent(marketItem, subTitle)
        EventBus.postToUi(event)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Assigns the lateinit field; reading it before inflation finishes throws.
        titleTextView = findViewById(R.id.item_title_text)
    }

}
