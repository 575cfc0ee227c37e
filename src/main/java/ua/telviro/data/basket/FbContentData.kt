/*
 * Holds an item id and quantity and turns them into a JSON object string with Gson.
 */
package ua.telviro.data.basket

import com.google.gson.Gson

data class FbContentData(
    val id: String,
    val quantity: Int,
) {

    fun toJson(): String {
        return Gson().toJson(this)
    }

}
