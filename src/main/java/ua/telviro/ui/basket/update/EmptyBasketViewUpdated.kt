/*
 * A frame layout shown for the basket's empty state. After inflation it finds its child views,
 * wires up the button, and gets its AuthController and BasketController injected through the view
 * scope. While it is attached to a window it is registered on the event bus, so each
 * NeedRefreshBasketEvent changes the button text for signed-in or signed-out users and updates the
 * visibility of the content from the basket's empty flag. A click on the button runs the same auth
 * check and either goes back or starts sign-up.
 */
package ua.telviro.ui.basket.update

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.squareup.otto.Subscribe

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.basket.BasketController
import ua.telviro.data.basket.BasketController.NeedRefreshBasketEvent
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.basket.ViewScope
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.AnalyticsUtils

class EmptyBasketViewUpdated : FrameLayout {

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var basketController: BasketController

    lateinit var mEmptyTextLabel: TextView

    lateinit var mEmptyTextDescription: TextView

    lateinit var mTextGoto: TextView

    lateinit var emptyBasketContent: LinearLayout

    lateinit var emptyBasketContentLayout: LinearLayout

    private var hide = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In edit mode, which is the layout preview, view lookup and injection are skipped. The
        // attach and detach handlers return early in the same mode, so the lateinit fields are
        // never read there.
        if (isInEditMode()) return
        initViews()
        // The views are bound first and the controllers injected here, because refresh reads both
        // on its first run from onAttachedToWindow.
        ViewScope.viewScope(getContext()).inject(this)
    }

    private fun initViews() {
        mEmptyTextLabel = findViewById<View>(R.id.empty_basket_label) as TextView
        mEmptyTextDescription = findViewById<View>(R.id.empty_basket_description) as TextView
        mTextGoto = findViewById<View>(R.id.empty_basket_goto_button) as TextView
        emptyBasketContent = findViewById<View>(R.id.empty_basket_content) as LinearLayout
        mTextGoto.setOnClickListener(View.OnClickListener { view -> onEmptyBasketClicked() })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode()) return
        // A refresh runs on every attach because events posted while the view was unregistered
        // never reached it.
        refresh(NeedRefreshBasketEvent())
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode()) return
        EventBus.unregister(this)
    }

    @Subscribe
    fun refresh(needReloadBasketEvent: NeedRefreshBasketEvent) {
        if (authController.authorized()) {
            mTextGoto.setText(R.string.basket_back_to_campaign_new)
        } else {
            mTextGoto.setText(R.string.basket_to_auth)
        }
        UiUtils.setVisible(basketController.isEmpty, emptyBasketContent)
    }

    fun onEmptyBasketClicked() {
        if (authController.authorized()) {
            // Signed-in users go back through the hosting activity. Other users get an analytics
            // event and are sent to sign-up, starting at the checkout entry point.
            BaseActivity.get(context).onBackPressed()
        } else {
            AnalyticsUtils.getHelper().pushLoginFromBasket()
            authController.runAuthenticated(Intent(), SignupPage.ONBO_START_AT_CHECKOUT)
        }
    }

    class ResizeEmptyBasketView
}
