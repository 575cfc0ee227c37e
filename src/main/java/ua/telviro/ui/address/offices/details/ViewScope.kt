/*
 * Gives PostDetailsView a dependency graph built from the fragment currently shown in the main
 * activity, falling back to an activity-level scope. The module annotation lists PostDetailsView
 * as an injection target and extends FragmentScope.
 */
package ua.telviro.ui.address.offices.details

import android.content.Context
import androidx.fragment.app.Fragment
import com.bank.GraphicsUtils
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.address.FragmentScope
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.product.ActivityViewScope

@Module(
    injects = [
        PostDetailsView::class
    ],
    addsTo = FragmentScope::class,
    complete = false
)
class ViewScope {
    companion object {
        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder {
            // Throws if the fragment's parent graph cannot be found, because of the non-null
            // assertion.
            return GraphicsUtils.fromParentGraph(fragment, "fragment", fragment)!!
                .module(ViewScope())
        }

        @JvmStatic
        @JvmOverloads
        fun viewScope(
            context: Context,
            targetFragments: List<Class<out Fragment>>? = null
        ): AppModule.Builder? {
            val mainActivity =
                MainActivity.getMainActivity(context)
            if (mainActivity != null) {
                val fragment = mainActivity.currentFragment
                if (fragment != null) {
                    // When a filter list is given, only a current fragment that is an instance of
                    // a listed class gets a scope. An empty list, or a fragment that matches no
                    // class, returns null.
                    if (targetFragments != null) {
                        for (clazz in targetFragments) {
                            if (clazz.isInstance(fragment)) {
                                return viewScope(fragment)
                            }
                        }
                    } else {
                        return viewScope(fragment)
                    }
                    return null
                }
            }
            // Reached when the context has no main activity or the main activity has no current
            // fragment.
            return ActivityViewScope.viewScope(context)
        }
    }
}
