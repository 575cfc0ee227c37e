/*
 * Shows a promo text from remote string values only while the corrected current time falls inside
 * the configured window. The check runs once, in onFinishInflate, so the pane does not hide or
 * show itself later as time passes.
 */
package ua.telviro.ui.product.pane

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import java.text.DateFormat
import java.text.SimpleDateFormat
import ua.telviro.R
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.ServerDateTimeUtils

class PromoPane @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private lateinit var promoText: TextView

    init {
        View.inflate(context, R.layout.promo_pane, this)
    }

    @SuppressLint("SimpleDateFormat")
    private fun showPromoIfActive() {
        try {
            val firebaseHelper = FirebaseHelper
            val adTimeFrom = firebaseHelper.getString("ad_time_from_product_card")
            val adTimeTill = firebaseHelper.getString("ad_time_till_product_card")
            val adText = firebaseHelper.getString("ad_text_product_card")

            // All three values must be non-empty; otherwise the promo text keeps its layout
            // visibility.
            if (!TextUtils.isEmpty(adText)
                    && !TextUtils.isEmpty(adTimeTill)
                    && !TextUtils.isEmpty(adTimeFrom)) {
                val dateFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                dateFormat.timeZone = DeviceUtils.getUATimeZone()

                // The device clock is adjusted by the correction from ServerDateTimeUtils before
                // it is compared with the window bounds, which are parsed in the time zone from
                // DeviceUtils.
                val correctedTimeMillis = System.currentTimeMillis() - ServerDateTimeUtils.getClientDateTimeCorrection()

                val adTimeFromDate = dateFormat.parse(adTimeFrom)?.time ?: return
                val adTimeTillDate = dateFormat.parse(adTimeTill)?.time ?: return

                // The window includes its start and excludes its end, so at exactly the till time
                // the promo is not shown.
                if (adTimeFromDate <= correctedTimeMillis && correctedTimeMillis < adTimeTillDate && adText != null) {
                    promoText.text = HtmlCompat.fromHtml(adText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    UiUtils.show(promoText)
                }
            }
        } catch (ex: Exception) {
            // Parse errors and any other failure are recorded to Crashlytics instead of crashing
            // inflation.
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        promoText = findViewById<TextView>(R.id.promo_text)
        showPromoIfActive()
    }
}
