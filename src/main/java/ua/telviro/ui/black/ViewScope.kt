/*
 * Builds child object graphs for custom views so their members can be injected. viewScope(context)
 * uses the graph of the fragment currently shown in MainActivity. It falls back to the activity
 * graph when the context resolves to no MainActivity or the activity has no current fragment. Both
 * paths add a new ViewScope module, which contributes no bindings of its own.
 */
package ua.telviro.ui.black

import android.content.Context

import androidx.fragment.app.Fragment

import com.bank.GraphicsUtils

import dagger.Module

import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.black.annual.BlackButtonBlockView
import ua.telviro.ui.black.header.BlackInfoHeaderView
import ua.telviro.ui.campaigns.black.BlackTimerView
import ua.telviro.ui.main.MainActivity

/**
 * The module has no provides methods; it only names the injectable views, so everything they need
 * must come from the parent graph.
 */
@Module(
    injects = [
        BlackInfoView::class,
        BlackPromoView::class,
        BlackTimerView::class,
        BlackInfoFooterView::class,
        BlackButtonBlockView::class,
        BlackInfoHeaderView::class,
        BlackInfoStateView::class,
        ua.telviro.ui.black.header.BlackInfoAddCardHeaderView::class,
        ua.telviro.ui.black.header.BlackInfoStateViewNew::class,
        ua.telviro.ui.black.header.BlackInfoTryHeaderView::class,
        BlackDetailsView::class
    ],

    addsTo = FragmentScope::class,
    complete = false,
)
class ViewScope{

    companion object {

        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            val mainActivity: MainActivity? = MainActivity.getMainActivity(context)
            if (mainActivity != null) {
                val currentFragment: Fragment? = mainActivity.getCurrentFragment()
                if (currentFragment != null) {
                    return viewScope(currentFragment)
                }
            }
            // Fallback path: the parent graph is the one exposed by the activity the context
            // resolves to.
            return AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph())
                .module(ViewScope())
        }

        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder {
            // The !! throws NullPointerException if fromParentGraph returns null for this
            // fragment.
            return GraphicsUtils.fromParentGraph(fragment, "fragment", fragment)!!
                .module(ViewScope())
        }
    }

}
