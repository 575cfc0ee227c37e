/*
 * Builds child object graphs for checkout views by adding the ViewScope module on top of an
 * existing parent graph, taken either from the hosting activity or from a fragment. The @Module
 * annotation lists the views this scope may inject. It is marked incomplete and a library, so
 * missing bindings are expected to come from the BaseActivityScope parent. Callers get back an
 * AppModule.Builder and finish building the graph themselves.
 */
package ua.telviro.ui.checkout

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope
import ua.telviro.ui.checkout.delivery.carrier.CarrierView
import ua.telviro.ui.checkout.delivery.carrier.SelectRecyclerView
import ua.telviro.ui.checkout.delivery.novaposhta.NovaPashtaView
import ua.telviro.ui.checkout.delivery.novaposhta.NPSelectRegionView
import ua.telviro.ui.checkout.delivery.novaposhta.NPSelectCityView
import ua.telviro.ui.checkout.delivery.novaposhta.NPSelectDepartmentView
import ua.telviro.ui.checkout.delivery.ukrposhta.UkrposhtaView
import ua.telviro.ui.checkout.delivery.ukrposhta.UPSelectRegionView
import ua.telviro.ui.checkout.delivery.ukrposhta.UPSelectCityView
import ua.telviro.ui.checkout.delivery.ukrposhta.UPSelectDepartmentView
import ua.telviro.ui.checkout.payment.CheckoutPaymentWrapper
import ua.telviro.ui.checkout.summary.SummaryNortazoCardItemView
import ua.telviro.ui.checkout.try_black.TryView
import ua.telviro.ui.checkout.try_black.hints.BlackHintView
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.BaseFragment

@Module(
    addsTo = BaseActivityScope::class, library = true, complete = false,
    injects = [
        CheckoutPaymentsView::class, CheckoutBasketView::class, NewCheckoutView::class, CheckoutBasketProductItem::class,
        TryView::class, AddressItem::class, DeliveryItem::class, BlackHintView::class, BnplSelectedPaymentView::class,
        CheckoutPaymentWrapper::class, SummaryNortazoCardItemView::class, CreditSelectView::class, SelectBonusView::class,
        CarrierView::class, SelectRecyclerView::class, NovaPashtaView::class, NPSelectRegionView::class, NPSelectCityView::class,
        NPSelectDepartmentView::class, UkrposhtaView::class, UPSelectRegionView::class, UPSelectCityView::class, UPSelectDepartmentView::class
    ]
)
class ViewScope {

    companion object {
        @JvmStatic
        fun viewScope(context: Context) : AppModule.Builder {
            // Resolves the activity from the context and uses its activity graph as the parent, so
            // views share that activity's bindings.
            return AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph())
                .module(ViewScope())
        }

        @JvmStatic
        fun viewFragmentScope(fragment: Fragment) : AppModule.Builder {
            // Parents the new graph on the fragment's own graph, so the view sees fragment-level
            // bindings as well as those above them.
            return AppModule.Builder.fromParent(BaseFragment.get(fragment).fragmentGraph())
                .module(ViewScope())
        }

        @JvmStatic
        fun viewFragmentScope(context: Context): AppModule.Builder {
            // Prefers the fragment graph when the context belongs to MainActivity and it currently
            // shows a fragment. With no MainActivity or no current fragment, it falls back to the
            // activity graph.
            val mainActivity: MainActivity? = MainActivity.getMainActivity(context)
            return if (mainActivity != null) {
                val currentFragment: Fragment? = mainActivity.currentFragment
                if (currentFragment != null) viewFragmentScope(currentFragment) else viewScope(context)
            } else {
                viewScope(context)
            }
        }
    }

}
