/*
 * Base for Freebank result holders: subclasses decide how results are saved. The holder keeps a
 * logout callback, a close flag and the AuthActivity to finish.
 */
package com.bank.creditdnepr.sdk

import android.app.Activity
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.domain.model.FreebankResult

abstract class FreebankCallbackHolder {

    var logoutFreebankCallback: (() -> Unit)? = null

    var needCloseFreebank: Boolean = false

    private var activityToClose: Activity? = null

    abstract fun saveResult(freebankResult: FreebankResult)

    abstract fun saveResultAndClose(freebankResult: FreebankResult)

    fun attachAuthActivityInstance(ai: AuthActivity) {
        activityToClose = ai
    }

    fun closeActivity() {
        // Does nothing until attachAuthActivityInstance has stored an activity.
        activityToClose?.finish()
    }
}
