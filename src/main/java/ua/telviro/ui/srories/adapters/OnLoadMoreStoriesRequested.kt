package ua.telviro.ui.srories.adapters

import ua.telviro.facilities.EventBus

/**
 * Asks the story strips for the next page; the value is the cursor ("before") of that page.
 */
class OnLoadMoreStoriesRequested(before: String?) : EventBus.Event<String?>(before)
