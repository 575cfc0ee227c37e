/*
 * Empty marker class with no fields; it does not extend EventBus.Event.
 */
package ua.telviro.ui.favourites.fragments.common.utils

class UpdateWishListEvent
