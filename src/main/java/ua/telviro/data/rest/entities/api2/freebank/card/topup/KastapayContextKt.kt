/*
 * Turns a KastapayContext into JSON bytes using a Moshi instance with the reflective Kotlin
 * adapter. A new Moshi and adapter are built on every call.
 */
@file:JvmName("KastapayContextKt")

package ua.telviro.data.rest.entities.api2.freebank.card.topup

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.IOException

import okio.Buffer

// Serializes the context to JSON and returns it as UTF-8 bytes
fun nortazoPayContextToByteArray(kastapayContext: KastapayContext): ByteArray {
    val builder = Moshi.Builder()
    builder.add(KotlinJsonAdapterFactory())
    val config = builder.build()

    val adapter = config.adapter<KastapayContext>(
        KastapayContext::class.java,
        Util.NO_ANNOTATIONS,
        null
    )
    val buffer = Buffer()
    try {
        adapter.toJson(JsonWriter.of(buffer), kastapayContext)
    } catch (e:IOException) {
        // A checked IOException from the writer is rethrown as an unchecked AssertionError, so
        // callers do not handle it.
        throw AssertionError(e)
    }
    return buffer.readUtf8().toByteArray()
}
