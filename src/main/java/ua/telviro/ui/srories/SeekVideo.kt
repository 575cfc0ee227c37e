package ua.telviro.ui.srories

/**
 * Moves the story video to seekTo (ms); isPlay also resumes playback.
 */
class SeekVideo(val seekTo: Int, val isPlay: Boolean)
