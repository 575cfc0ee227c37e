/*
 * Dagger module for four feature views that adds to BaseActivityScope and provides nothing itself.
 * Its two viewScope functions pick the parent graph: a fragment's graph when one is found,
 * otherwise the activity graph reached from a Context.
 */
package ua.telviro.ui.bnpl

import android.content.Context

import androidx.fragment.app.Fragment

import com.bank.GraphicsUtils

import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope
import ua.telviro.ui.bnpl.profile.details.view.BnplDetailsBankCardView
import ua.telviro.ui.bnpl.profile.details.view.BnplDetailsProgressView
import ua.telviro.ui.bnpl.profile.lists.view.empty.BnplAccountNotExistView
import ua.telviro.ui.bnpl.profile.menu.BnplProfile
import ua.telviro.ui.main.MainActivity

@dagger.Module(
    addsTo = BaseActivityScope::class,
    injects = [
        BnplProfile::class,
        BnplDetailsBankCardView::class,
        BnplDetailsProgressView::class,
        BnplAccountNotExistView::class
    ],
    complete = false
)
class ViewScope {
    companion object {

        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder {
            // The !! throws if GraphicsUtils returns no parent graph for the fragment.
            return GraphicsUtils.fromParentGraph(fragment, "fragment", fragment)!!
                .module(ViewScope())
        }

        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            // check if main activity exists
            val mainActivity = MainActivity.getMainActivity(context)
            // A context inside MainActivity with a current fragment takes the fragment path, so
            // the view's graph is built on that fragment's graph; every other case falls through
            // to the activity graph.
            if (mainActivity != null) {
                val fragment = mainActivity.currentFragment
                if (fragment != null) {
                    return viewScope(fragment)
                }
            }

            return AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph())
                .module(ViewScope())
        }
    }
}
