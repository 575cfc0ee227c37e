package com.bank

import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.utilities.UtilityCategory
import com.bank.domain.model.utilities.UtilityCheckData
import com.bank.domain.model.utilities.UtilityCheckProduct
import com.bank.domain.model.utilities.UtilityPayCheckResponse
import com.bank.domain.model.utilities.UtilityRegion
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.transaction.TransactionUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the state for the utilities payment screen; loading starts as soon as the view model is
 * created.
 */
class UtilitiesPayViewModel(
   val accountsUseCase: GetAccountsUseCase,
   val getCardsAndAccountsUseCase: GetCardsAndAccountsUseCase,
   val isShowCoinsUseCase: GetIsShowCoinsUseCase,
   val templatesUseCase: TemplatesUseCase,
   val transactionUseCase: TransactionUseCase,
   val utilityUseCase: UtilitiesUseCase
) : ViewModel() {
   val cardsAndAccountsState: LiveEvent<Result<CardsAndAccounts>> = LiveEvent()
   /**
    * The senders of each successful cardsAndAccountsState result: cards first, then accounts.
    */
   val cardsAndAccounts: LiveEvent<List<Parcelable>> = LiveEvent<List<Parcelable>>().apply {
      addSource(cardsAndAccountsState) {
         if (it.status == Result.Status.SUCCESS) it.data?.let { data -> value = data.getAll() }
      }
   }
   /**
    * The sender (card or account) the payment is made from, set by selectSender.
    */
   val selectedSender = LiveEvent<Parcelable>()
   /**
    * The card or account the payment (and its fee) is taken from.
    */
   val sharedFlowState = MutableStateFlow<Parcelable?>(null)
   val paymentState: LiveEvent<Result<Unit>> = LiveEvent()
   private val paymentStateInner: LiveEvent<Boolean> = LiveEvent()
   /**
    * Starts as EmptyPayload rather than null, so readers never need a null check.
    */
   var pendingPayload: List<UtilityCheckProduct> = emptyList()
   var checkData: UtilityCheckData = UtilityCheckData()
   val navigationState: LiveEvent<Intent> = LiveEvent()
   val amountState: LiveEvent<Double> = LiveEvent()
   val feeState: LiveEvent<Result<Double>> = LiveEvent()
   val boolState: LiveEvent<Boolean> = LiveEvent()
   val saveResult: LiveEvent<Result<Unit>> = LiveEvent()
   val amountCheckError: LiveEvent<AmountCheckError> = LiveEvent()
   val paymentCheckResult: LiveEvent<Result<UtilityPayCheckResponse>> = LiveEvent()
   val paymentCheckResponse: LiveEvent<UtilityPayCheckResponse> = LiveEvent()
   val paymentResult: LiveEvent<Result<Unit>> = LiveEvent()
   /**
    * True while the payment request runs, false once it has a result.
    */
   val loading: LiveEvent<Boolean> = LiveEvent<Boolean>().apply {
      addSource(paymentResult) { value = it.status == Result.Status.LOADING }
   }
   /**
    * The error of a failed payment.
    */
   val error: LiveEvent<Result.Error> = LiveEvent<Result.Error>().apply {
      addSource(paymentResult) { if (it.status == Result.Status.ERROR) it.error?.let { error -> value = error } }
   }
   /**
    * Fires once per successful payment.
    */
   val paymentSuccess: LiveEvent<Unit> = LiveEvent<Unit>().apply {
      addSource(paymentResult) { if (it.status == Result.Status.SUCCESS) value = Unit }
   }
   /**
    * The debt of the product paid for and the payment's fee, each time the fee is computed
    * (feeState) for the chosen sender and amount.
    */
   val checkDetails: LiveEvent<CheckDetails?> = LiveEvent<CheckDetails?>().apply {
      addSource(feeState) { if (it.status == Result.Status.SUCCESS) value = CheckDetails(selectedProduct.value?.debt, it.data) }
   }
   val paymentConfirmed = MutableSharedFlow<Unit>()
   val amountFlow = MutableStateFlow(0.0)
   val selectedProduct = MutableStateFlow<UtilityCheckProduct?>(null)
   val fixedAmount = MutableStateFlow<Double?>(null)
   var minAmount: Double = 0.0
   var maxAmount: Double = Double.MAX_VALUE
   var isCleared: Boolean = false
      private set
   var selectedCategory: UtilityCategory? = null
   var selectedRegion: UtilityRegion? = null
   /**
    * The screen stores the provider logo in text; only this class may change the selection flag.
    */
   var text: String = ""

   var selectedAmount: Double = 0.0

   var isSelectionActive: Boolean = false
      private set

   /**
    * Both loads and the amount check run concurrently in viewModelScope and are cancelled when the
    * view model is cleared.
    */
   init {
      viewModelScope.launch { GetCardsAndAccountsJob(this@UtilitiesPayViewModel).run() }
      viewModelScope.launch { collectCommunalFee(this@UtilitiesPayViewModel) }
      viewModelScope.launch { checkAmountAndSender(this@UtilitiesPayViewModel) }
      // Only starts listening: a payment is sent when onPayClick (the pay button) emits paymentConfirmed.
      performPayment()
   }

   /**
    * Takes the product's amount limits and makes it the one paid for.
    */
   fun setProduct(product: UtilityCheckProduct) {
      InternalPaymentFragment(this, product).setProduct()
   }

   /**
    * Triggers the payment of the checked data; performPayment sends it and publishes paymentResult.
    */
   fun onPayClick() = viewModelScope.launch {
      confirmPaymentEmitter(this@UtilitiesPayViewModel)
   }

   /**
    * Takes sender as the payment source and amount as the sum the fee is computed for.
    */
   fun calculateCommission(sender: Parcelable?, amount: Double) = viewModelScope.launch {
      selectSender(this@UtilitiesPayViewModel, sender, amount)
   }

   fun saveTemplate(templateName: String) = viewModelScope.launch {
      SaveUtilityTemplateAction(this@UtilitiesPayViewModel, templateName)()
   }

   /**
    * Pays every product in pendingPayload; the results arrive on paymentState.
    */
   fun submitPayment() = viewModelScope.launch {
      ConfirmAllProductsCoroutine(this@UtilitiesPayViewModel).confirmPayAllProducts()
   }

   override fun onCleared() {
      isCleared = true
      super.onCleared()
   }

   /** The debt and fee rows of the pay screen. */
   data class CheckDetails(val debt: Double?, val fee: Double?)

   enum class AmountCheckError {
      NO_PRODUCT_SELECTED, AMOUNT_ZERO, AMOUNT_ABOVE, AMOUNT_LESS, NO_ENOUGH_FUNDS, NO_ERROR
   }
}
