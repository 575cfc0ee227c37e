/*
 * Dagger 1 module and helpers that build an object-graph builder for the post-office map, list and
 * detail views. The builder is attached to the current fragment's graph when the main activity has
 * a current fragment, and falls back to the activity-level scope otherwise. An optional list of
 * fragment classes limits which fragments may host the scope.
 */
package ua.telviro.ui.address.offices.map

import android.content.Context
import androidx.fragment.app.Fragment
import com.bank.GraphicsUtils
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.address.FragmentScope
import ua.telviro.ui.address.offices.details.address.PostOfficeDetailsAddress
import ua.telviro.ui.address.offices.list.PostOfficeListItem
import ua.telviro.ui.address.offices.list.PostOfficesListView
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.product.ActivityViewScope

/**
 * complete = false allows bindings the module does not provide to be resolved from the
 * FragmentScope parent graph it is added to.
 */
@Module(
    addsTo = FragmentScope::class,
    complete = false,
    injects = [
        PostOfficesMapView::class,
        PostOfficesListView::class,
        PostOfficeListItem::class,
        PostOfficeDetailsAddress::class,
    ],
)
class ViewScope {

    companion object {

        /**
         * Looks up the parent graph under the "fragment" key and adds a ViewScope module; !!
         * throws if no parent graph is found.
         */
        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder = GraphicsUtils.fromParentGraph(fragment, "fragment", fragment)!!.module(ViewScope())

        /**
         * Accepts any current fragment as the host.
         */
        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder? = viewScope(context, targetFragments = null)

        @JvmStatic
        fun viewScope(context: Context, targetFragments: List<Class<out Fragment>>?): AppModule.Builder? {
            // A null activity leaves currentFragment null, so resolution falls through to
            // ActivityViewScope.
            val mainActivity = MainActivity.getMainActivity(context)
            val currentFragment = mainActivity?.currentFragment
            if (currentFragment != null) {
                if (targetFragments == null) {
                    return viewScope(currentFragment)
                } else {
                    // Example: with the list [PostOfficesMapFragment] and a different current
                    // fragment, no class matches and the result is null. An empty list likewise
                    // always gives null while a fragment is current.
                    for (clazz in targetFragments) {
                        if (clazz.isInstance(currentFragment)) {
                            return viewScope(currentFragment)
                        }
                    }
                    return null
                }
            } else {
                return ActivityViewScope.viewScope(context)
            }
        }
    }
}
