package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.bank.domain.model.Result
import com.bank.domain.model.cashcredit.CashCreditScreen
import com.bank.domain.model.transaction.TransactionDomainData

// Клас, що реагує на зміни стану кредиту готівкою та вибраної транзакції.
// Він приймає об'єкт `MainScreenNewDesignFragment` і тип події для обробки.
class CashCreditObserver(
    private val binding: MainScreenNewDesignFragment,
    private val type: Int // Визначення типу події (0 - cashCredit, інше - transactionState)
) : (Any) -> Unit {

    // Метод, що викликається при отриманні нового значення
    override fun invoke(p1: Any) {
        // Any value other than 0 for type takes the else branch, so a wrong type makes p1 be cast
        // to TransactionDomainData and throws ClassCastException.
        when (type) {
            // Обробка стану cashCreditState
            0 -> {
                // The generic argument is erased at runtime, so this cast only checks Result; a
                // wrong payload type fails later, when data is used.
                val resource = p1 as Result<CashCreditScreen> // Явний каст до потрібного типу
                with(binding) {
                    // Якщо результат в стані LOADING, показуємо прогресбар
                    if (resource.status == Result.Status.LOADING) {
                        // This cast has no effect; it is a nullable cast whose result is
                        // discarded, and it only throws if data holds a non-CashCreditScreen
                        // value.
                        resource.data as CashCreditScreen?
                        (parentFragment as MainFragmentHost).setProgressVisible(true)
                    }

                    // Якщо результат в стані SUCCESS, приховуємо прогресбар і переходимо до активності CashCreditActivity
                    if (resource.status == Result.Status.SUCCESS) {
                        // SUCCESS is assumed to always carry data; a null here throws before the
                        // progress bar is hidden.
                        val screen = resource.data!!
                        (parentFragment as MainFragmentHost).setProgressVisible(false)
                        // startActivity and requireContext throw if the fragment is detached by
                        // the time the result arrives.
                        startActivity(
                            CashCreditActivity.createIntent(
                                requireContext(),
                                screen
                            )
                        )
                    }

                    // Якщо сталася помилка, приховуємо прогресбар і показуємо повідомлення про помилку
                    if (resource.status == Result.Status.ERROR) {
                        // ERROR is assumed to always carry an error; a null here throws and leaves
                        // the progress bar visible.
                        val error = resource.error!!
                        (parentFragment as MainFragmentHost).setProgressVisible(false)
                        (parentFragment as MainFragmentHost).showErrorWithDesign(
                            error,
                            design
                        )
                    }
                }
            }

            // Обробка стану transactionState
            else -> {
                // Only this branch touches no parent fragment, so it does not depend on
                // parentFragment being a MainFragment.
                with(binding) {
                    // Встановлюємо вибрану транзакцію в cardsViewModel
                    cardsViewModel.selectedTransactionState.value =
                        p1 as TransactionDomainData
                }
            }
        }
    }
}
