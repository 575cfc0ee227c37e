package com.bank

/** Base of the events the SDK's view models post to their screens (UiEvent). */
abstract class BaseEvent
