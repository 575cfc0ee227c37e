/*
 * Maps the current row of a Cursor to a LogEntry, reading each column as a nullable string and
 * turning the OS and log-level text into enum values.
 */
package com.bank

import android.database.Cursor

fun Cursor.fromCursor(): LogEntry? {
    val rowId = getColumnIndex("row_id").let { if (isNull(it)) null else getString(it) }
    // Any text other than "IOS" or "ANDROID", and a null column, both map to OsType.ANDROID.
    val os = getColumnIndex("osType").let { if (isNull(it)) null else getString(it) }?.let {
        when (it) {
            "IOS" -> OsType.IOS
            "ANDROID" -> OsType.ANDROID
            else -> OsType.ANDROID
        }
    } ?: OsType.ANDROID
    val osVersion = getColumnIndex("osVersion").let { if (isNull(it)) null else getString(it) }
    val version = getColumnIndex("version").let { if (isNull(it)) null else getString(it) }
    val device = getColumnIndex("device").let { if (isNull(it)) null else getString(it) }
    val sdkVersion = getColumnIndex("sdkVersion").let { if (isNull(it)) null else getString(it) }
    val deviceId = getColumnIndex("deviceId").let { if (isNull(it)) null else getString(it) }
    val bundleId = getColumnIndex("bundleId").let { if (isNull(it)) null else getString(it) }
    val logLevel =
        getColumnIndex("logLevel").let { if (isNull(it)) null else getString(it) }?.let {
            // Unknown level text such as "TRACE", or a null column, falls back to LogLevel.DEBUG.
            when (it) {
                "DEBUG" -> LogLevel.DEBUG
                "INFO" -> LogLevel.INFO
                "WARNING" -> LogLevel.WARNING
                "ERROR" -> LogLevel.ERROR
                "FATAL" -> LogLevel.FATAL
                else -> LogLevel.DEBUG
            }
        } ?: LogLevel.DEBUG
    val message = getColumnIndex("errorMessage").let { if (isNull(it)) null else getString(it) }
    // Only device, sdkVersion and osVersion are required; if any of them is null the row yields
    // null, while the other fields may stay null in the entry.
    if(device != null && sdkVersion != null && osVersion != null){
        return LogEntry(rowId, os, osVersion, version, device, sdkVersion, deviceId, bundleId, logLevel, message)
    }
    return null
}
