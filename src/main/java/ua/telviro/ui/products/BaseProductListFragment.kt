/*
 * Base fragment for product lists. A subclass supplies the layout and whether the list is a
 * wishlist. createContentView inflates the layout and finds the BetterViewAnimator container. The
 * handlers then switch that container to its error or empty child, or open a product. Events from
 * the injected FilterController are acted on only when isMy confirms they belong to this
 * fragment's controller. Arguments under the companion keys supply the campaign, menu key, search
 * and title used here.
 */
package ua.telviro.ui.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.parceler.Parcels
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.navigation.Navigation
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.view.BetterViewAnimator
import ua.telviro.ui.view.ConnectionErrorHandler

public abstract class BaseProductListFragment : BaseFragment() {

	companion object {
		const val EXTRA_CAMPAIGN = "extra_campaign"
		const val EXTRA_MARKET_TITLE_NAME = "extra_market_title_name"
		const val EXTRA_MARKET_SUBTITLE_NAME = "extra_market_subtitle_name"
		const val EXTRA_SEARCH = "extra_search"
		const val EXTRA_MARKET_MENU_KEY = "extra_market_menu_key"
		const val EXTRA_DEFAULT_FILTERS = "extra_default_filters"
		const val EXTRA_MARKET_FILTERS = "extra_market_filters"
		const val EXTRA_CAMPAIGN_ID = "extra_campaign_id"
		const val EXTRA_CAMPAIGN_CODE_NAME = "extra_campaign_code_name"

		const val EXTRA_FROM_LANDING = "extra_from_landing"
		const val EXTRA_LANDING_NAME = "extra_landing_name"
		const val EXTRA_LANDING_IDX = "extra_landing_idx"
		const val EXTRA_LANDING_LINK = "extra_landing_link"
		const val EXTRA_SEARCH_CAMPAIGNS_HOME = "extra_search_campaigns_home"
	}

	protected var mTitleName : String? = null
	protected var subTitleName : String?= null
	protected var layoutContainer: BetterViewAnimator? = null
	@Inject
	public lateinit var filterController: FilterController

	abstract val isWishlist: Boolean

	abstract val layoutId: Int

	override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// The view is created with attachToRoot false, so the fragment machinery adds it to the
		// container.
		val v = inflater.inflate(layoutId, container, false)
		// initViews runs before the title is read, so an overriding initViews still sees
		// mTitleName as null.
		initViews(v)
		mTitleName = arguments?.getString(EXTRA_MARKET_TITLE_NAME)
		return v
	}

	open fun initViews(v : View) {
		layoutContainer = v.findViewById<BetterViewAnimator>(R.id.layout_container)
	}

	override fun onDestroyView() {
		super.onDestroyView()

		// Children are cleared and the reference dropped; until the next createContentView, the
		// error and empty handlers change nothing.
		layoutContainer?.removeAllViews()
		layoutContainer = null
	}

	open fun handleRequestProductsError(event: FilterController.RequestProductListErrorEvent?) {
		event?.let {
			if (it.isMy(filterController)) {
				layoutContainer?.setDisplayedChildId(R.id.error_view)
				// The message is read from the event itself, and context may be null if the
				// fragment is detached.
				ConnectionErrorHandler.show(context, event.getMessage())
			}
		}
	}

	override fun onFragmentScreenVisibilityChanged(show: Boolean) {
		super.onFragmentScreenVisibilityChanged(show)
	}

	open fun handleEmptyProductList() {
		layoutContainer?.setDisplayedChildId(R.id.empty_list_layout)
	}

	fun handleSelectedProduct(event: FilterController.BaseProductSelectedEvent?) {
		event?.let {
			if (it.isMy(filterController)) {
				// Without arguments nothing opens. The campaign is unwrapped from a Parceler
				// parcelable, and the menu key and search may be null.
				val args = arguments ?: return
				val campaign = Parcels.unwrap<Campaign?>(args.getParcelable(EXTRA_CAMPAIGN))
				Navigation.showProduct(context,
						campaign,
						args.getString(EXTRA_MARKET_MENU_KEY),
						args.getString(EXTRA_SEARCH),
						event.getProductInfo(),
						event.getPreviewUrl(),
						isWishlist,
						event.source)
			}
		}
	}

	override fun onSetupTitle() {
		val titleToolbar = titleToolbar ?: return
		// The toolbar title is set only when arguments exist, even though mTitleName may still be
		// null.
		arguments ?: return
		titleToolbar.setToolbarTitle(mTitleName)
		// subTitleName is never set in this class, so the subtitle appears only if a subclass
		// assigns it.
		subTitleName?.let {
			titleToolbar.setSubTitle(it)
		}
		titleToolbar.setShowUp(true)
		titleToolbar.elevation = 0f
	}
}
