package com.bank

/** LiveEvent under the names some view models declare their one-time events with. */
typealias SingleLiveEvent<T> = LiveEvent<T>

typealias LiveValue<T> = LiveEvent<T>

typealias EventLiveData<T> = LiveEvent<T>
