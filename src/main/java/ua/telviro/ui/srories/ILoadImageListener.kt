package ua.telviro.ui.srories

interface ILoadImageListener {
    /** The slide at position has loaded its image or video. */
    fun loaded(position: Int)
}
