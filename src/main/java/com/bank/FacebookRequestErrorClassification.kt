/*
 * Holds three maps from error code to an optional subcode set, grouped as other, transient and
 * login-recoverable errors. Instances come either from built-in defaults or from maps parsed out
 * of a JSON response. getInstance lazily creates one shared default instance and returns that same
 * instance on later calls.
 */
package com.bank

import org.json.JSONObject

class FacebookRequestErrorClassification(
    val otherErrors: HashMap<Int, HashSet<Int>?>?,
    val transientErrors: HashMap<Int, HashSet<Int>?>?,
    val loginRecoverableErrors: HashMap<Int, HashSet<Int>?>?,
    otherErrorsMessage: String?,
    transientErrorsMessage: String?,
    loginRecoverableErrorsMessage: String?
) {
    companion object {
        private var instance: FacebookRequestErrorClassification? = null

        @Synchronized
        fun getInstance(): FacebookRequestErrorClassification {
            // The first call builds the default and caches it, and @Synchronized keeps concurrent
            // first calls from each creating one.
            return instance
                ?: createDefault().also { instance = it }
        }

        fun createDefault(): FacebookRequestErrorClassification {
            val otherErrors = hashMapOf<Int, HashSet<Int>?>(
                2 to null,
                4 to null,
                9 to null,
                17 to null,
                341 to null
            )
            val transientErrors = hashMapOf<Int, HashSet<Int>?>(
                102 to null,
                190 to null,
                412 to null
            )
            return FacebookRequestErrorClassification(null, otherErrors, transientErrors, null, null, null)
        }

        /**
         * Parses the "items" array into a map from each non-zero error code to its non-zero
         * subcodes; returns null when the array is empty.
         */
        fun parseClassifications(response: JSONObject): HashMap<Int, HashSet<Int>?>? {
            // A missing or empty "items" array returns null.
            val items = response.optJSONArray("items")
            if (items == null || items.length() == 0) {
                return null
            }
            val result = HashMap<Int, HashSet<Int>?>()
            for (i in 0 until items!!.length()) {
                val item = items.optJSONObject(i) ?: continue
                // A missing code falls back to 0 and is dropped with zero codes, so 0 never
                // becomes a key.
                val itemCode = item.optInt("code", 0)
                if (itemCode == 0) {
                    continue
                }
                // Stays null when subcodes is missing or empty, while a non-empty array of only
                // zeros, such as [0, 0], yields an empty set.
                var subErrorSet: HashSet<Int>? = null
                val subErrors = item.optJSONArray("subcodes")
                if (subErrors != null && subErrors!!.length() > 0) {
                    subErrorSet = HashSet()
                    for (j in 0 until subErrors!!.length()) {
                        val subCode = subErrors!!.optInt(j, 0)
                        if (subCode == 0) {
                            continue
                        }
                        subErrorSet.add(subCode)
                    }
                }
                // A repeated code replaces the earlier entry, so the last item with that code
                // wins.
                result[itemCode] = subErrorSet
            }
            return result
        }
    }
}
