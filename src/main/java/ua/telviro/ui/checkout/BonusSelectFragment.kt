/*
 * Basket-tab screen listing the bonuses usable at checkout. It is backed by the injected
 * CheckoutState and by a NewSelectBonusView that createContentView fills from that state. The
 * fragment reacts to Otto bus events: a toggle writes the selection into CheckoutState and logs
 * analytics, a checkout change refreshes the list, an error opens a dialog, and apply closes the
 * screen. Each handler returns early while the fragment is hidden. The view reference is cleared
 * in onDestroyView, so refreshes after that point do nothing.
 */
package ua.telviro.ui.checkout

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.fragments.TabFragments
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.AnalyticsUtils

class BonusSelectFragment : BaseFragment() {

  private var bonusesView: NewSelectBonusView? = null

  @Inject
  lateinit var checkoutState: CheckoutState

  private fun setupTabletLayout() {
    fragmentContent.setMaxWidthTabletOnly(true)
    fragmentContent.setMaxWidth(resources.getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width))
  }

  override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val contentView = inflater.inflate(R.layout.bonus_select_list, container, false)

    setupTabletLayout()

    // Missing arguments or a missing flag count as false. show() sets the flag to true.
    val isCheckable = arguments?.getBoolean(EXTRA_CHECKABLE_LIST) == true
    val selectBonusView = contentView as NewSelectBonusView
    // The cast relies on the root of bonus_select_list being a NewSelectBonusView. The usable
    // list, the chosen bonuses and their amount all come from the shared CheckoutState.
    selectBonusView.init(checkoutState.usableBonusList, checkoutState.selectedBonuses, checkoutState.selectedBonusesAmount, isCheckable)
    bonusesView = selectBonusView
    return contentView
  }

  override fun createFragmentGraph(): ObjectGraph {
    return FragmentScope.fragmentScope(this).getResultGraph()
  }

  override fun getBackgroundColorId(): Int {
    return R.color.white_light
  }

  override fun getCustomPaddingRect(): Rect {
    val bottomOffset = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
    return Rect(0, bottomOffset, 0, 0)
  }

  override fun getFragmentTag(): String {
    return FRAGMENT_TAG
  }

  @Subscribe
  fun onApplySelectedBonusesEvent(event: NewSelectBonusView.OnApplySelectedBonusesEvent) {
    // A hidden fragment ignores the event, so only the visible screen reacts.
    if (isHidden) {
      return
    }
    removeFragment(context)
    // The applied event's payload is logged to analytics as the bonuses used.
    AnalyticsUtils.getHelper().pushCheckoutUseBonuses(requireContext(), event.get())
  }

  override fun onDestroyView() {
    super.onDestroyView()
    bonusesView = null
  }

  @Subscribe
  fun onEventCheckoutChanged(event: CheckoutState.EventCheckoutChanged?) {
    if (isHidden) {
      return
    }

    // After onDestroyView, bonusesView is null and the refresh is skipped.
    bonusesView?.update(checkoutState.usableBonusList, checkoutState.selectedBonuses, checkoutState.selectedBonusesAmount)
  }

  @Subscribe
  fun onEventCheckoutError(event: CheckoutState.EventCheckoutError) {
    // If the host activity is already destroyed, no dialog is attempted.
    if (BaseActivity.isActivityDestroyed(context)) {
      return
    }

    if (isHidden) {
      return
    }

    // No checkout info together with an empty message is treated as a connection failure, so the
    // generic connection error view is shown instead of an empty dialog.
    if (checkoutState.checkoutInfo == null && TextUtils.isEmpty(event.get())) {
      ConnectionErrorHandler.show(context, null)
      return
    }

    // Without a context, nothing is shown.
    context?.let {
      MaterialDialog.Builder(it)
        .title(R.string.error_title)
        .content(event.get())
        .positiveText(R.string.button_ok)
        .show()
    }
  }

  override fun onSetupTitle() {
    titleToolbar.setToolbarTitle(R.string.bonus_list_title)
    titleToolbar.setShowUp(true)
  }

  @Subscribe
  fun onToggleBonusEvent(event: NewSelectBonusView.OnToggleBonusEvent) {
    if (isHidden) {
      return
    }

    // The list is not redrawn here; refreshing it from the state is left to
    // onEventCheckoutChanged.
    checkoutState.setSelectedBonused(event.get())
    AnalyticsUtils.getHelper().pushCheckoutUseBonuses(requireContext(), event.get())
  }

  override fun updateTabBarVisibility() {
    postFabVisibility(false, false)
  }

  companion object {
    private const val EXTRA_CHECKABLE_LIST = "extra_checkable_list"
    const val FRAGMENT_TAG: String = "BonusSelectFragment"

    @JvmStatic
    fun show(activity: Context?) {
      val mainActivity: MainActivity? = MainActivity.getMainActivity(activity)
      // If the context has no MainActivity behind it, the call returns without showing anything.
      if (mainActivity == null) return

      val extra = Bundle().apply {
        putBoolean(EXTRA_CHECKABLE_LIST, true)
      }
      // The screen opens in the BASKET tab with the checkable flag set in its arguments.
      mainActivity.navigationFragmentController.show(BonusSelectFragment::class.java,
              TabFragments.BASKET, extra, null, null)
    }
  }
}
