/*
 * Extension functions on SharedPreferences that wrap one key and its default value in a typed
 * SharedPreferenceLiveData. There is one builder for each supported type: String, Boolean, Int,
 * Float and Long. Each builder constructs the matching subclass and passes it the receiver
 * preferences, the key and the default.
 */
package com.bank.data.preferences

import android.content.SharedPreferences

fun SharedPreferences.stringLiveData(
    key: String,
    defValue: String
): SharedPreferenceLiveData<String> {
    return SharedPreferenceStringLiveData(this, key, defValue)
}

fun SharedPreferences.booleanLiveData(
    key: String,
    defValue: Boolean
): SharedPreferenceLiveData<Boolean> {
    return SharedPreferenceBooleanLiveData(this, key, defValue)
}

fun SharedPreferences.intLiveData(key: String, defValue: Int): SharedPreferenceLiveData<Int> {
    return SharedPreferenceIntLiveData(this, key, defValue)
}

fun SharedPreferences.floatLiveData(
    key: String,
    defValue: Float
): SharedPreferenceLiveData<Float> {
    return SharedPreferenceFloatLiveData(this, key, defValue)
}

fun SharedPreferences.longLiveData(key: String, defValue: Long): SharedPreferenceLiveData<Long> {
    return SharedPreferenceLongLiveData(this, key, defValue)
}
