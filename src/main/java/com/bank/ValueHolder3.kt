/*
 * Wraps a DataStore Serializer and exposes it as delegate, adding nothing else.
 */
package com.bank

import androidx.datastore.core.Serializer

public class ValueHolder3<T>(public val delegate: Serializer<T>)
