package ua.telviro.ui.favourites

/**
 * Handler a wish list header can be given for its "add new wish list" action; the header takes it
 * optionally and calls nothing on it yet.
 */
interface IAddNewWishList
