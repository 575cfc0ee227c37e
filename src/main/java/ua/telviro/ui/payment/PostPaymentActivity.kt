/*
 * Shows a CheckoutCard, passed in the launching intent and sometimes a tracking number, in a
 * full-screen PostPaymentView. Callers start it through one of two companion helpers. The launcher
 * variant marks the intent with BANK_ADD_CARD_CODE_KEY. The other variant uses
 * startActivityForResult with BANK_PAYMENT_REQUEST_CODE. onCreate builds the view, fills it from
 * the intent and pads it below the status bar. finish() then decides whether to return the card's
 * order reference with RESULT_OK. Subclasses may override view setup, data binding and that result
 * check.
 */
package ua.telviro.ui.payment

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.ViewCompat
import dagger.ObjectGraph
import javax.inject.Inject
import org.parceler.Parcels
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.data.rest.entities.api2.CheckoutCardCtx
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.view.TitleView
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.LocaleHelper

open class PostPaymentActivity : BaseActivity() {

    companion object {
        val FRAGMENT_TAG: String = PostPaymentActivity::class.java.simpleName

        const val TRACKING_NUMBER = "tracking_number"
        const val EXTRA_PAY_DATA = "extra_pay_data"
        const val BANK_PAYMENT_REQUEST_CODE = 12
        const val BANK_ADD_CARD_CODE = 11
        const val BANK_ADD_CARD_CODE_KEY = "bank_add_card_code_key"

        @JvmStatic
        fun startForResult(activity: BaseActivity?, card: CheckoutCard?, resultLauncher: ActivityResultLauncher<Intent>) {
            // Parcels.wrap makes the CheckoutCard parcelable, so readers of EXTRA_PAY_DATA must
            // call Parcels.unwrap, as setPaymentData and checkNortazoPayResultState do.
            val parcelable = Parcels.wrap(card)
            val intent = Intent(activity, PostPaymentActivity::class.java)
                .putExtra(EXTRA_PAY_DATA, parcelable)
                .putExtra(TRACKING_NUMBER, "")
                .putExtra(BANK_ADD_CARD_CODE_KEY, BANK_ADD_CARD_CODE)
            resultLauncher.launch(intent)
        }

        @JvmStatic
        fun startForResult(activity: BaseActivity, trackingNumber: String?, card: CheckoutCard?) {
            val parcelable = Parcels.wrap(card)
            val intent = Intent(activity, PostPaymentActivity::class.java)
                .putExtra(EXTRA_PAY_DATA, parcelable)
                .putExtra(TRACKING_NUMBER, trackingNumber)
            // This intent lacks BANK_ADD_CARD_CODE_KEY, so checkNortazoPayResultState never sets
            // an order-reference result for it. The caller receives request code 12 in
            // onActivityResult.
            activity.startActivityForResult(intent, BANK_PAYMENT_REQUEST_CODE)
        }
    }

    @JvmField
    @Inject
    var titleView: TitleView? = null
    var paymentView: PostPaymentView? = null

    private fun initListeners() {
        val statusBarHeight = DeviceUtils.getStatusBarHeight(this)

        paymentView?.let { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                v.setPadding(
                    /* left = */ 0,
                    /* top = */ statusBarHeight,
                    /* right = */ 0,
                    /* bottom = */ 0
                )
                insets
            }
        }
    }

    open fun initPaymentView() {
        setContentView(R.layout.activity_post_payment_bank)
        paymentView = findViewById(R.id.payment_view)
        AnalyticsUtils.getHelper().setCurrentScreen(this, javaClass.simpleName, javaClass.simpleName)
    }

    open fun checkNortazoPayResultState() {
        // A missing paymentView counts as not complete.
        val complete = paymentView?.isBackUrlPage
            ?: false
        // A result is set only when both hold: the add-card helper launched the activity, and the
        // view reports the back-URL page. Otherwise the activity keeps any earlier result, by
        // default RESULT_CANCELED.
        if (intent.extras?.containsKey(BANK_ADD_CARD_CODE_KEY) == true && complete) {
            val payData = Parcels.unwrap<CheckoutCard>(intent.getParcelableExtra(EXTRA_PAY_DATA))
            // If the card, its data, its ctx or its order reference is null, no result is set.
            payData?.data?.ctx?.getOrderReference()?.let { orderRef ->
                val intent = Intent().apply {
                    putExtra(CheckoutCardCtx.ORDER_REFERENCE, orderRef)
                }
                setResult(RESULT_OK, intent)
            }
        }
    }

    override fun finish() {
        // This must run before super.finish(), because a result set after finishing would not
        // reach the caller.
        checkNortazoPayResultState()
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come first, because setPaymentData and initListeners act on paymentView and do
        // nothing while it is null.
        initPaymentView()
        titleView?.apply {
            setShowUp(true)
            setTitle(R.string.app_name)
        }
        setPaymentData()
        initListeners()
    }

    override fun onStop() {
        super.onStop()
        try {
            // Failures while reapplying the locale are reported to Crashlytics instead of
            // propagating out of onStop.
            LocaleHelper.setLocale(this)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onBackPressed() {
        LocaleHelper.setLocale(this)
        super.onBackPressed()
    }

    open fun setPaymentData() {
        val payData = Parcels.unwrap<CheckoutCard>(intent.getParcelableExtra(EXTRA_PAY_DATA))
        paymentView?.setPaymentData(
            intent.getStringExtra(TRACKING_NUMBER),
            payData
        )
    }

    override fun createActivityGraph(): ObjectGraph? {
        return ActivityScope.activityScope(this).resultGraph
    }
}
