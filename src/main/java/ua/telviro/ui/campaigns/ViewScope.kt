/*
 * Declares a Dagger 1 module with no provides methods whose role is to let the listed campaign
 * views be member-injected. Its graph is built on top of a fragment graph when one can be found,
 * and on the activity graph otherwise.
 */
package ua.telviro.ui.campaigns

import android.content.Context

import androidx.fragment.app.Fragment

import com.bank.GraphicsUtils

import dagger.Module

import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.campaigns.baner.BannerView
import ua.telviro.ui.campaigns.baner.BlackBannerView
import ua.telviro.ui.campaigns.black.BlackTimerView
import ua.telviro.ui.main.MainActivity

@Module(
    addsTo = FragmentScope::class,
    injects = [
        BannerView::class,
        BlackBannerView::class,
        BlackTimerView::class,
        CampaignsPageView::class, CampaignListDrawerView::class, CampaignFilterView::class,
        ua.telviro.ui.campaigns.feedback.FeedBackQuestionView::class, ua.telviro.ui.campaigns.soon.ComingSoonItemView::class,
        ua.telviro.ui.campaigns.orders.OrdersCountView::class, ua.telviro.ui.campaigns.baner.BanerView::class,
        ua.telviro.ui.campaigns.future.CampaignItemView::class, ua.telviro.ui.campaigns.future.CampaignSearchItemView::class
    ],
    complete = false,
    library = true
)
class ViewScope {
    companion object {
        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder = GraphicsUtils.fromParentGraph(fragment, "fragment", fragment)!!.module(ViewScope())

        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            val main = MainActivity.getMainActivity(context)
            val fragment = main?.currentFragment

            // A null main activity or a missing current fragment falls through to the activity
            // graph. With a current fragment, the views get that fragment's graph as parent.
            if (fragment != null) {
                return viewScope(fragment)
            }
            return AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph())
                .module(ViewScope())
        }
    }
}
