/*
 * Hosts a product landing gallery section that shows its items either as a paged viewer with tab
 * indicators or as a horizontal snapping list, depending on the section's full_width_product_image
 * flag. onFinishInflate creates the binding. onBindSection then builds one adapter, installs it in
 * whichever view applies and hides the other. A null or empty item list hides the whole section.
 * While attached, the view is registered on the event bus so that a low-memory event can shrink
 * the pager's off-screen limit. Detaching unregisters it and clears the pager adapter.
 */
package ua.telviro.ui.product.landing.sections.gallery

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper

import com.bank.ApiMarker
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.otto.Subscribe

import kotlin.math.min

import ua.telviro.data.rest.entities.api2.product.sections.gallery.ProductLandingSectionGallery
import ua.telviro.databinding.ProductLandingSectionGalleryBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.sections.BindProductLandingSection

@ApiMarker
@StabilityInferred(parameters = 0)
class ProductSectionViewGallery :
    ConstraintLayout, BindProductLandingSection<ProductLandingSectionGallery> {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    lateinit var binding: ProductLandingSectionGalleryBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
        // Only the pager's adapter is cleared here; the horizontal list keeps its adapter.
        if (binding.productGalleryRecyclerViewPager.adapter != null) {
            binding.productGalleryRecyclerViewPager.adapter = null
        }
    }

    override fun onBindSection(
        section: ProductLandingSectionGallery,
        position: Int,
        productId: String,
        iRemoveViewListener: IRemoveViewListener
    ) {
        if (section.items.isNullOrEmpty()) {
            // Hiding the whole section leaves no empty gallery space on the landing page.
            visibility = View.GONE
        } else {
            val adapter = ProductGallerySectionAdapter(section.items, productId,section.full_width_product_image)
            // Caps the pager's off-screen page limit at three: 2 items give a limit of 2, and 7
            // items give 3.
            val limit = min(section.items.size, 3)

            if (section.full_width_product_image) {
                binding.productGalleryRecyclerViewPager.offscreenPageLimit = limit
                binding.productGalleryRecyclerViewPager.adapter = adapter
                // Tabs only act as page indicators, so they need no configuration
                TabLayoutMediator(
                    binding.galleryTab,
                    binding.productGalleryRecyclerViewPager
                ) { _, _ -> }.attach()
                // A single page needs no indicator, so the tab row is hidden only in that case.
                if (section.items.size == 1) {
                    binding.galleryTab.visibility = View.GONE
                }
                // Hides the unused horizontal list so that only the pager takes up space.
                binding.productGalleryRecyclerView.visibility = View.GONE
            } else {
                binding.productGalleryRecyclerView.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // LinearSnapHelper settles the list after a fling so that one item comes to rest
                // centred.
                val snapHelper = LinearSnapHelper()
                snapHelper.attachToRecyclerView(binding.productGalleryRecyclerView)
                binding.productGalleryRecyclerView.adapter = adapter
                // The tab indicators apply only to the pager, so both they and the pager are
                // hidden in list mode.
                binding.galleryTab.visibility = View.GONE
                binding.productGalleryRecyclerViewPager.visibility = View.GONE
            }
        }
    }





    /**
     * Otto delivers this event only between register and unregister, so only while attached. The
     * limit is lowered only when the pager has an adapter, which means full-width mode after
     * binding.
     */
    @Subscribe
    fun onLowMemoryEvent(
        @Suppress("unused") event: BaseFragment.OnLowMemoryEvent
    ) {
        if (binding.productGalleryRecyclerViewPager.adapter != null) {
            binding.productGalleryRecyclerViewPager.offscreenPageLimit = 1
        }
    }

    /**
     * Only logs that the section was shown; it changes no state.
     */
    override fun shown() {
        Log.d("PLandingView shown", "ProductSectionViewGallery")
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProductLandingSectionGalleryBinding.bind(this)
    }
}
