/*
 * Groups the state store, preferences, optional event handler and dispatchers that a screen
 * component exposes.
 */
package com.bank

interface ScreenContract : Descriptor2, ScreenComponent {
    val stateStore: StateStore
    val preferences: ScreenPreferences
    val eventHandler: NotificationMarker?
    val dispatchers: DispatcherProvider
}
