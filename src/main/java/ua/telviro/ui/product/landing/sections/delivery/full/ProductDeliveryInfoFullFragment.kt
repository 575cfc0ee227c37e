/*
 * Shows a full-screen delivery details page in one of two modes, chosen by which show overload
 * built the arguments: a tabbed pager whose estimate label follows the selected tab, or a single
 * recycler list with one fixed estimate. The binding is inflated once in onCreate and returned as
 * the content view, so onSetupTitle and onViewCreated work on the same views. onViewCreated reads
 * the argument Bundle, fills the chosen mode, then optionally binds a TryBlackBlock. Otto
 * subscribers hide the progress view and close the screen when a Black subscription event arrives.
 */
package ua.telviro.ui.product.landing.sections.delivery.full

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.delivery.DeliveryInfoItemV3
import ua.telviro.data.rest.entities.api2.product.sections.delivery.DeliveryTab
import ua.telviro.data.rest.entities.api2.product.sections.delivery.EnjoyBlackBlock
import ua.telviro.data.rest.entities.api2.product.sections.delivery.TryBlackBlock
import ua.telviro.databinding.FragmentProductDeliveryInfoFullBinding
import ua.telviro.ui.black.BlackInfoView
import ua.telviro.ui.black.header.BlackInfoHeaderView
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.product.FragmentScope
import ua.telviro.ui.product.landing.sections.delivery.DeliveryTabViewProvider
import ua.telviro.ui.product.landing.sections.delivery.DeliveryViewPagerAdapter
import ua.telviro.ui.product.landing.sections.delivery.full.adapter.DeliveryInfoAdapter

class ProductDeliveryInfoFullFragment : BaseFragment() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentProductDeliveryInfoFullBinding

    override fun getFragmentTag() = FRAGMENT_TAG

    companion object {
        val FRAGMENT_TAG: String = ProductDeliveryInfoFullFragment::class.java.simpleName
        const val DELIVERY_LIST = "delivery_list"
        const val DELIVERY_TAB_LIST = "delivery_tab_list"
        const val DELIVERY_TAB_POSITION = "delivery_tab_position"
        const val DELIVERY_ESTIMATE = "delivery_estimate"
        const val ENJOY_BLACK_BLOCK = "enjoy_black_block"
        const val TRY_BLACK_BLOCK = "try_black_block"

        /**
         * Puts the list under DELIVERY_LIST, which selects recycler mode in onViewCreated; if no
         * MainActivity or controller is found, the safe-call chain skips showing anything.
         */
        fun show(activity: Context,
                 deliveryInfoItemV3List: List<DeliveryInfoItemV3>,
                 deliveryEstimate: String,
                 enjoyBlackBlock: EnjoyBlackBlock?,
                 tryblackBlock: TryBlackBlock?) {
            MainActivity.getMainActivity(activity)?.navigationFragmentController?.show(ProductDeliveryInfoFullFragment::class.java,
                    null,
                    bundleOf(
                            DELIVERY_LIST to deliveryInfoItemV3List,
                            DELIVERY_ESTIMATE to deliveryEstimate,
                            ENJOY_BLACK_BLOCK to enjoyBlackBlock,
                            TRY_BLACK_BLOCK to tryblackBlock
                    ),
                    null,
                    null)
        }

        /**
         * Puts the list under DELIVERY_TAB_LIST, which selects pager mode and wins over
         * DELIVERY_LIST when both keys are present.
         */
        fun show(activity: Context,
                 deliveryTabList: List<DeliveryTab>,
                 deliveryTabPosition: Int,
                 enjoyBlackBlock: EnjoyBlackBlock?,
                 tryblackBlock: TryBlackBlock?) {
            MainActivity.getMainActivity(activity)?.navigationFragmentController?.show(ProductDeliveryInfoFullFragment::class.java,
                    null,
                    bundleOf(
                            DELIVERY_TAB_LIST to deliveryTabList,
                            DELIVERY_TAB_POSITION to deliveryTabPosition,
                            ENJOY_BLACK_BLOCK to enjoyBlackBlock,
                            TRY_BLACK_BLOCK to tryblackBlock
                    ),
                    null,
                    null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the same view tree is handed back by every
        // createContentView call.
        binding = FragmentProductDeliveryInfoFullBinding.inflate(layoutInflater)
    }

    override fun onSetupTitle() {
        titleToolbar?.visibility = View.GONE
        binding.productDeliveryDetailsInfoTitleText.text = getString(R.string.delivery)
        // Tapping the title closes this fragment through removeFragment.
        binding.productDeliveryDetailsInfoTitleText.setOnClickListener { removeFragment(context) }
    }

    override fun createContentView(inflater: LayoutInflater,
                                   container: ViewGroup?,
                                   savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun showAppBarShadow() {}

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    @Subscribe
    fun onShowHideProgressEvent(event: BaseFragment.OnShowHideProgressEvent?) {
        // Any progress event hides the view, whatever its contents, even null; this is what clears
        // the progress shown in pager mode.
        binding.progressView.visibility = View.GONE
    }

    override fun getCustomPaddingRect(): Rect {
        // Zero padding on all four sides.
        return Rect(0, 0, 0, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Local copy so the page listener below captures this binding value.
        val binding = binding
        arguments?.apply {
            // Only the tab-list form of show switches the screen from the recycler view to the
            // pager; the other overload's DeliveryInfoItemV3 list and estimate fill the recycler
            // view and the estimate label.
            if (containsKey(DELIVERY_TAB_LIST)) {
                // Shown only in pager mode and hidden later by onShowHideProgressEvent.
                binding.progressView.visibility = View.VISIBLE
                @Suppress("DEPRECATION")
                val deliveryTabList = getParcelableArrayList<DeliveryTab>(DELIVERY_TAB_LIST)

                // A single tab hides the tab strip; the list must be present and non-empty, since
                // first() and the !! below require it.
                if (deliveryTabList?.size == 1) {
                    binding.deliveryTabLayout.visibility = View.GONE
                }

                binding.deliveryInfoRecyclerView.visibility = View.GONE
                binding.containerViewpagerDelivery.visibility = View.VISIBLE
                binding.deliveryTabLayout.setCustomTabView(DeliveryTabViewProvider())
                // The adapter is set only while a context is attached.
                binding.deliveryViewPager.adapter = context?.let { DeliveryViewPagerAdapter(it, deliveryTabList!!, true) }
                // The binding outlives view recreation, so old listeners are cleared first to keep
                // one estimate listener per pager.
                binding.deliveryViewPager.clearOnPageChangeListeners()
                binding.deliveryTabLayout.setViewPager(binding.deliveryViewPager)

                // Starts with the first tab's estimate; a null estimate shows as an empty string.
                binding.deliveryEstimate.text = deliveryTabList!!.first().estimate.orEmpty()

                binding.deliveryViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Forces a new layout pass for the newly selected page.
                        binding.deliveryViewPager.requestLayout()
                        binding.deliveryEstimate.text = deliveryTabList!![position].estimate.orEmpty()
                    }

                })



                // getInt gives 0 when the key is absent, and any exception is ignored, leaving the
                // pager on its first page. With position 2, changing the item fires
                // onPageSelected, so the label switches to tab 2's estimate.
                try {
                    binding.deliveryViewPager.currentItem = getInt(DELIVERY_TAB_POSITION)
                } catch (e: Exception) {
                }
            } else if (containsKey(DELIVERY_LIST)) {
                // If the stored value is not a List, as? yields null and orEmpty below gives the
                // adapter an empty list.
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                val deliveryList = get(DELIVERY_LIST) as? List<DeliveryInfoItemV3>
                binding.deliveryInfoRecyclerView.layoutManager = LinearLayoutManager(binding.deliveryInfoRecyclerView.context)
                binding.deliveryInfoRecyclerView.adapter = DeliveryInfoAdapter(deliveryList.orEmpty())
                // getString returns null for a missing key; orEmpty turns it into an empty label.
                binding.deliveryEstimate.text = getString(DELIVERY_ESTIMATE).orEmpty()
            }

            // Checked in both modes; the container and the try-Black view are shown only when a
            // non-null block was passed.
            if (containsKey(TRY_BLACK_BLOCK)) {
                @Suppress("DEPRECATION")
                val tryBlackBlock = getParcelable<TryBlackBlock>(TRY_BLACK_BLOCK)
                if (tryBlackBlock != null) {
                    binding.enjoyBlackInfoContainer.visibility = View.VISIBLE
                    binding.tryBlack.root.visibility = View.VISIBLE
                    binding.tryBlack.root.bind(tryBlackBlock)
                }
            }
        }
    }

    @Subscribe
    fun onTryBlackSubscribed(event: BlackInfoHeaderView.Companion.TryBlackSubscribed) {
        context?.let { removeFragment(it) }
    }

    @Subscribe
    fun onBlackSubscribed(event: BlackInfoView.BlackSubscribed) {
        context?.let { removeFragment(it) }
    }
}
