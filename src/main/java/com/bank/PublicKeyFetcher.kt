/*
 * Runnable that reads a JSON document from url over a Firebase-instrumented HttpURLConnection and
 * stores the string under keyId in the shared holder. Read or parse failures are only logged, and
 * the holder is left unchanged. Once the connection is open, the finally block disconnects and
 * signals condition whether or not reading succeeded, so a thread waiting for the result is woken
 * either way.
 */
package com.bank

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import org.json.JSONObject

internal class PublicKeyFetcher(private val url: URL, private val result: ValueHolder<String>, private val keyId: String, private val lock: ReentrantLock, private val condition: Condition) : Runnable {

    override fun run() {
        val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
        try {
            try {
                val stream = connection.inputStream
                val content = stream.bufferedReader().readText()
                connection.inputStream.close()
                val jsonObject = JSONObject(content)
                result.value = jsonObject.optString(keyId)
            } catch (e: Exception) {
                Log.d(com.facebook.internal.security.OidcSecurityUtil::class.java.name, e.message ?: "Error getting public key")
            }
        } finally {
            connection.disconnect()
            // Condition.signal requires holding the lock it belongs to, hence withLock.
            lock.withLock {
                condition.signal()
            }
        }
    }
}
