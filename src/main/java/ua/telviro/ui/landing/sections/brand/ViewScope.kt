/*
 * Dagger module listing the views it can inject, plus helpers that build a view-level graph. The
 * Context overload prefers the current MainActivity fragment's graph and falls back to the
 * activity graph. Each result adds a fresh ViewScope module.
 */
package ua.telviro.ui.landing.sections.brand

import android.content.Context

import androidx.fragment.app.Fragment

import com.bank.GraphicsUtils

import dagger.Module

import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.landing.FragmentScope
import ua.telviro.ui.main.MainActivity

@Module(
	complete = false,
	injects = [
		ShowBrandInfoView::class,
		SupplierSubscriptionInfoView::class
	],
	addsTo = FragmentScope::class
)
class ViewScope {
	companion object {
		@JvmStatic
		fun viewScope(context: Context): AppModule.Builder {
			MainActivity.getMainActivity(context)?.currentFragment?.let {
				return viewScope(it)
			}
			return AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph()).module(ViewScope())
		}


		@JvmStatic
		fun viewScope(fragment: Fragment): AppModule.Builder {
			// The !! throws if no parent graph is found for the fragment.
			return GraphicsUtils.fromParentGraph(fragment, "fragment", fragment)!!.module(ViewScope())
		}
	}

}
