/*
 * Caches one orders page, the user info and per-order details as Gson JSON strings under three
 * keys in a Preferences DataStore. Loads take a single snapshot with first() and return null, or
 * an empty map, when a key is absent or its JSON does not parse, so a corrupt entry acts like a
 * cache miss. Order details share one JSON map keyed by order id, so loading one order parses the
 * whole map.
 */
package ua.nortazo.hubapp.data.local

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.first
import ua.nortazo.hubapp.domain.model.OrderDetails
import ua.nortazo.hubapp.domain.model.OrdersPage
import ua.nortazo.hubapp.domain.model.UserInfo

/**
 * JSON cache in Preferences DataStore.
 */
class HubDataCache(private val context: Context) {

    private val gson = Gson()
    private val ordersPageKey = stringPreferencesKey("hub_cached_orders_page")
    private val userInfoKey = stringPreferencesKey("hub_cached_user_info")
    private val orderDetailsMapKey = stringPreferencesKey("hub_cached_order_details_map")

    suspend fun loadOrdersPage(): OrdersPage? {
        val raw = context.dataStore.data.first()[ordersPageKey] ?: return null
        return runCatching { gson.fromJson(raw, OrdersPage::class.java) }.getOrNull()
    }

    suspend fun loadUserInfo(): UserInfo? {
        val raw = context.dataStore.data.first()[userInfoKey] ?: return null
        return runCatching { gson.fromJson(raw, UserInfo::class.java) }.getOrNull()
    }

    private suspend fun loadOrderDetailsMap(): Map<String, OrderDetails> {
        val raw = context.dataStore.data.first()[orderDetailsMapKey] ?: return emptyMap()
        // The anonymous TypeToken keeps the generic type arguments that erasure would drop, so
        // Gson builds OrderDetails values rather than plain maps.
        val type = object : TypeToken<Map<String, OrderDetails>>() {}.type
        // Gson returns null for a stored JSON null, and the elvis turns that into an empty map
        // too.
        return runCatching { gson.fromJson<Map<String, OrderDetails>>(raw, type) }
            .getOrNull() ?: emptyMap()
    }

    suspend fun loadOrderDetails(orderId: String): OrderDetails? =
        loadOrderDetailsMap()[orderId]

    suspend fun saveOrdersPage(page: OrdersPage) {
        context.dataStore.edit { prefs ->
            prefs[ordersPageKey] = gson.toJson(page)
        }
    }

    suspend fun saveUserInfo(info: UserInfo) {
        context.dataStore.edit { prefs ->
            prefs[userInfoKey] = gson.toJson(info)
        }
    }

    /**
     * Read-modify-write of the whole map: the read happens inside edit, so concurrent saves are
     * applied one after another and keep each other's entries. Each save grows the
     * map; entries are never removed.
     */
    suspend fun saveOrderDetails(orderId: String, details: OrderDetails) {
        context.dataStore.edit { prefs ->
            val type = object : TypeToken<Map<String, OrderDetails>>() {}.type
            // An absent or unparseable map starts from empty, so after this save the stored map
            // holds only this entry.
            val map = (prefs[orderDetailsMapKey]?.let { raw ->
                runCatching { gson.fromJson<Map<String, OrderDetails>>(raw, type) }.getOrNull()
            } ?: emptyMap()).toMutableMap()
            // Saving the same order id again replaces the earlier details.
            map[orderId] = details
            prefs[orderDetailsMapKey] = gson.toJson(map)
        }
    }
}
