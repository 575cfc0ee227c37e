/*
 * Defines string keys for the steps of the cash credit flow, and a sealed Parcelable base type
 * that every screen model extends. Each screen exposes its step key and order id through that
 * base. Nothing in this file links a screen to one of the keys.
 */
package com.bank.domain.model.cashcredit

import android.os.Parcelable

/**
 * The value differs from the constant's name, so any comparison must use this string, not a key
 * built from the name.
 */
const val CASH_CREDIT_CALCULATOR = "cash_submit_amount"
const val CASH_PERSONAL_INFO = "cash_personalInfo"
const val CASH_SELFIE = "cash_selfie"
const val CASH_WORK_INFO = "cash_workInfo"
const val CASH_IDENTIFICATION = "cash_identification"
const val CASH_CANCELED = "cash_canceled"
const val CASH_CANCELED_REIDENTIFICATION = "cash_canceled_reidentification"
const val CASH_RESULT = "cash_result"
const val CASH_SIGN_DOCUMENTS = "cash_sign_documents"
const val CASH_DOCUMENTS_SIGNED = "cash_documents_signed"
const val CASH_CONTACT_PERSON = "cash_contactPerson"
const val CASH_GEO = "cash_geo"
const val CASH_GENERATE_DOCUMENTS = "cash_generate_documents"
const val CASH_WAITING_DOCUMENTS_CHECK = "cash_waiting_documents_check"
const val CASH_WAITING_PERMISSION = "cash_waiting_permission"



/**
 * Because the class is sealed, all of its subclasses sit in this package and module, so a when
 * over them can be exhaustive.
 */
sealed class CashCreditScreen : Parcelable {
    /**
     * This is nullable, so a screen may have no step at all.
     */
    abstract val step : String?
    abstract val orderId : String?
}
