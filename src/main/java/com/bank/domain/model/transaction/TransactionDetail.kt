/*
 * Turns a transaction detail, made of a DopInfo part and an OperationList part, into a
 * TransactionDomainData. mapToTransactionDomain builds a balances block and a displayed-data block
 * from both parts, picks an id, and passes everything to the domain constructor by position.
 */
package com.bank.domain.model.transaction

data class TransactionDetail(
    val dopInfo: DopInfo = DopInfo(),
    val operationList: OperationList = OperationList(),
) {
    fun mapToTransactionDomain(
        idCardOrAccount: String?,
        isShowCoins: Boolean,
        pushTransactionID: String? = null,
        pushOperationID: String? = null
    ): TransactionDomainData {
        // Every amount is turned into text with toString. The card balance comes from dopInfo,
        // while the amounts and the currency come from operationList.
        val balances: BalancesDataDomain = BalancesDataDomain(
            amount = operationList.operAmount.toString(),
            balance = dopInfo.cardAmount.toString(),
            cashBack = operationList.amountLoyalty.toString(),
            currency = operationList.currencyISO,
            fee = operationList.feeAmount.toString(),
        )
        // The title falls back from operTypeName to operTypeNameOther, then to an empty string.
        // The icon is always empty and isWalletOperation is always false here.
        val displayedData: DisplayedDataDomain = DisplayedDataDomain(
            currencySymbol = dopInfo.currencySymbol,
            icon = "",
            image = dopInfo.image,
            isWalletOperation = false,
            subtitle = operationList.operMerchantName,
            taxesAmountText = dopInfo.taxesAmountText,
            title = operationList.operTypeName ?: operationList.operTypeNameOther ?: "",
            unsuccessImage = operationList.unsuccessImage,
            installmentImage = dopInfo.installmentImage,
            cashbackImage = dopInfo.cashbackImage
        )
        // Uses operID, and falls back to transactionID only when operID is 0; for example, operID
        // 0 and transactionID 512 give "512".
        val transactionId = (if (operationList.operID != 0) operationList.operID else operationList.transactionID).toString()
        val operCurrencyAmount = operationList.operCurrencyAmount
        val operCurrencyCode = operationList.operCurrencyCode
        val operCurrencyISO = operationList.operCurrencyISO
        val isHold = dopInfo.isHold
        val isRepeat = operationList.isRepeat
        val receiver = ""
        val operStatus = operationList.operStatus
        val status = ""
        val installmentAvailable = dopInfo.installmentAvailable
        // A null pushOperationID gives 0, and a non-numeric one makes toInt throw
        // NumberFormatException.
        val operId = pushOperationID?.toInt() ?: 0
        val tsCreated = TransactionDateFormatter.timeToInt(operationList.operDateTime)
        val tsChanged = 0

        // The arguments are positional, so they must follow the constructor's parameter order.
        // sender is passed as null, and the Int transactionId parameter keeps its default of 0
        // because the chosen id goes into id.
        return TransactionDomainData(
            idCardOrAccount,
            balances,
            displayedData,
            transactionId,
            operCurrencyAmount,
            operCurrencyCode,
            operCurrencyISO,
            isHold,
            isRepeat,
            receiver,
            null,
            status,
            tsCreated,
            tsChanged,
            operStatus,
            isShowCoins,
            installmentAvailable,
            operId
        )
    }
}
