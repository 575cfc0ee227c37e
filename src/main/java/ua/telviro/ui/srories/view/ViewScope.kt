/*
 * Declares the injection scope for the story views. The module adds to BaseActivityScope, and
 * complete = false lets unresolved bindings come from the parent graph. viewScope builds a child
 * graph that adds this module, and the listed views inject themselves from it in onFinishInflate.
 */
package ua.telviro.ui.srories.view

import android.content.Context
import androidx.fragment.app.Fragment
import com.bank.GraphicsUtils
import dagger.Module
import ua.telviro.AppModule
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope
import ua.telviro.ui.main.MainActivity

@Module(
    addsTo = BaseActivityScope::class,
    injects = [
        StoryProductDetailsView::class,
        CampaignStoriesPreviewView::class,
        ProductStoriesPreviewView::class,
        StoriesView::class,
        TakePhotoStoryView::class,
        StoryCustomDetailsView::class,
        TakePhotoProductDetailsView::class,
        SingleStoryView::class,
        OpenSlideDetailsView::class,
        StoryLikeView::class,
        VideoStoryView::class
    ],
    complete = false
)
class ViewScope() {

    companion object {
        @JvmStatic
        fun viewScope(context: Context): AppModule.Builder {
            val mainActivity = MainActivity.getMainActivity(context)
            // When the main activity has a current fragment, the graph is built from that
            // fragment, which puts fragment-level bindings within reach.
            mainActivity?.currentFragment?.let {
                return viewScope(it)
            }
            // Otherwise the graph falls back to the activity graph of whatever BaseActivity the
            // context resolves to.
            return AppModule.Builder.fromParent(BaseActivity.get(context).activityGraph())
                .module(ViewScope())
        }

        @JvmStatic
        fun viewScope(fragment: Fragment): AppModule.Builder{
            return GraphicsUtils.fromParentGraph(fragment,
                "fragment",
                fragment)!!
                .module(ViewScope())
        }
    }

}
