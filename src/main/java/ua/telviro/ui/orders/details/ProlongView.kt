/*
 * Shows a parcel's storage deadline and, when extension is allowed, a collapsible block with a
 * hint and a button that opens ProlongDialogFragment to pick a day count. setParcelTTl is the
 * entry point: it stores the order id and lays the block out through refreshProlongView, which
 * measures the block's full height after layout and then shrinks it to zero. expandOrHide animates
 * between zero and that height, and the collapsed flag tracks which end it is at. A chosen day
 * count goes to updateStoragePeriod, and the reply redraws the view, informs the listener and is
 * posted on EventBus between progress events.
 */
package ua.telviro.ui.orders.details

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.LinearLayout

import com.afollestad.materialdialogs.MaterialDialog

import javax.inject.Inject

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.order.ParcelTtl
import ua.telviro.data.rest.entities.api2.order.ParcelTtlResponse
import ua.telviro.data.rest.entities.api2.order.StoragePeriod
import ua.telviro.databinding.ProlongViewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.orders.compose.fragment.data.ProlongOrderData
import ua.telviro.ui.orders.compose.fragment.data.RefreshOrderStatus
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.RestUtils

class ProlongView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Set by setParcelTTl and read by updateProlong, so setParcelTTl with a non-null ParcelTtl
     * must run before any prolong request.
     */
    lateinit var orderId: String

    lateinit var binding: ProlongViewBinding

    /**
     * True while the container is held at height 0; refreshProlongView resets it to true and the
     * animation listener flips it.
     */
    private var collapsed: Boolean = true

    /**
     * Full container height captured in the posted block of refreshProlongView; it stays 0 until
     * that block runs, so an earlier expandOrHide animates from 0 to 0.
     */
    private var prolongViewHeight: Int = 0

    lateinit var mProlongListener: Companion.ICanProlongListener

    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var mRestApi: RestApi

  /**
   * When RestUtils yields no API error, the throwable is recorded to Crashlytics, or a new
   * Exception if it is null, and a connection error is shown; an API error appears in a dialog
   * with its text.
   */
  private fun error(t: Throwable?) {
        val apiResultError = RestUtils.getError(t)
        if (apiResultError == null) {
            FirebaseCrashlytics.getInstance().recordException(t ?: Exception())
            ConnectionErrorHandler.show(context, t?.message)
        } else {
            showErrorDialog(apiResultError.toString())
        }
    }

  private fun refreshProlongView(parcelTtl: ParcelTtl) {
        binding.run{
        collapsed = true
        this@ProlongView.visibility = View.VISIBLE
        // Restoring WRAP_CONTENT undoes an earlier collapse to height 0, so the height read in the
        // posted block below is the full one.
        prolongViewContainer.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // A label that is present but empty together with can_prolong hides the whole view; a null
        // label with can_prolong falls through and only hides the date line.
        if (parcelTtl.last_day_label != null && parcelTtl.last_day_label!!.isEmpty() && parcelTtl.can_prolong) {
            this@ProlongView.visibility = View.GONE
            return

        } else if (!parcelTtl.last_day_label.isNullOrEmpty()) {

            orderStorageDate.visibility = View.VISIBLE
            orderStorageDate.text = parcelTtl.last_day_label
        } else {
            orderStorageDate.visibility = View.GONE
        }

        if (parcelTtl.can_prolong) {
            prolongButtonContainer.visibility = View.VISIBLE
            if (!parcelTtl.prolongation_hint.isNullOrEmpty()) {
                orderProlongMessage.visibility = View.VISIBLE
                orderProlongMessage.text = parcelTtl.prolongation_hint
            } else {
                orderProlongMessage.visibility = View.GONE
            }

            if (!parcelTtl.prolongation_button_label.isNullOrEmpty()) {
                prolongButtonTextView.text = parcelTtl.prolongation_button_label
            }

        // Remember the full height, then start collapsed
        prolongViewContainer.post{
                // Runs after the next layout pass, when the height is measured; dropping to 0 here
                // matches collapsed being true.
                prolongViewHeight = prolongViewContainer.height
                prolongViewContainer.layoutParams.height = 0
                prolongViewContainer.requestLayout()
            }
            // Each refresh replaces the click listener, so the dialog gets the latest
            // prolongation_min and prolongation_max.
            prolongButton.setOnClickListener {
                val dialogFragment = ProlongDialogFragment.newInstance(parcelTtl.prolongation_min, parcelTtl.prolongation_max)
                dialogFragment.setOnProlongClick(object : ProlongDialogFragment.IProlongClick {
                    override fun click(days: Int) {
                        updateProlong(days)
                    }
                })
                dialogFragment.show(baseActivity.supportFragmentManager, "ProlongDialogFragment")
            }
        } else {
            mProlongListener.canProlong(false)
            orderProlongMessage.visibility = View.GONE
            prolongButtonContainer.visibility = View.GONE
        }
        }
    }

  private fun showErrorDialog(message: String) {
        MaterialDialog
                .Builder(context!!)
                .title(R.string.error_title)
                .content(message)
                .positiveText(R.string.button_ok)
                .show()
    }

  /**
   * Shows progress, sends the day count with orderId on an IO thread and handles the reply on the
   * main thread; progress is hidden on both success and error.
   */
  fun updateProlong(days: Int) {
        EventBus.post(BaseFragment.OnShowHideProgressEvent(true))
        mRestApi.updateStoragePeriod(StoragePeriod(days, orderId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ParcelTtlResponse> {
                    override fun onNext(parcelTtlResponse: ParcelTtlResponse) {
                        // A reply without parcel_ttl leaves the view as it was but still posts the
                        // progress and RefreshOrderStatus events.
                        parcelTtlResponse.parcel_ttl?.run {
                            // The listener is optional on this path; it is notified only if
                            // setProlongListenear was called.
                            if (this@ProlongView::mProlongListener.isInitialized) {
                                mProlongListener.canProlong(this.can_prolong)
                            }
                            refreshProlongView(this)
                        }
                        EventBus.post(BaseFragment.OnShowHideProgressEvent(false))
                        EventBus.post(RefreshOrderStatus(ProlongOrderData(orderId, parcelTtlResponse)))
                    }

                    override fun onError(e: Throwable) {
                        EventBus.post(BaseFragment.OnShowHideProgressEvent(false))
                        error(e)
                    }

                    override fun onCompleted() {}
                })
    }

  fun setProlongListenear(iCanProlongListener: Companion.ICanProlongListener) {
        mProlongListener = iCanProlongListener
    }

  /**
   * When expanded, animates from prolongViewHeight down to 0; when collapsed, from 0 up to it.
   * clearAnimation first stops any running animation.
   */
  fun expandOrHide() {
        clearAnimation()
        val anim: Animation = if (!collapsed)
            ResizeProlongAnimation(binding.prolongViewContainer, 0, prolongViewHeight, ANIMATION_DURATION)
        else
            ResizeProlongAnimation(binding.prolongViewContainer, prolongViewHeight, 0, ANIMATION_DURATION)

        anim.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // The flag flips when an animation ends or is cleared, so a click during an
                // animation builds its animation from the updated state.
                collapsed = !collapsed
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        startAnimation(anim)
    }

  /**
   * Android calls this only for XML inflation, so binding and the injected baseActivity and
   * mRestApi exist only for inflated instances.
   */
  public override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProlongViewBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

  /**
   * A null ParcelTtl only hides the view and keeps any earlier orderId.
   */
  fun setParcelTTl(parcelTtl: ParcelTtl?, orderId: String) {
        if (parcelTtl == null) {
            this@ProlongView.visibility = View.GONE
            return
        }
        this.orderId = orderId
        this.refreshProlongView(parcelTtl)
    }

    companion object {
        interface ICanProlongListener {
            fun canProlong(canProlongStatus: Boolean)
        }

        /**
         * In milliseconds, the unit Animation.setDuration takes.
         */
        private const val ANIMATION_DURATION: Long = 300L
    }
}
