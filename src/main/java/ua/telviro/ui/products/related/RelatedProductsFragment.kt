/*
 * Shows a list view for a set of product UUIDs, with optional kind values, as a full-screen
 * fragment. The static show method packs both lists into a Bundle and asks the main activity's
 * navigation controller to replace the current fragment with this one. Each time the screen
 * becomes visible, those arguments are handed to the list view. Retry events from the event bus
 * make the list request its data again. View references live only between view creation and
 * onDestroyView, so every use goes through a null-safe call.
 */
package ua.telviro.ui.products.related

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.squareup.otto.Subscribe

import dagger.ObjectGraph

import ua.telviro.R
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.ui.MenuController
import ua.telviro.ui.basket.SourceListProvider
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.products.FragmentScope
import ua.telviro.ui.products.ProductListTitle
import ua.telviro.ui.view.ErrorView

class RelatedProductsFragment : BaseFragment(), SourceListProvider {

    companion object {
        const val PRODUCTS_UUID = "PRODUCTS_UUID"
        const val KIND_VALUES = "KIND_VALUES"

        @JvmField
        val FRAGMENT_TAG: String = RelatedProductsFragment::class.java.getSimpleName()

        /**
         * The bundle is built first, and the method returns without navigating if the context does
         * not resolve to a MainActivity or the activity has no navigation controller.
         */
        @JvmStatic
        fun show(activity: Context?, uuids: List<String>, kindValues: List<String>?) {
            val bundle = Bundle()
            bundle.putStringArrayList(PRODUCTS_UUID, ArrayList(uuids))
            // The KIND_VALUES key is left out for a null or empty list, so reading it back later
            // gives null rather than an empty list.
            if (kindValues != null && kindValues.isNotEmpty()) {
                bundle.putStringArrayList(KIND_VALUES, ArrayList(kindValues))
            }

            val mainActivity = MainActivity.getMainActivity(activity) ?: return
            val fragmentController = mainActivity.getNavigationFragmentController() ?: return
            fragmentController.show(RelatedProductsFragment::class.java, null, bundle,
                    NavigationFragmentController.Flags.REPLACE, null)
        }
    }

    private var relatedProductsView: RelatedProductsView? = null
    private var titleView: ProductListTitle? = null

    private fun initViews(view: View) {
        relatedProductsView = view.findViewById(R.id.product_related_list_view) as RelatedProductsView?
        titleView = view.findViewById(R.id.title) as ProductListTitle?
    }

    /**
     * Records a screen only when it is shown and the UUID list is present; the screen name is the
     * fragment tag with the first UUID appended.
     */
    override fun analyticsScreenEvent(show: Boolean) {
        val uuidList: ArrayList<String>? = arguments?.getStringArrayList(PRODUCTS_UUID)
        if (show && uuidList != null) {
            MKAnalytics.get().renameScreen(analyticsScreenRecord, FRAGMENT_TAG + uuidList[0])
            MKAnalytics.get().openScreen(analyticsScreenRecord)
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(false)
        val view = inflater.inflate(R.layout.product_related_product_list, container, false)
        initViews(view)

        return view
    }

    override fun createFragmentGraph(): ObjectGraph? {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getBackgroundColorId(): Int {
        return android.R.color.white
    }

    override fun getMenuController(): MenuController? {
        return null
    }

    /**
     * Reserves bottom padding equal to the bottom tab bar height and none on the other sides.
     */
    override fun getCustomPaddingRect(): Rect {
        val bottomNavigationTabBarHeight = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, 0, 0, bottomNavigationTabBarHeight)
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun getSourceList(): Source.SourceList {
        return Source.SourceList.SIMILAR
    }

    /**
     * The fragment can outlive its view, so the view references are dropped here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        relatedProductsView = null
        titleView = null
    }

    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show)

        // The keys are pushed again on every show, not only the first time.
        if (show) {
            arguments?.let {
                relatedProductsView?.setProductKeys(it.getStringArrayList(PRODUCTS_UUID),
                        it.getStringArrayList(KIND_VALUES))
            }
        }
    }

    @Subscribe
    fun onRetry(event: ErrorView.RetryClickedEvent) {
        // Reacts only to retries from the same context while this fragment is not hidden, so error
        // views on other screens do not trigger a reload here.
        if (!event.isAnotherContext(context) && !isHidden) {
            relatedProductsView?.requestRefreshCampaigns()
        }
    }

    override fun onSetupTitle() {
        titleView?.setTitle(R.string.title_related_products_full)
    }

}
