/*
 * A footer view that holds a recent-products pane and a horizontal wishlist. Their blocks are
 * shown or hidden by sign-in state and by the panes' own show callbacks. After inflation it looks
 * up its child views, then gets its controllers injected through the enclosing view scope, when
 * one exists. While attached to a window it listens on the event bus. Each basket-refresh event
 * reloads both panes for signed-in users and hides both blocks for everyone else.
 */
package ua.telviro.ui.basket.update

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.otto.Subscribe

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.basket.BasketController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.product.pane.RecentProductsInfoPane
import ua.telviro.ui.products.ViewScope
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.wishlist.products.HorizontalWishlistView

@StabilityInferred(parameters = 0)
class BasketFooterLayout : FrameLayout {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  @Inject
  lateinit var authController: AuthController

  @Inject
  lateinit var basketController: BasketController

  lateinit var recentProductsPane: RecentProductsInfoPane

  lateinit var recentProductsLayout: View

  lateinit var wishlistProductsLayout: View

  lateinit var wishlistView: HorizontalWishlistView

  /**
   * Must run before bind or refresh, since both read these lateinit views.
   */
  private fun initViews() {
    recentProductsPane = findViewById(R.id.recent_products_in_basket_pane)
    recentProductsLayout = findViewById(R.id.recent_products_layout)
    wishlistProductsLayout = findViewById(R.id.wishlist_products_layout)
    wishlistView = findViewById(R.id.wishlist_view)
  }

  fun bind() {
    // Each companion layout is visible only while its pane reports not shown: showed true hides
    // it, false shows it.
    recentProductsPane.setShowListener { showed ->
      UiUtils.setVisible(!showed, recentProductsLayout)
    }
    if (!authController.authorized()) {
      UiUtils.hide(recentProductsLayout)
    }
    wishlistView.setShowListener { showed ->
      UiUtils.setVisible(!showed, wishlistProductsLayout)
    }
  }

  public override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Paired with unregistering on detach, so refresh events reach only footers that are attached.
    EventBus.register(this)
  }

  public override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    EventBus.unregister(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Layout previews skip the view lookup and injection.
    if (isInEditMode) return
    initViews()
    val viewScope = ViewScope.viewScope(context)
    if (viewScope != null) {
      // bind and refresh read the injected controllers, so they depend on this injection having
      // happened.
      viewScope.inject(this)
    }
  }

  @Subscribe
  fun refresh(needReloadBasketEvent: BasketController.NeedRefreshBasketEvent) {
    if (authController.authorized()) {
      wishlistView.requestRefreshCampaigns()
      // Passes this footer's own current visibility value to the pane.
      recentProductsPane.requestRecentProducts(visibility)
    } else {
      UiUtils.hide(wishlistProductsLayout, recentProductsLayout)
    }
  }
}
