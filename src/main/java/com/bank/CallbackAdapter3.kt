/*
 * One adapter object implements four callback interfaces, and each callback casts the shared
 * target to a different type. Func1.call refreshes config through ConfigController, onFailure
 * calls show(true) on a CashCreditActivity, onSuccess forwards to a DispatchingResultCallback, and
 * Func2.call passes both reviews to ReviewController. An instance therefore works only for the
 * callback that matches its target's runtime type; any other callback throws ClassCastException.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import rx.functions.Func1
import rx.functions.Func2
import ua.telviro.data.config.ConfigController
import ua.telviro.data.rest.entities.Config
import ua.telviro.data.reviews.ReviewController

class CallbackAdapter3(val target: Any) : OnFailureListener, OnSuccessListener<Any?>, Func1<Any?, Any?>, Func2<Any?, Any?, Any?> {

    override fun call(config: Any?): Any? =
        ConfigController.buildRefreshObservable(target as ConfigController, config as Config?)

    override fun onFailure(exception: Exception) {
        (target as CashCreditActivity).show(true)

    }

    override fun onSuccess(resolveInfo: Any?) {
        (target as DispatchingResultCallback<Any?>).invoke(resolveInfo)
    }

    override fun call(globalReview: Any?, localReview: Any?): Any? =
        ReviewController.onReviewStatusFetched(target as KoinDefinitionDispatcher<Any?>, globalReview, localReview)
}
