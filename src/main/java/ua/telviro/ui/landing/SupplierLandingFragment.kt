/*
 * Shows a supplier's landing page on top of LandingFragment and reacts to Otto bus events.
 * createContentView inflates the layout and stores three child views. After that, a brand-info
 * event clears the toolbar title, turns on sharing and fills the info container, and a
 * followers-count event updates the count in that container. A share click builds a Share from the
 * "_extra_landing_name" argument. Before createContentView runs, the stored views are null, so the
 * ?. calls on them are skipped.
 */
package ua.telviro.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.otto.Subscribe
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.rest.entities.api2.LandingSectionSupplier
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.facilities.EventBus
import ua.telviro.ui.landing.sections.brand.ShowBrandInfoView
import ua.telviro.ui.product.Share
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKTextView
import ua.telviro.ui.view.TitleToolbar

@StabilityInferred(parameters = 0)
class SupplierLandingFragment : LandingFragment() {

  @Inject
  lateinit var mTitleToolbar: TitleToolbar

  /**
   * These stay null until createContentView calls initViews.
   */
  private var showBrandInfoView: ShowBrandInfoView? = null
  private var supplierFollowersCount: MKTextView? = null
  private var landingView: LandingView? = null

  private fun initViews(view: View) {
    showBrandInfoView = view.findViewById(R.id.show_brand_info_container)
    supplierFollowersCount = view.findViewById(R.id.supplier_followers_count)
    landingView = view.findViewById(R.id.landing_view)
  }

  @Subscribe
  fun onShowBrandInfoEvent(event: OnShowBrandInfoEvent?) {
    // A hidden fragment ignores the event. An event with no supplier returns before the toolbar is
    // changed, so the title is only cleared when there is data to show.
    if (isHidden || event == null || event.get() == null) return
    mTitleToolbar.setToolbarTitle(null)

    UiUtils.show(showBrandInfoView)
    mTitleToolbar.setShowShare(true)

    val supplier: LandingSectionSupplier? = event.get()
    supplier?.let {
      showBrandInfoView?.setInfo(it)
    }
  }

  @Subscribe
  fun onFollowersCountInfoEvent(event: OnFollowersCountEvent?) {
    // The same checks as the brand-info handler: a hidden fragment or an empty event leaves the
    // count unchanged.
    if (isHidden || event == null || event.get() == null) return
    event.get()?.let {
      showBrandInfoView?.setFollowersCountInfo(it.toInt())
    }
  }

  @Subscribe
  override fun onShareClicked(onShareClicked: TitleToolbar.OnShareClicked) {
    // With no landing name in the arguments, nothing is shared.
    val supplierName = arguments?.getString("_extra_landing_name") ?: return
    val share = Share()
    share.text = resources.getString(R.string.text_share_supplier, supplierName)
    share.analyticItemId = supplierName
    // The source is always SUPPLIER, the value returned by getSourceList.
    share.source = getSourceList()
    share.doit(activity)
  }

  override fun getFragmentTag(): String {
    return FRAGMENT_TAG
  }

  override fun getSourceList(): Source.SourceList {
    return Source.SourceList.SUPPLIER
  }

  override fun createContentView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    val view = inflater.inflate(R.layout.supplier_landing_view, container, false)!!
    initViews(view)

    return view
  }

  override fun analyticsScreenEvent(show: Boolean) {
    // Only a shown screen that has a landing name is recorded. Hiding the screen, or having no
    // name, sends nothing.
    if (show && arguments != null) {
      if (arguments?.getString("_extra_landing_name") != null) {
        // The name has no separator. For example, the landing name "Shoes" gives the screen name
        // "SupplierLandingFragmentShoes".
        MKAnalytics.get().renameScreen(
          getAnalyticsScreenRecord(),
          FRAGMENT_TAG + arguments?.getString("_extra_landing_name")
        )
        MKAnalytics.get().openScreen(getAnalyticsScreenRecord())
      }
    }
  }

  override fun showAppBarShadow() {
    // no shadow for supplier landing view
  }

  /**
   * This is posted on the bus with the supplier that onShowBrandInfoEvent shows. A null supplier
   * is accepted here but ignored by the handler.
   */
  @StabilityInferred(parameters = 1)
  class OnShowBrandInfoEvent(landingSectionSupplier: LandingSectionSupplier?) :
    EventBus.Event<LandingSectionSupplier>(
      landingSectionSupplier
    )

  /**
   * This carries the follower count that onFollowersCountInfoEvent passes to the info container.
   */
  @StabilityInferred(parameters = 1)
  class OnFollowersCountEvent(subscriptionCount: Int) : EventBus.Event<Int>(subscriptionCount)

  companion object {
    /**
     * This is the class's simple name. It is used both as the fragment tag and as the prefix of
     * the analytics screen name.
     */
    val FRAGMENT_TAG: String = SupplierLandingFragment::class.java.simpleName
  }
}
