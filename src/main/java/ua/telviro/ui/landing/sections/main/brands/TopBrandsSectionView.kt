/*
 * Renders a landing top-brands section: a header with an optional title and an optional link to
 * the full brands screen, above a horizontal list of brand cards. onFinishInflate must run before
 * onBindSection because it creates the binding that onBindSection uses. The view is registered on
 * the EventBus only while it is attached to a window. Each bind with a non-empty brand list builds
 * a fresh adapter over a new copy of the brands.
 */
package ua.telviro.ui.landing.sections.main.brands

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.CollectionUtils2
import ua.telviro.data.rest.entities.api2.LandingSectionTopBrands
import ua.telviro.data.rest.entities.api2.campaign.models.LandingBrand
import ua.telviro.databinding.LandingSectionTopBrandsBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.brands.BrandsFragment
import ua.telviro.ui.landing.ViewScope
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.landing.sections.BindLandingSection

class TopBrandsSectionView : LinearLayout, BindLandingSection<LandingSectionTopBrands> {
    lateinit var landingName: String

    lateinit var binding: LandingSectionTopBrandsBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr)

    private fun initView(brands: ArrayList<LandingBrand>) {
        val linearLayoutManager = LinearLayoutManager(context)
        val topBrandsAdapter = TopBrandsAdapter(brands)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        binding.topBrandsRecyclerView.apply {
            layoutManager = linearLayoutManager
            // Disabled so this horizontal list takes no part in nested scrolling with an enclosing
            // scroll container.
            isNestedScrollingEnabled = false
            adapter = topBrandsAdapter
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = LandingSectionTopBrandsBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    override fun onBindSection(
        landingLoader: LandingLoader,
        section: LandingSectionTopBrands,
        position: Int,
    ) {
        if (!section.brands.isNullOrEmpty()) {
            // Copied into a new ArrayList because the adapter keeps and appends to the list it
            // receives. With no brands, the recycler keeps any adapter it already had.
            val brands = arrayListOf<LandingBrand>()
            section.brands?.let {
                brands.addAll(CollectionUtils2.toList(it))
            }
            initView(brands)
        }

        if (!section.title.isNullOrEmpty()) {
            binding.topBrandsTitle.visibility = View.VISIBLE
            binding.topBrandsTitle.setText(section.title)
        }

        if (section.showAll) {
            binding.goToBrands.visibility = View.VISIBLE
            binding.goToBrands.setOnClickListener {
                BrandsFragment.show(context)
            }
        }

        // The header is hidden only when it would be empty, with no title and no show-all link.
        // Nothing here sets the title or link back to GONE, so a rebound view keeps any earlier
        // VISIBLE state.
        if (section.title.isNullOrEmpty() && !section.showAll) {
            binding.topBrandHeader.visibility = View.GONE
        }

        // A null landing name is stored as an empty string, so the lateinit field is always set
        // once a bind has run.
        landingName = landingLoader.landingName ?: ""
    }
}
