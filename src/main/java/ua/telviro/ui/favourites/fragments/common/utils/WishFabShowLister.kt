/*
 * EventBus event carrying one Boolean: wishListScrollListener posts false on downward scroll and
 * true on upward.
 */
package ua.telviro.ui.favourites.fragments.common.utils

import ua.telviro.facilities.EventBus

class WishFabShowLister(show: Boolean) : EventBus.Event<Boolean>(show)
