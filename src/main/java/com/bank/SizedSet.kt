package com.bank

/**
 * Изменяемое множество на основе [java.util.AbstractSet].
 * Размер и добавление элементов реализуют наследники.
 */
abstract class SizedSet<E> : java.util.AbstractSet<E>(), ExtendedCallbacks {
    /**
     * Количество элементов в множестве.
     */
    abstract override val size: Int

    /**
     * Добавляем в множество.
     *
     * @param element элемент для добавления.
     * @return true - успешно добавлено
     */
    abstract override fun add(element: E): Boolean
}
