package ua.telviro.ui.srories

/**
 * The slide a story view is showing: its story, the slide index and whether the story is started.
 */
data class SlideShowed(val storyReference: String, val slidePosition: Int, val isStarted: Boolean)
