package ua.telviro.ui.wishlist

import android.content.Context
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.payment.landing.view.brands.BrandsThanksHolderItem
import ua.telviro.ui.wishlist.brands.SubBrandsHolderItem
import ua.telviro.ui.wishlist.supplier.SubSupplierHolderItem

/**
 * Child module for the brand and supplier rows of the subscriptions lists; the rows take their
 * bindings (the coroutine API and the like) from the graph of the fragment that shows them.
 */
@Module(
    complete = false,
    library = true,
    injects = [
        SubBrandsHolderItem::class,
        SubSupplierHolderItem::class,
        BrandsThanksHolderItem::class,
        ua.telviro.ui.wishlist.brands.FavBrandsHolderItem::class,
        ua.telviro.ui.wishlist.supplier.FavSupplierHolderItem::class,
    ]
)
class ViewScope {

    companion object {

        /**
         * Builds on the graph of the fragment currently shown by the MainActivity of the context;
         * without one, on the activity graph.
         */
        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            val fragment = MainActivity.getMainActivity(context)?.currentFragment
            if (fragment is BaseFragment && fragment.fragmentGraph() != null) {
                return AppModule.Builder.fromParent(fragment.fragmentGraph()).module(ViewScope())
            }
            return AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph()).module(ViewScope())
        }
    }
}
