/*
 * A two-way Gson adapter for Date fields. deserialize and serialize share one SimpleDateFormat and
 * lock it before each use, since the format keeps parsing state between calls.
 */
package ua.telviro.facilities

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads and writes the API's dates in the given pattern, in UTC. An empty or unreadable date
 * becomes null instead of failing the whole response.
 */
class RestDateTypeAdapter(pattern: String) : JsonDeserializer<Date?>, JsonSerializer<Date?> {

    private val format = SimpleDateFormat(pattern, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        if (json == null || json.isJsonNull) return null
        // A JSON number is read as its text too, so it goes through the pattern and becomes null
        // unless it matches.
        val text = json.asString
        if (text.isEmpty()) return null
        return try {
            // DateFormat.parse(String) needs a match only at the start of the text; any characters
            // after the pattern are ignored.
            synchronized(format) { format.parse(text) }
        } catch (e: ParseException) {
            null
        }
    }

    override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        if (src == null) return JsonNull.INSTANCE
        return JsonPrimitive(synchronized(format) { format.format(src) })
    }
}
