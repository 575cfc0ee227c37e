/*
 * Models one order entry in a list, read by Gson from a JSON object with hyphenated keys. Besides
 * identifiers, page texts and a contract link, it nests typed payloads: three table lists, a
 * product list, progress segments, a summary object and a type value, each parsed into its own
 * class.
 */
package ua.telviro.data.rest.entities.api2.bnpl.profile.lists

import com.google.gson.annotations.SerializedName
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplType

/**
 * Only orderCode, orderId and pageCircleSegments are declared non-null. bnplOrderCardId is the
 * only var, so it can be reassigned after parsing. bnplType defaults to null when the constructor
 * is called without it.
 */
data class BnplListItem(
    @SerializedName("bnpl-order-card-id") var bnplOrderCardId: Int?,
    @SerializedName("bnpl-preview-table") val previewTable: List<BnplPreviewTableItem>?,
    @SerializedName("bnpl-summary-table") val summaryTable: List<BnplSummaryTableItem>?,
    @SerializedName("bnpl-tranches-table") val tranchesTable: List<BnplTranchesTableItem>?,
    @SerializedName("order-code") val orderCode: String,
    @SerializedName("order-id") val orderId: Int,
    @SerializedName("bnpl-order-products") val bnplOrderProducts: List<BnplOrderProduct>?,
    @SerializedName("page-change-card-button") val pageChangeCardButton: String?,
    @SerializedName("page-circle-segments") val pageCircleSegments: List<BnplProgressEnum>,
    @SerializedName("page-h1") val pageH1: String?,
    @SerializedName("page-h2") val pageH2: String?,
    @SerializedName("page-pay-all-button") val pagePayAllButton: String?,
    @SerializedName("page-pay-single-button") val pagePaySingleButton: String?,
    @SerializedName("page-text-error") val pageTextError: String?,
    @SerializedName("page-text-message") val pageTextMessage: String?,
    @SerializedName("page-title") val pageTitle: String?,
    @SerializedName("bnpl-order-contract-url") val bnplOrderContractUrl: String?,
    @SerializedName("bnpl-summary") val bnplSummary: BnplSummary?,
    @SerializedName("bnpl-type") val bnplType: BnplType? = null,
)
