@file:JvmName("KastapayContextKt")

package ua.telviro.data.rest.entities.api2.freebank.card.topup

import com.bank.AdapterFactory
import com.bank.Annotations
import com.bank.JsonConfig
import com.bank.JsonWriter

import java.io.IOException

import okio.Buffer

// Serializes the context to JSON and returns it as UTF-8 bytes
fun nortazoPayContextToByteArray(kastapayContext: KastapayContext): ByteArray {
    // A fresh config with the extra adapter factory is built on every call.
    val builder = JsonConfig.Builder()
    builder.factories.add(AdapterFactory())
    val config = JsonConfig(builder)

    val adapter = config.adapter(
        KastapayContext::class.java,
        Annotations.NONE,
        null
    )
    val buffer = Buffer()
    // Writing into an in-memory buffer is not expected to throw IOException, so one is turned into
    // an AssertionError.
    try {
        adapter.write(JsonWriter(buffer), kastapayContext)
    } catch (e:IOException) {
        throw AssertionError(e)
    }
    // readUtf8 drains the buffer, and toByteArray encodes the text back as UTF-8.
    return buffer.readUtf8().toByteArray()
}
