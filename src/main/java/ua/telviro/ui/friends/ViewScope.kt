/*
 * Defines the object-graph module for the listed friend and landing views and picks the nearest
 * parent graph to extend.
 */
package ua.telviro.ui.friends

import android.content.Context
import androidx.fragment.app.Fragment

import com.bank.GraphicsUtils

import dagger.Module

import ua.telviro.AppModule.Builder
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.landing.sections.CampaignsSectionView
import ua.telviro.ui.main.MainActivity

/**
 * It adds to FragmentScope and is incomplete, so its injected views may depend on bindings that
 * only the parent graphs provide.
 */
@Module(
    addsTo = FragmentScope::class,
    complete = false,
    injects = [RegistrationFriendView::class,
        ShareNortazoFriendView::class,
        RegistrationSmsView::class,
        ShareNortazoFriendIntroView::class,
        CampaignsSectionView::class,
        RegistrationNortazoFriendDoneView::class]
)
class ViewScope {

    companion object {

        @JvmStatic
        fun viewScope(fragment: Fragment): Builder {
            // Extends the graph stored under "fragment" for this fragment; the !! throws if none
            // is found.
            return GraphicsUtils.fromParentGraph(fragment, "fragment", fragment)!!
                .module(ViewScope())
        }

        @JvmStatic
        fun viewScope(context: Context): Builder {
            // Prefers MainActivity's current fragment graph. With no MainActivity or no current
            // fragment, it extends the activity graph of BaseActivity instead.
            val mainActivity = MainActivity.getMainActivity(context)
            if (mainActivity != null) {
                mainActivity.getCurrentFragment()?.let{
                    return viewScope(it)
                }
            }

            return Builder.fromParent(BaseActivity.get(context).activityGraph())
                .module(ViewScope())
        }

    }
}
