/*
 * EventBus event whose only payload is a list reference string.
 */
package ua.telviro.ui.favourites.fragments.common.utils

import ua.telviro.facilities.EventBus

class WishListRemoveEventLister(listRef: String) : EventBus.Event<String>(listRef)
