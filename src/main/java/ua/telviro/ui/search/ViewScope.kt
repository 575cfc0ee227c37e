/*
 * Dagger module that provides injection for the search layout and its item views. Its companion
 * builds an AppModule.Builder from a parent graph plus a new ViewScope. From a context, it uses
 * MainActivity's current fragment when there is one, and the activity graph otherwise. complete =
 * false lets the module depend on bindings that come from the parent scope.
 */
package ua.telviro.ui.search

import android.content.Context
import androidx.fragment.app.Fragment
import kotlin.jvm.JvmStatic
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.search.holders.SearchSuggestHistoryItem
import ua.telviro.ui.search.holders.SearchSuggestMainItem

@dagger.Module(
        injects = [
            SearchLayout::class,
            SearchSuggestMainItem::class,
            SearchSuggestHistoryItem::class
        ],
        addsTo = BaseActivityScope::class,
        complete = false
)
class ViewScope  {

    companion object {
        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            var view: AppModule.Builder

            // The return inside apply leaves viewScope(context) at once, so the activity graph is
            // used only when there is no current fragment.
            MainActivity.getMainActivity(context)?.currentFragment?.apply {

                return viewScope(this)
            }

            view = AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph())
                   .module(ViewScope())

            return view
        }

        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder {
            var view: AppModule.Builder

            // Any fragment that is not a BaseFragment is treated as a BaseComposeFragment.
            return if (fragment is BaseFragment) {
                view = AppModule.Builder.fromParent(BaseFragment.get(fragment).fragmentGraph())
                        .module(ViewScope())
                view
            }
            else {
                view = AppModule.Builder.fromParent(BaseComposeFragment.get(fragment).fragmentGraph())
                        .module(ViewScope())
                view
            }
        }
    }

}
