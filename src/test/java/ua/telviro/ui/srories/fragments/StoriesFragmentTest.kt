package ua.telviro.ui.srories.fragments

import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.await
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.data.story.StoryController
import ua.telviro.utils.TinyDB

/** A story link /story/<id> opens the stories screen, which asks for that story and shows it; a failed load drops the progress. */
@RunWith(RobolectricTestRunner::class)
class StoriesFragmentTest {
    @Test
    fun storyLinkShowsThatStory() {
        TestServer.answer("/api/v2/story", """{"author-nickname":"shop","author-photo":"","author-id":"a1","reference":"s-1","votes-up":0,
            "slides":[{"reference":"sl1","src":"https://img.example/1.jpg","video-duration":0,"banner":{"target-url":"","product-id":"p1"}}]}""")
        ShopScreens.open("/story/s-1")
        await("story request") { TestServer.requests.firstOrNull { it.path == "/api/v2/story?reference=s-1" } }
        // the story plays (and closes at its end); each slide shown is stored as viewed
        await("slide shown") { TinyDB(MainApplication.getInstance()).getListString(StoryController.VIEWED_SLIDE_HISTORY_LIST).takeIf { "sl1" in it } }
    }

    @Test
    fun storyLinkAsksForThatStoryAndAFailedLoadDropsTheProgress() {
        TestServer.answer("/api/v2/story", "{}", code = 500)
        val main = ShopScreens.open("/story/s-1")
        await("story request") { TestServer.requests.firstOrNull { it.path == "/api/v2/story?reference=s-1" } }
        val stories = main.shown<StoriesFragment>()!!.requireView()
        await("progress hidden") { stories.findViewById<View>(R.id.progress_view).takeIf { it.visibility == View.GONE } }
        // the event bus outlives the test: close the stories screen as a device's back does, which takes its view off the bus
        main.onBackPressed()
        await("stories closed") { stories.takeIf { !it.isAttachedToWindow } }
    }
}
