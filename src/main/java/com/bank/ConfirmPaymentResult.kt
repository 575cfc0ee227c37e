package com.bank

/**
 * The outcome of a confirmed payment that the confirmation screen hands to the activity-scoped
 * PaymentViewModel: the id of the transaction made.
 */
class ConfirmPaymentResult(val transactionId: String?)
