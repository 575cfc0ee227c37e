/*
 * Converts BNPL list items and steps to and from JSON with Gson. It also keeps one pending step in
 * TinyDB under BNPL_SAVED_JSON: saveBnplStep writes it, and getBnplStep reads it and removes it,
 * so a saved step is returned at most once.
 */
package ua.telviro.ui.bnpl.utils

import android.content.Context
import com.google.gson.Gson
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplStep
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplListItem
import ua.telviro.utils.TinyDB

const val BNPL_SAVED_JSON = "bnpl_saved_json"

fun bnplListItemFromJsonString(context: Context?, bnplListItemJsonString: String?): BnplListItem? {
    val gson = Gson()
    // Only an empty string is caught here. A null string passes the check and goes on to Gson,
    // whose fromJson returns null for null input.
    if (bnplListItemJsonString?.isEmpty() == true) {
        return null
    }
    return gson.fromJson(bnplListItemJsonString, BnplListItem::class.java)
}

fun bnplListItemToJsonString(context: Context?, bnplListItem: BnplListItem): String? {
    val gson = Gson()
    return gson.toJson(bnplListItem)
}

fun getBnplStep(context: Context): BnplStep? {
    val gson = Gson()
    val bnplSavedJson = TinyDB(context).getString(BNPL_SAVED_JSON, "")
    // The saved step is read once and then removed.
    return if (bnplSavedJson?.isNotEmpty() == true) {
        // The step is removed before parsing, so a step that fails to parse is also gone.
        TinyDB(context).remove(BNPL_SAVED_JSON)
        gson.fromJson(bnplSavedJson, BnplStep::class.java)
    } else {
        null
    }
}

fun saveBnplStep(context: Context?, bnplStep: BnplStep) {
    // With a null context the call silently saves nothing.
    if (context != null) {
        val gson = Gson()
        val json = gson.toJson(bnplStep)
        TinyDB(context).putString(BNPL_SAVED_JSON, json)
    }
}
