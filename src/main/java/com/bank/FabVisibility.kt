package com.bank

import ua.telviro.facilities.EventBus
import ua.telviro.ui.main.MainActivity

/**
 * Tells the main screen to show or hide its floating action button (tab bar FAB).
 */
fun postFabVisibility(visible: Boolean, withAnimation: Boolean) {
    EventBus.post(MainActivity.FabVisibilityChanged(visible, withAnimation))
}
