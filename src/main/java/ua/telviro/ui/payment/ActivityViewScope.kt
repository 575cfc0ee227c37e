/*
 * An empty Dagger 1 module that makes the listed payment views injectable from a graph layered
 * over an activity's graph. viewScope() is the entry point. It accepts any Context from which
 * BaseActivity.get can reach the hosting activity.
 */
package ua.telviro.ui.payment

import android.content.Context
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope

@Module(complete = false, addsTo = BaseActivityScope::class, injects = arrayOf(PaymentView::class, PostPaymentView::class, P2pPostPaymentView::class,
    ua.telviro.ui.payment.landing.PaymentDoneLandingView::class, ua.telviro.ui.payment.landing.view.timer.PaymentDoneTimerView::class,
    ua.telviro.ui.payment.landing.view.brands.PaymentDoneBrandsView::class, ua.telviro.ui.payment.landing.view.subscibe.PaymentDoneSubscribeView::class))
class ActivityViewScope {

    companion object {
        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            // The parent is the activity's graph, so views get the BaseActivity and the other
            // activity-scope bindings from there. The addsTo attribute names that parent module.
            return AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph())
                    .module(ActivityViewScope())
        }
    }

}
