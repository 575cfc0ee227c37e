/*
 * EventBus event wrapping an UpdateOpenWishList of product id and list reference.
 */
package ua.telviro.ui.favourites.fragments.common.utils

import ua.telviro.facilities.EventBus

class AddToOpenWishEvent(updateOpenWishList: UpdateOpenWishList) :
    EventBus.Event<UpdateOpenWishList>(updateOpenWishList)
