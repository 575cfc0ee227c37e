package ua.telviro.ui.srories.fragments

import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.await
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer

/** Job 7: a story link /story/<id> opens the stories screen, which asks for that story; a failed load drops the progress. */
@RunWith(RobolectricTestRunner::class)
class StoriesFragmentTest {
    @Test
    fun storyLinkAsksForThatStoryAndAFailedLoadDropsTheProgress() {
        TestServer.answer("/api/v2/story", "{}", code = 500)
        val main = ShopScreens.open("/story/s-1")
        await("story request") { TestServer.requests.firstOrNull { it.path == "/api/v2/story?reference=s-1" } }
        val stories = main.shown<StoriesFragment>()!!.requireView()
        await("progress hidden") { stories.findViewById<View>(R.id.progress_view).takeIf { it.visibility == View.GONE } }
    }
}
