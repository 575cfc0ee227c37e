/*
 * A Dagger module layered on the activity scope, listing the four views it can inject. viewScope
 * builds a child graph from the context's activity plus this module, and callers add modules
 * before injecting.
 */
package ua.telviro.ui.campaigns.future

import android.content.Context
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope

@Module(addsTo = BaseActivityScope::class, injects = arrayOf(
	FutureCampaignsView::class,
	FutureCampaignItemView::class,
	CampaignHeaderView::class,
	FutureCampaignSearchItemView::class
), complete = false, library = true)
class ViewScope {
	companion object {
		@JvmStatic
		fun viewScope(context: Context): AppModule.Builder {
			return AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph())
				.module(ViewScope())
		}
	}
}
