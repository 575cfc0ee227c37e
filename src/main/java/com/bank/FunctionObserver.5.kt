package com.bank

import androidx.lifecycle.Observer

/**
 * Функция в качестве вспомогательного класса наблюдателя для обработки событий.
 *
 * @param function Функция для вызова при получении событий.
 */
class FunctionObserver<T : Any>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    /** @return Делегат функции. */
    override val functionDelegate: Function<*>
        get() = function

    /** Вызывает функцию из [functionDelegate], когда происходит событие. */
    override fun onChanged(t: T?) {
        function(t)
    }

    /**
     * Равен только другому наблюдателю, который также является [FunctionAdapter]
     * и имеет тот же [functionDelegate]; иначе возвращает `false`.
     */
    override fun equals(other: Any?): Boolean {
        // Any observer type that also implements FunctionAdapter can be equal, not only
        // FunctionObserver.
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        // Equality depends only on the wrapped function, so wrappers of the same lambda are
        // treated as one observer.
        return this.functionDelegate == other.functionDelegate
    }

    /** Возвращает хеш-код [functionDelegate]. */
    override fun hashCode(): Int {
        // Matches equals: equal delegates give equal hash codes.
        return functionDelegate.hashCode()
    }
}
