/*
 * Stores several keyed values in one view's tag by placing a ViewTag map there, and the static
 * helpers read, add and remove entries.
 */
package ua.telviro.ui.tools

import android.view.View
import java.util.HashMap

class ViewTag {
    val data: MutableMap<String, Any> = HashMap()

    override fun toString(): String {
        return "Tag{" +
            "data=" + data +
            '}'
    }

    companion object {

        @JvmStatic
        fun getData(view: View, key: String): Any? {
            // Returns null both when the key is absent and when the tag is not a ViewTag.
            val tag = view.tag
            if (tag is ViewTag) {
                val viewTag = tag
                return viewTag.data[key]
            }
            return null
        }

        // Fails when the view already carries a tag of another type
        @JvmStatic
        fun putData(view: View, key: String, data: Any) {
            val tag = view.tag
            if (tag != null && tag !is ViewTag) {
                throw IllegalStateException("Data cannot be added")
            }
            // A view without a tag gets a fresh ViewTag, and writing back an existing ViewTag
            // changes nothing.
            val viewTag = tag as? ViewTag ?: ViewTag()
            viewTag.data[key] = data
            view.tag = viewTag
        }

        @JvmStatic
        fun removeData(view: View, key: String) {
            val tag = view.tag
            // If the tag is not a ViewTag, removal does nothing.
            if (tag is ViewTag) {
                tag.data.remove(key)
            }
        }
    }
}
