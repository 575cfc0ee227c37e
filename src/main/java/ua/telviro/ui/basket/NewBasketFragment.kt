/*
 * Shows the basket screen as a fragment. It inflates the basket layout below an app-bar-height top
 * padding and titles the toolbar with the current basket item count. It re-reads that count
 * whenever a BasketSizeChanged event arrives on the Otto bus. Each time the screen becomes visible
 * it reloads the basket and logs a basket view, and on destroy it posts a StopProductTimer event.
 * The companion show opens it in the BASKET tab through the main activity's navigation controller.
 */
package ua.telviro.ui.basket

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.basket.BasketController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.facilities.EventBus
import ua.telviro.ui.basket.update.BasketProductItemUpdated
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.view.basket.BasketIconView
import ua.telviro.utils.AnalyticsUtils

class NewBasketFragment : BaseFragment() {

    @Inject
    lateinit var basketController: BasketController

    override fun onSetupTitle() {
        setBasketTitle()
        titleToolbar.elevation = 0f
    }

    /**
     * A null basket counts as 0. For example, 3 items formats basket_with_count with 3, while 0
     * falls back to the plain basket string.
     */
    private fun setBasketTitle() {
        val count = basketController.basket?.basketItemCount ?: 0
        titleToolbar.setToolbarTitle(if (count > 0) getString(R.string.basket_with_count, count) else getString(R.string.basket))
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The maximum width only applies on tablets, so phone layouts keep the full width.
        fragmentContent.setMaxWidthTabletOnly(true)
        fragmentContent.setMaxWidth(fragmentContent.resources.getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width))
        return inflater.inflate(R.layout.basket_view_updated, container, false)
    }

    /**
     * The top inset equals the app bar height, so the content starts below the toolbar.
     */
    override fun getCustomPaddingRect(): Rect {
        val height = resources.getDimensionPixelOffset(R.dimen.appbar_height)
        return Rect(0, height, 0, 0)
    }

    override fun createFragmentGraph(): ObjectGraph? {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getBackgroundColorId(): Int = R.color.white_light

    override fun getFragmentTag(): String = FRAGMENT_TAG

    /**
     * The event's contents are ignored. The title is rebuilt from the controller's current basket
     * instead.
     */
    @Subscribe
    fun onBasketSizeChanged(@Suppress("UNUSED_PARAMETER") basketSizeChanged: BasketIconView.BasketSizeChanged?) {
        setBasketTitle()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer stop event is posted to the UI thread after the base class has finished
        // destroying.
        EventBus.postToUi(BasketProductItemUpdated.Companion.StopProductTimer())
    }

    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show)
        if (show) {
            // The basket reloads on every show, not only the first one. The analytics push is
            // skipped when the fragment has no context.
            basketController.reload()
            context?.let {
                AnalyticsUtils.getHelper().pushViewBasket(it)
            }
        }
    }

    companion object {

        val FRAGMENT_TAG: String = NewBasketFragment::class.java.simpleName

        @JvmStatic
        fun show(activity: Context?) {
            // The call does nothing when the context does not resolve to a MainActivity.
            val mainActivity = MainActivity.getMainActivity(activity)  ?: return
            val navigationFragmentController = mainActivity.navigationFragmentController
            navigationFragmentController.show(NewBasketFragment::class.java, TabFragments.BASKET, null,
                NavigationFragmentController.Flags.REMOVE_ALL, null)
        }
    }
}
