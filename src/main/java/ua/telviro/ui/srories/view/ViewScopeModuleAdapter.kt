/*
 * Runtime description of the ViewScope module that the graph reads instead of scanning
 * annotations. It lists the members keys the module may inject and creates module instances on
 * request.
 */
package ua.telviro.ui.srories.view

import dagger.internal.ModuleAdapter

class `ViewScope$$ModuleAdapter`() :
    ModuleAdapter<ViewScope>(ViewScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false) {
    public override fun newModule(): ViewScope {
        return ViewScope()
    }

    companion object {
        /**
         * Every entry uses the members/ prefix, the same key form the inject adapters declare, so
         * an inject call for each listed view can be matched.
         */
        private val INJECTS = arrayOf<String>("members/ua.telviro.ui.srories.view.StoryProductDetailsView", "members/ua.telviro.ui.srories.view.CampaignStoriesPreviewView", "members/ua.telviro.ui.srories.view.ProductStoriesPreviewView", "members/ua.telviro.ui.srories.view.StoriesView", "members/ua.telviro.ui.srories.view.TakePhotoStoryView", "members/ua.telviro.ui.srories.view.StoryCustomDetailsView", "members/ua.telviro.ui.srories.view.TakePhotoProductDetailsView", "members/ua.telviro.ui.srories.view.SingleStoryView", "members/ua.telviro.ui.srories.view.OpenSlideDetailsView", "members/ua.telviro.ui.srories.view.StoryLikeView", "members/ua.telviro.ui.srories.view.VideoStoryView")
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>?>(0)
        /**
         * Both arrays are empty because the module declares no static injections and includes no
         * other modules.
         */
        private val INCLUDES = arrayOfNulls<Class<*>?>(0)
    }
}
