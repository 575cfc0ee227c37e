package com.bank

import androidx.lifecycle.MutableLiveData

/** LiveEvent under the names some view models declare their one-time events with. */
typealias SingleLiveEvent<T> = LiveEvent<T>

/**
 * A value holder, not an event: CashBackViewModel's states are read back (periodCategories reads
 * periodCategoriesState.value) and observed late (the cashback screen observes state only once the
 * periods emit), so an observer gets the latest value.
 */
typealias LiveValue<T> = MutableLiveData<T>

typealias EventLiveData<T> = LiveEvent<T>
