/*
 * EventBus event with the same UpdateOpenWishList payload as AddToOpenWishEvent.
 */
package ua.telviro.ui.favourites.fragments.common.utils

import ua.telviro.facilities.EventBus

class RemoveFromOpenWishEvent(updateOpenWishList: UpdateOpenWishList) :
    EventBus.Event<UpdateOpenWishList>(updateOpenWishList)
