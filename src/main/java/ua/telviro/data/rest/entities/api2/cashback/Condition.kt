/*
 * A cashback condition with label, description, icon, active flag, and a button's label and URL;
 * Gson maps the hyphenated JSON keys.
 */
package ua.telviro.data.rest.entities.api2.cashback

import com.google.gson.annotations.SerializedName

data class Condition(
    @SerializedName("button-label")
    val buttonLabel: String,
    @SerializedName("button-url")
    val buttonUrl: String,
    val description: String,
    @SerializedName("is-active")
    val isActive: Boolean,
    val label: String,
    val icon: Icon,
)
