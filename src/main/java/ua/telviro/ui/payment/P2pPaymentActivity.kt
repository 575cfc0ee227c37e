/*
 * Hosts the card top-up payment page and returns its transaction id to the caller. The caller
 * passes a TopUpCNortazoCardResponse as an intent extra. setPaymentData reads it back into
 * topUpCNortazoCardResponse and hands it to P2pPostPaymentView. checkNortazoPayResultState later
 * builds the activity result from that same stored response.
 */
package ua.telviro.ui.payment

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.freebank.card.topup.TopUpCNortazoCardResponse
import ua.telviro.ui.BaseActivity
import ua.telviro.utils.AnalyticsUtils

class P2pPaymentActivity : PostPaymentActivity() {

    companion object {
        /**
         * Intent extra key. startForResult writes the response under it and setPaymentData reads
         * it back.
         */
        const val TOP_UP_KASTACARD_RESPONSE = "top_up_kastacard_response"
        const val TOP_UP_NORTAZO_CARD_TAX_ID = "top_up_nortazo_card_tax_id"

        /**
         * The result reaches the caller through resultLauncher's callback. A null response is
         * stored as a null extra, so setPaymentData forwards nothing to the view.
         */
        @JvmStatic
        fun startForResult(
            activity: BaseActivity?,
            topUpCNortazoCardResponse: TopUpCNortazoCardResponse?,
            resultLauncher: ActivityResultLauncher<Intent>
        ) {
            val intent = Intent(activity, P2pPaymentActivity::class.java)
            intent.putExtra(TOP_UP_KASTACARD_RESPONSE, topUpCNortazoCardResponse)
            resultLauncher.launch(intent)
        }
    }

    /**
     * Stays null until setPaymentData has run, and also when no response was passed in.
     */
    var topUpCNortazoCardResponse: TopUpCNortazoCardResponse? = null

    override fun initPaymentView() {
        setContentView(R.layout.activity_post_payment_p2p_bank)
        paymentView = findViewById(R.id.payment_view)
        AnalyticsUtils.getHelper().setCurrentScreen(this, "P2pPaymentActivity", "P2pPaymentActivity")
    }

    override fun setPaymentData() {

        // API 33 and later use the typed overload of getParcelableExtra. Older versions fall back
        // to the untyped one.
        topUpCNortazoCardResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                TOP_UP_KASTACARD_RESPONSE,
                TopUpCNortazoCardResponse::class.java
            )
        } else {
            intent.getParcelableExtra(
                TOP_UP_KASTACARD_RESPONSE
            )
        }

        // The response is forwarded only when it has a kastapayContext and the inflated view is a
        // P2pPostPaymentView. Otherwise the page is never loaded.
        if (topUpCNortazoCardResponse?.kastapayContext != null && paymentView is P2pPostPaymentView) {
            (paymentView as P2pPostPaymentView).setPaymentData(topUpCNortazoCardResponse)
        }
    }

    /**
     * Only sets the result. It does not call finish.
     */
    override fun checkNortazoPayResultState() {
        val returnIntent = Intent()
        // The caller gets RESULT_OK with the transaction id under TOP_UP_NORTAZO_CARD_TAX_ID. The id
        // is null if no response was passed in.
        returnIntent.putExtra(TOP_UP_NORTAZO_CARD_TAX_ID, topUpCNortazoCardResponse?.kastapayTxid)
        setResult(Activity.RESULT_OK, returnIntent)
    }
}
