/*
 * Shows the products similar to one product whose UUID arrives in the arguments under
 * PRODUCT_UUID. show() bundles the UUID and has the main activity's navigation controller replace
 * the current fragment with this one. The inflated SimilarProductsView is kept in a field. Each
 * time the screen becomes visible the view receives the UUID, and Otto retry events ask it to
 * refresh, until onDestroyView clears the field.
 */
package ua.telviro.ui.product.similar

import androidx.core.os.bundleOf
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
import ua.telviro.ui.product.FragmentScope
import ua.telviro.ui.view.ErrorView

class SimilarProductsFragment : BaseFragment(), SourceListProvider {

    companion object {
        const val PRODUCT_UUID = "PRODUCT_UUID"
        val FRAGMENT_TAG: String = SimilarProductsFragment::class.java.simpleName


        @JvmStatic
        fun show(context: Context?, uuid: String?) {
            // If getMainActivity yields null, show returns without navigating.
            val activity = MainActivity.getMainActivity(context) ?: return
            // A null uuid is stored as is; getString then returns null, and both analytics and
            // loading are skipped.
            val extras = bundleOf(PRODUCT_UUID to uuid)
            activity.navigationFragmentController.show(
                SimilarProductsFragment::class.java,
                null,
                extras,
                NavigationFragmentController.Flags.REPLACE,
                null
            )
        }
    }

    private var similarProductsView: SimilarProductsView? = null

    /**
     * Reports only on show and only with a UUID. The screen record is renamed to the tag plus the
     * UUID and then opened, so "SimilarProductsFragment" with "42" gives
     * "SimilarProductsFragment42". Hiding reports nothing.
     */
    override fun analyticsScreenEvent(show: Boolean) {
        val chosenProductUuid: String? = arguments?.getString(PRODUCT_UUID)

        if (show && chosenProductUuid != null) {
            val screen = analyticsScreenRecord
            MKAnalytics.get().renameScreen(screen, FRAGMENT_TAG + chosenProductUuid)
            MKAnalytics.get().openScreen(screen)
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(false)

        // The list view is captured inside apply, so the field is set before the root view is
        // returned.
        return inflater.inflate(R.layout.product_similar_product_list, container, false).apply {
            similarProductsView = findViewById(R.id.product_similar_list_view)
        }
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).getResultGraph()
    }

    override fun getBackgroundColorId() = android.R.color.white

    override fun getCustomPaddingRect(): Rect {
        // The same bar height pads both top and bottom, with no side padding.
        val horizontalBottomOffset = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, horizontalBottomOffset, 0, horizontalBottomOffset)
    }

    override fun getFragmentTag() = FRAGMENT_TAG

    override fun getMenuController(): MenuController? {
        return null
    }

    override fun getSourceList(): Source.SourceList {
        return Source.SourceList.SIMILAR
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, visibility and retry calls find null and leave the view alone through the
        // safe calls.
        similarProductsView = null
    }

    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show)

        // The key is set on every show, not only the first, so returning to the screen sets it
        // again.
        if (show) {
            val chosenProductUuid: String? = arguments?.getString(PRODUCT_UUID)

            if (chosenProductUuid != null) {
                similarProductsView?.setProductKey(chosenProductUuid)
            }
        }
    }

    @Subscribe
    fun onRetry(event: ErrorView.RetryClickedEvent) {
        val context = context ?: return

        // Retry events for which isAnotherContext is true for this fragment's context are ignored.
        if (event.isAnotherContext(context)) {
            return
        }

        // A hidden fragment does not refresh, even for a retry from its own context.
        if (!isHidden) {
            similarProductsView?.requestRefreshCampaigns()
        }
    }

    override fun onSetupTitle() {
        val toolbar = titleToolbar
        toolbar?.setToolbarTitle(R.string.title_new_similar_products)
        toolbar?.setShowUp(true)
        toolbar?.elevation = 0f
    }
}
