/*
 * Pays one order, fixed at construction, with a card the user picks from the
 * PaymentProviderInterface options. Assigning card calls postPay, which sends the order code and
 * the card id, if there is one, in a RequestPostPay on Dispatchers.Default. The outcome is posted
 * on Main: the checkout card goes to checkoutCardState or the exception to errorState, and
 * showLoading is cleared either way.
 */
package ua.telviro.ui.orders.compose.fragment.pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.telviro.data.auth.AuthController
import ua.telviro.data.checkuot.PaymentSet
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.data.rest.entities.api2.RequestPostPay
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplPaymentInfo
import ua.telviro.ui.payment.select.PaymentProviderInterface

/**
 * The payment choices of the order payment screen (PayOrderFragmentBase) for the order orderId:
 * every saved card, then a new card. Choosing one requests the payment of the order with it.
 */
class PayOrdersViewModel(
    var restApi: CoroutinesRestApi,
    var authController: AuthController,
    var profileController: ProfileController,
    var orderId: String,
) : ViewModel(), PaymentProviderInterface {

    /**
     * True from the start of postPay until its request ends, whether it succeeds or fails.
     */
    val showLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val checkoutCardState: MutableLiveData<CheckoutCard?> = MutableLiveData()
    val errorState: MutableLiveData<Throwable?> = MutableLiveData()

    /**
     * This class never reads or changes it.
     */
    override var payment: Payment.PaymentMethod = Payment.PaymentMethod.NOT_SET

    /**
     * Each assignment, null included, starts a new payment request right away.
     */
    override var card: Card? = null
        set(value) {
            field = value
            postPay(value)
        }

    /**
     * Read anew from the profile each time; empty when there is no profile info or its cards are
     * not an ArrayList.
     */
    val userCards: ArrayList<Card>
        get() = profileController.userProfileInfo?.cards as? ArrayList<Card> ?: arrayListOf()

    /**
     * Each saved card becomes its own CARD option, followed by one CARD option with no card.
     */
    override val availablePaymentSets: List<PaymentSet>
        get() {
            val paymentSets = ArrayList<PaymentSet>()
            for (userCard in userCards) {
                paymentSets.add(PaymentSet(Payment.PaymentMethod.CARD, userCard))
            }
            paymentSets.add(PaymentSet(Payment.PaymentMethod.CARD))
            return paymentSets
        }

    override val bnplPaymentInfo: BnplPaymentInfo? get() = null

    fun postPay(card: Card?) {
        showLoading.value = true
        val request = RequestPostPay()
        request.code = orderId
        if (card != null) request.card = card.id
        // Any Exception from the request is caught and delivered on Main to errorState instead of
        // ending the coroutine.
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val checkoutCardResponse = restApi.requestPostPay(request)
                withContext(Dispatchers.Main) {
                    showLoading.value = false
                    checkoutCardState.value = checkoutCardResponse
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showLoading.value = false
                    errorState.value = e
                }
            }
        }
    }
}
