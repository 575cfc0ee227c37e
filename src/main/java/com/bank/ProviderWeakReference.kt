package com.bank

import java.lang.ref.WeakReference

/**
 * Абстрактная фабрика, производящая новые экземпляры T.
 * [getImpl] возвращает текущий живой экземпляр, хранимый по слабой ссылке. Если сборщик мусора удалил объект, то метод [create]
 * вызывается для получения нового.
 */
abstract class ProviderWeakReference<T> : Sc1<T>() {
    companion object {
        private val TAG = ProviderWeakReference::class.java.simpleName
    }

    /**
     * A weak reference lets the instance be collected when nobody else holds it; the next call
     * then creates a new one.
     */
    private var cachedRef = WeakReference<T>(null)

    /**
     * Synchronized so concurrent callers cannot each create and cache a separate instance.
     */
    fun getImpl(): T = synchronized(this) {
        val instance = cachedRef.get() ?: create().also { cachedRef = WeakReference(it) }
        Logger2.debug(TAG, "get(): ", javaClass.simpleName, "instance = ", instance)
        instance!!
    }
}
