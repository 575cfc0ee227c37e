/*
 * Shows a landing section of SEO tags as a horizontal list, and opens a landing screen for a
 * tapped tag's slug. onFinishInflate sets up the RecyclerView with a SeoTagAdapter whose clicks go
 * to onSeoTagClicked. onBindSection sends the section label to the title of the nearest enclosing
 * LandingView and passes the related items to the adapter.
 */
package ua.telviro.ui.landing.sections

import android.content.Context
import android.util.AttributeSet
import android.view.ViewParent
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.LandingSectionSeoTag
import ua.telviro.data.rest.entities.api2.Related
import ua.telviro.ui.landing.LandingFragment
import ua.telviro.ui.landing.LandingView
import ua.telviro.ui.landing.loader.LandingLoader

class SeoTagSectionView @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindLandingSection<LandingSectionSeoTag> {

    private var recyclerView: RecyclerView? = null

    private var adapter: SeoTagAdapter? = null

    /**
     * Walks up the parent chain until it reaches a LandingView. It returns null when the view is
     * detached or has no such ancestor.
     */
    private fun findLandingView(): LandingView? {
        var p: ViewParent? = parent
        while (p != null) {
            if (p is LandingView) {
                return p
            }
            p = p.parent
        }
        return null
    }

    private fun onSeoTagClicked(related: Related) {
        LandingFragment.showWithSeoTag(context, related.slug)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // The method reference passes each tapped Related on to onSeoTagClicked.
        adapter = SeoTagAdapter(::onSeoTagClicked)
        recyclerView?.adapter = adapter
    }

    override fun onBindSection(landingLoader: LandingLoader, section: LandingSectionSeoTag, position: Int) {
        // With no LandingView ancestor, the title is skipped without error.
        findLandingView()?.setTitle(section.label)

        // A null related list leaves the adapter's previous items in place. An empty list clears
        // the rows.
        section.related?.let { related ->
            adapter?.updateData(related)
        }
    }
}
