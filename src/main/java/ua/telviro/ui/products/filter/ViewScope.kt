/*
 * Gives the autocomplete filter dialog view a graph that extends its host's graph with this
 * package's ViewScope module. The Fragment overload goes through GraphicsUtils.fromParentGraph.
 * The Context overload uses the MainActivity's current fragment when there is one and otherwise
 * falls back to the activity graph.
 */
package ua.telviro.ui.products.filter

import android.content.Context
import androidx.fragment.app.Fragment
import com.bank.GraphicsUtils
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.landing.FragmentScope
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.products.filter.updated.view.autocomplete.FilterDialogViewUpdatedComplete

@Module(addsTo = (FragmentScope::class), complete = false, injects = arrayOf(
        FilterDialogViewUpdatedComplete::class
))
class ViewScope {
    companion object {
         @JvmStatic
         fun viewScope(fragment: Fragment): AppModule.Builder {
             // A null from fromParentGraph becomes a NullPointerException at the !!.
             return GraphicsUtils.fromParentGraph(fragment, "fragment", fragment)
                     ?.module(ViewScope())!!
        }

        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            val activity = MainActivity.getMainActivity(context)
            val fr = activity?.currentFragment
            return if (fr != null) viewScope(fr) else AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph()).module(ViewScope())
        }
    }
}
