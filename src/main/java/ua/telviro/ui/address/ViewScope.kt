/*
 * Defines a Dagger 1 module that allows the listed custom views to be member-injected, plus
 * factory methods that return an AppModule.Builder with this module added. One factory builds on a
 * fragment's FragmentScope builder. Another parents the new graph directly on the hosting
 * activity's graph. The context-based overload chooses between the two by whether MainActivity
 * reports a current fragment.
 */
package ua.telviro.ui.address

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.address.delivery.carrier.CarrierEditView
import ua.telviro.ui.address.delivery.carrier_pl.CarrierPlEditView
import ua.telviro.ui.address.delivery.justin.JustinEditView
import ua.telviro.ui.address.delivery.meest.MeestExpressEditView
import ua.telviro.ui.address.delivery.novaposhta.NovaPoshtaEditView
import ua.telviro.ui.address.delivery.ukrposhta.UkrposhtaEditView
import ua.telviro.ui.address.delivery.warehouse.WarehouseEditView
import ua.telviro.ui.address.delivery.warehouse.WarehouseGeoEditView
import ua.telviro.ui.address.delivery.warehouse.WarehouseMapEditView
import ua.telviro.ui.address.delivery.warehouse.WarehouseNewEditView
import ua.telviro.ui.address.delivery.warehouse.view.WarehouseView
import ua.telviro.ui.address.offices.details.PostDetailsView
import ua.telviro.ui.main.MainActivity

/**
 * complete = false lets the module depend on bindings that it does not provide itself, such as
 * those from the FragmentScope it adds to; injects names the view classes that graphs built with
 * this module may member-inject.
 */
@Module(
    addsTo = FragmentScope::class,
    complete = false,
    injects = [
        CarrierEditView::class,
        PersonView::class,
        WarehouseNewEditView::class,
        WarehouseGeoEditView::class,
        WarehouseMapEditView::class,
        WarehouseView::class,
        PostDetailsView::class,
        CarrierPlEditView::class,
        JustinEditView::class,
        MeestExpressEditView::class,
        NovaPoshtaEditView::class,
        UkrposhtaEditView::class,
        WarehouseEditView::class
    ]
)
public class ViewScope {
    public companion object {
        /**
         * Starts from the fragment's own scope builder and appends this module.
         */
        @JvmStatic
        public fun viewFragmentScope(fragment: Fragment): AppModule.Builder =
            FragmentScope.fragmentScope(fragment).module(ViewScope())

        /**
         * Fragment-free path: the builder's parent is the activity graph found through the
         * context.
         */
        @JvmStatic
        public fun viewScope(context: Context): AppModule.Builder =
            AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph()).module(ViewScope())

        /**
         * Falls back to the activity graph when the context does not resolve to a MainActivity or
         * when that activity has no current fragment.
         */
        @JvmStatic
        public fun viewFragmentScope(context: Context): AppModule.Builder {
            val activity = MainActivity.getMainActivity(context)
            val currentFragment = activity?.currentFragment
            return if (currentFragment != null) viewFragmentScope(currentFragment)
            else viewScope(context)
        }
    }
}
