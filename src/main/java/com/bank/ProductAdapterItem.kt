package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.credit.ActiveTaskDomain
import com.bank.domain.model.credit.CustomerCredit
import com.bank.domain.model.deposits.DepositsDomain

/**
 * One row of the products list (ProductsFragment): a credit, a deposit, the cards block, an
 * installment button or an active cash-credit task. ProductsFragment.adapterItemClicked acts on the kind.
 */
sealed class ProductAdapterItem {

    data class CreditItem(val item: CustomerCredit) : ProductAdapterItem()

    data class DepositItem(val item: DepositsDomain) : ProductAdapterItem()

    /**
     * The cards block carries the last cards result, so a tap on it can tell success from error.
     */
    data class CardsItem(val cardState: Result<List<Card>>) : ProductAdapterItem()

    data class InstallmentItem(val buttonType: InstallmentButtonType) : ProductAdapterItem()

    /** An active cash-credit task; its credit type is the row's action. */
    data class CashItem(val task: ActiveTaskDomain) : ProductAdapterItem()
}
