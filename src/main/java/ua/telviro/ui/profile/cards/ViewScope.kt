/*
 * Declares a Dagger module for the card views and the card footer item, added on top of the
 * fragment-scoped graph, and builds an injection graph for a given fragment or context. The
 * context overload prefers the main activity's current fragment and falls back to the activity
 * graph when there is no such fragment.
 */
package ua.telviro.ui.profile.cards

import android.content.Context
import androidx.fragment.app.Fragment

import com.bank.GraphicsUtils

import dagger.Module

import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.profile.cards.adapter.CardFooterItem

@Module(
        injects = [
            NewBankCardsView::class,
            NewBankCardsSettingsView::class,
            NewBankMainCardView::class,
            /* items */
            CardFooterItem::class
        ],
        complete = false,
        addsTo = FragmentScope::class
)
class ViewScope {
    companion object {
        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder {
            return GraphicsUtils.fromParentGraph(fragment, "fragment", fragment)!!.module(ViewScope())
        }

        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            val mainAct = MainActivity.getMainActivity(context)
            val currentFragment = mainAct?.currentFragment
            if (currentFragment != null) {
                return viewScope(currentFragment)
            }
            return AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph()).module(ViewScope())
        }
    }
}
