package com.bank

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-time events (navigation, replies, errors): each value set is delivered once to
 * each observer registered at that time, and a new observer does not get the last value again.
 */
open class LiveEvent<T> : MediatorLiveData<T>() {

    private val wrappers = LinkedHashSet<PendingObserver<in T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = PendingObserver(observer)
        wrappers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        // An observer already here is not wrapped again (LiveData ignores it too): asFlow registers
        // its observer twice, and a second wrapper would hand it each value twice.
        if (wrappers.any { it.observer === observer }) return
        val wrapper = PendingObserver(observer)
        wrappers.add(wrapper)
        super.observeForever(wrapper)
    }

    /**
     * Accepts either the observer given to observe or its wrapper.
     */
    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        if (observer is PendingObserver<*> && wrappers.remove(observer)) {
            super.removeObserver(observer)
            return
        }
        val iterator = wrappers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // Every current observer gets this value once.
        wrappers.forEach { it.newValue() }
        super.setValue(t)
    }

    private class PendingObserver<T>(val observer: Observer<T>) : Observer<T> {

        private var pending = false

        fun newValue() {
            pending = true
        }

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}
