/*
 * Lets a type build its domain model with a SecurePrefs instance.
 */
package com.bank.data.common

import com.bank.data.preferences.SecurePrefs

interface DomainWithSettingsMapper<T> {
    fun mapToDomainModel(securePrefs: SecurePrefs): T
}
