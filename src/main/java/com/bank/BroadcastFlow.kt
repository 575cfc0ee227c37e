/*
 * A Flow of non-null values given its own type, with no members added.
 */
package com.bank

import kotlinx.coroutines.flow.Flow

public interface BroadcastFlow<out T : Any> : Flow<T>
