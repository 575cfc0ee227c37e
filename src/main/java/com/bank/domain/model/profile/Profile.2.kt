package com.bank.domain.model.profile

/**
 * These strings are compared against values received elsewhere, so their spelling, including
 * "comunalPay", must stay unchanged even where it differs from the constant name.
 */
const val BLOCK_BUTTON_TO_POP_MOBILE = "toPopUpMobile"
const val BLOCK_BUTTON_PAY_FROM_MY_CARD = "replenishCards"
const val BLOCK_BUTTON_PAY_FROM_ANOTHER_CARD = "replenishAnotherCards"
const val BLOCK_BUTTON_SEND_MONEY = "sendMoney"
const val BLOCK_BUTTON_ADD_CARD = "addCard"
const val BLOCK_BUTTON_RE_PAY = "paymentRetry"
const val BLOCK_BUTTON_PAY_COMMUNAL = "comunalPay"
const val BLOCK_BUTTON_PAY_FROM_IBAN = "paymentIBAN"
const val BLOCK_BUTTON_VISA_ALIAS_PAY = "visaAliasSendMoney"
const val BLOCK_BUTTON_OPEN_DEPOSIT = "depositsNewDeposit"
const val BLOCK_BUTTON_REPLENISH_DEPOSIT = "replenishDeposit"
const val BLOCK_BUTTONS_CURRENCY_EXCHANGE = "currencyExchange"
const val BLOCK_BUTTON_REPLENISH_CREDIT = "replenishCredit"
const val BLOCK_BUTTON_CHANGE_CREDIT_LIMIT_UP = "changeCreditLimitUp"
const val BLOCK_BUTTON_CHANGE_CREDIT_LIMIT_DOWN = "changeCreditLimitDown"
