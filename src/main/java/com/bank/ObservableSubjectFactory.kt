/*
 * Sealed factory for typed publishers and subjects; each method may return null.
 */
package com.bank

sealed class ObservableSubjectFactory {

    public abstract fun <T> createPublisher(type: KClassRef<in T>, identifier: String?): PublisherDataSource<T>?

    public abstract fun <T> createSubject(type: KClassRef<in T>, initialValue: T): DataSubject<T>?
}
