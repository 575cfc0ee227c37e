/*
 * Holds the header texts, links and flags of a list page, read from JSON by Gson, with each
 * hyphenated key mapped to a camel-case property.
 */
package ua.telviro.data.rest.entities.api2.bnpl.profile.header

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key leaves its field null, and pageRenderTabs has three
 * states: true, false or absent.
 */
data class BnplListsHeader(
    @SerializedName("page-h1") val pageH1: String?,
    @SerializedName("page-h2") val pageH2: String?,
    @SerializedName("page-h3") val pageH3: String?,
    @SerializedName("page-help-url") val pageHelpUrl: String?,
    @SerializedName("page-icon") val pageIcon: String?,
    @SerializedName("page-text-error") val pageTextError: String?,
    @SerializedName("page-title") val pageTitle: String?,
    @SerializedName("page-update-black-button") val pageUpdateBlackButton: String?,
    @SerializedName("bnpl-panel-api-url") val bnplPanelApiUrl: String?,
    @SerializedName("page-render-tabs") val pageRenderTabs: Boolean?,
)
