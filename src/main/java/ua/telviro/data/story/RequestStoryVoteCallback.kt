/*
 * Chains two requests. When a story item arrives, it fetches votes for that item's reference, then
 * passes the item and its vote together to the outer callback. A failure in either step goes
 * straight to the outer callback.
 */
package ua.telviro.data.story

import ua.telviro.data.SuccessCallback
import ua.telviro.data.rest.entities.api2.story.StoryItem

class RequestStoryVoteCallback(private val storyController: StoryController,
                               private val callback: SuccessCallback<ExtendedStoryLike>)
    : SuccessCallback<StoryItem>() {

    override fun onFailure(error: Throwable) {
        callback.onFailure(error)
    }

    override fun onSuccess(result: StoryItem) {
        storyController.requestStoryVotes(result.reference, object : SuccessCallback<StoryVoteUpMap>() {
            override fun onFailure(error: Throwable) {
                callback.onFailure(error)
            }

            override fun onSuccess(result2: StoryVoteUpMap) {
                val up = result2.items[result.reference]
                // Without an entry for this reference, the outer callback gets neither success nor
                // failure, and the votes are not stored.
                if (up == null) {
                    return
                }
                callback.onSuccess(ExtendedStoryLike(result, up))
                storyController.updateStoryVotes(result2.items)
            }
        })
    }
}
