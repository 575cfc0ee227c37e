/*
 * Declares the module for payment views and picks the parent graph they are injected from. That is
 * the current fragment's graph when the context leads to a MainActivity with a current fragment,
 * and the activity-level scope otherwise. Callers receive a builder and call inject on it, as
 * PostPaymentView does.
 */
package ua.telviro.ui.payment

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment

import com.bank.GraphicsUtils

import dagger.Module

import ua.telviro.AppModule
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.payment.landing.PaymentDoneLandingView
import ua.telviro.ui.payment.landing.view.brands.PaymentDoneBrandsView
import ua.telviro.ui.payment.landing.view.timer.PaymentDoneTimerView

@Module(
    injects = [ua.telviro.ui.payment.landing.view.subscibe.PaymentDoneSubscribeView::class, PaymentView::class, PostPaymentView::class,
               PaymentDoneLandingView::class, PaymentDoneTimerView::class,
               PaymentDoneBrandsView::class, P2pPostPaymentView::class,
               CreditWaitingView::class],
    addsTo = FragmentScope::class,
    complete = false,
)
@StabilityInferred(parameters = 1)
class ViewScope {
    companion object {
        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder {
            // The non-null assertion throws if no parent graph is found for the fragment.
            return GraphicsUtils.fromParentGraph(fragment, "fragment", fragment)!!.module(ViewScope())
        }

        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            val activity = MainActivity.getMainActivity(context)
            val fragment = activity?.currentFragment
            // Any context without a MainActivity, or with no current fragment, falls back to
            // ActivityViewScope.
            return fragment?.let { ViewScope.viewScope(it) } ?: ActivityViewScope.viewScope(context)
        }
    }
}
