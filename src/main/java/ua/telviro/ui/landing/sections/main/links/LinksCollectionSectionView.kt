/*
 * Shows a landing section that holds a collection of links in a RecyclerView. onFinishInflate
 * binds the layout and injects RestApi and DeepLinkDispatcher through ViewScope. onBindSection
 * then shows the optional title, stores the landing name and builds the layout manager and adapter
 * for the section's items. The view is registered with EventBus only while it is attached to a
 * window.
 */
package ua.telviro.ui.landing.sections.main.links

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.LandingSectionLinksCollection
import ua.telviro.databinding.LandingSectionLinksCollectionBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.landing.ViewScope
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.landing.sections.BindLandingSection
import ua.telviro.utils.DeviceUtils

class LinksCollectionSectionView : LinearLayout, BindLandingSection<LandingSectionLinksCollection> {

    lateinit var binding: LandingSectionLinksCollectionBinding

    @Inject
    lateinit var restApi: RestApi

    @Inject
    lateinit var deepLinkDispatcher: DeepLinkDispatcher

    lateinit var linksCollectionAdapter: LinksCollectionAdapter

    lateinit var landingName: String

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun getLinearLayoutManager(): LinearLayoutManager {
        val llm = LinearLayoutManager(context)
        llm.orientation = LinearLayoutManager.HORIZONTAL
        return llm
    }

    /**
     * Rebuilds the layout manager and adapter on every bind, replacing any earlier ones.
     */
    private fun initView(section: LandingSectionLinksCollection) {
        var wrap = section.wrap
        // On tablets the section never wraps. For example, wrap=true gives a four-column grid on a
        // phone but a single horizontal row on a tablet.
        if (DeviceUtils.isTablet(context)) {
            wrap = false
        }

        val layoutManager: LinearLayoutManager
        if (wrap) {
            // GridLayoutManager extends LinearLayoutManager, so both branches fit the declared
            // type.
            layoutManager = GridLayoutManager(context, 4)
        } else {
            layoutManager = getLinearLayoutManager()
        }

        binding.linksLandingRecyclerView.isNestedScrollingEnabled = false
        binding.linksLandingRecyclerView.layoutManager = layoutManager
        // The same wrap flag goes to the adapter, so item layout matches the chosen manager.
        linksCollectionAdapter = LinksCollectionAdapter(section.items, section.itemType, wrap)
        binding.linksLandingRecyclerView.adapter = linksCollectionAdapter
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with unregister in onDetachedFromWindow, so a detached view receives no events.
        EventBus.register(this)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // binding must be set here, before any onBindSection call, because onBindSection and
        // initView use it without a check.
        this.binding = LandingSectionLinksCollectionBinding.bind(this)
        ViewScope.viewScope(context)
            .inject(this)
    }

    override fun onBindSection(landingLoader: LandingLoader, section: LandingSectionLinksCollection, position: Int) {
        // The title is made visible only when it is non-empty. Otherwise its visibility is left
        // unchanged.
        if (!section.title.isNullOrEmpty()) {
            binding.linksTitle.visibility = View.VISIBLE
            binding.linksTitle.setText(section.title)
        }

        // Falls back to an empty string when the loader has no landing name.
        landingName = landingLoader.landingName ?: ""

        initView(section)
    }
}
