package ua.telviro.ui.favourites

/**
 * A pager page that wants to know when it becomes the selected page.
 */
interface IPageSelectedListener {
    fun selected()
}
