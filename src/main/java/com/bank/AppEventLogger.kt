/*
 * Passes implicit log events to a wrapped LoggerImpl while SdkFeatureCheck.isEnabled() is true,
 * and merges user data into the shared UserDataCache. saveUserData hashes each value into a
 * comma-joined list kept per key in UserDataCache.hashedUserData, then serialises the whole map
 * and hands it to an executor for UserDataCache.persist. Nothing is merged while CrashReporter
 * reports UserDataCache as crashing, and throwables go to CrashReporter instead of reaching the
 * caller.
 */
package com.bank

import android.content.Context
import android.os.Bundle
import androidx.annotation.RestrictTo

/**
 * Forwards events to [LoggerImpl] when [SdkFeatureCheck] allows it.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class AppEventLogger(private val loggerImpl: LoggerImpl) {
    /**
     * Both convenience constructors build their own LoggerImpl; the one-argument form passes a
     * null application ID.
     */
    constructor(context: Context) : this(LoggerImpl(context, null))
    constructor(context: Context, applicationID: String?) : this(
        LoggerImpl(context, applicationID)
    )

    /**
     * When the feature check is off, the bundle is dropped rather than queued.
     */
    fun logInternal(bundle: Bundle?, applicationId: String?) {
        if (SdkFeatureCheck.isEnabled()) {
            loggerImpl.logImplicitly(bundle, applicationId)
        }
    }

    companion object {

        /**
         * Stores the hashed user data, keeping at most five values per key.
         *
         * @param ud Extra user data to be set
         */
        @RestrictTo(RestrictTo.Scope.GROUP_ID)
        fun saveUserData(ud: HashMap<String, String>) {
            if (!CrashReporter.isCrashing(UserDataCache::class.java)) {
                try {
                    // ensureInitialized runs before hashedUserData is read and merged below.
                    if (!UserDataCache.initialized.get()) {
                        UserDataCache.ensureInitialized()
                    }
                    for ((key, value) in ud) {
                        // Trimming strips leading and trailing spaces and control characters,
                        // meaning any char up to ' ', before the value is normalised by key and
                        // hashed.
                        val trimmedValue = value.trim { it <= ' ' }
                        val formattedValue = UserDataCache.normalize(key, trimmedValue)
                        val hashedValue = StringUtils4.hash(formattedValue)
                        if (UserDataCache.hashedUserData.containsKey(key)) {
                            val oldHashedValue = UserDataCache.hashedUserData[key]
                            val oldHashedValues =
                                oldHashedValue?.split(",".toRegex())?.toTypedArray() ?: arrayOf()
                            val oldHashedValueSet = hashSetOf(*oldHashedValues)
                            // A hash already stored for this key leaves that key's list unchanged.
                            if (oldHashedValueSet.contains(hashedValue)) {
                                continue
                            }
                            val newHashedValue = StringBuilder()
                            // A null stored value starts a new list, and fewer than five hashes
                            // get the new one appended. At five, the oldest at index 0 is dropped,
                            // so "a,b,c,d,e" plus f becomes "b,c,d,e,f".
                            if (oldHashedValues.isEmpty()) {
                                newHashedValue.append(hashedValue)
                            } else if (oldHashedValues.size < 5) {
                                newHashedValue.append(oldHashedValue).append(",").append(hashedValue)
                            } else {
                                for (i in 1 until 5) {
                                    newHashedValue.append(oldHashedValues[i]).append(",")
                                }
                                newHashedValue.append(hashedValue)
                                oldHashedValueSet.remove(oldHashedValues[0])
                            }
                            UserDataCache.hashedUserData[key] = newHashedValue.toString()
                        } else {
                            UserDataCache.hashedUserData[key] = hashedValue
                        }
                    }
                    // The map is serialised once after the loop, so a call with several keys
                    // schedules a single write.
                    val prefString = StringUtils4.mapToString(UserDataCache.hashedUserData)
                    if (CrashReporter.isCrashing(UserDataCache)) {
                        return
                    }
                    try {
                        val executors = Executors2.getExecutor()
                        // A failure to get the executor or schedule the write is reported here,
                        // separately from the outer catch.
                        executors.execute { UserDataCache.persist(prefString) }
                    } catch (th: Throwable) {
                        CrashReporter.handleThrowable(UserDataCache, th)
                    }
                } catch (th: Throwable) {
                    CrashReporter.handleThrowable(UserDataCache::class.java, th)
                }
            }
        }
    }
}
