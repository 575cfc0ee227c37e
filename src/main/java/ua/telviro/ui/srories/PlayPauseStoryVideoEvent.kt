package ua.telviro.ui.srories

import ua.telviro.facilities.EventBus

/**
 * Tells the video slides which slide is now shown, so only that one plays.
 */
class PlayPauseStoryVideoEvent(showed: SlideShowed) : EventBus.Event<SlideShowed>(showed)
