/*
 * Chooses the parent Dagger graph that a BnplListHeaderView is injected from and adds this module
 * on top of it. The module is incomplete, extends BaseActivityScope and may inject only
 * BnplListHeaderView.
 */
package ua.telviro.ui.bnpl.profile.lists.view

import android.content.Context
import androidx.fragment.app.Fragment
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.main.BaseFragment

@dagger.Module(complete = false, addsTo = BaseActivityScope::class, injects = arrayOf(
    BnplListHeaderView::class
))
class ViewScope {
    companion object {
        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            // The graph of the main activity's current fragment comes first; the activity graph is
            // used when there is no main activity or no current fragment.
            val activity = MainActivity.getMainActivity(context)
            if (activity != null) {
                val currentFragment = activity.currentFragment
                if (currentFragment != null) return viewScope(currentFragment)
            }
            return AppModule.Builder.fromParent(
                    BaseActivity.get(context).activityGraph()).module(ViewScope()
            )
        }

        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder {
            return AppModule.Builder.fromParent(BaseFragment.get(fragment).fragmentGraph()).module(ViewScope())
        }
    }
}
