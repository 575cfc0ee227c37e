/*
 * Shows a screen with a product's name and description, taken from intent extras, and a button
 * that leads to the basket. showDialog builds the intent. When it is called from MainActivity, it
 * starts this screen for a result and marks the launch with an extra. Otherwise it starts a new
 * task and stores a basket deep link in the intent. The button either returns RESULT_OK to
 * MainActivity or opens that link through MainActivity.startDeepLink. Pause and resume are
 * reported to MainApplication.
 */
package ua.telviro.ui.basket.expire

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity


import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.ui.main.MainActivity
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.LocaleHelper

class ExpireActivity : AppCompatActivity() {
    private var productName: TextView? = null
    private var productDescription: TextView? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // super.attachBaseContext runs first so that a base context exists before LocaleHelper is
        // applied to this activity.
        LocaleHelper.setLocale(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature has to be requested before setContentView, or Android rejects it.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_expire)
        // initView must come before setupProductInfo, because it assigns the TextViews. Without it
        // the safe calls would skip and leave the fields blank.
        initView()
        setupProductInfo()
        injectDependencies()
        sendAnalytics()
    }

    private fun goToBasketPressed() {
        // The flag is set only when showDialog was called with a MainActivity, so MainActivity
        // gets the result under BASKET_REQUEST_CODE. If there is no flag and no link, the press
        // does nothing.
        if (intent.getBooleanExtra(MAIN_ACTIVITY, false)) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (!TextUtils.isEmpty(intent.getStringExtra("BASKET_DEEP_LINK"))) {
            val deppLink: String? = intent.getStringExtra("BASKET_DEEP_LINK")
            deppLink?.let {
                MainActivity.startDeepLink(this, Uri.parse(it))
                finish()
            }
        }
    }

    private fun initView() {
        productName = findViewById<View>(R.id.product_name) as TextView?
        productDescription = findViewById<View>(R.id.product_description) as TextView?
        val goToBasket: View? = findViewById(R.id.go_to_basket)
        goToBasket?.setOnClickListener { goToBasketPressed() }
    }

    private fun injectDependencies() {
        (applicationContext as MainApplication).applicationGraph.inject(this)
    }

    private fun sendAnalytics() {
        // Any Throwable from the analytics call is recorded in Crashlytics instead of being thrown
        // out of onCreate.
        try {
            val productName: String? = intent.getStringExtra("PRODUCT_NAME")
            AnalyticsUtils.getHelper().alarmShown(this, productName)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun setupProductInfo() {
        productName?.setText(intent.getStringExtra("PRODUCT_NAME"))
        productDescription?.setText(intent.getStringExtra("PRODUCT_DESCRIPTION"))
    }

    override fun onPause() {
        super.onPause()
        MainApplication.get(this).onActivityPaused(this)
    }

    override fun onResume() {
        super.onResume()
        MainApplication.get(this).onActivityResumed(this)
    }

    companion object {
        private const val MAIN_ACTIVITY = "ManiActivity"
        /**
         * Request code passed to startActivityForResult, so MainActivity can tell this result
         * apart from others.
         */
        const val BASKET_REQUEST_CODE: Int = 775

        @JvmStatic
        fun showDialog(context: Context, bpi: Long, productName: String?, productDescription: String?) {
            val expireIntent: Intent = Intent(context.applicationContext, ExpireActivity::class.java)
            expireIntent.putExtra("PRODUCT_BPI", bpi)
            expireIntent.putExtra("PRODUCT_NAME", productName)
            expireIntent.putExtra("PRODUCT_DESCRIPTION", productDescription)
            expireIntent.putExtra("BASKET_DEEP_LINK", generateBasketDeepLinkUrl())
            // Starting from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
            // CLEAR_TOP removes the activities above an ExpireActivity that is already in the
            // task.
            if (context is MainActivity) {
                expireIntent.putExtra(MAIN_ACTIVITY, true)
                context.startActivityForResult(expireIntent, BASKET_REQUEST_CODE)
            } else {
                expireIntent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            or Intent.FLAG_ACTIVITY_NEW_TASK
                )
                context.startActivity(expireIntent)
            }
        }

        @JvmStatic
        fun generateBasketDeepLinkUrl(): String {
            // Returns the same fixed URL on every call. showDialog stores it as BASKET_DEEP_LINK,
            // so the deep-link branch always has a value.
            return "https://shop.example/basket/"
        }
    }
}
