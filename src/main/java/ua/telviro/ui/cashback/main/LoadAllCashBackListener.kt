/*
 * Reports a load as either a finished AllCashBack result or the Throwable that ended it.
 */
package ua.telviro.ui.cashback.main

import ua.telviro.data.rest.entities.api2.cashback.AllCashBack

interface LoadAllCashBackListener {
    fun onSuccess(allCashBack: AllCashBack)
    fun onError(t: Throwable)
}
