package com.bank

/**
 * Only wraps the serializer. Without an equals override, instances compare by identity.
 */
public class ValueHolder3<T>(public val delegate: Serializer<T>)
