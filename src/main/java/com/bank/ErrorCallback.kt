/*
 * Callback contract that receives a failed domain Result as its only notification.
 */
package com.bank

import com.bank.domain.model.Result

interface ErrorCallback {
    fun onError(error: Result.Error)
}
