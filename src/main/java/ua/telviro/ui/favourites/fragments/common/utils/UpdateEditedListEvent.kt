/*
 * EventBus event wrapping a CustomWishlist; only its class separates it from the private and
 * public list events.
 */
package ua.telviro.ui.favourites.fragments.common.utils

import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.facilities.EventBus

class UpdateEditedListEvent(customWishlist: CustomWishlist) :
    EventBus.Event<CustomWishlist>(customWishlist)
