/*
 * Gson-mapped action: a type plus an optional target component id and URL, both private.
 */
package com.bank

import com.google.gson.annotations.SerializedName

data class InteractionAction(
        val type: String,
        @SerializedName("targetComponentId")
        private val targetComponentId: String? = null,
        @SerializedName("url")
        private val url: String? = null
)
