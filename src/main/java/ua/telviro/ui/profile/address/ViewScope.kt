/*
 * Dagger module that makes ProfileAddressesView and AddressItem injectable, built on top of
 * FragmentScope and marked incomplete so it can rely on bindings from its parent graphs. The
 * companion helpers return a graph builder that adds this module to a parent graph, either the
 * current fragment's graph or the activity graph.
 */
package ua.telviro.ui.profile.address

import android.content.Context
import androidx.fragment.app.Fragment
import com.bank.GraphicsUtils
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.profile.cards.FragmentScope

@Module(
        injects = arrayOf(
                ProfileAddressesView::class,
                AddressItem::class
        ),
        addsTo = FragmentScope::class,
        complete = false
)
class ViewScope {

    companion object {
        // Uses the current fragment's graph when there is one, else the activity graph
        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            val mainActivity = MainActivity.getMainActivity(context)
            // A missing MainActivity or a null current fragment both fall through to the activity
            // graph.
            if (mainActivity != null) {
                val fragment: Fragment? = mainActivity.currentFragment
                if (fragment != null) {
                    return viewScope(fragment)
                }
            }

            return AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph())
                    .module(ViewScope())
        }

        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder = GraphicsUtils.fromParentGraph(fragment, "fragment", fragment)!!
                .module(ViewScope())
    }
}
