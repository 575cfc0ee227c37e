package com.bank

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.utilities.UtilityCategory
import com.bank.domain.model.utilities.UtilityCheckData
import com.bank.domain.model.utilities.UtilityRegion
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.transaction.TransactionUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase

/**
 * Holds the state for the utilities payment screen; loading starts as soon as the view model is
 * created.
 */
class UtilitiesPayViewModel(
   val accountsUseCase: GetAccountsUseCase,
   private val getCardsAndAccountsUseCase: GetCardsAndAccountsUseCase,
   private val isShowCoinsUseCase: GetIsShowCoinsUseCase,
   private val templatesUseCase: TemplatesUseCase,
   val transactionUseCase: TransactionUseCase,
   private val utilityUseCase: UtilitiesUseCase
) : ViewModel() {
   val cardsAndAccountsState: LiveEvent<Result<CardsAndAccounts>> = LiveEvent()
   /**
    * Same instance as cardsAndAccountsState, exposed under a second name.
    */
   val cardsAndAccounts: LiveEvent<Result<CardsAndAccounts>> = cardsAndAccountsState
   /**
    * The sender (card or account) the payment is made from, set by selectSender.
    */
   val selectedSender = LiveEvent<Parcelable>()
   private val communalFeesState = StateSources.create(null)
   val paymentState: LiveEvent<Result<Unit>> = LiveEvent()
   private val paymentStateInner: LiveEvent<Boolean> = LiveEvent()
   /**
    * Starts as EmptyPayload rather than null, so readers never need a null check.
    */
   var pendingPayload: Any = EmptyPayload
   var checkData: UtilityCheckData = UtilityCheckData()
   val navigationState: LiveEvent<Result<Unit>> = LiveEvent()
   val amountState: LiveEvent<Result<Double>> = LiveEvent()
   var selectedCategory: UtilityCategory? = null
   var selectedRegion: UtilityRegion? = null
   /**
    * Only this class may change the entered text, amount and selection flag.
    */
   var text: String = ""
      private set

   var selectedAmount: Double = 0.0

   var isSelectionActive: Boolean = false
      private set

   /**
    * Both loads run concurrently in viewModelScope and are cancelled when the view model is
    * cleared.
    */
   init {
      viewModelScope.launchTask(block = InitialLoadSuspendLambda(null, this))
      viewModelScope.launchTask(block = CommunalFeeSuspendLambda(null, this))
   }
}
