/*
 * Shows a block built from a TryViewInfo: a header, a list of labels, a term, a hint, an
 * expandable details section and an action button. onFinishInflate binds the layout and injects
 * RestApi and BaseActivity through ViewScope, so setInfo and the click handlers rely on inflation
 * having finished. The button either calls the container's ITryBlack or opens
 * TryBlackDialogFragment with the action key. While attached, the view takes
 * ShowAddCardFragmentEvent from the event bus and starts a bank card request; success opens
 * PostPaymentActivity and failure shows an error dialog.
 */
package ua.telviro.ui.checkout.try_black

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe

import javax.inject.Inject

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.data.rest.entities.api2.checkout.TryViewInfo
import ua.telviro.databinding.TryBlackViewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.checkout.ViewScope
import ua.telviro.ui.checkout.try_black.adapter.TryLabelAdapter
import ua.telviro.ui.checkout.try_black.dialog.TryBlackDialogFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.payment.PostPaymentActivity
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.RestUtils

@StabilityInferred(parameters = 0)
class TryView : LinearLayout {

    lateinit var binding: TryBlackViewBinding

    @Inject
    lateinit var mRestApi: RestApi

    @Inject
    lateinit var baseActivity: BaseActivity

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Registration is tied to the window, so bus events reach onRetryClickedEvent only between
     * attach and detach; each register is matched by the unregister below.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this@TryView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this@TryView)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TryBlackViewBinding.bind(this)
        // This fills mRestApi and baseActivity. Both are lateinit, so getAction and createBankCard
        // throw if they are called before inflation completes.
        ViewScope.viewScope(context)
            .inject(this)
    }

    fun setInfo(tryViewInfo: TryViewInfo?, iTryBlack: TryBlackContainerView.ITryBlack) {
        if (tryViewInfo != null) {
            visibility = View.VISIBLE
            showFillInfoClickListener()
            // Empty fields hide their views, and a non-empty value sets them back to VISIBLE.
            if (tryViewInfo.header.isNullOrEmpty()) {
                binding.headerTextView.visibility = View.GONE
            } else {
                binding.headerTextView.visibility = View.VISIBLE
                binding.headerTextView.text = tryViewInfo.header
            }
            // When labels are null or empty, the recycler view is not touched and keeps any
            // adapter set earlier.
            if (!tryViewInfo.labels.isNullOrEmpty()) {
                val adapter = TryLabelAdapter(tryViewInfo.labels)
                with(binding.conditionsRecyclerView) {
                    // Every setInfo call that has labels creates a new layout manager and adapter.
                    // Nested scrolling is turned off so the list takes no part in nested scrolling
                    // with its parent.
                    layoutManager = LinearLayoutManager(this@TryView.context)
                    isNestedScrollingEnabled = false
                    this.adapter = adapter
                }
            }
            if (tryViewInfo.term.isNullOrEmpty()) {
                binding.termTextView.visibility = View.GONE
            } else {
                binding.termTextView.visibility = View.VISIBLE
                binding.termTextView.text = tryViewInfo.term
            }
            if (tryViewInfo.hint.isNullOrEmpty()) {
                binding.hintTextView.visibility = View.GONE
            } else {
                binding.hintTextView.visibility = View.VISIBLE
                binding.hintTextView.text = tryViewInfo.hint
            }

            // The button gets text and a listener only when action and button are both non-empty;
            // otherwise it keeps whatever it had before.
            if (!tryViewInfo.action.isNullOrEmpty() &&
                !tryViewInfo.button.isNullOrEmpty()
            ) {
                binding.getBlackButton.text = tryViewInfo.button
                binding.getBlackButton.setOnClickListener { getAction(tryViewInfo.action!!, iTryBlack) }
            }

        } else {
            visibility = View.GONE
        }
    }

    // Expands or collapses the full conditions block and turns the arrow accordingly.
    private fun showFillInfoClickListener() {
        binding.showFullInfo.setOnClickListener(View.OnClickListener { view ->
            val fullInfoContainer: View = binding.tryBlackFullInfoContainer
            // The icon angle follows the state before the toggle. A collapsed section turns the
            // icon to 180 as it opens, and an open section turns it back to 0.
            if (fullInfoContainer.visibility == View.VISIBLE) {
                binding.conditionsShowMoreIcon.rotation = 0F
            } else {
                binding.conditionsShowMoreIcon.rotation = 180F
            }
            // CHANGING animations are enabled only for the expand; on collapse they are turned off
            // before the container goes GONE.
            if (fullInfoContainer.visibility == View.VISIBLE) {
                binding.tryBlackView.layoutTransition
                    .disableTransitionType(LayoutTransition.CHANGING)
            } else {
                binding.tryBlackView.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            }
            fullInfoContainer.visibility =
                if (fullInfoContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        })
    }

    private fun createBankCard(context: Context) {
        // Progress is hidden in onCompleted and in onError, since an error ends the stream without
        // onCompleted.
        EventBus.post(BaseFragment.OnShowHideProgressEvent(true))
        // The request runs on the io scheduler, and every callback arrives on the main thread,
        // where the dialogs and the activity start must run.
        mRestApi.createBankCard()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CheckoutCard> {
                override fun onCompleted() {
                    EventBus.post(BaseFragment.OnShowHideProgressEvent(false))
                }

                override fun onError(error: Throwable) {
                    EventBus.post(BaseFragment.OnShowHideProgressEvent(false))
                    // RestUtils.getError yields null for failures it cannot read as an API error.
                    // Those failures are logged to Crashlytics and shown as a connection error;
                    // the others show their toString in a dialog.
                    val apiResultError = RestUtils.getError(error)
                    if (apiResultError == null) {
                        FirebaseCrashlytics.getInstance().recordException(error)
                        ConnectionErrorHandler.show(context, error.message)
                    } else {
                        MaterialDialog.Builder(context)
                            .title(R.string.error_title)
                            .content(apiResultError.toString())
                            .positiveText(R.string.button_ok)
                            .show()
                    }
                }

                override fun onNext(checkoutCard: CheckoutCard) {
                    // BaseActivity.get finds the hosting activity from the view's context for
                    // startForResult, and the string argument is passed empty.
                    val activity = BaseActivity.get(context)
                    PostPaymentActivity.startForResult(activity, "", checkoutCard)
                }
            })
    }

    /**
     * Only the use-try-black key is handled in place, by calling the container's callback. Any
     * other key, such as add-card or add-phone, opens TryBlackDialogFragment with that key through
     * the injected activity's fragment manager.
     */
    private fun getAction(screenKey: String, iTryBlack: TryBlackContainerView.ITryBlack) {
        if (screenKey == BlackActionType.USE_TRY_BLACK.actionType) {
            iTryBlack.useTryBlack()
        } else {
            val newFragment = TryBlackDialogFragment.newInstance(screenKey)
            newFragment.show(baseActivity.supportFragmentManager, TryBlackDialogFragment.TAG)
        }
    }

    @Subscribe
    fun onRetryClickedEvent(event: Companion.ShowAddCardFragmentEvent) {
        createBankCard(context)
    }

    /**
     * actionType holds the key strings that action values are compared against. Here USE_TRY_BLACK
     * is checked, and BlackView checks SELECT_ADDRESS.
     */
    enum class BlackActionType(val actionType: String) {
        ADD_CARD("add-card"),
        SELECT_CARD("select-card"),
        ADD_PHONE("add-phone"),
        ADD_PHONE_AND_CARD("add-phone-and-card"),
        USE_TRY_BLACK("use-try-black"),
        SELECT_ADDRESS("select-address");
    }

    companion object {
        @StabilityInferred(parameters = 1)
        class ShowAddCardFragmentEvent
    }

}
