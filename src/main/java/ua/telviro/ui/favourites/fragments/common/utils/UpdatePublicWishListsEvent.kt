/*
 * EventBus event wrapping a CustomWishlist, shaped exactly like UpdatePrivateWishListsEvent and
 * UpdateEditedListEvent.
 */
package ua.telviro.ui.favourites.fragments.common.utils

import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.facilities.EventBus

class UpdatePublicWishListsEvent(customWishlist: CustomWishlist) :
    EventBus.Event<CustomWishlist>(customWishlist)
