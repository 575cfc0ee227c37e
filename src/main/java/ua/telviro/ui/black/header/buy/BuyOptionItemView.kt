/*
 * Shows one buy option as a card. bind fills in the description, the price and an optional colored
 * price hint, and uses the TryBlackAction to decide whether the card can be clicked. onBuyClick
 * routes a click. For a BLACK_TRY option it either offers to add a card, which leads through
 * createBankCard to PostPaymentActivity, or calls setTryBlackAction and posts TryBlackSubscribed.
 * Any other case posts OnBuyItemSelectEvent for a subscriber elsewhere. Network calls run on IO
 * threads and report on the main thread, toggle progress through EventBus and show failures
 * through showError.
 */
package ua.telviro.ui.black.header.buy

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.BlackInfoData
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.data.rest.entities.api2.RequestSubscribeBlack
import ua.telviro.data.rest.entities.api2.black.TryBlackAction
import ua.telviro.databinding.BuyOptionItemViewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.black.ViewScope
import ua.telviro.ui.black.header.BlackInfoMainHeaderView
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.payment.PostPaymentActivity
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.RestUtils
import ua.telviro.utils.isValidColor

@StabilityInferred(parameters = 0)
class BuyOptionItemView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    @Inject
    lateinit var authController: AuthController
    @Inject
    lateinit var mRestApi: RestApi

    lateinit var binding: BuyOptionItemViewBinding

    companion object {
        /**
         * Carries the chosen option over EventBus; onBuyClick posts it for every click not handled
         * as a trial.
         */
        @StabilityInferred(parameters = 0)
        class OnBuyItemSelectEvent(buyOption: BlackInfoData.BuyOption) : EventBus.Event<BlackInfoData.BuyOption>(buyOption)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection comes before bind, so mRestApi is set before any click can start a request.
        ViewScope.viewScope(getContext()).inject(this)
        binding = BuyOptionItemViewBinding.bind(this)
    }

    /**
     * Progress is hidden on completion and on error.
     */
    private fun createBankCard() {
        // Progress is hidden again in onCompleted or onError.
        EventBus.post(BaseFragment.OnShowHideProgressEvent(true))
        val action = mRestApi.createBankCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        action.subscribe(object : Observer<CheckoutCard> {

            override fun onCompleted() {
                EventBus.post(BaseFragment.OnShowHideProgressEvent(false))
            }

            override fun onError(e: Throwable) {
                EventBus.post(BaseFragment.OnShowHideProgressEvent(false))
                showError(e)
            }

            override fun onNext(checkoutCard: CheckoutCard) {
                PostPaymentActivity.startForResult(BaseActivity.get(context), "", checkoutCard)
            }
        })
    }

    /**
     * Asks the server to activate the trial; a successful item posts TryBlackSubscribed on the UI
     * thread.
     */
    private fun getTryBlack(){
        EventBus.post(BaseFragment.OnShowHideProgressEvent(true))
        val action = mRestApi.setTryBlackAction()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        action.subscribe(object : Observer<Void> {

            override fun onCompleted() {
            }

            // Here the error is shown first and progress is hidden after.
            override fun onError(e: Throwable) {
                showError(e)
                EventBus.post(BaseFragment.OnShowHideProgressEvent(false))
            }

            override fun onNext(t: Void?) {
                EventBus.postToUi(BlackInfoMainHeaderView.Companion.TryBlackSubscribed())
            }
        })
    }

    private fun onBuyClick(buyOption: BlackInfoData.BuyOption, tryBlackAction: TryBlackAction) {
        // Traced: a BLACK_TRY option with ADD_CARD opens the add-card dialog, BLACK_TRY with
        // TRY_BLACK activates the trial, and any other pair, such as a non-trial option with
        // TRY_BLACK, posts OnBuyItemSelectEvent.
        if(buyOption.item == RequestSubscribeBlack.SubscribeType.BLACK_TRY && tryBlackAction == TryBlackAction.ADD_CARD){
            showAddCardDialog()
        }else if (buyOption.item == RequestSubscribeBlack.SubscribeType.BLACK_TRY && tryBlackAction == TryBlackAction.TRY_BLACK){
            getTryBlack()
        } else {
            EventBus.postToUi(OnBuyItemSelectEvent(buyOption))
        }
    }

    /**
     * Only the positive button starts card creation; the negative one just dismisses the dialog.
     */
    private fun showAddCardDialog() {
        val dialogMessageRes = context.getString(R.string.add_card_message)
        MaterialDialog.Builder(context)
                .content(dialogMessageRes)
                .positiveText(R.string.add_card_action)
                .negativeText(R.string.cancel)
                .onPositive { _: MaterialDialog, _: DialogAction ->
                    createBankCard()
                }.show()
    }

    /**
     * A null from RestUtils.getError marks a non-API failure, which is recorded and shown as a
     * connection error; otherwise the API error goes into a dialog.
     */
    private fun showError(e: Throwable){
        val error = RestUtils.getError(e)
        if (error == null){
            FirebaseCrashlytics.getInstance().recordException(e)
            ConnectionErrorHandler.show(context, e.message)
            return
        }
        MaterialDialog.Builder(context)
                .title(R.string.error_title)
                .content(error.toString())
                .positiveText(R.string.button_ok)
                .show()
    }

    @SuppressLint("SetTextI18n")
    fun bind(buyOption: BlackInfoData.BuyOption, tryBlackAction: TryBlackAction) {
        binding.shortDescription.text = buyOption.shortDesc
        // With price 99 and period month this reads "99 / month"; a null field shows as "null"
        // through the string template.
        val price = "${buyOption.price} / ${buyOption.period}"
        binding.price.text = price

        if (buyOption.priceHint.isNullOrEmpty()) {
            // INVISIBLE keeps the hint's space in the layout, unlike GONE.
            binding.priceHintContainer.visibility = View.INVISIBLE
        } else {
            binding.priceHintContainer.visibility = View.VISIBLE
            // The tint is applied only when isValidColor accepts the string; otherwise the
            // background keeps whatever filter it had, including one from an earlier bind.
            if (isValidColor(buyOption.priceHintBgColor)) {
                // BlendModeColorFilter exists from API 29; older devices use the PorterDuff
                // overload with the same SRC_ATOP mode.
                if (Build.VERSION.SDK_INT >= 29) {
                    binding.priceHintContainer.background.colorFilter = BlendModeColorFilter(Color.parseColor(buyOption.priceHintBgColor), BlendMode.SRC_ATOP)
                } else {
                    binding.priceHintContainer.background.setColorFilter(Color.parseColor(buyOption.priceHintBgColor), PorterDuff.Mode.SRC_ATOP)
                }
            }
            binding.priceHint.text = buyOption.priceHint
        }
        // In the AUTHENTICATE state the button is hidden. The root click listener set by an
        // earlier bind is cleared here.
        if (tryBlackAction != TryBlackAction.AUTHENTICATE) {
            binding.buyOptionButton.visibility = View.VISIBLE
            // The listener sits on the root, so a tap anywhere on the card calls onBuyClick with
            // this bind's option and action.
            binding.root.setOnClickListener {
                onBuyClick(buyOption, tryBlackAction)
            }
        }else{
            binding.buyOptionButton.visibility = View.GONE
            binding.buyOptionButton.setOnClickListener(null)
            binding.root.setOnClickListener(null)
        }
    }
}
