/*
 * Bundles per-SDK data collection states, defaulting to not installed, with a session sampling
 * rate defaulting to 1.0.
 */
package com.bank

data class DataCollectionStatus(
    val performance: DataCollectionState = DataCollectionState.COLLECTION_SDK_NOT_INSTALLED,
    val crashlytics: DataCollectionState = DataCollectionState.COLLECTION_SDK_NOT_INSTALLED,
    val sessionSamplingRate: Double = 1.0
)
