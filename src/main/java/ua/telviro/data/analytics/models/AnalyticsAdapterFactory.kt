/*
 * Plugs into Gson so that every BaseAnalyticObject subtype is written by a wrapping adapter. The
 * default reflective adapter first writes the object into a JSON tree. Each entry of the object's
 * params map is then added as a top-level field, and the tree is streamed out. Reading is left to
 * the default adapter.
 */
package ua.telviro.data.analytics.models

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.internal.bind.JsonTreeWriter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class AnalyticsAdapterFactory : TypeAdapterFactory {

	override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
		// Asking for the delegate while skipping this factory gets the plain reflective adapter
		// and avoids wrapping it again.
		val delegateAdapter: TypeAdapter<T> = gson.getDelegateAdapter(this, type)
		return if (BaseAnalyticObject::class.java.isAssignableFrom(type.rawType)) {
			AnalyticsTypeAdapter(gson, delegateAdapter)
		} else delegateAdapter
	}

	class AnalyticsTypeAdapter<T>(
		private val gson: Gson,
		private val delegate: TypeAdapter<T>?
	) : TypeAdapter<T>() {

		override fun write(out: JsonWriter?, value: T?) {
			if (value != null && value is BaseAnalyticObject) {
				val jsonTree = JsonTreeWriter()
				delegate?.write(jsonTree, value)
				var jsonElement = jsonTree.get()
				if (jsonElement is JsonObject) {
					// Extra params are flattened into the serialized object
					if(value.params.isNotEmpty()) {
						val objectToJson = gson.toJsonTree(value.params) as JsonObject?
						objectToJson?.entrySet()?.forEach {
							// Params are added after the regular fields, so a params key equal to
							// a field name replaces that field's value.
							jsonElement.add(it.key, it.value)
						}
					}
				}
				Streams.write(jsonElement, out)
			} else {
				// A null value is written as JSON null.
				out?.nullValue()
			}
		}

		override fun read(`in`: JsonReader?): T? {
			return delegate?.read(`in`)
		}
	}
}
