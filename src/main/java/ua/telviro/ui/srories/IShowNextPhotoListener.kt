package ua.telviro.ui.srories

interface IShowNextPhotoListener {
    /** next=true goes to the next slide, false to the previous one. */
    fun showNextPhoto(next: Boolean)

    /** Opens the link of the current slide. */
    fun openUrl()
}
